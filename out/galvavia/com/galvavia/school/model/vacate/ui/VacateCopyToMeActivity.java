/*
 * Lists the leave requests copied to the current user, page by page, and opens the detail screen
 * for a tapped item. A pull to refresh resets to page one and calls getData, while the adapter's
 * load-more callback waits 666 ms before moving to the next page. getData sends the page index,
 * page size, user id and stype copyToMe. It then replaces the list on page one or appends on later
 * pages, ending load-more once a page comes back short. mPageIndex is the shared cursor:
 * onLoadFailed steps it back after a failed later page so the next attempt asks for the same page
 * again.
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
import com.galvavia.school.base.App;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateApproveBinding;
import com.galvavia.school.model.vacate.bean.VacateItem;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 抄送给我的
 */
public class VacateCopyToMeActivity extends XYDBaseActivity<ActivityVacateApproveBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in initData before autoRefresh, so the first request already carries it.
     */
    private String uid;
    /**
     * 1-based page cursor, changed by onRefresh, the delayed load-more task and onLoadFailed.
     */
    private int mPageIndex = 1;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private int mPageSize = 10;
    private BaseQuickAdapter<VacateItem, BaseViewHolder> mAdapter;
    /**
     * Bound to the thread that builds the activity; it holds only the delayed load-more task,
     * which refresh and onDestroy remove.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        initTopView("抄送给我的");
        initAdapter();

        // uid is read before autoRefresh, which triggers onRefresh and so getData.
        uid = AppHelper.getInstance().getUserId();
        bindingView.refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        // Created with no data; rows arrive through setNewData or addData in getData.
        mAdapter = new BaseQuickAdapter<VacateItem, BaseViewHolder>(R.layout.rv_item_vacate_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, VacateItem item) {
                // Server times with a space between date and time are turned into ISO form with T
                // so Joda can parse them.
                DateTime beginTime = new DateTime(item.getBeginTime().replace(" ", "T"));
                DateTime endTime = new DateTime(item.getEndTime().replace(" ", "T"));

                //等待审批
                if (item.getState() == 0) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon);//亮图标
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon);
                    }
                }

                //通过审批
                if (item.getState() == 1) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon);
                    }
                }

                // Status 2 uses the same waiting icons as status 0.
                if (item.getState() == 2) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon);
                    }
                }

                //审批未通过
                if (item.getState() == 3) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_bright_icon);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_icon);
                    }
                }

                //审批已作废
                if (item.getState() == 4) {
                    if (!beginTime.isBeforeNow()) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon);
                    } else {
                        helper.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon);
                    }
                }

                helper.setText(R.id.tv_vacate_name, item.getStuName());
                helper.setText(R.id.tv_vacate_reason, item.getContent());
                helper.setText(R.id.tv_vacate_time, beginTime.toString("MM.dd HH:mm") + "~" + endTime.toString("MM.dd HH:mm"));
                helper.setText(R.id.tv_vacate_type, item.getQtype());
            }
        };
        bindingView.rv.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.getAppContext());
        bindingView.rv.setLayoutManager(mLayoutManager);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen looks up the leave by vacate_id; state is passed along as
                // well.
                bundle.putString("vacate_id", mAdapter.getData().get(position).getId());
                bundle.putInt("state", mAdapter.getData().get(position).getState());
                ActivityUtil.goForward(me, VacateApproveInfoActivity.class, bundle, false);
            }
        });
    }

    private void getData() {
        // Parameters start from the paging map built for the current index and size, for example
        // page 2 of size 10.
        Map<String, Object> params = ParameterHelper.getPageMap(mPageIndex, mPageSize);
        params.put("uid", uid);
        params.put("stype", "copyToMe");
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(VacateAppServerUrl.queryStuLeaveByTeacherId(), params);
        Observer<ResponseBody<JsonArray>> listObserver = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> responseBody) {
                try {
                    List<VacateItem> mList = JsonUtil.jsonToListJudgeNotEmpty(responseBody, VacateItem[].class);

                    // Page one replaces the whole list; for example 7 items fill it and, being
                    // fewer than 10, end load-more with the end footer hidden (true).
                    if (mPageIndex == 1) {
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                            if (mList.size() < mPageSize) {
                                mAdapter.loadMoreEnd(true);
                            }
                        } else {
                            mAdapter.setNewData(null);
                            // An empty first page clears the list and shows the empty layout
                            // inside the list's parent.
                            mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                        }

                        bindingView.refreshLayout.finishRefresh();
                    } else {
                        // Later pages first clear the loading footer, then append; a short or
                        // empty page, such as 4 items on page 3, ends load-more with the end
                        // footer visible (false).
                        mAdapter.loadMoreComplete();

                        if (mList.size() > 0) {
                            mAdapter.addData(mList);
                            if (mList.size() < mPageSize) {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } catch (Exception e) {
                    // A mapping error is handled the same way as a network error.
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listObserver);
    }

    private void onLoadFailed() {
        Toasty.error(me, "加载失败").show();
        // A failed first page only stops the refresh spinner; a failed later page undoes its
        // increment and marks the footer as failed, so if page 3 fails the index goes back to 2
        // and the retry asks for page 3 again.
        if (mPageIndex == 1) {
            bindingView.refreshLayout.finishRefresh();
        } else {
            mPageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Drops a pending delayed load-more so it cannot bump the index after the reset to page 1.
        mHandler.removeCallbacksAndMessages(null);
        mPageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens inside the delayed task, so a refresh within the 666 ms delay
        // removes the task before the index changes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex++;
                getData();
            }
        }, 666);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_approve;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending load-more task so it does not run getData after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
