/*
 * Shows, for one student and one homework title, a list of time entries fetched from the server.
 * onCreate reads the HomeworkStudentStatisticInfo extra into info, fills the header texts, wires a
 * QuickAdapter to the ListView and a ViewTipModule around the data layout, and then calls
 * requestData. requestData builds its parameters from info, so it must run after info is set. Its
 * callback replaces the adapter's rows and switches the tip module to the success, no-data or
 * failure state.
 */
package com.bravalio.school.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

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
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One student's homework time points for a title (homework/teacher/timeList), opened by the
 * "use time" button of the rank detail.
 */
public class HomeworkUseTimeListActivity extends BaseActivity {
    /**
     * Holds the rows of the list; each response in requestData's callback replaces all of them.
     */
    QuickAdapter<HomeworkStatisticsTimeInfo> mDataQuickAdapter;
    HomeworkStudentStatisticInfo info;
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_statistics_time_list);
        setHeaderBackBtn();
        setHeaderTitle("作业用时");
        // The caller must put this extra. requestData reads info again for tid and stuId, and the
        // badge below shows the first character of titleName.
        info = (HomeworkStudentStatisticInfo) getIntent().getSerializableExtra("homeworkStudentStatisticsInfo");
        ((TextView) findViewById(R.id.title_prefix_text)).setText(info.titleName.substring(0, 1));
        ((TextView) findViewById(R.id.title_text)).setText(info.titleName);
        ((TextView) findViewById(R.id.student_name_text)).setText(info.stuName);
        // Each row shows an entry's title in use_time_text and its value in num_text.
        mDataQuickAdapter = new QuickAdapter<HomeworkStatisticsTimeInfo>(mActivity, R.layout.homework_statistics_time_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, HomeworkStatisticsTimeInfo item) {
                helper.setText(R.id.use_time_text, item.title);
                helper.setText(R.id.num_text, item.value);
            }
        };
        ((ListView) findViewById(R.id.data_list_view)).setAdapter(mDataQuickAdapter);
        // requestData is handed to the tip module as a method reference, so the module can run it
        // again from its states.
        mViewTipModule = new ViewTipModule(mActivity, findViewById(R.id.main_layout), findViewById(R.id.data_layout), this::requestData);
        requestData();
    }

    void requestData() {
        // Always asks with the arguments 1 and 48; nothing here requests later pages.
        Map<String, Object> params = ParameterHelper.getUidAndPageMap(1, 48);
        params.put("tid", info.titleId);
        params.put("stuId", info.stuId);
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getArrayData(HomeworkAppServerUrl.getHomeworkTimeList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // replaceAll drops the old rows, so a repeated request never appends duplicates.
                // The state below is chosen from the new count: 0 rows gives the no-data state.
                mDataQuickAdapter.replaceAll(JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkStatisticsTimeInfo[].class));
                if (mDataQuickAdapter.getCount() > 0) {
                    mViewTipModule.showSuccessState();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Rows from an earlier success stay in the adapter; only the tip state changes.
                mViewTipModule.showFailState();
            }
        });
    }
}
