/*
 * Shows a grade ranking for one subject and one class over a date range, with an optional search
 * term and sort order. The user picks a subject, then a class, through chooser activities whose
 * results arrive in onActivityResult. The date range comes from the current-month and
 * previous-month buttons or from the two custom date pickers. Every query goes through
 * requestDetailData, which sends the shared state (subject, class, dates, search text, order) and
 * fills the list or shows a tip state. init must run after ButterKnife binds the views, so it is
 * called from onActivityCreated.
 */
package com.bravalio.school.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.bravalio.school.activity.HomeworkChooseSingleClassActivity;
import com.bravalio.school.activity.HomeworkChooseSubjectActivity;
import com.bravalio.school.bean.CommonIdAndName;
import com.bravalio.school.bean.HomeworkRankGradeInfo;
import com.bravalio.school.bean.HomeworkSubjectInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkGradeRankFragment extends BaseFragment {
    /**
     * Both date dialogs are shown under this one tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";

    /**
     * Takes no arguments; all state starts empty and is filled by user choices.
     */
    public static HomeworkGradeRankFragment getInstance() {
        return new HomeworkGradeRankFragment();
    }

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Built once in init and reused if init runs again; requestDetailData replaces its contents.
     */
    QuickAdapter<HomeworkRankGradeInfo> mDataQuickAdapter;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.subject_text)
    TextView subjectText;
    @BindView(R.id.class_text)
    TextView classText;
    @BindView(R.id.search_title_et)
    EditText searchTitleEt;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.choose_subject_layout)
    LinearLayout chooseSubjectLayout;
    @BindView(R.id.choose_class_layout)
    LinearLayout chooseClassLayout;


    /**
     * Switches the main layout between data, no-data and fail states; its retry callback calls
     * requestDetailData.
     */
    ViewTipModule mViewTipModule;
    /**
     * Sent with every request. Each search replaces it, so an empty box clears an earlier search.
     */
    String mSearchText = "";
    @BindView(R.id.now_month_rb)
    RadioButton nowMonthRb;
    @BindView(R.id.before_month_rb)
    RadioButton beforeMonthRb;
    @BindView(R.id.custom_rb)
    RadioButton customRb;
    @BindView(R.id.custom_search_btn)
    TextView customSearchBtn;
    @BindView(R.id.custom_layout)
    LinearLayout customLayout;
    @BindView(R.id.asc_rb)
    RadioButton ascRb;
    @BindView(R.id.desc_rb)
    RadioButton descRb;
    /**
     * Sent as the "order" parameter; stays "asc" until the descending button is clicked.
     */
    String mOrder = "asc";

    /**
     * Sent as beginTime and endTime and passed to the detail screen on a row click; initDatePicker
     * sets them to the current month, and the radio buttons or custom search replace them.
     */
    String beginDate, endDate;
    @BindView(R.id.beginDate_text)
    TextView beginDateText;
    @BindView(R.id.endDate_text)
    TextView endDateText;

    /**
     * Set only from the subject chooser result; the class chooser and every query need it.
     */
    HomeworkSubjectInfo homeworkSubjectInfo;
    /**
     * Set from the class chooser; cleared whenever a new subject is chosen, so a class never
     * outlives its subject.
     */
    CommonIdAndName commonIdAndName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homework_rank_done, container, false);
        // Binds the annotated fields, which init and the click handlers use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound by this point, so init can set up the list and pickers.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.choose_subject_layout)
    void toChooseSubject() {
        Intent intent = new Intent(mActivity, HomeworkChooseSubjectActivity.class);
        startActivityForResult(intent, IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_SUBJECT);
    }

    @OnClick(R.id.choose_class_layout)
    void toChooseClass() {
        // The class chooser needs the subject id, so it shows an error toast and does not open
        // while no subject is chosen.
        if (homeworkSubjectInfo == null) {
            Toasty.error(mActivity, "请先选择科目").show();
        } else {
            Intent intent = new Intent(mActivity, HomeworkChooseSingleClassActivity.class);
            intent.putExtra("homeworkSubjectId", homeworkSubjectInfo.titleId);
            startActivityForResult(intent, IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_CLASS);
        }
    }

    @OnClick(R.id.search_btn)
    void doSearch() {
        // Empty input clears the term, so the full list is requested again.
        mSearchText = searchTitleEt.getText().toString();
        requestDetailData();
    }

    void init() {
        // Only creates the adapter the first time.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkRankGradeInfo>(mActivity, R.layout.homework_rank_grade_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkRankGradeInfo item) {
                    helper.setText(R.id.title_text, item.stuName);
                    helper.setText(R.id.class_text, item.className);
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows only exist after a query, which needs a subject, so homeworkSubjectInfo is
                // set here; the row item itself gets the current subject written onto it before it
                // is passed on.
                HomeworkRankGradeInfo homeworkRankGradeInfo = mDataQuickAdapter.getItem(position);
                homeworkRankGradeInfo.titleId = homeworkSubjectInfo.titleId;
                homeworkRankGradeInfo.titleName = homeworkSubjectInfo.titleName;
                ActivityNav.startHomeworkCountDetailActivity(mActivity, homeworkRankGradeInfo, beginDate, endDate);
            }
        });
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, false, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetailData();
            }
        });
        // Starts with a prompt state, since no query runs until both subject and class are chosen.
        mViewTipModule.showNoDataState("请选择科目和班级");
        initDatePicker();
    }

    @OnClick(value = {R.id.now_month_rb, R.id.before_month_rb, R.id.custom_rb})
    public void onRadioButtonClicked(RadioButton button) {
        // Acts only when the click leaves the button checked.
        if (button.isChecked()) {
            DateTime dateTime = new DateTime();
            switch (button.getId()) {
                case R.id.now_month_rb:
                    // Takes the first and last day of the current month, so a 30-day month gives
                    // the range from day 01 to day 30 in yyyy-MM-dd form.
                    beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                    requestDetailData();
                    ViewUtils.gone(customLayout);
                    break;
                case R.id.before_month_rb:
                    // Only the month matters after this, because the minimum and maximum day are
                    // then taken; in January this gives December of the previous year.
                    dateTime = dateTime.minusMonths(1);
                    beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                    requestDetailData();
                    ViewUtils.gone(customLayout);
                    break;
                case R.id.custom_rb:
                    // The custom button only toggles the date panel; the query for a custom range
                    // is sent by customSearch.
                    if (customLayout.getVisibility() == View.VISIBLE) {
                        ViewUtils.gone(customLayout);
                    } else {
                        ViewUtils.visible(customLayout);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(value = {R.id.asc_rb, R.id.desc_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.asc_rb:
                mOrder = "asc";
                break;
            case R.id.desc_rb:
                mOrder = "desc";
                break;
            default:
                break;
        }
        // Runs even when the order did not change, so clicking the same button again repeats the
        // query.
        requestDetailData();
    }

    void initDatePicker() {
        DateTime dateTime = new DateTime();
        // The default range is the current month, the same as the current-month button.
        beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
        endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
        // Both pickers open on today's date.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; parts are not zero-padded, so month
                // index 2 and day 5 give "-3-5" after the year.
                String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                // Picking a date only changes the label; beginDate is read from it in
                // customSearch.
                beginDateText.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                endDateText.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        // Shows the default range in the custom panel labels.
        beginDateText.setText(beginDate);
        endDateText.setText(endDate);
    }

    /**
     * Created in initDatePicker, so toDate and toTime rely on init having run.
     */
    private DatePickerDialog datePickerDialog, datePickerDialogTwo;

    @OnClick(R.id.beginDate_text)
    void toDate() {
        // Options are set again on each show, then the dialog is shown on the child fragment
        // manager.
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getChildFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.endDate_text)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getChildFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.custom_search_btn)
    void customSearch() {
        // The custom range is read from the labels, so it takes whatever text they hold, either
        // the default yyyy-MM-dd values or picked dates.
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();
        requestDetailData();
    }

    void requestDetailData() {
        // Subject and class must both be chosen before querying
        if (homeworkSubjectInfo == null || commonIdAndName == null) {
            return;
        }
        // A new service object is created for each request.
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameter = ParameterHelper.getUidAndPageMap(1, 200);
        parameter.put("tid", homeworkSubjectInfo.titleId);
        parameter.put("classId", commonIdAndName.id);
        parameter.put("beginTime", beginDate);
        parameter.put("endTime", endDate);
        // Always sent, as an empty string when no search was made.
        parameter.put("searchText", mSearchText);
        parameter.put("order", mOrder);
        service.getArrayData(HomeworkAppServerUrl.getHomeworkGradeRank(), parameter).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The result is used without a null check; an empty list falls through to the
                // no-data state.
                List<HomeworkRankGradeInfo> list = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkRankGradeInfo[].class);
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();
                    // Clearing before addAll replaces the previous result instead of appending to
                    // it.
                    mDataQuickAdapter.clear();
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    // The adapter keeps its old rows here; only the tip state changes.
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // The fail state's retry goes back into requestDetailData through the
                // ViewTipModule callback.
                mViewTipModule.showFailState();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change state; a cancelled chooser leaves subject and class as
        // they were.
        if (requestCode == IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_SUBJECT && resultCode == Activity.RESULT_OK) {
            // Choosing a subject does not send a query and drops any class chosen earlier.
            homeworkSubjectInfo = (HomeworkSubjectInfo) data.getSerializableExtra("homeworkSubjectInfo");
            subjectText.setText(homeworkSubjectInfo.titleName);
            commonIdAndName = null;
            classText.setText("");
            // Shows the prompt again, since the old class is gone and a class must be chosen for
            // this subject.
            mViewTipModule.showNoDataState("请选择科目和班级");
        } else if (requestCode == IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_CLASS && resultCode == Activity.RESULT_OK) {
            commonIdAndName = (CommonIdAndName) data.getSerializableExtra("homeworkClassInfo");
            // A null class result is ignored; otherwise the label updates and a query runs with
            // the new class.
            if (commonIdAndName != null) {
                classText.setText(commonIdAndName.name);
                requestDetailData();
            }
        }
    }
}
