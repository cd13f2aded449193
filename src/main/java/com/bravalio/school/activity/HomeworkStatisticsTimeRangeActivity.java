/*
 * Lists the homework items in one statistics category for one student and title id over a date
 * range. init reads the statistics record, the category type, its label and both dates from the
 * launching Intent, fills the header, attaches the adapter and queues requestData. requestData
 * sends those values to the server and fills the list with the result. ViewTipModule shows the
 * success, empty or failure state and calls requestData again through its callback.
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
import com.bravalio.school.bean.HomeworkInfo;
import com.bravalio.school.bean.HomeworkStudentStatisticInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkStatisticsTimeRangeActivity extends BaseActivity {
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    @BindView(R.id.title_prefix_text)
    TextView titlePrefixText;
    @BindView(R.id.time_range_text)
    TextView timeRangeText;
    @BindView(R.id.type_num_text)
    TextView typeNumText;
    @BindView(R.id.subject_name_text)
    TextView subjectNameText;
    @BindView(R.id.time_text)
    TextView timeText;

    /**
     * Built at the end of init; it switches between the data, empty and failure views and runs
     * requestData again through its callback.
     */
    ViewTipModule mViewTipModule;

    QuickAdapter<HomeworkInfo> mDataQuickAdapter;
    /**
     * Supplies titleId and stuId to the request and titleName to the header.
     */
    HomeworkStudentStatisticInfo homeworkStatisticsInfo;
    /**
     * Taken from the homeworkListType extra and sent as the request's type parameter.
     */
    String listType;
    /**
     * Both dates are shown in the header as begin~end and sent as beginTime and endTime.
     */
    String beginDate;
    String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.homework_statistics_time_range_list);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("完成用时统计");
        init();
    }

    void init() {
        this.homeworkStatisticsInfo = (HomeworkStudentStatisticInfo) getIntent().getSerializableExtra("homeworkStudentStatisticsInfo");
        this.listType = getIntent().getStringExtra("homeworkListType");
        // Only displayed in the header; it is not sent in the request.
        String typeNum = getIntent().getStringExtra("homeworkListTypeNum");
        this.beginDate= getIntent().getStringExtra("startTime");
        this.endDate = getIntent().getStringExtra("endTime");
        // The header is set only when the record extra exists. titleName must be non-empty,
        // because substring(0,1) throws on an empty string. A missing date extra is joined as the
        // text null.
        if (homeworkStatisticsInfo != null){
           titlePrefixText.setText(homeworkStatisticsInfo.titleName.substring(0,1));
            typeNumText.setText(typeNum);
            subjectNameText.setText(homeworkStatisticsInfo.titleName);
            timeText.setText(beginDate+"~"+endDate);
        }

        // The adapter is attached before the request is queued, so the response can add rows to
        // it.
        initDataAdapter();
        requestData();


        // Assigned only after the request is queued; the response handlers use it, so they rely on
        // it being set by then.
        mViewTipModule = new ViewTipModule(mActivity,mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkInfo>(mActivity, R.layout.homework_type_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkInfo item) {
                    // The file icon shows only when fileUrl is non-null and has at least one
                    // entry. Both branches set the visibility because list rows are reused, and a
                    // reused row would otherwise keep the previous item's state.
                    if (item.fileUrl!=null&&item.fileUrl.size()>0){
                        helper.setVisible(R.id.file_iv,true);
                    }else {
                        helper.setVisible(R.id.file_iv,false);
                    }
                    // Each item's titleName must be non-empty for its one-character prefix.
                    helper.setText(R.id.title_prefix_text,item.titleName.substring(0,1));
                    helper.setText(R.id.content_text,item.content);
                    // createDate is shown after a fixed label, as it arrives, without formatting.
                    helper.setText(R.id.time_text,"发布时间:"+item.createDate);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HomeworkInfo timeInfo = mDataQuickAdapter.getItem(i);

            }
        });
    }
    void requestData() {
        CommonService mCommonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The map returned by getUidAndPageMap for arguments 1 and 30 is extended with the title
        // id, the student id, the type and both dates.
        Map<String, Object> params = ParameterHelper.getUidAndPageMap(1, 30);
        params.put("tid", homeworkStatisticsInfo.titleId);
        params.put("stuId", homeworkStatisticsInfo.stuId);
        params.put("type", listType);
        params.put("beginTime", beginDate);
        params.put("endTime", endDate);
        mCommonService.getArrayData(HomeworkAppServerUrl.getHomeworkTimeCountList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The list is used without a null check, so the helper is expected to return an
                // empty list rather than null.
                List<HomeworkInfo> infos = JsonUtil.jsonToListJudgeNotEmpty(response,HomeworkInfo[].class);
                // Non-empty results are appended and the list is redrawn; otherwise the no-data
                // state is shown.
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
                // Any failure that Retrofit reports shows the failure state; ViewTipModule's
                // callback is the only path that requests again.
                mViewTipModule.showFailState();
            }
        });
    }
}
