/*
 * Shows a ranked list of students in one class with their homework done and not-done counts for
 * one subject over a date range, filtered by a search term and sorted ascending or descending. The
 * user picks a subject and then a class through two picker activities, whose results arrive in
 * onActivityResult. requestDetailData sends a request only when both are set, built from the
 * subject, class, dates, search text and order. The search, month, order and custom search buttons
 * each write their fields and call requestDetailData, so these fields are the state shared between
 * the controls and the request. A successful non-empty reply replaces the adapter's rows and
 * records the subject they belong to, and a row tap copies that subject into the item passed to
 * the detail screen.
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
import com.bravalio.school.bean.HomeworkRankCountInfo;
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

/**
 * 作业完成排名
 */
public class HomeworkDoneRankFragment extends BaseFragment {

    /**
     * Both date pickers are shown under this one tag in the child fragment manager.
     */
    public static final String DATEPICKER_TAG = "datepicker";

    /**
     * Subject returned by the subject picker; it must be set before a class can be picked and
     * before any request is sent.
     */
    HomeworkSubjectInfo homeworkSubjectInfo;
    /**
     * The subject that the rows now in the list were loaded for.
     */
    HomeworkSubjectInfo listSubjectInfo;
    /**
     * Class returned by the class picker; it is reset to null whenever a new subject is picked,
     * which blocks requests until a class is picked again.
     */
    CommonIdAndName commonIdAndName;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    ViewTipModule mViewTipModule;

    /**
     * 列表相关
     */
    QuickAdapter<HomeworkRankCountInfo> mDataQuickAdapter;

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
    @BindView(R.id.beginDate_text)
    TextView beginDateText;
    @BindView(R.id.endDate_text)
    TextView endDateText;

    /**
     * Sent as searchText; it starts empty, so requests before any search send an empty term.
     */
    String mSearchText = "";
    /**
     * Sent as order; the order buttons only ever assign "asc" or "desc".
     */
    String mOrder = "asc";
    /**
     * Set to the current month by initDatePicker, then replaced by the month buttons or, as shown
     * in the date texts, by the custom search.
     */
    String beginDate;
    String endDate;
    /**
     * 日期选择
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    public HomeworkDoneRankFragment() {
    }

    public static HomeworkDoneRankFragment getInstance() {
        return new HomeworkDoneRankFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homework_rank_done, container, false);
        // Binding here, before onActivityCreated runs init, means every @BindView field is set by
        // the time init uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.choose_subject_layout)
    void toChooseSubject() {
        Intent intent = new Intent(mActivity, HomeworkChooseSubjectActivity.class);
        // The chosen subject comes back in onActivityResult under this request code.
        startActivityForResult(intent, IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_SUBJECT);
    }

    @OnClick(R.id.choose_class_layout)
    void toChooseClass() {
        if(null == homeworkSubjectInfo){
            Toasty.error(mActivity, "请先选择科目").show();
            return;
        }
        Intent intent = new Intent(mActivity, HomeworkChooseSingleClassActivity.class);
        // The class picker gets the subject id, which is why a subject must be chosen first.
        intent.putExtra("homeworkSubjectId",homeworkSubjectInfo.titleId);
        startActivityForResult(intent, IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_CLASS);
    }

    @OnClick(R.id.search_btn)
    void doSearch() {
        String key = searchTitleEt.getText().toString();
        // Empty input clears the term, so the full list is requested again.
        mSearchText = key;
        requestDetailData();
    }

    void init() {
        // The adapter is created only once for each fragment instance and attached to each new list view.
        if (null == mDataQuickAdapter) {
            // Each row shows student name, class name, not-done count and done count, with nodo
            // and done passed to setText as they stand.
            mDataQuickAdapter = new QuickAdapter<HomeworkRankCountInfo>(mActivity, R.layout.homework_rank_count_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkRankCountInfo item) {
                    helper.setText(R.id.title_text, item.stuName);
                    helper.setText(R.id.class_text, item.className);
                    helper.setText(R.id.undone_count_text, item.nodo);
                    helper.setText(R.id.done_count_text, item.done);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeworkRankCountInfo homeworkRankCountInfo = mDataQuickAdapter.getItem(position);
                // Rows exist only after a request, and a request needs a subject, so
                // listSubjectInfo is set here. The row object itself gets the subject id
                // and name before it is handed to the detail screen.
                homeworkRankCountInfo.titleId = listSubjectInfo.titleId;
                homeworkRankCountInfo.titleName = listSubjectInfo.titleName;
                // The detail screen gets the row together with the date range in effect at the
                // time of the tap.
                ActivityNav.startHomeworkCountDetailActivity(mActivity,homeworkRankCountInfo,beginDate,endDate);
            }
        });

        //设置信息提示
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, false, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetailData();
            }
        });
        // Until both a subject and a class are picked, this prompt is shown instead of the list.
        mViewTipModule.showNoDataState("请选择科目和班级");
        initDatePicker();
    }

    @OnClick({R.id.now_month_rb, R.id.before_month_rb, R.id.custom_rb})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // Is the button now checked?
        boolean checked = radioButton.isChecked();

        // Check which radio button was clicked
        if (checked) {
            // The month ranges are taken from the moment of the click.
            DateTime dateTime = new DateTime();
            switch (radioButton.getId()) {
                case R.id.now_month_rb:
                    //本月
                    beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                    requestDetailData();
                    ViewUtils.gone(customLayout);
                    break;
                case R.id.before_month_rb:
                    //上个月
                    DateTime beforeMonthDate = dateTime.minusMonths(1);
                    beginDate = beforeMonthDate.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = beforeMonthDate.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                    requestDetailData();
                    ViewUtils.gone(customLayout);
                    break;
                case R.id.custom_rb:
                    //自定义日期
                    if(customLayout.getVisibility() == View.VISIBLE){
                        ViewUtils.gone(customLayout);
                    }else{
                        ViewUtils.visible(customLayout);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.asc_rb, R.id.desc_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.asc_rb:
                mOrder = "asc";
                break;
            case R.id.desc_rb:
                mOrder = "desc";
                break;
        }
        // Either order button reloads at once with the new order.
        requestDetailData();
    }

    void initDatePicker() {
        // The default range is the current month, written in yyyy-MM-dd form.
        DateTime dateTime = new DateTime();

        beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
        endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
        // Both pickers open on today's date.
        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // The picker's month is zero-based, hence the +1, and there is no zero padding, so
                // month index 2 and day 5 give "<year>-3-5", unlike the yyyy-MM-dd defaults.
                String time = year + "-" + (month + 1) + "-" + day;
                beginDateText.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                String time = year + "-" + (month + 1) + "-" + day;
                endDateText.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        // The texts start at the default range, so a custom search with no picked date sends that
        // range unchanged.
        beginDateText.setText(beginDate);
        endDateText.setText(endDate);
    }

    @OnClick(R.id.beginDate_text)
    void toDate() {
        // These settings are applied again each time the dialog opens, before show.
        datePickerDialog.setVibrate(false);//是否震动
        datePickerDialog.setYearRange(1985, 2036);//设置有效年份范围
        datePickerDialog.setCloseOnSingleTapDay(false);//点击日期后是否关闭对话框
        datePickerDialog.show(getChildFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.endDate_text)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);//是否震动
        datePickerDialogTwo.setYearRange(1985, 2036);//设置有效年份范围
        datePickerDialogTwo.setCloseOnSingleTapDay(false);//点击日期后是否关闭对话框
        datePickerDialogTwo.show(getChildFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.custom_search_btn)
    void customSearch() {
        // The custom search takes whatever the two texts show, either the month defaults or the
        // picked values.
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();
        requestDetailData();
    }

    void requestDetailData() {
        // 未选择科目或班级时不请求
        if (homeworkSubjectInfo == null || commonIdAndName == null) {
            return;
        }
        // Captured now so that the subject later stored in listSubjectInfo is the one this request
        // was sent for, even if another subject is picked before the reply arrives.
        final HomeworkSubjectInfo requestSubjectInfo = homeworkSubjectInfo;
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 200);
        map.put("tid", homeworkSubjectInfo.titleId);
        map.put("classId", commonIdAndName.id);
        map.put("beginTime", beginDate);
        map.put("endTime", endDate);
        map.put("searchText", mSearchText);
        map.put("order", mOrder);
        service.getArrayData(HomeworkAppServerUrl.getHomeworkDoneRank(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The rows are read from the reply into HomeworkRankCountInfo objects before being
                // checked for size.
                List<HomeworkRankCountInfo> dataList = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkRankCountInfo[].class);
                // Only a non-empty reply replaces the rows and updates listSubjectInfo; an empty
                // reply shows the no-data state and leaves the adapter's items as they were.
                if (dataList.size() > 0) {
                    mViewTipModule.showSuccessState();
                    listSubjectInfo = requestSubjectInfo;
                    // clear before addAll, so the rows are replaced rather than appended.
                    mDataQuickAdapter.clear();
                    mDataQuickAdapter.addAll(dataList);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // On failure the fail state is shown and the rows and listSubjectInfo stay
                // unchanged.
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
        // Only RESULT_OK is handled, so a cancelled picker leaves all state as it was.
        if (requestCode == IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_SUBJECT && resultCode == Activity.RESULT_OK) {
            HomeworkSubjectInfo info = (HomeworkSubjectInfo) data.getSerializableExtra("homeworkSubjectInfo");
            // Picking a subject does not reload and drops any class chosen earlier.
            this.homeworkSubjectInfo = info;
            subjectText.setText(info.titleName);
            commonIdAndName = null;
            // The class text is emptied to match the cleared class.
            classText.setText("");
            mViewTipModule.showNoDataState("请选择科目和班级");
        }else if(requestCode == IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_CLASS && resultCode == Activity.RESULT_OK){
            CommonIdAndName commonIdAndName = (CommonIdAndName) data.getSerializableExtra("homeworkClassInfo");
            this.commonIdAndName = commonIdAndName;
            // A null class extra clears the stored class but sends no request and leaves the class
            // text as it was.
            if(null != commonIdAndName){
                classText.setText(commonIdAndName.name);
                requestDetailData();
            }
        }
    }

}
