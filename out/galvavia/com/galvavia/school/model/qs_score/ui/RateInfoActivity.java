/*
 * Shows the deduction details of one dormitory on one date: its students in a three-column grid
 * and each deduction item with its score in a numbered list. The dormitory id, name and date
 * arrive as intent extras. initData builds both adapters, then requests the data. A ViewTipModule
 * switches between success and failure views and calls requestData again on retry. Each response
 * is converted to a RateInfo whose student and score lists replace both adapters' data.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.App;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityTypeRateInfoBinding;
import com.galvavia.school.model.qs_score.bean.RateInfo;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateInfoActivity extends XYDBaseActivity<ActivityTypeRateInfoBinding>{

    /**
     * The id and date are sent as the request's "roomId" and "projectDate" parameters; the name is
     * only shown in the header.
     */
    private String sQsId,sTime,sQsName;

    private BaseQuickAdapter<RateInfo.StuListBean, BaseViewHolder> mStuAdapter;
    private BaseQuickAdapter<RateInfo.ScoresBean, BaseViewHolder> mAdapter;

    /**
     * Both lists stay unset until the first response and are replaced by each later one.
     */
    private List<RateInfo.StuListBean> mStuList;
    private List<RateInfo.ScoresBean> mList;
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_rate_info;
    }

    @Override
    protected void initData() {
        initTopView("扣分详情");
        initAdapter();
        Bundle extras = getIntent().getExtras();
        // Without extras the screen keeps its empty title view: no request is sent and no
        // ViewTipModule is created.
        if(extras!=null){
            sQsId = extras.getString("DormitoryId");
            sTime = extras.getString("time");
            sQsName = extras.getString("DormitoryName");
            bindingView.tvQsNum.setText("寝室"+sQsName);
            requestData();
            // Retry reissues the same request with the stored id and date.
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }

    }

    @Override
    protected void initListener() {

    }

    private void initAdapter(){
        mStuAdapter = new BaseQuickAdapter<RateInfo.StuListBean, BaseViewHolder>(R.layout.rv_item_qs_type_rate_stu, mStuList) {
            @Override
            protected void convert(BaseViewHolder helper, RateInfo.StuListBean item) {
                // The choose icon is hidden because this screen only displays the students.
                helper.setVisible(R.id.iv_choose,false);
                helper.setText(R.id.tv_name,SpannableStringUtils.getBuilder(item.getStuName()).setBold().create());
                // Grade and class names are joined with no separator between them.
                helper.setText(R.id.tv_class_name,item.getGradeName()+item.getClazzName());
            }
        };
        bindingView.rvStu.setHasFixedSize(true);
        bindingView.rvStu.setLayoutManager(new GridLayoutManager(App.getAppContext(),3));
        bindingView.rvStu.setAdapter(mStuAdapter);


        mAdapter = new BaseQuickAdapter<RateInfo.ScoresBean, BaseViewHolder>(R.layout.rv_item_qs_type_rate_info, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RateInfo.ScoresBean item) {
                helper.setVisible(R.id.iv_choose,false);
                // Numbering is one-based, so the item at adapter position 0 shows "1".
                helper.setText(R.id.tv_position,""+(helper.getAdapterPosition()+1));
                helper.setText(R.id.tv_name,SpannableStringUtils.getBuilder(item.getContent()).setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());
                // The line is built from three bold spans: the label in common_color2, the score
                // in main_orange and the unit in common_color2. For a score of 2 it reads "扣除分数:
                // 2  分".
                helper.setText(R.id.tv_rate,SpannableStringUtils.getBuilder("扣除分数"+":   ").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold()
                        .append(""+item.getScore()).setForegroundColor(mContext.getResources().getColor(R.color.main_orange)).setBold()
                        .append("  分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());
            }
        };
        bindingView.rvCheck.setHasFixedSize(true);
        bindingView.rvCheck.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rvCheck.setAdapter(mAdapter);


    }

    private void requestData(){
        // A fresh service is created on every call, including retries.
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, String> map = new HashMap<>();
        map.put("roomId", sQsId);
        map.put("projectDate", sTime);
        service.getObjData(QsKouFenUrl.queryStuentScoreByRoomId2(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // Any exception while converting or binding, such as a missing body or field,
                // shows the failure view instead of escaping the callback.
                try {
                    RateInfo bean = JsonUtil.toBean(response.body(), RateInfo.class);
                    mStuList = bean.getStuList();
                    mList = bean.getScores();
                    // The header time comes from the response's creation time, not from the date
                    // passed in.
                    bindingView.tvTime.setText(bean.getCreateTime());
                    mStuAdapter.setNewData(mStuList);
                    mAdapter.setNewData(mList);
                    mViewTipModule.showSuccessState();
                }catch (Exception e){
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Network failures show the same failure view, whose retry calls requestData
                // again.
                mViewTipModule.showFailState();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
