/*
 * Shows the individual homework entries behind one statistics row for a chosen date range. The row
 * arrives as a HomeworkStatisticsInfo in the intent extra "homeworkStatisticsInfo". init fills the
 * header from that object, builds the adapter, sets the default range to the current month, sends
 * the first request and then creates the ViewTipModule. The month buttons share beginDate and
 * endDate with customSearch: the buttons refetch at once, while customSearch copies the two picker
 * labels. Every request sends the received row's titleId and classId with the range, so the extra
 * must be present before requestData runs.
 */
package com.bravalio.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkStatisticsInfo;
import com.bravalio.school.bean.HomeworkStatisticsSubjectInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.TimeUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkStatisticsSubjectActivity extends BaseActivity {
    /**
     * Tag used for both date picker dialogs when they are shown through the support fragment
     * manager.
     */
    public static final String DATEPICKER_TAG = "datepicker";

    /**
     * Gets each request's outcome as success, no data or failure; its Callback reruns requestData
     * when the module asks for data.
     */
    ViewTipModule mViewTipModule;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.title_prefix_text)
    TextView titlePrefixText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.class_name_text)
    TextView classNameText;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.beginDate_text)
    TextView beginDateText;
    @BindView(R.id.endDate_text)
    TextView endDateText;
    @BindView(R.id.custom_layout)
    LinearLayout customLayout;

    /**
     * Created once in initDataAdapter; each non-empty reply clears it and adds the new entries.
     */
    QuickAdapter<HomeworkStatisticsSubjectInfo> mDataQuickAdapter;

    private DatePickerDialog datePickerDialog;

    private DatePickerDialog datePickerDialogTwo;

    /**
     * Range sent as beginTime and endTime; set by initDatePicker, the month buttons and
     * customSearch.
     */
    String beginDate;
    String endDate;

    /**
     * Set once in init from the intent and read by every requestData call for its titleId and
     * classId.
     */
    HomeworkStatisticsInfo homeworkStatisticsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_statistic_subject);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("\u4f5c\u4e1a\u7edf\u8ba1");

        init();
    }

    void init() {
        // The cast assumes the extra was stored as a HomeworkStatisticsInfo; an absent extra
        // yields null.
        homeworkStatisticsInfo = (HomeworkStatisticsInfo) getIntent().getSerializableExtra("homeworkStatisticsInfo");

        if (homeworkStatisticsInfo != null) {
            // The prefix badge takes the first character of titleName, so the name must be
            // non-empty here.
            titlePrefixText.setText(homeworkStatisticsInfo.titleName.substring(0, 1));
            titleText.setText(homeworkStatisticsInfo.titleName);
            classNameText.setText(homeworkStatisticsInfo.className);
            countText.setText(homeworkStatisticsInfo.count);
        }

        // The adapter must exist before a reply arrives, and initDatePicker must fill beginDate
        // and endDate before requestData puts them in the parameters.
        initDataAdapter();

        initDatePicker();

        requestData();

        // The request was only enqueued, and Retrofit runs its callback on the main thread after
        // init returns, so this field is assigned before the callback reads it.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    /**
     * Handles all three range buttons; clicks that leave the button unchecked are ignored.
     */
    @OnClick({R.id.now_month_rb, R.id.before_month_rb, R.id.custom_rb})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // Is the button now checked?
        boolean checked = radioButton.isChecked();

        DateTime dateTime = new DateTime();

        // Check which radio button was clicked
        if (checked) {
            switch (radioButton.getId()) {
                case R.id.now_month_rb:
                    // Current month, first day to last day, in yyyy-MM-dd; a 31-day month gives
                    // day 01 to day 31.
                    beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

                    requestData();

                    ViewUtils.gone(customLayout);
                    break;
                case R.id.before_month_rb:
                    // minusMonths(1) keeps the clock time and moves to the previous month, whose
                    // first and last days then bound the range.
                    DateTime mDateTime = dateTime.minusMonths(1);

                    beginDate = mDateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = mDateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

                    requestData();

                    ViewUtils.gone(customLayout);
                    break;
                case R.id.custom_rb:
                    // Toggles the custom row only; the range changes and a request is sent only
                    // through customSearch.
                    if (customLayout.getVisibility() == View.VISIBLE) {
                        ViewUtils.gone(customLayout);
                    } else {
                        ViewUtils.visible(customLayout);
                    }
                    break;
            }
        }
    }

    /**
     * Defaults the range to the current month, writes it to both labels and builds both pickers
     * opened on today's Calendar date.
     */
    void initDatePicker() {
        DateTime dateTime = new DateTime();
        beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
        endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // Month is zero-based and gets +1; no zero-padding, so month index 0 and
                        // day 7 give "1" and "7" in the label text.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        beginDateText.setText(date);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                false
        );

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        endDateText.setText(date);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                false
        );

        beginDateText.setText(beginDate);
        endDateText.setText(endDate);
    }

    @OnClick(R.id.beginDate_text)
    void toDate() {
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.endDate_text)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.custom_search_btn)
    void customSearch() {
        // Reads the range back from the labels, which hold either the yyyy-MM-dd defaults or the
        // picker's unpadded text, then refetches.
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();

        requestData();
    }

    void initDataAdapter() {
        // The null check keeps the same adapter across calls while the click listener is set again
        // each time.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkStatisticsSubjectInfo>(mActivity,
                    R.layout.homework_statistics_subject_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final HomeworkStatisticsSubjectInfo item) {
                    // createDate is formatted by TimeUtil.showDate; the other fields go in as they
                    // are, with nodo in the undone label, done in the done label, and first
                    // through fourth in the four grade labels.
                    helper.setText(R.id.time_text, TimeUtil.showDate(item.createDate));
                    helper.setText(R.id.content_text, item.content);
                    helper.setText(R.id.undone_text, item.nodo);
                    helper.setText(R.id.done_text, item.done);
                    helper.setText(R.id.grade1_text, item.first);
                    helper.setText(R.id.grade2_text, item.second);
                    helper.setText(R.id.grade3_text, item.third);
                    helper.setText(R.id.grade4_text, item.fourth);

                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    /**
     * Needs homeworkStatisticsInfo to be set, since its titleId and classId go into every request.
     */
    void requestData() {
        CommonService mCommonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from ParameterHelper's map for the arguments 1 and 48, then adds this row's ids
        // and the range.
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 48);
        map.put("tid", homeworkStatisticsInfo.titleId);
        map.put("classId", homeworkStatisticsInfo.classId);
        map.put("beginTime", beginDate);
        map.put("endTime", endDate);
        Call<ResponseBody<JsonArray>> call = mCommonService.getArrayData(HomeworkAppServerUrl
                .getHomeworkTypeCountInfo(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A null body, which Retrofit returns for unsuccessful HTTP responses, shows the
                // failure state.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // Re-serialises the result array to JSON text and parses it into
                // HomeworkStatisticsSubjectInfo objects.
                List<HomeworkStatisticsSubjectInfo> list = JsonUtil.jsonToList(response.body()
                        .getResult().toString(), HomeworkStatisticsSubjectInfo[].class);

                // Rows are replaced only when the list has entries; an empty list leaves the
                // adapter untouched and shows the no-data state.
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.clear();
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Reached on network errors and on failures while converting the response.
                mViewTipModule.showFailState();
            }
        });
    }
}
