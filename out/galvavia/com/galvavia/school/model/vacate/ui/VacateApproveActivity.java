/*
 * Shows the leave requests sent to the signed-in teacher as a paged list with pull-to-refresh and
 * load-more. Each page is fetched over Retrofit with RxJava, filtered to states 1, 3 and 4, and
 * then either replaces or extends the adapter's data. Refresh and load-more share one page
 * counter. Load-more runs through a delayed Handler post. A String posted on EventBus can force a
 * new refresh, and onDestroy unregisters the activity, drops pending posts and disposes open
 * requests.
 */
package com.galvavia.school.model.vacate.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 我收到的请假条
 */
public class VacateApproveActivity extends XYDBaseActivity<ActivityVacateApproveBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Pages are 1-based with 10 rows each; onRefresh resets the index, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int mPageIndex = 1, mPageSize = 10;
    private BaseQuickAdapter<VacateItem, BaseViewHolder> mAdapter;
    private String uid;
    /**
     * Delays each load-more request; its pending callbacks are removed in onDestroy so none run
     * after the activity is gone.
     */
    private final Handler mLoadMoreHandler = new Handler();

    @Override
    protected int getLayoutId() {
        // Registration happens here and is undone in onDestroy, so it must stay paired with that
        // unregister call.
        EventBus.getDefault().register(this);
        return R.layout.activity_vacate_approve;
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        initTopView("我收到的请假条");
        initAdapter();
        uid = AppHelper.getInstance().getUserId();
        // autoRefresh ends in onRefresh and getData, so uid has to be assigned on the line above
        // first or the request would carry a null uid.
        bindingView.refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<VacateItem, BaseViewHolder>(R.layout.rv_item_vacate_list, null) {
            // Both times have a space between date and time; replacing it with "T" gives the ISO
            // form that Joda's DateTime constructor parses.
            @Override
            protected void convert(BaseViewHolder holder, VacateItem item) {
                //请假开始时间
                DateTime dateBeginTime = new DateTime(item.getBeginTime().replace(" ", "T"));
                //请假结束时间
                DateTime dateEndTime = new DateTime(item.getEndTime().replace(" ", "T"));

                // Each state gets a bright icon when the leave starts now or later, and a dim one
                // once the start has passed; states 0 and 2 share the waiting icons.
                if (item.getState() == 0) {
                    if (!dateBeginTime.isBeforeNow()) {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon);
                    } else {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon);
                    }
                }
                if (item.getState() == 1) {
                    if (!dateBeginTime.isBeforeNow()) {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon);
                    } else {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon);
                    }
                }
                if (item.getState() == 2) {
                    if (!dateBeginTime.isBeforeNow()) {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_bright_icon);
                    } else {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_wait_icon);
                    }
                }
                if (item.getState() == 3) {
                    if (!dateBeginTime.isBeforeNow()) {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_bright_icon);
                    } else {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_no_agree_icon);
                    }
                }
                if (item.getState() == 4) {
                    if (!dateBeginTime.isBeforeNow()) {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_bright_icon);
                    } else {
                        holder.setImageResource(R.id.iv_state, R.mipmap.vacate_voil_icon);
                    }
                }

                holder.setText(R.id.tv_vacate_name, item.getStuName());
                holder.setText(R.id.tv_vacate_reason, item.getContent());
                // Both ends are shown as month.day hour:minute, joined by a tilde.
                holder.setText(R.id.tv_vacate_time, dateBeginTime.toString("MM.dd HH:mm") + "~" + dateEndTime.toString("MM.dd HH:mm"));
                holder.setText(R.id.tv_vacate_type, item.getQtype());

            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the clicked row's id under the key "vacate_id".
                bundle.putString("vacate_id", mAdapter.getData().get(position).getId());
                ActivityUtil.goForward(me, VacateApproveInfoActivity.class, bundle, false);
            }
        });
    }

    private void getData() {
        // Asks the server for one page of the requests addressed to this user, selected by "stype"
        // set to "sendToMe".
        Map<String, Object> map = ParameterHelper.getPageMap(mPageIndex, mPageSize);
        map.put("uid", uid);
        map.put("stype", "sendToMe");
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(VacateAppServerUrl.queryStuLeaveByTeacherId(), map);
        Observer observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> arrayResponseBody) {
                try {
                    List<VacateItem> vacateItems = JsonUtil.jsonToListJudgeNotEmpty(arrayResponseBody, VacateItem[].class);
                    List<VacateItem> finalItems = new ArrayList<>();
                    for (int i = 0; i < vacateItems.size(); i++) {
                        // Only states 1, 3 and 4 are kept. The paging checks below use the
                        // unfiltered count, so a page of 10 rows with 4 of them dropped still
                        // shows 6 rows and lets load-more continue.
                        if (vacateItems.get(i).getState() == 1 || vacateItems.get(i).getState() == 3 || vacateItems.get(i).getState() == 4) {
                            finalItems.add(vacateItems.get(i));
                        }
                    }

                    // On the first page the list is replaced. Fewer than 10 raw rows, say 7, end
                    // paging with the footer hidden. The empty view appears only when the server
                    // returns no rows at all.
                    if (mPageIndex == 1) {
                        if (vacateItems.size() > 0) {
                            mAdapter.setNewData(finalItems);
                            if (vacateItems.size() < mPageSize) {
                                mAdapter.loadMoreEnd(true);
                            }
                        } else {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                        }
                        bindingView.refreshLayout.finishRefresh();
                    } else {
                        // Later pages clear the loading footer first, then append;
                        // loadMoreEnd(false) keeps a visible "no more" footer once a short or
                        // empty page arrives.
                        mAdapter.loadMoreComplete();
                        if (vacateItems.size() > 0) {
                            mAdapter.addData(finalItems);
                            if (vacateItems.size() < mPageSize) {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } catch (Exception e) {
                    // Parsing or adapter errors are only printed here, so the refresh and
                    // load-more indicators are left as they are.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, String.valueOf(e.getMessage())).show();
                // A failed first page just stops the spinner. A failed later page rolls the index
                // back so the retry asks for the same page: failing on page 3 sets it to 2, and
                // the next load-more raises it to 3 again.
                if (mPageIndex == 1) {
                    bindingView.refreshLayout.finishRefresh();
                } else {
                    mPageIndex--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {

            }
        };

        // The request runs on the IO scheduler, while callbacks come back on the main thread
        // because they touch views; the Disposable passed to addDisposable is what dispose() in
        // onDestroy cancels.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, which makes onNext replace the list
        // rather than append.
        mPageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page index is raised only when the delayed runnable fires, 666 ms after the request,
        // not at the moment load-more is triggered.
        mLoadMoreHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex++;
                getData();
            }
        }, 666);
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only
     * "refreshVacateApproveActivity" triggers a refresh, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String event) {
        if (event.equals("refreshVacateApproveActivity")) {
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending load-more runnables are removed so that none of them calls getData after
        // destruction.
        mLoadMoreHandler.removeCallbacksAndMessages(null);
        dispose();
    }
}
