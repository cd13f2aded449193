/*
 * Shows one student's score statistics over a date range as a tappable list. The student's name,
 * id and the start and end of the range arrive as intent extras. initData sets the title and
 * starts a refresh, whose callback sends the id and dates as query parameters and fills the
 * adapter from the JSON array reply. Tapping a row opens the detail screen for that student, with
 * the row's creation date as its start time. The refresh indicator is closed when the request
 * completes or fails.
 */
package com.bravalio.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.QsKouFenUrl;
import com.bravalio.school.databinding.ActivityQsScorePersonListBinding;
import com.bravalio.school.model.qs_score.adapter.QsScorePersonListAdapter;
import com.bravalio.school.model.qs_score.bean.QsScorePersonList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QsScorePersonListActivity extends XYDBaseActivity<ActivityQsScorePersonListBinding> implements OnRefreshListener {


    private QsScorePersonListAdapter mAdapter;
    /**
     * Stays null until the first reply; the adapter is built over it and the click handler indexes
     * it, so it must hold the same rows the adapter shows.
     */
    private List<QsScorePersonList> mList;


    /**
     * The four values below are read once from the extras and reused for every request and for
     * each tapped row.
     */
    private String stuName;
    private String stuId;
    private String beginTime;
    private String endTime;

    @Override

    protected int getLayoutId() {
        return R.layout.activity_qs_score_person_list;
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // With no extras at all, all four fields stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stuName = extras.getString("student_name");
            stuId = extras.getString("stuId");
            beginTime = extras.getString("startTime");
            endTime = extras.getString("endTime");
        }
    }

    @Override
    protected void initData() {
        {

            initTopView(stuName);
            {
                // The first load runs through onRefresh, so it depends on the listener set in
                // initListener being registered first.
                bindingView.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        {
            mAdapter = new QsScorePersonListAdapter(R.layout.rv_item_qs_score_person_list, mList);
            bindingView.rv.setHasFixedSize(true);
            bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
            bindingView.rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stuId", stuId);
                    bundle.putString("student_name", stuName);
                    // Only the tapped row's creation date goes on as the start time; this screen's
                    // end time is not passed.
                    bundle.putString("startTime", mList.get(position).getCreateDate());
                    ActivityUtil.goForward(me, QsScorePersonInfoActivity.class, bundle, false);
                }
            });
        }
    }


    private void requestData() {
        // The query keys differ from the extras: startTime becomes beginDate and endTime becomes
        // endDate.
        Map map = new HashMap<>();
        {
            map.put("stuId", stuId);
            map.put("beginDate", beginTime);
            map.put("endDate", endTime);
        }

        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(QsKouFenUrl.queryStuScoreStatisByDate(), map);
        Observer observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base activity through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> bean) {
                try {
                    // A parse failure is caught below; it clears the shown rows and shows the
                    // empty view.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(bean, QsScorePersonList[].class);
                    // A non-empty list replaces all rows; an empty one clears them and shows
                    // empty_view inside the list's parent view.
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                    } else {
                        {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                    }
                } catch (Exception e) {
                    // If parsing throws, mList is not reassigned, but the adapter is cleared, so
                    // no stale row stays on screen to be tapped.
                    e.printStackTrace();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    ToastUtil.INSTANCE.error(String.valueOf(e.getMessage()), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.INSTANCE.error(e.getMessage(), 0);
                // onComplete does not follow an error, so the refresh ends here too.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };

        // The request runs on an I/O thread and the callbacks run on the main thread, so they can
        // update the views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull reloads the whole list with the same fixed parameters; there is no paging.
        requestData();
    }
}
