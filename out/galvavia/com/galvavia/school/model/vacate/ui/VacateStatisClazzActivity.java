/*
 * Shows the students of one class who are on leave on a given date. initData takes the class name,
 * id, type and date from the launching intent's extras, builds the list adapter and starts the
 * refresh layout's auto refresh, which calls onRefresh. onRefresh posts dataId, dataType and
 * checkDate to the leave-by-date endpoint on an IO thread. It hands the parsed LeaveBean list to
 * the adapter on the main thread, and onComplete or onError closes the refresh header.
 */
package com.galvavia.school.model.vacate.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateStatisClazzBinding;
import com.galvavia.school.model.vacate.bean.LeaveBean;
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

import org.joda.time.DateTime;

public class VacateStatisClazzActivity extends XYDBaseActivity<ActivityVacateStatisClazzBinding> implements View.OnClickListener, OnRefreshListener {

    private BaseQuickAdapter<LeaveBean, BaseViewHolder> mAdapter;
    /**
     * Filled from the "dataId", "val_type" and "time" extras in initData and sent unchanged as
     * dataId, dataType and checkDate on every refresh.
     */
    private String dataId;
    private String dataType;
    private String checkDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_statis_clazz;
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        initTopView("今日请假");
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up: the adapter is not created and no refresh is started.
        if (bundle != null) {
            initAdapter();
            bindingView.tvGrade.setText(bundle.getString("className"));
            dataId = bundle.getString("dataId");
            dataType = bundle.getString("val_type");
            checkDate = bundle.getString("time");
            // autoRefresh shows the header and fires onRefresh, so the first load takes the same
            // path as a pull to refresh; it comes after the fields above are set so that the
            // request carries them.
            bindingView.refreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<LeaveBean, BaseViewHolder>(R.layout.rv_item_activity_vacate_statis_clazz, null) {
            @Override
            protected void convert(BaseViewHolder helper, LeaveBean item) {
                // Begin and end times arrive as date and time separated by a space; replacing it
                // with "T" gives the ISO-8601 form that Joda's DateTime constructor parses, e.g. a
                // yyyy-MM-dd HH:mm value becomes yyyy-MM-ddTHH:mm.
                DateTime startDate = new DateTime(item.getBeginTime().replace(" ", "T"));
                DateTime stopDate = new DateTime(item.getEndTime().replace(" ", "T"));
                helper.setText(R.id.tv_name, item.getStuName());
                helper.setText(R.id.tv_type, item.getQtype());
                // Joins the three parts as days, hours and minutes, e.g. 1, 2 and 30 give
                // "1天2小时30分钟".
                helper.setText(R.id.tv_day_num, item.getDays() + "天" + item.getHours() + "小时" + item.getMins() + "分钟");
                // Both ends are formatted as MM.dd HH:mm and joined with "~", so the year is not
                // shown.
                helper.setText(R.id.tv_time,
                        startDate.toString("MM.dd HH:mm") + "~" + stopDate.toString("MM.dd HH:mm"));
                helper.setText(R.id.tv_reason, item.getContent());
                // Leave that has not started yet gets the bright icon
                if (!startDate.isBeforeNow()) {
                    helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_bright_icon_2);
                } else {
                    helper.setImageResource(R.id.iv_state, R.mipmap.vacate_approve_icon_2);
                }
            }
        };
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip re-measuring itself on updates.
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The three values come straight from the extras; a missing extra puts null into the map.
        Map<String, String> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("dataType", dataType);
        map.put("checkDate", checkDate);
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils
                .createAppServer(CommonService.class)
                .getArray(VacateAppServerUrl.queryStuLeaveByDate(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base activity's disposable store.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> value) {
                try {
                    // Parse failures and anything jsonToListJudgeNotEmpty throws are caught below
                    // and shown as a toast, leaving the previous rows on screen.
                    List<LeaveBean> list = JsonUtil.jsonToListJudgeNotEmpty(value, LeaveBean[].class);
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                    } else {
                        // Passing null empties the list, and the empty view is attached to the
                        // RecyclerView's parent layout.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava never calls onComplete after onError, so the refresh is finished here
                // as well.
                Toasty.error(me, e.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // Runs after onNext for a successful response and closes the header that the auto
                // or pull refresh opened.
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // The request runs on the IO scheduler, and all callbacks touch views, so they are
        // delivered on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
