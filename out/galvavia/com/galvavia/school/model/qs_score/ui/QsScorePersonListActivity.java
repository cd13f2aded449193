/*
 * Lists a student's dormitory deduction statistics across a date range as a pull-to-refresh list.
 * The student id, name and both range ends come from the launching bundle and are sent unchanged
 * on every refresh. Each response replaces mList, which is also the adapter's data, so a row click
 * can read the row's date from mList. A click opens QsScorePersonInfoActivity with the keys stuId,
 * student_name and startTime, which that screen reads back, so the keys must stay in step. The
 * refresh indicator is stopped in onComplete on success and in onError on failure.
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
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityQsScorePersonListBinding;
import com.galvavia.school.model.qs_score.adapter.QsScorePersonListAdapter;
import com.galvavia.school.model.qs_score.bean.QsScorePersonList;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//学生时间段内寝室扣分统计列表
public class QsScorePersonListActivity extends XYDBaseActivity<ActivityQsScorePersonListBinding> implements OnRefreshListener {

    private String stuId;
    private String stuName;
    private String beginTime;
    private String endTime;
    /**
     * Null until the first response, then the same list the adapter displays.
     */
    private List<QsScorePersonList> mList;
    private QsScorePersonListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_score_person_list;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, no adapter is attached and no refresh starts.
        if (bundle != null) {
            stuName = bundle.getString("student_name");
            initTopView(stuName);
            stuId = bundle.getString("stuId");
            beginTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            initAdapter();
            bindingView.refreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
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
                // The row's createDate becomes the detail screen's single day, reusing the
                // startTime key that also holds this screen's range start.
                bundle.putString("startTime", mList.get(position).getCreateDate());
                ActivityUtil.goForward(me, QsScorePersonInfoActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * The range ends are sent as given, with no format check on this side.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", stuId);
        map.put("beginDate", beginTime);
        map.put("endDate", endTime);
        Observable<ResponseBody<JsonArray>> obs = RetrofitUtils.createAppServer(CommonService.class).getArray(QsKouFenUrl.queryStuScoreStatisByDate(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> value) {
                try {
                    // An empty result clears the previous rows and installs the empty view in the
                    // list's parent.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(value, QsScorePersonList[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    // A parsing failure clears the old rows and shows the empty view. The refresh still ends in onComplete.
                    e.printStackTrace();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    // String.valueOf turns a missing message into the text "null" instead of
                    // passing null to the toast.
                    Toasty.error(me, String.valueOf(e.getMessage())).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After onError, RxJava does not call onComplete, so the refresh has to be stopped
                // here as well.
                bindingView.refreshLayout.finishRefresh();
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {
                // Runs after onNext on success and stops the spinner for both the parsed and the
                // empty result.
                bindingView.refreshLayout.finishRefresh();
            }
        };
        /*将ob和observer关联，相当于一根管道将ob发射的事件传递给了observer，被观察者与观察者建立了订阅关系*/
        obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
