/*
 * Shows a paged, pull-to-refresh list of leave items that the current user has yet to handle, and
 * lets the user tick several and send an approve or reject decision for all of them in one
 * request. A refresh resets mPageIndex to 1 and calls getData, and each load-more raises it by one
 * after a short delay; getData drops any response whose page no longer matches mPageIndex. The
 * header button switches edit mode, which swaps each row's arrow for a checkbox through the items'
 * rightArrow and check flags. The agree buttons first collect the checked ids with getIds, then
 * set isAgree, then call commit, which triggers a fresh refresh on success. An EventBus string
 * message can also force a refresh.
 */
package com.galvavia.school.model.vacate.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateUnApproveBinding;
import com.galvavia.school.model.vacate.bean.VacateItem;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class VacateUnApproveActivity extends XYDBaseActivity<ActivityVacateUnApproveBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private BaseQuickAdapter<VacateItem, BaseViewHolder> mAdapter;
    /**
     * One-based page number of the last page requested; getData and onLoadFailed compare against
     * it to discard stale results and to step back after a failed load-more.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private String uid;
    private final Handler mLoadMoreHandler = new Handler();

    private boolean isEdit = false;
    private boolean isAllChoose = false;
    /**
     * Comma-joined ids of the checked items, rebuilt by getIds just before each commit; it keeps a
     * trailing comma, so ids 12 and 15 give "12,15,".
     */
    private StringBuilder chooseStuId;
    /**
     * Decision code sent to the server by commit: set to 1 by the agree button and to 3 by the
     * reject button.
     */
    private int isAgree;

    @Override
    protected int getLayoutId() {
        // Registration happens here, when the layout id is requested, and is matched by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_vacate_un_approve;
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.headerRightLayout.setOnClickListener(this);
        bindingView.llAllChoose.setOnClickListener(this);
        bindingView.tvAgree.setOnClickListener(this);
        bindingView.tvUnAgree.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initTopView("待审批请假条");
        bindingView.headerRightBtn.setText("编辑");
        initAdapter();
        uid = AppHelper.getInstance().getUserId();
        // Triggers onRefresh, which loads the first page; uid must be set before this because
        // getData puts it in the request.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_right_layout:
                // Leaving edit mode restores the arrow on every loaded row and resets the
                // select-all icon, but keeps each item's check flag as it was.
                if (isEdit) {
                    bindingView.headerRightBtn.setText("编辑");
                    bindingView.ivChoose.setImageResource(R.mipmap.vacate_no_choose);
                    isAllChoose = false;
                    List<VacateItem> datas = mAdapter.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setRightArrow(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    bindingView.llBottomLayout.setVisibility(View.GONE);
                    isEdit = false;
                } else {
                    bindingView.headerRightBtn.setText("取消");
                    // Entering edit mode clears every check so a new selection always starts
                    // empty.
                    List<VacateItem> datas = mAdapter.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setRightArrow(false);
                        datas.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    bindingView.llBottomLayout.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
            case R.id.ll_all_choose:
                // Select-all only touches items already loaded into the adapter, not pages that
                // have not been fetched yet.
                if (isAllChoose) {
                    bindingView.ivChoose.setImageResource(R.mipmap.vacate_no_choose);
                    List<VacateItem> datas = mAdapter.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    isAllChoose = false;
                } else {
                    bindingView.ivChoose.setImageResource(R.mipmap.vacate_choose);
                    List<VacateItem> datas = mAdapter.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    isAllChoose = true;
                }
                break;
            case R.id.tv_agree:
                // getIds must run before commit, because commit reads chooseStuId and sends it as
                // built here.
                getIds();
                isAgree = 1;
                commit();
                break;
            case R.id.tv_un_agree:
                getIds();
                isAgree = 3;
                commit();
                break;
            default:
                break;
        }
    }

    private void getIds() {
        List<VacateItem> datas = mAdapter.getData();
        chooseStuId = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                chooseStuId.append(datas.get(i).getId()).append(",");
            }
        }
    }


    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<VacateItem, BaseViewHolder>(R.layout.rv_item_vacate_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, VacateItem item) {
                // The space is replaced with 'T' so a space-separated date and time becomes the
                // ISO form that Joda's DateTime string constructor parses.
                DateTime beginTime = new DateTime(item.getBeginTime().replace(" ", "T"));
                DateTime endTime = new DateTime(item.getEndTime().replace(" ", "T"));
                // Each state from 0 to 4 picks an icon pair; states 0 and 2 share the same wait
                // icons. The bright variant is used when the begin time is now or later, and the
                // plain one once it has passed.
                if (item.getState() == 0) {
                    if (!beginTime.isBeforeNow()){
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon);
                    }else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon);
                    }
                }
                if (item.getState() == 1) {
                    if (!beginTime.isBeforeNow()){
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon);
                    }else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon);
                    }
                }
                if (item.getState() == 2) {
                    if (!beginTime.isBeforeNow()){
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon);
                    }else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon);
                    }
                }
                if (item.getState() == 3) {
                    if (!beginTime.isBeforeNow()){
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_bright_icon);
                    }else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_icon);
                    }
                }
                if (item.getState() == 4) {
                    if (!beginTime.isBeforeNow()){
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon);
                    }else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon);
                    }
                }
                // setGone shows the view when passed true, so normal rows show the arrow and hide
                // the checkbox column, while edit mode does the reverse.
                if (item.isRightArrow()) {
                    helper.setGone(R.id.ll_right_arrow, true);
                    helper.setGone(R.id.ll_check, false);
                } else {
                    helper.setGone(R.id.ll_right_arrow, false);
                    helper.setGone(R.id.ll_check, true);
                    if (!item.isCheck()) {
                        helper.setImageResource(R.id.iv_check, R.mipmap.vacate_no_choose);
                        // Registering iv_check as a child click view routes taps on it to the
                        // OnItemChildClickListener below instead of opening the detail page.
                        helper.addOnClickListener(R.id.iv_check);
                    }
                    if (item.isCheck()) {
                        helper.setImageResource(R.id.iv_check, R.mipmap.vacate_choose);
                        helper.addOnClickListener(R.id.iv_check);
                    }
                }
                helper.setText(R.id.tv_vacate_name, item.getStuName());
                helper.setText(R.id.tv_vacate_reason, item.getContent());
                // Formats as month.day hour:minute for both ends, joined by a tilde.
                helper.setText(R.id.tv_vacate_time, beginTime.toString("MM.dd HH:mm") + "~" + endTime.toString("MM.dd HH:mm"));
                helper.setText(R.id.tv_vacate_type, item.getQtype());
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail activity receives the item id under the key "vacate_id".
                bundle.putString("vacate_id", mAdapter.getData().get(position).getId());
                ActivityUtil.goForward(me, VacateUnApproveInfoActivity.class, bundle, false);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VacateItem vacateItem = mAdapter.getData().get(position);
                // Toggles only this item's flag and rebinds one row, leaving the select-all state
                // untouched.
                vacateItem.setCheck(!vacateItem.isCheck());
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void getData() {
        Map<String, Object> params = ParameterHelper.getPageMap(mPageIndex, mPageSize);
        // Captures the page this request is for, so callbacks can tell whether a refresh or
        // another load has moved mPageIndex on while the call was in flight.
        final int pageIndex = mPageIndex;
        params.put("uid", uid);
        params.put("stype", "sendToMeNoSH");
        Observable<ResponseBody<JsonArray>> ovs =
                RetrofitUtils.createAppServer(CommonService.class)
                        .getArray(VacateAppServerUrl.queryStuLeaveByTeacherId(), params);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> responseBody) {
                // A reply for an old page is ignored; for example, if page 3 is pending and the
                // user pulls to refresh, mPageIndex becomes 1 and the late page-3 data is dropped.
                if (pageIndex != mPageIndex) {
                    return;
                }
                try {
                    List<VacateItem> items = JsonUtil.jsonToListJudgeNotEmpty(responseBody, VacateItem[].class);
                    if (mPageIndex == 1) {
                        if (items.size() > 0) {
                            mAdapter.setNewData(items);
                            // A first page shorter than mPageSize means there is nothing more to
                            // load; passing true to loadMoreEnd hides the end-of-list footer.
                            if (items.size() < mPageSize) {
                                mAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // An empty first page clears the list and shows the empty layout in
                            // the RecyclerView's parent.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                        }
                        bindingView.refreshLayout.finishRefresh();
                    } else {
                        // For later pages the loading footer is closed first, then data is
                        // appended; a short or empty page ends load-more with the footer visible.
                        mAdapter.loadMoreComplete();
                        if (items.size() > 0) {
                            mAdapter.addData(items);
                            if (items.size() < mPageSize) {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is handled the same way as a network error, so the page
                    // counter and footer are restored.
                    onLoadFailed(pageIndex);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pageIndex == mPageIndex) {
                    // The error toast is only shown for the current page, but onLoadFailed still
                    // runs and applies its own page check.
                    Toasty.error(me, String.valueOf(e.getMessage())).show();
                }
                onLoadFailed(pageIndex);
            }

            @Override
            public void onComplete() {

            }
        };
        ovs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * Ends the refresh spinner for page 1, or steps mPageIndex back and marks load-more failed for
     * later pages; for example, a failed page 3 sets mPageIndex to 2, so the next load-more asks
     * for page 3 again.
     */
    private void onLoadFailed(int pageIndex) {
        if (pageIndex != mPageIndex) {
            return;
        }
        if (pageIndex == 1) {
            bindingView.refreshLayout.finishRefresh();
        } else {
            mPageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    private void commit() {
        // An empty builder means no item was checked, so no request is sent.
        if (StringUtils.isNullOrEmpty(chooseStuId.toString())) {
            Toasty.info(me, "请至少选择一条假条!").show();
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("isAgree", isAgree);
        data.put("ids", chooseStuId);
        Observable<ResponseBody<String>> ovs =
                RetrofitUtils.createAppServer(CommonService.class)
                        .getString(VacateAppServerUrl.updateBatchStuLeave(), data);
        Observer<ResponseBody<String>> observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // The loading dialog opens on subscribe and is closed in both onNext and onError.
                showLoading();
            }

            @Override
            public void onNext(ResponseBody<String> responseBody) {
                dismissLoading();
                // Only a result code of 1 counts as success; any other code shows the server
                // message as an error and leaves the list unchanged.
                if (responseBody.getResultCode() == 1) {
                    Toasty.success(me, responseBody.getMessage()).show();
                    // Reloading from page 1 picks up the server's updated list and also leaves
                    // edit mode through onRefresh.
                    bindingView.refreshLayout.autoRefresh();
                } else {
                    Toasty.error(me, responseBody.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        };
        ovs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pending delayed load-more runnables are dropped, so one cannot raise mPageIndex after it
        // has been reset to 1.
        mLoadMoreHandler.removeCallbacksAndMessages(null);
        mPageIndex = 1;
        // Only the flags and header views are reset here; the rows get their display state from
        // the newly loaded items.
        isEdit = false;
        isAllChoose = false;
        bindingView.headerRightBtn.setText("编辑");
        bindingView.ivChoose.setImageResource(R.mipmap.vacate_no_choose);
        bindingView.llBottomLayout.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 666 ms before raising mPageIndex and loading the next page; the runnable can be
        // cancelled by a refresh or by onDestroy.
        mLoadMoreHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex++;
                getData();
            }
        }, 666);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String msg) {
        // Any other string message posted on the bus is ignored.
        if (msg.equals("refreshVacateUnApproveActivity")) {
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mLoadMoreHandler.removeCallbacksAndMessages(null);
        // Disposes the request subscriptions collected through addDisposable, after the bus is
        // unregistered and delayed runnables are cleared.
        dispose();
    }
}
