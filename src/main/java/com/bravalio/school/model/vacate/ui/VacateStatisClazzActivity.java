/*
 * Lists the leave records for one school, grade or class on a given date, with all three chosen
 * through intent extras. initData starts an automatic refresh, and onRefresh sends dataId,
 * dataType and checkDate to the app server through an RxJava Observable. The observer fills the
 * BaseQuickAdapter on the main thread. Each row shows the student, leave type, duration, time span
 * and reason, plus a state icon chosen by whether the leave has started. The refresh spinner stops
 * in both onComplete and onError.
 */
package com.bravalio.school.model.vacate.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.VacateAppServerUrl;
import com.bravalio.school.databinding.ActivityVacateStatisClazzBinding;
import com.bravalio.school.model.vacate.bean.LeaveBean;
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

import org.joda.time.DateTime;

/**
 * 今日请假 按学校、年级或班级查看指定日期的请假列表
 */
public class VacateStatisClazzActivity extends XYDBaseActivity<ActivityVacateStatisClazzBinding>
        implements View.OnClickListener, OnRefreshListener {
    private String dataId; // 学校、年级、班级参数
    private String dataType; // 学校、年级、班级类型
    private String checkDate; // 日期

    /**
     * Grade or class name shown in tvGrade; the "className" extra replaces the empty default
     * whenever extras are present.
     */
    private String grade = "";
    private BaseQuickAdapter<LeaveBean, BaseViewHolder> mAdapter;

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            grade = bundle.getString("className");
            dataId = bundle.getString("dataId");
            dataType = bundle.getString("val_type");
            checkDate = bundle.getString("time");
        }
    }

    @Override
    protected void initData() {
        initTopView("今日请假");
        bindingView.tvGrade.setText(grade);
        // autoRefresh triggers onRefresh, so the first load runs through the same path as a
        // pull-to-refresh.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new BaseQuickAdapter<LeaveBean, BaseViewHolder>(R.layout.rv_item_activity_vacate_statis_clazz, null) {
            @Override
            protected void convert(BaseViewHolder holder, LeaveBean item) {
                // The server time has a space between date and time; replacing it with "T" gives
                // the ISO form that Joda's DateTime constructor parses, so "yyyy-MM-dd HH:mm:ss"
                // becomes "yyyy-MM-ddTHH:mm:ss". A null time throws here.
                DateTime beginTime = new DateTime(item.getBeginTime().replace(" ", "T"));
                DateTime endTime = new DateTime(item.getEndTime().replace(" ", "T"));
                holder.setText(R.id.tv_name, item.getStuName());
                holder.setText(R.id.tv_type, item.getQtype());
                // The three duration parts are joined, so days 1, hours 2 and mins 30 give
                // "1天2小时30分钟"; parts that are zero are still printed.
                holder.setText(R.id.tv_day_num, item.getDays() + "天"
                        + item.getHours() + "小时" + item.getMins() + "分钟");
                holder.setText(R.id.tv_time, beginTime.toString("MM.dd HH:mm") + "~" + endTime.toString("MM.dd HH:mm"));
                holder.setText(R.id.tv_reason, item.getContent());
                // The bright icon marks leave that starts now or later; once the start time has
                // passed, the plain icon is used.
                if (!beginTime.isBeforeNow()) {
                    holder.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon_2);
                } else {
                    holder.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon_2);
                }
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Map<String, String> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("dataType", dataType);
        params.put("checkDate", checkDate);
        Observable<ResponseBody<JsonArray>> call = RetrofitUtils.createAppServer(CommonService.class).getArray(VacateAppServerUrl.queryStuLeaveByDate(), params);
        Observer<ResponseBody<JsonArray>> responseBodyObserver = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is passed to the base class's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> response) {
                try {
                    // A parsing failure lands in the catch and shows as a toast; setNewData is
                    // then skipped, so the rows from the previous refresh stay in the list.
                    List<LeaveBean> leaveBeanList = JsonUtil.jsonToListJudgeNotEmpty(response, LeaveBean[].class);
                    // An empty result clears the list and attaches view_empty to the
                    // RecyclerView's parent, so rows from a previous refresh are not left showing.
                    if (leaveBeanList.size() > 0) {
                        mAdapter.setNewData(leaveBeanList);
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                // onComplete is not called after an error, so stop the refresh here
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // The request runs on the io scheduler and the observer runs on the main thread, where the
        // adapter and refresh layout must be updated.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBodyObserver);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_statis_clazz;
    }

    @Override
    public void onClick(View view) {
    }
}
