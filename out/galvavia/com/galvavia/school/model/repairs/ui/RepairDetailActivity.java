/*
 * Shows one repair request. initData reads the state, the repair id and an option from the intent
 * extras, sets the title and which action views show, builds the two lists and posts the id to the
 * repair-detail endpoint. The response is kept in bean and filled into the header text, a
 * three-column image grid and a flow list. onClick reads that stored bean to pass its id, and its
 * first duty id, on to the comment, turn and complete screens, or to dial its phone. Clicks do
 * nothing until a response has arrived.
 */
package com.galvavia.school.model.repairs.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.ActivityRepairDetailsBinding;
import com.galvavia.school.model.repairs.adapter.RepairDetailImageAdapter;
import com.galvavia.school.model.repairs.adapter.RepairFlowAdapter;
import com.galvavia.school.model.repairs.bean.RepairDetailBean;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RepairDetailActivity extends XYDBaseActivity<ActivityRepairDetailsBinding> implements View.OnClickListener {

    private int state = 0; // 0、1: 处理中；其他: 已完成
    private String bxId = ""; // 报修id
    private RepairDetailImageAdapter adapter;
    private RepairFlowAdapter repairFlowAdapter;
    private int option = 0; // 2: 显示底部处理按钮

    /**
     * Set only in onResponse and null until then, which is what onClick checks before acting.
     */
    private RepairDetailBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_details;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras keep the defaults: state 0 gives the in-progress layout, the id stays
            // empty and option 0 hides the bottom bar.
            state = bundle.getInt("repair_state", 0);
            bxId = bundle.getString("repairsId", "");
            option = bundle.getInt("repair_option", 0);
        }

        // States 0 and 1 both count as in progress and show the handle row; any other value, e.g.
        // 2, shows the comment button instead.
        if (state == 0 || state == 1) {
            initTopView("处理中");
            ViewUtils.visible(bindingView.llDealWith);
            ViewUtils.gone(bindingView.tvComment);
        } else {
            initTopView("已完成");
            ViewUtils.visible(bindingView.tvComment);
            ViewUtils.gone(bindingView.llDealWith);
        }

        // Only option 2 shows the bottom bar at first; onResponse can still hide it again when an
        // appraisal exists.
        if (option == 2){
            ViewUtils.visible(bindingView.rlBottom);
        } else {
            ViewUtils.gone(bindingView.rlBottom);
        }

        // Both adapters are built before the request is sent, because onResponse writes into
        // adapter and repairFlowAdapter.
        initCreateAdapter();
        initBottomAdapter();
        requestData();
    }

    @Override
    protected void initListener() {
        bindingView.tvComment.setOnClickListener(this);
        bindingView.tvTurn.setOnClickListener(this);
        bindingView.tvComplete.setOnClickListener(this);
        bindingView.ivCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every action needs data from the response, so clicks made before it arrives are dropped.
        if (bean == null) {
            return;
        }
        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_comment:
                mBundle.putString("repairsId", bean.getId());
                ActivityUtil.goForward(me, RepairCommentActivity.class, mBundle, false);
                break;
            case R.id.tv_turn:
                mBundle.putString("repairsId", bean.getId());
                // Sends the first duty's id, or an empty string when the list is null, empty or
                // starts with a null entry.
                mBundle.putString("repair_duty_id", bean.getListDuty() == null || bean.getListDuty().size() == 0 || bean.getListDuty().get(0) == null ? "" : bean.getListDuty().get(0).getId());
                ActivityUtil.goForward(me, RepairTurnActivity.class, mBundle, false);
                break;
            case R.id.tv_complete:
                mBundle.putString("repairsId", bean.getId());
                mBundle.putString("repair_duty_id", bean.getListDuty() == null || bean.getListDuty().size() == 0 || bean.getListDuty().get(0) == null ? "" : bean.getListDuty().get(0).getId());
                ActivityUtil.goForward(me, RepairCompleteActivity.class, mBundle, false);
                break;
            case R.id.iv_call:
                MyTools.callPhone(me, bean.getPhone());
                break;
        }
    }
    private void initCreateAdapter() {
        //1.创建布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 3);
        adapter = new RepairDetailImageAdapter(me, ViewUtils.dp2px(me, 10));
        // The adapter is given the same span count of 3 as the grid manager, and its own
        // decoration and span lookup are installed on the grid.
        adapter.setSpanCount(3);
        bindingView.rvCreate.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvCreate.setLayoutManager(gridLayoutManager);
        bindingView.rvCreate.setAdapter(adapter);
    }

    private void initBottomAdapter(){
        repairFlowAdapter = new RepairFlowAdapter(me);
        bindingView.rvFlow.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rvFlow.setNestedScrollingEnabled(false);
        bindingView.rvFlow.setAdapter(repairFlowAdapter);
    }

    private void requestData(){
        Map<String, Object> map = new HashMap<>();
        // The detail is looked up by the repair id from the extras; an empty id is sent as it is.
        map.put("id", bxId);

        HttpUtils.post().addUrl(BaseAppServerUrl.getRepairDetail())
                .addRequestBody(map).getCallBack(new ResultCallback<RepairDetailBean>(){

            @Override
            public void onResponse(RepairDetailBean bean) {
                super.onResponse(bean);
                // Stores the response in the field so onClick can use it; the callback parameter
                // shadows the field, hence the qualified name below.
                RepairDetailActivity.this.bean = bean;
                LogUtil.d(TAG, "解析数据 === " + bean);
                // createDate is parsed with this exact pattern, then split into a day part written
                // with dots and an hour:minute part.
                DateTimeFormatter fm = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime dateTime = DateTime.parse(RepairDetailActivity.this.bean.getCreateDate(),fm);
                bindingView.tvTimeDay.setText(dateTime.toString("yyyy.MM.dd"));
                bindingView.tvTimeHour.setText(dateTime.toString("HH:mm"));
                bindingView.tvUser.setText(RepairDetailActivity.this.bean.getUserName());
                bindingView.tvClass.setText(RepairDetailActivity.this.bean.getClassName());
                bindingView.tvAddr.setText(RepairDetailActivity.this.bean.getAddr());
                bindingView.tvType.setText(RepairDetailActivity.this.bean.getRepairsType());
                bindingView.tvDetailContent.setText(RepairDetailActivity.this.bean.getRemark());

                if(!TextUtils.isEmpty(RepairDetailActivity.this.bean.getImages())) {
                    // images is a comma-separated string: "a,b" gives two grid cells, while a null
                    // or empty string adds none.
                    String[] imageUrl = RepairDetailActivity.this.bean.getImages().split(",");
                    adapter.addDatas(Arrays.asList(imageUrl));
                }

                // When an appraisal exists, the bottom bar is hidden even if option 2 showed it,
                // and the appraisal goes into the flow list ahead of the duties.
                if (ObjectHelper.isNotEmpty(RepairDetailActivity.this.bean.getAppraise())) {
                    ViewUtils.gone(bindingView.rlBottom);
                    repairFlowAdapter.addItemData(RepairDetailActivity.this.bean.getAppraise());
                }

                // Duties are appended after any appraisal; the flag tells the adapter whether an
                // appraisal was added ahead of them.
                if (ObjectHelper.isNotEmpty(RepairDetailActivity.this.bean.getListDuty()) && RepairDetailActivity.this.bean.getListDuty().size() > 0) {
                    if (ObjectHelper.isNotEmpty(RepairDetailActivity.this.bean.getAppraise())) {
                        repairFlowAdapter.addListDatas(RepairDetailActivity.this.bean.getListDuty(), true);
                    } else {
                        repairFlowAdapter.addListDatas(RepairDetailActivity.this.bean.getListDuty(), false);
                    }
                }

            }
        });

    }
}
