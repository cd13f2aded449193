/*
 * Shows one day's dormitory deduction records as a pull-to-refresh list, starting from today's
 * date. beginDate holds the selected day as yyyy-MM-dd and is shared by three paths: the date
 * picker rewrites it, requestData sends it as projectDate, and onClick splits it to preset the
 * picker. Each refresh replaces mList with the server result and hands that same list to the
 * adapter, so row clicks can index mList directly. A row click opens RateInfoActivity with that
 * room's id, name and date, and the deduct button opens TypeRateActivity.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityActionQsRateBinding;
import com.galvavia.school.model.qs_score.adapter.QsRateHomeAdapter;
import com.galvavia.school.model.qs_score.bean.QsRateHomeList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.CommonChoseDate;
import com.galvavia.school.widget.CustomAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//寝室扣分列表（按日期）
public class ActionQsRateActivity extends XYDBaseActivity<ActivityActionQsRateBinding> implements View.OnClickListener, OnRefreshListener {

    /**
     * Stays null until the first response. After that it is the exact list given to the adapter,
     * so adapter positions match its indexes.
     */
    private List<QsRateHomeList> mList;
    private QsRateHomeAdapter mAdapter;

    /**
     * Always in yyyy-MM-dd form. onClick splits it on "-" into exactly three numeric parts and
     * fails on any other shape.
     */
    private String beginDate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_qs_rate;
    }

    @Override
    protected void initData() {
        initTopView("寝室扣分");
        DateTime dateTime = new DateTime();
        // The machine form used for the request and the picker. The label below uses a readable
        // form, where "EE" adds the short weekday name.
        beginDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvChoseTime.setText(dateTime.toString("yyyy年MM月dd日 EE"));
        initAdapter();
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Built once with a null list; each refresh later replaces the rows through setNewData.
     */
    private void initAdapter() {
        mAdapter = new QsRateHomeAdapter(R.layout.rv_item_qs_rate_home,mList);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the row from mList rather than from the adapter. This only works because
                // both hold the same list after each refresh.
                bundle.putString("DormitoryId",mList.get(position).getRoomId());
                bundle.putString("time",mList.get(position).getCreateDate());
                bundle.putString("DormitoryName",mList.get(position).getRoomName());
                ActivityUtil.goForward(me, RateInfoActivity.class, bundle,false);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.tvChoseTime.setOnClickListener(this);
        bindingView.tvGoKoufen.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_time:
                // Parses the stored string, so a month part of "03" gives 3. The picker is
                // therefore preset to the day now shown, not to today.
                int year = Integer.parseInt(beginDate.split("-")[0]);
                int month = Integer.parseInt(beginDate.split("-")[1]);
                int day = Integer.parseInt(beginDate.split("-")[2]);
                CommonChoseDate commonChoseDate = new CommonChoseDate(me, getSupportFragmentManager(),year,month,day);
                commonChoseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                    @Override
                    public void onBeginTimeClick(String time) {
                        // The picked string is parsed by DateTime here and later split by onClick,
                        // so it must be an ISO yyyy-MM-dd value. The label is updated before
                        // beginDate so both show the new day; autoRefresh then reloads the list
                        // for it.
                        bindingView.tvChoseTime.setText(new DateTime(time).toString("yyyy年MM月dd日 EE"));
                        beginDate = time;
                        bindingView.refreshLayout.autoRefresh();
                    }
                });
                break;
            case R.id.tv_go_koufen://手动扣分
                ActivityUtil.goForward(me,TypeRateActivity.class,null,false);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Starts from the user-id parameters and adds the selected day. The Retrofit callback arrives
     * on the main thread, so it can touch views directly.
     */
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("projectDate", beginDate);
        service.getArrayData(QsKouFenUrl.queryStuentScoreListByUid(), map)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            mList = JsonUtil.jsonToListJudgeNotEmpty(response, QsRateHomeList[].class);
                            // An empty result clears the old rows and puts the empty layout into
                            // the list's parent. Otherwise the previous day's rows would stay
                            // visible.
                            if (mList.size() > 0)
                                mAdapter.setNewData(mList);
                            else {
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                            bindingView.refreshLayout.finishRefresh();
                        } catch (Exception e) {
                            // Every branch ends the refresh, so the spinner stops even when
                            // parsing throws.
                            bindingView.refreshLayout.finishRefresh();
                            Toasty.error(me, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        bindingView.refreshLayout.finishRefresh();
                        Toasty.error(me, t.getMessage()).show();
                    }
                });
    }
}
