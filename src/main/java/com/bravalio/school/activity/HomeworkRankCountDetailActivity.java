/*
 * Shows one student's homework counts for one homework type over a date range. The rank entry and
 * the start and end dates arrive in the launching Intent. The screen fetches done, undone and four
 * grade counts from the school server and lists grades A to D. Tapping a grade row, the done or
 * undone area, or a time button opens another screen with the latest response object and the
 * current dates. The date pickers only rewrite the two date labels; the stored dates and the list
 * change only when the custom search button copies the labels back and requests again.
 */
package com.bravalio.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkRankInfo;
import com.bravalio.school.bean.HomeworkStatisticsDetailInfo;
import com.bravalio.school.bean.HomeworkStudentStatisticInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;

import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkRankCountDetailActivity extends BaseActivity {
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Holds exactly four rows in the order A, B, C, D, rebuilt on each non-null response; the row
     * click handler relies on that order to map a position to a grade key.
     */
    QuickAdapter<HomeworkStatisticsDetailInfo> mDataQuickAdapter;

    /**
     * Latest parsed server response, null until the first successful parse; it is passed to every
     * follow-on screen, so those screens can receive null if tapped early.
     */
    HomeworkStudentStatisticInfo homeworkStudentStatisticInfo;
    HomeworkRankInfo homeworkRankCountInfo;
    /**
     * Dates sent with each request and passed onward; set from the Intent at start and only
     * replaced in customSearch, so picking a date alone does not change them.
     */
    String beginDate, endDate;

    @BindView(R.id.title_prefix_text)
    TextView titlePrefixText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.student_name_text)
    TextView studentNameText;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.undone_text)
    TextView undoneText;
    @BindView(R.id.done_text)
    TextView doneText;
    @BindView(R.id.beginDate_text)
    TextView beginDateText;
    @BindView(R.id.endDate_text)
    TextView endDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_rank_count_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("类型作业统计");

        init();
    }


    void init() {
        // Reads the Intent extras "homeworkRankCountInfo", "startTime" and "endTime"; the labels
        // start out showing the same strings that are first sent to the server.
        homeworkRankCountInfo = (HomeworkRankInfo) getIntent().getSerializableExtra("homeworkRankCountInfo");
        beginDate = getIntent().getStringExtra("startTime");
        endDate = getIntent().getStringExtra("endTime");
        beginDateText.setText(beginDate);
        endDateText.setText(endDate);

        // The adapter must exist before requestData runs, because the response callback clears and
        // fills it.
        initDataAdapter();

        if (homeworkRankCountInfo != null) {
            // Uses the first character of the title as a prefix badge; substring(0, 1) throws on
            // an empty titleName.
            titlePrefixText.setText(homeworkRankCountInfo.titleName.substring(0, 1));
            titleText.setText(homeworkRankCountInfo.titleName);
            studentNameText.setText(homeworkRankCountInfo.stuName);
        }

        initDatePicker();
        // requestData reads titleId and stuId from the rank entry, so the screen expects that
        // extra to be present.
        requestData();
    }

    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    /**
     * Both dialogs open on today's date; the first one writes only the begin label and the second
     * only the end label.
     */
    void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar months are zero-based, so one is added, and no zero padding is applied:
                // month index 2 and day 5 give year + "-3-5".
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                beginDateText.setText(date);
            }

        };
        datePickerDialog = DatePickerDialog.newInstance(listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);

        DatePickerDialog.OnDateSetListener listener2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                endDateText.setText(date);
            }

        };
        datePickerDialogTwo = DatePickerDialog.newInstance(listener2,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);

    }

    @OnClick(R.id.beginDate_text)
    void toDate() {
        // These settings are reapplied on every tap before showing, and both pickers share
        // DATEPICKER_TAG.
        datePickerDialog.setVibrate(false);
        // Limits the selectable years to 1985 through 2036.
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
        // Reads the labels rather than picker state, so unchanged labels resend whatever dates
        // they currently show.
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();
        requestData();
    }


    void requestData() {
        // A new service proxy is created for each request. The map starts from the uid parameters
        // and adds the type id, the student id and the two date strings.
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("tid", homeworkRankCountInfo.titleId);
        map.put("stuId", homeworkRankCountInfo.stuId);
        map.put("beginTime", beginDate);
        map.put("endTime", endDate);
        mService.getObjData(HomeworkAppServerUrl.getHomeworkStuCountInfo(), map)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        // If the body converts to null, nothing on screen changes and the previous
                        // response object stays in place.
                        homeworkStudentStatisticInfo = JsonUtil.toBean(response.body(), HomeworkStudentStatisticInfo.class);
                        if (homeworkStudentStatisticInfo != null) {
                            // Clearing first keeps repeated searches from stacking extra sets of
                            // four rows.
                            mDataQuickAdapter.clear();

                            // Copies the type id onto the response object, because that object,
                            // not the rank entry, is what the follow-on screens receive.
                            homeworkStudentStatisticInfo.titleId = homeworkRankCountInfo.titleId;

                            undoneText.setText(String.valueOf(homeworkStudentStatisticInfo.nodo));
                            doneText.setText(String.valueOf(homeworkStudentStatisticInfo.done));

                            // Builds one row per grade: first becomes A, second B, third C, fourth
                            // D, each count shown as a string.
                            HomeworkStatisticsDetailInfo aItem = new HomeworkStatisticsDetailInfo();
                            aItem.grade = "A";
                            aItem.gradeNum = String.valueOf(homeworkStudentStatisticInfo.first);
                            mDataQuickAdapter.add(aItem);

                            HomeworkStatisticsDetailInfo bItem = new HomeworkStatisticsDetailInfo();
                            bItem.grade = "B";
                            bItem.gradeNum = String.valueOf(homeworkStudentStatisticInfo.second);
                            mDataQuickAdapter.add(bItem);

                            HomeworkStatisticsDetailInfo cItem = new HomeworkStatisticsDetailInfo();
                            cItem.grade = "C";
                            cItem.gradeNum = String.valueOf(homeworkStudentStatisticInfo.third);
                            mDataQuickAdapter.add(cItem);

                            HomeworkStatisticsDetailInfo dItem = new HomeworkStatisticsDetailInfo();
                            dItem.grade = "D";
                            dItem.gradeNum = String.valueOf(homeworkStudentStatisticInfo.fourth);
                            mDataQuickAdapter.add(dItem);

                            // Forces the ListView to redraw once after all four rows have been
                            // added.
                            mDataQuickAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        // On failure only a toast appears; the previous rows, counts and response
                        // object remain.
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    void initDataAdapter() {
        // The adapter is created only once, and the same instance is attached to the list here.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkStatisticsDetailInfo>(mActivity, R.layout.homework_statistics_detail_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkStatisticsDetailInfo item) {
                    helper.setText(R.id.grade_text, item.grade)
                            .setText(R.id.grade_num_text, item.gradeNum);
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        // Rows 0..3 correspond to grades A..D
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 0 to 3 map to the keys "first", "second", "third" and "fourth". The
                // row's displayed count and the current dates go along with the key. Positions
                // outside 0 to 3 fall through the switch and do nothing.
                HomeworkStatisticsDetailInfo item = mDataQuickAdapter.getItem(i);
                switch (i) {
                    case 0:
                        ActivityNav.startHomeworkRankTypeListActivity(mActivity, homeworkStudentStatisticInfo, "first", item.gradeNum,
                                beginDate, endDate);
                        break;
                    case 1:
                        ActivityNav.startHomeworkRankTypeListActivity(mActivity, homeworkStudentStatisticInfo, "second", item.gradeNum,
                                beginDate, endDate);
                        break;
                    case 2:
                        ActivityNav.startHomeworkRankTypeListActivity(mActivity, homeworkStudentStatisticInfo, "third", item.gradeNum,
                                beginDate, endDate);
                        break;
                    case 3:
                        ActivityNav.startHomeworkRankTypeListActivity(mActivity, homeworkStudentStatisticInfo, "fourth", item.gradeNum,
                                beginDate, endDate);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.undone_layout)
    public void toTypeListUndone() {
        // The count comes from the latest response, or from the rank entry received at start if
        // no response has arrived yet.
        ActivityNav.startHomeworkRankTypeListActivity(mActivity, homeworkStudentStatisticInfo, "nodo",
                homeworkStudentStatisticInfo != null ? String.valueOf(homeworkStudentStatisticInfo.nodo) : String.valueOf(homeworkRankCountInfo.nodo),
                beginDate, endDate);
    }

    @OnClick(R.id.done_layout)
    public void toTypeListDone() {
        // Like the undone case, the count is the latest response's done value when there is one.
        ActivityNav.startHomeworkRankTypeListActivity(mActivity, homeworkStudentStatisticInfo, "done",
                homeworkStudentStatisticInfo != null ? String.valueOf(homeworkStudentStatisticInfo.done) : String.valueOf(homeworkRankCountInfo.done),
                beginDate, endDate);
    }

    /**
     * Both buttons pass the latest response object, which is null before the first successful
     * response. Only the time statistics screen also receives the current dates.
     */
    @OnClick({R.id.user_time_btn, R.id.time_statistics_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_statistics_btn:
                ActivityNav.startHomeworkStatisticsTimeActivity(mActivity, homeworkStudentStatisticInfo, beginDate,
                        endDate);
                break;
            case R.id.user_time_btn:
                ActivityNav.startHomeworkUseTimeActivity(mActivity, homeworkStudentStatisticInfo);
                break;
        }
    }
}
