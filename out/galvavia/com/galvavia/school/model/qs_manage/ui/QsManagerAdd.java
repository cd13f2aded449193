/*
 * Shows a paged, searchable list of students fetched from the server, lets the user mark one of
 * them, and on confirm passes that student as JSON to QsManagerConfirmAct. Pull-to-refresh resets
 * pageNum to 1 and replaces the list, while load-more appends the next page. Both go through
 * getDatas, which shares pageNum, list and searchStr with the listeners. Typing in the search box
 * stores the text and schedules a refresh one second later through the handler, and an EventBus
 * string event can also force a refresh.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.ActQsManagerAddBinding;
import com.galvavia.school.model.qs_manage.adapter.QsManageAddAdapter;
import com.galvavia.school.model.qs_manage.bean.QsManageBean;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 寝室号管理添加学生
 */
public class QsManagerAdd extends XYDBaseActivity<ActQsManagerAddBinding> implements View.OnClickListener,
        OnRefreshLoadMoreListener {
    /**
     * Receives the same list object on each setNewData call.
     */
    private QsManageAddAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a response with
     * rows, so once the first refresh loads page 1 it holds 2, and load-more then asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Backing rows for the adapter; because setNewData is given this list itself, the positions
     * from item clicks index straight into it.
     */
    private List<QsManageBean.ListBean> list = new ArrayList<>();
    /**
     * Latest search text, sent as stuName only when not empty; empty means no name filter.
     */
    private String searchStr = "";

    @Override
    protected int getLayoutId() {
        // Registered when the layout is requested and unregistered in onDestroy, so refresh events
        // reach the activity only while it is alive.
        EventBus.getDefault().register(this);
        return R.layout.act_qs_manager_add;
    }

    @Override
    protected void initData() {
        initTopView("添加学生");
        setHeaderRightBtn("取消");
        adapter = new QsManageAddAdapter(R.layout.item_qs_manager_add);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the clicked one, so at most one student is
                // selected at a time.
                for (QsManageBean.ListBean bean : list) {
                    bean.setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        // Starts the first load, which runs onRefresh and so fetches page one.
        bindingView.smartLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        getTopRightLayoutBtn().setOnClickListener(this);
        bindingView.etSearch.addTextChangedListener(textWatcher);
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Any String posted on the bus arrives here on the main thread; only qsManagerAddRefresh
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(String str) {
        if (TextUtils.equals("qsManagerAddRefresh", str)) {
            bindingView.smartLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bindingView.etSearch.removeTextChangedListener(textWatcher);
        // Drops any pending delayed search refreshes so none fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_right_layout:
                finish();
                break;
            case R.id.tv_confirm:
                // Stays empty unless some row is selected; with the single-selection rule in the
                // click listener, at most one bean is serialized.
                String jsonStr = "";
                for (QsManageBean.ListBean bean : list) {
                    if (bean.isSelect()) {
                        jsonStr = JsonUtil.toJson(bean);
                    }
                }
                if (TextUtils.isEmpty(jsonStr)) {
                    Toasty.info(me, "请选择要添加的学生").show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", jsonStr);
                    ActivityUtil.goForward(me, QsManagerConfirmAct.class, bundle, false);
                }
                break;
        }
    }

    private void getDatas(final boolean isRefresh, String stuName) {
        // The request body starts from the school-id map; type 2 and page size 15 are fixed
        // values.
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("type", 2);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        if (!TextUtils.isEmpty(stuName)) {
            map.put("stuName", stuName);
        }
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getSearchStu())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<QsManageBean>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Runs once the request ends, so both indicators stop whichever kind of
                        // load was running.
                        bindingView.smartLayout.finishRefresh();
                        bindingView.smartLayout.finishLoadMore();
                    }

                    @Override
                    protected void onResponse(QsManageBean response) {
                        super.onResponse(response);
                        // A refresh clears the old rows first; if the result is empty, an empty
                        // list is shown and pageNum stays at 1.
                        if (isRefresh) {
                            list.clear();
                            if (ObjectHelper.isEmpty(response) || ObjectHelper.isEmpty(response.getList())) {
                                adapter.setNewData(list);
                                return;
                            }
                        } else {
                            // On load-more, an empty page marks that there is no more data and
                            // leaves both list and pageNum unchanged.
                            if (ObjectHelper.isEmpty(response) || ObjectHelper.isEmpty(response.getList()) ||
                                    response.getList().size() == 0) {
                                bindingView.smartLayout.setNoMoreData(true);
                                return;
                            }
                        }
                        // Reached only with a non-empty page, so the next load-more requests the
                        // following page.
                        pageNum++;
                        list.addAll(response.getList());
                        adapter.setNewData(list);
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDatas(false, searchStr);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before fetching so a refresh always starts from page one, whether it comes from a
        // pull, a search or an event.
        pageNum = 1;
        getDatas(true, searchStr);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 comes from the search watcher after its one-second delay.
            if (msg.what == 0) {
                bindingView.smartLayout.autoRefresh();
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit stores the current text and queues a refresh; that refresh reads searchStr
            // when it runs, so it uses the latest text.
            searchStr = MyTools.getEdittextStr(bindingView.etSearch);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
}
