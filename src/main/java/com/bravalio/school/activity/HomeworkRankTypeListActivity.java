/*
 * Shows one student's homework entries filtered by a completion or grade type, with a header
 * summarising that filter. onCreate binds the views and calls init. init reads the intent extras,
 * fills either the completion header or the grade header, builds the list adapter, and sends the
 * request. The request callback appends the returned items to the adapter and sets the tip module
 * to the success, no-data or failure state. The module's retry callback calls requestData again,
 * reusing the statistic info, listType and dates that init stored in fields.
 */
package com.bravalio.school.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkRankTypeListActivity extends BaseActivity {

    @BindView(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_btn)
    TextView headerRightBtn;
    @BindView(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @BindView(R.id.done_iv)
    ImageView doneIv;
    @BindView(R.id.done_num_text)
    TextView doneNumText;
    @BindView(R.id.done_subject_name_text)
    TextView doneSubjectNameText;
    @BindView(R.id.done_time_range_text)
    TextView doneTimeRangeText;
    @BindView(R.id.done_layout)
    LinearLayout doneLayout;
    @BindView(R.id.title_prefix_text)
    TextView titlePrefixText;
    @BindView(R.id.grade_num_text)
    TextView gradeNumText;
    @BindView(R.id.grade_subject_name_text)
    TextView gradeSubjectNameText;
    @BindView(R.id.grade_time_range_text)
    TextView gradeTimeRangeText;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    ViewTipModule mViewTipModule;
    /**
     * Codes that select the completion header; any other listType falls through to the grade
     * header.
     */
    List<String> doneArr = new ArrayList<>();
    /**
     * Grade codes; the switch in init maps first to fourth onto the prefixes A to D.
     */
    List<String> gradeArr = new ArrayList<>();

    //传过来的值
    HomeworkStudentStatisticInfo homeworkStudentStatisticInfo;
    /**
     * Drives both which header is shown and the "type" parameter of the request, so the header and
     * the list always reflect the same filter.
     */
    String listType;
    /**
     * Shown joined as "begin~end" in whichever header is visible and sent unchanged as beginTime
     * and endTime.
     */
    String beginDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_rank_type_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("类型作业列表");

        init();

    }

    /**
     * Built once by initDataAdapter; items are only ever appended to it through addAll.
     */
    QuickAdapter<HomeworkInfo> mDataQuickAdapter;

    void init() {

        doneArr.add("done");
        doneArr.add("nodo");

        gradeArr.add("first");
        gradeArr.add("second");
        gradeArr.add("third");
        gradeArr.add("fourth");

        //获取数据
        homeworkStudentStatisticInfo = (HomeworkStudentStatisticInfo) getIntent().getSerializableExtra("homeworkStudentStatisticsInfo");
        listType = getIntent().getStringExtra("homeworkListType");
        String num = getIntent().getStringExtra("homeworkListTypeNum");
        beginDate = getIntent().getStringExtra("startTime");
        endDate = getIntent().getStringExtra("endTime");

        // Without the statistic info extra, neither header is filled, and requestData returns
        // before sending anything.
        if (homeworkStudentStatisticInfo != null) {

            if (doneArr.contains(listType)) {
                //完成情况
                ViewUtils.visible(doneLayout);
                ViewUtils.gone(gradeLayout);
                // Any code in doneArr other than "nodo" gets the green done icon.
                if ("nodo".equals(listType)) {
                    //未完成
                    doneIv.setBackgroundColor(Color.parseColor("#ff3333"));
                    doneIv.setImageResource(R.mipmap.homework_undone_ico1);
                } else {
                    //已完成
                    doneIv.setBackgroundColor(Color.parseColor("#00cc33"));
                    doneIv.setImageResource(R.mipmap.homework_done_ico1);
                }
                doneNumText.setText(num);
                doneSubjectNameText.setText(homeworkStudentStatisticInfo.titleName);
                doneTimeRangeText.setText(beginDate + "~" + endDate);

            } else {
                //等级
                ViewUtils.visible(gradeLayout);
                ViewUtils.gone(doneLayout);

                // For example, "second" sets the prefix to "B"; a value outside the four cases
                // leaves the prefix text as the layout defines it.
                switch (listType) {
                    case "first":
                        titlePrefixText.setText("A");
                        break;
                    case "second":
                        titlePrefixText.setText("B");
                        break;
                    case "third":
                        titlePrefixText.setText("C");
                        break;
                    case "fourth":
                        titlePrefixText.setText("D");
                        break;
                }
                gradeNumText.setText(num);
                gradeSubjectNameText.setText(homeworkStudentStatisticInfo.titleName);
                gradeTimeRangeText.setText(beginDate + "~" + endDate);
            }

        }

        initDataAdapter();

        // requestData is called before mViewTipModule is assigned below. The response callback
        // uses the module, so this order holds only because enqueue returns at once and delivers
        // the result later.
        requestData();

        // The tip module toggles between mainLayout and dataLayout, and its retry hook reissues
        // the same request with the same fields.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });


    }

    void initDataAdapter() {
        // The null check keeps one adapter instance if this method is called again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkInfo>(mActivity, R.layout.homework_type_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkInfo data) {
                    //显示文件

                    if (data.fileUrl != null && data.fileUrl.size() > 0) {
                        helper.setVisible(R.id.file_iv, true);
                    } else {
                        helper.setVisible(R.id.file_iv, false);
                    }
                    // The list row prefix is the first character of the homework title.
                    helper.setText(R.id.title_prefix_text, data.titleName.substring(0, 1));
                    helper.setText(R.id.content_text, data.content);
                    helper.setText(R.id.time_text, "发布时间:" + data.createDate);

                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            //点击某一项
            HomeworkInfo item = mDataQuickAdapter.getItem(arg2);
        });
    }

    void requestData() {

        // Guards both the first load and retries against a missing statistic info.
        if (homeworkStudentStatisticInfo == null) {
            return;
        }
        CommonService homeworkBaseInfoService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The map starts from ParameterHelper with the arguments 1 and 30, and the filter keys are
        // added on top.
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 30);
        map.put("tid", homeworkStudentStatisticInfo.titleId);
        map.put("stuId", homeworkStudentStatisticInfo.stuId);
        map.put("type", listType);
        map.put("beginTime", beginDate);
        map.put("endTime", endDate);


        Call<ResponseBody<JsonArray>> homeworkStudentStatisticsInfoList = homeworkBaseInfoService.getArrayData(HomeworkAppServerUrl.getHomeworkRankTypeList(), map);
        homeworkStudentStatisticsInfoList.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                // jsonToListJudgeNotEmpty turns the response body into HomeworkInfo items; an
                // empty result takes the no-data branch.
                List<HomeworkInfo> list = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkInfo[].class);
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();
                    //刷新列表

                    mDataQuickAdapter.addAll(list);

                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // The failure state is where the user can trigger the retry callback that calls
                // requestData.
                mViewTipModule.showFailState();
            }
        });
    }

}
