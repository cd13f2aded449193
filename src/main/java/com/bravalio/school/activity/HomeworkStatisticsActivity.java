/*
 * Lists homework counts per title and class for a date range fetched from the school server, and
 * opens a detail screen when a row is tapped. onCreate binds the views and calls init, which
 * builds the list adapter, sets the default range to the current calendar month, sends the first
 * request and then creates the ViewTipModule that shows the result state. The fields beginDate and
 * endDate are the shared state. The month radio buttons overwrite them and refetch at once, while
 * the custom range is copied from the two date TextViews only when the search button is pressed.
 */
package com.bravalio.school.activity;

import android.graphics.Color;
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
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkStatisticsActivity extends BaseActivity {
    /**
     * Tag passed for both date picker dialogs when they are shown through the support fragment
     * manager.
     */
    public static final String DATEPICKER_TAG = "datepicker";

    /**
     * Receives the outcome of each request through showSuccessState, showNoDataState or
     * showFailState; its Callback runs requestData again whenever the module asks for data.
     */
    ViewTipModule mViewTipModule;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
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
     * Built only once by initDataAdapter and reused, so each successful request clears and refills
     * this same instance.
     */
    QuickAdapter<HomeworkStatisticsInfo> mDataQuickAdapter;

    /**
     * Picker for the start of the custom range; its listener writes only into beginDateText.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Picker for the end of the custom range; its listener writes only into endDateText.
     */
    private DatePickerDialog datePickerDialogTwo;

    /**
     * The range is sent to the server as beginTime and endTime text; initDatePicker, the month
     * buttons and customSearch all assign it.
     */
    String beginDate;
    String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_statistic);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("\u4f5c\u4e1a\u7edf\u8ba1");

        init();
    }

    void init() {
        // Order matters: the adapter must exist before any reply arrives, and initDatePicker must
        // set beginDate and endDate before requestData reads them, or null values would be sent.
        initDataAdapter();

        initDatePicker();

        requestData();

        // The request above is only enqueued, and Retrofit delivers its callback on the main
        // thread after init returns, so this field is set before onResponse or onFailure uses it.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    /**
     * Shared click handler for the three range buttons; a click that leaves the button unchecked
     * does nothing.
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
                    // Range runs from the first to the last day of the current month, e.g. in a
                    // 30-day month from day 01 to day 30, in yyyy-MM-dd form.
                    beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

                    requestData();

                    ViewUtils.gone(customLayout);
                    break;
                case R.id.before_month_rb:
                    // Steps one month back; only the month matters, because the range is again
                    // widened to that month's first and last day.
                    DateTime mDateTime = dateTime.minusMonths(1);

                    beginDate = mDateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = mDateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

                    requestData();

                    ViewUtils.gone(customLayout);
                    break;
                // Only shows or hides the custom range row; no request is sent until customSearch
                // runs.
                case R.id.custom_rb:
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
     * Sets the default range to the current month, shows it in both labels, and creates both
     * pickers opened on today's date taken from Calendar.
     */
    void initDatePicker() {
        DateTime dateTime = new DateTime();
        beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
        endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1; parts are not zero-padded, so
                        // month index 2 and day 5 appear as "3" and "5", unlike the yyyy-MM-dd
                        // text set elsewhere.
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

    /**
     * Copies both labels into the range and refetches; the labels hold either the initial
     * yyyy-MM-dd dates or whatever the pickers last wrote.
     */
    @OnClick(R.id.custom_search_btn)
    void customSearch() {
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();

        requestData();
    }

    void initDataAdapter() {
        // The null check keeps one adapter instance across calls; the item click listener below is
        // replaced on each call.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkStatisticsInfo>(mActivity,
                    R.layout.homework_statistic_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final HomeworkStatisticsInfo item) {
                    // The badge shows the first character of titleName, so substring needs a
                    // non-empty name.
                    helper.setText(R.id.title_prefix_text, item.titleName.substring(0, 1));
                    // Badge colours cycle by row position through the eight entries, e.g. position
                    // 9 gives 9 % 8 = 1, which is "#0099cc".
                    helper.setBackgroundColor(R.id.title_prefix_text, Color.parseColor(subjectColors[helper
                            .getPosition() % 8]));
                    helper.setText(R.id.title_text, item.titleName);
                    helper.setText(R.id.class_text, item.className);
                    helper.setText(R.id.count_text, item.count);
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Hands the tapped row's HomeworkStatisticsInfo to the subject detail screen.
                ActivityNav.startHomeworkStatisticsSubjectActivity(mActivity,
                        mDataQuickAdapter.getItem(position));
            }
        });
    }

    String[] subjectColors = new String[]{"#ff6633", "#0099cc", "#6699cc", "#9966cc", "#66cc33", "#cc9966",
            "#6633ff", "#ff9900"};

    void requestData() {
        CommonService mCommonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Base parameters come from ParameterHelper called with 1 and 48; the range and an empty
        // searchText are added on top.
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 48);
        map.put("beginTime", beginDate);
        map.put("endTime", endDate);
        map.put("searchText", "");
        Call<ResponseBody<JsonArray>> call = mCommonService.getArrayData(HomeworkAppServerUrl.getHomeworkTypeCount()
                , map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, and this is shown as
                // failure.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // The result array is turned back into JSON text and parsed into a list of
                // HomeworkStatisticsInfo.
                List<HomeworkStatisticsInfo> list = JsonUtil.jsonToList(response.body()
                        .getResult().toString(), HomeworkStatisticsInfo[].class);

                // Only a non-empty list replaces the rows; on an empty list the adapter is not
                // cleared and the no-data state is shown.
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
                // Network errors and failures to convert the response both end here.
                mViewTipModule.showFailState();
            }
        });
    }
}
