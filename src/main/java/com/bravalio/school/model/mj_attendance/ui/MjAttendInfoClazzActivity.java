/*
 * Shows one class's attendance detail for a single day. The class id and the day arrive as the
 * dataId and endTime extras from the history or grade screens. The day is shown as a heading with
 * its weekday name. The autoRefresh in initData triggers the listener set in initListener, which
 * runs requestData. requestData sends classId and date on an IO thread and puts the parsed rows
 * into the adapter on the main thread.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.databinding.ActivityMjAttendInfoListBinding;
import com.bravalio.school.model.mj_attendance.adapter.MjAttendInfoClazzAdapter;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoClazzList;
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

public class MjAttendInfoClazzActivity extends XYDBaseActivity<ActivityMjAttendInfoListBinding> {
    private String dataId;
    /**
     * The day string passed by the caller, a yyyy-MM-dd date in the history flow. It is sent
     * unchanged as date and also parsed for the heading.
     */
    private String endDate;
    private List<MjAttendInfoClazzList> mList;
    private MjAttendInfoClazzAdapter mAdapter;
    private String formatDateStr;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        dataId = getIntent().getStringExtra("dataId");
        endDate = getIntent().getStringExtra("endTime");
    }

    @Override
    protected void initData() {
        initTopView("班级考勤详情");
        // Year-month-day, two spaces, then E, the short weekday name in the default locale.
        formatDateStr = "yyyy-MM-dd  E";
        // The heading is set only when a day was passed; the request still sends endDate as it is.
        if (endDate != null && !endDate.isEmpty()) {
            bindingView.tvTime.setText(new DateTime(endDate).toString(formatDateStr));
        }
        // tvName is made visible only here; the grade screen uses the same layout without this
        // call.
        bindingView.tvName.setVisibility(View.VISIBLE);
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new MjAttendInfoClazzAdapter(R.layout.rv_item_mj_attend_info_clazz, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    private void requestData() {
        Map map = new HashMap();
        map.put("classId", dataId);
        map.put("date", endDate);
        Observable<ResponseBody<JsonArray>> objectObservable = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.getAttendClassDetail(), map);
        objectObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody<JsonArray> responseBody) {
                        try {
                            // The parsed rows replace mList. An empty list clears the adapter and
                            // shows empty_view inside the RecyclerView's parent.
                            mList = JsonUtil.jsonToListJudgeNotEmpty(responseBody, MjAttendInfoClazzList[].class);
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                            } else {
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                        } catch (Exception e) {
                            // A parse failure only logs and shows a toast, so the rows from the
                            // previous load stay on screen.
                            e.printStackTrace();
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // By the Rx contract this is skipped after onError, which finishes the
                        // refresh indicator itself.
                        bindingView.refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_info_list;
    }
}
