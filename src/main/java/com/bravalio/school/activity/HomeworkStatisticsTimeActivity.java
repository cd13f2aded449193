/*
 * Lists statistics rows, each a title and a value, fetched for one student and one title id, and
 * opens a detail list when a row is tapped. onCreate inflates the layout, binds the views and runs
 * init. init reads the student's statistics record and a date range from the launching Intent,
 * fills the header, prepares the adapter and queues the request. The response fills the adapter
 * and switches ViewTipModule between the success, empty and failure states, and ViewTipModule's
 * callback runs the request again. A tapped row passes its type and value to the time-range
 * screen, along with the same record and dates.
 */
package com.bravalio.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkStatisticsTimeInfo;
import com.bravalio.school.bean.HomeworkStudentStatisticInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkStatisticsTimeActivity extends BaseActivity {
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    @BindView(R.id.title_prefix_text)
    TextView titlePrefixText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.student_name_text)
    TextView studentNameText;

    /**
     * Created at the end of init; it switches the screen between the data, empty and failure views
     * and calls requestData again through its callback.
     */
    ViewTipModule mViewTipModule;

    /**
     * Created only once in initDataAdapter and reused if that method runs again.
     */
    QuickAdapter<HomeworkStatisticsTimeInfo> mDataQuickAdapter;
    /**
     * Read from the homeworkStudentStatisticsInfo extra; requestData reads titleId and stuId from
     * it.
     */
    HomeworkStudentStatisticInfo homeworkStatisticsInfo;


    /**
     * The begin and end dates come from the startTime and endTime extras. This screen's own
     * request does not use them, but a row tap forwards both to the next screen.
     */
    String beginDate;
    String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.homework_statistics_time_list);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("完成用时统计");
        init();
    }

    void init() {
        this.homeworkStatisticsInfo = (HomeworkStudentStatisticInfo) getIntent().getSerializableExtra("homeworkStudentStatisticsInfo");
        this.beginDate = getIntent().getStringExtra("startTime");
        this.endDate = getIntent().getStringExtra("endTime");
        // The header is filled only when the extra is present. titleName must then be non-empty,
        // because substring(0,1) throws on an empty string.
        if (homeworkStatisticsInfo != null){
            titlePrefixText.setText(homeworkStatisticsInfo.titleName.substring(0,1));
            titleText.setText(homeworkStatisticsInfo.titleName);
            studentNameText.setText(homeworkStatisticsInfo.stuName);
        }

        // The adapter is attached before the request is queued, so the response always has an
        // adapter to add rows to.
        initDataAdapter();
        requestData();


        // mViewTipModule is assigned only after requestData has been queued; the response handlers
        // use it, so they rely on it being set by the time they run.
        mViewTipModule = new ViewTipModule(mActivity,mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // Each row shows the item's title in use_time_text and its value in num_text.
            mDataQuickAdapter = new QuickAdapter<HomeworkStatisticsTimeInfo>(mActivity, R.layout.homework_statistics_time_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkStatisticsTimeInfo item) {
                   helper.setText(R.id.use_time_text,item.title);
                   helper.setText(R.id.num_text,item.value);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's type and value become the filter for the time-range screen.
                HomeworkStatisticsTimeInfo timeInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startHomeworkStatisticsTimeRangeActivity(mActivity,homeworkStatisticsInfo,timeInfo.type,timeInfo.value,beginDate,endDate);
            }
        });
    }


    void requestData() {
        CommonService mCommonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The map returned by getUidAndPageMap for arguments 1 and 48 is extended with the title
        // id, the student id and an empty searchText.
        Map<String, Object> params = ParameterHelper.getUidAndPageMap(1, 48);
        params.put("tid", homeworkStatisticsInfo.titleId);
        params.put("stuId", homeworkStatisticsInfo.stuId);
        params.put("searchText", "");
        mCommonService.getArrayData(HomeworkAppServerUrl.getHomeworkTimeCount(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The result is used without a null check, so jsonToListJudgeNotEmpty is expected
                // to return a list, possibly an empty one.
                List<HomeworkStatisticsTimeInfo> infos = JsonUtil.jsonToListJudgeNotEmpty(response,HomeworkStatisticsTimeInfo[].class);
                // A non-empty result is appended to the adapter and the list is redrawn; an empty
                // result shows the no-data state instead.
                if (infos.size()>0){
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(infos);
                    mDataQuickAdapter.notifyDataSetChanged();
                }else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Any failure that Retrofit reports shows the failure state; only ViewTipModule's
                // getData callback requests the data again.
                mViewTipModule.showFailState();
            }
        });
    }
}
