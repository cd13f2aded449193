/*
 * Shows the user's message categories as a pull-to-refresh list and opens a detail screen for a
 * tapped category. initData connects the refresh layout to this class, and autoRefresh then fires
 * onRefresh, which calls getData to POST the user id and load the latest records. The response
 * either fills the adapter or shows an empty layout, and onFinish ends the refresh animation.
 * String events posted on EventBus start the same refresh, so the registration in getLayoutId and
 * the unregistration in onDestroy bracket the object's life.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.adapter.MsgFragment2Adapter;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.MsgCenterHomeBean;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.databinding.FragmentMsg2Binding;
import com.galvavia.school.http.RxObserver;
import com.galvavia.school.http.RxRetrofitManager;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.SpaceItemDecoration;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment2 extends XYDBaseActivity<FragmentMsg2Binding> implements OnRefreshListener {

    /**
     * Holds the rows shown in rv. It is created in initData, so getData's callbacks and item
     * clicks depend on initData having run first.
     */
    private MsgFragment2Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        // Registering here lets events receive tags posted on the default bus until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        return R.layout.fragment_msg2;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        initTopView("服务提醒");
        // This is set before autoRefresh below, so that refresh reaches onRefresh and loads data.
        bindingView.smartLayout.setOnRefreshListener(this);

        mAdapter = new MsgFragment2Adapter(R.layout.item_msg_fragment2);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        bindingView.rv.setAdapter(mAdapter);

        // Triggers the first load through onRefresh, so the initial load and later refreshes share
        // one path and one spinner.
        bindingView.smartLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Packs the user id with the tapped row's type, type name and unread count. For
                // example, tapping position 2 reads all three values from the third item of
                // mAdapter's data.
                Bundle bundle = new Bundle();
                bundle.putString("receiveId", AppHelper.getInstance().getUserId());
                bundle.putString("dataType", mAdapter.getData().get(position).getDataType());
                bundle.putString("dataTypeName", mAdapter.getData().get(position).getDataTypeName());
                bundle.putInt("unreadNum", mAdapter.getData().get(position).getUnreadNum());
                ActivityUtil.goForward(me, MsgDetailsAct.class, bundle, false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(String mtag) {
        // Both tags lead to the same reload, and any other string is ignored.
        switch (mtag) {
            case "refreshMsgCenterStuId":
            case "refreshMsgCenter":
                bindingView.smartLayout.autoRefresh();
                break;
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap();
        // The only parameter is receiveId, the user id from AppHelper.
        params.put("receiveId", AppHelper.getInstance().getUserId());
        // The request runs on the io scheduler and its results arrive on the main thread. RxLife
        // binds the subscription to this screen's lifecycle.
        RxRetrofitManager.getInstance().getApiService("https://api.school.example/").postArrayForm("message/messageRecord/queryLatelyList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new RxObserver<ResponseBody<JsonArray>>(me) {
                    @Override
                    public void onSuccess(ResponseBody<JsonArray> data, int code) {
                        // Converts the array body into beans. A null list and an empty list are
                        // handled the same way below.
                        List<MsgCenterHomeBean> list = JsonUtil.jsonToListJudgeNotEmpty(data, MsgCenterHomeBean[].class);
                        if (list == null || list.size() == 0) {
                            // 空布局
                            mAdapter.setNewData(null);
                            // The data is cleared first so that the empty layout, inflated against
                            // rv's parent, takes the list's place.
                            mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                        } else {
                            // 非空
                            mAdapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the refresh animation that autoRefresh or a user pull started.
                        bindingView.smartLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from receiving tags once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
