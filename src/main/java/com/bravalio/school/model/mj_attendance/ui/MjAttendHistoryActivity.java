/*
 * Shows a date-range attendance history for one school, grade or class, and opens a one-day detail
 * screen for a tapped row. The id and its type arrive as intent extras. The type name, such as
 * schId, gradeId or classId, is both the request parameter key and the way the detail activity is
 * chosen. The range starts as the current Monday-to-Sunday week, and the week, month and custom
 * buttons change it. Each of these calls autoRefresh so that onRefresh runs requestData.
 * requestData sends the id and range on an IO thread, then replaces the shared mList and the
 * adapter data on the main thread, and the item click reads rows from that same mList.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.os.Bundle;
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
import com.bravalio.school.databinding.ActivityMjAttendHistoryBinding;
import com.bravalio.school.model.mj_attendance.adapter.MjAttendHistoryAdapter;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CommonChoseDateDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class MjAttendHistoryActivity extends XYDBaseActivity<ActivityMjAttendHistoryBinding> implements OnRefreshListener,
        View.OnClickListener {

    /**
     * dataType holds the key name that requestData sends with dataId and that the item click
     * matches. grade is forwarded only when that key is gradeId.
     */
    private String className, dataId, dataType, grade;
    private List<MjAttendInfoList> mList;
    private MjAttendHistoryAdapter mAdapter;
    private int mPageIndex = 1;
    private int page_size = 15;
    /**
     * Inclusive range as yyyy-MM-dd strings, sent as beginDate and endDate. Every range button and
     * the dialog's confirm callback overwrite both before refreshing.
     */
    private String beginTime, endTime;
    private CommonChoseDateDialog commonChoseDateDialog;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        // With no extras all four fields stay null. grade is read directly from the intent, which
        // holds the same extras as the bundle.
        if (bundle != null) {
            dataId = bundle.getString("dataId");
            dataType = bundle.getString("val_type");
            className = bundle.getString("className");
            grade = getIntent().getStringExtra("subject_grade");
        }
    }


    @Override
    protected void initData() {
        initTopView("考勤历史");
        bindingView.tvClass.setText(className);
        DateTime dateTime = new DateTime();
        // Joda weeks run from Monday (1) to Sunday (7), so on any weekday this gives that week's
        // Monday and Sunday. This is the range that goes with the week button checked in
        // initListener.
        beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd");
        endTime = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd");
        // The dialog starts from the same week range. Its confirm callback replaces both fields
        // and refreshes the list.
        commonChoseDateDialog = new CommonChoseDateDialog(beginTime, endTime, me, getSupportFragmentManager());
        commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick(View popupWindow, String beginTime, String endTime) {
                MjAttendHistoryActivity.this.beginTime = beginTime;
                MjAttendHistoryActivity.this.endTime = endTime;
                bindingView.refreshLayout.autoRefresh();
            }
        });
        // Loading goes through the refresh layout rather than a direct requestData call, so the
        // indicator is shown and is later finished in onComplete or onError.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this);
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this);
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this);
        // Checking week here only marks the button; the matching range is the one initData
        // computes.
        bindingView.dataChooseLayout.rbWeek.setChecked(true);

        bindingView.refreshLayout.setOnRefreshListener(this);
        // The today option is hidden, leaving week, month and custom.
        bindingView.dataChooseLayout.rbToday.setVisibility(View.GONE);
    }

    @Override
    public void onClick(@NonNull View v) {
        DateTime dateTime = new DateTime();
        int id = v.getId();
        if (id == R.id.rb_week) {
            beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd");
            endTime = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd");
            bindingView.refreshLayout.autoRefresh();
        } else if (id == R.id.rb_month) {
            beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd");
            // withMaximumValue gives the last day of the current month, so in a 30-day month the
            // range runs from day 01 to day 30.
            endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
            bindingView.refreshLayout.autoRefresh();
        } else if (id == R.id.rb_custom) {
            // Custom does not refresh here; the dialog's confirm callback does that once a range
            // is picked.
            commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mList can still be null here. onNext later replaces the list and the adapter data
        // together.
        mAdapter = new MjAttendHistoryAdapter(R.layout.rv_item_mj_attend_history, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("dataId", dataId);
                // The tapped row's date becomes the detail screen's single day, which that screen
                // sends as date.
                bundle.putString("endTime", mList.get(position).getDate());
                bundle.putString("val_type", dataType);
                // Only the three known key names open a screen, and any other value opens nothing.
                // Only the grade screen also receives subject_grade, which it hands to its
                // adapter.
                if (dataType.equals("schId")) {
                    ActivityUtil.goForward(me, MjAttendInfoSchoolActivity.class, bundle, false);
                }
                if (dataType.equals("gradeId")) {
                    bundle.putString("subject_grade", grade);
                    ActivityUtil.goForward(me, MjAttendInfoGradeActivity.class, bundle, false);
                }
                if (dataType.equals("classId")) {
                    ActivityUtil.goForward(me, MjAttendInfoClazzActivity.class, bundle, false);
                }
            }
        });
    }

    private void requestData() {
        Map map = new HashMap();
        // The parameter key is the type name itself, so a gradeId type sends gradeId set to
        // dataId.
        map.put(dataType, dataId);
        map.put("beginDate", beginTime);
        map.put("endDate", endTime);
        Observable<ResponseBody<JsonArray>> objectObservable = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.queryHistoryAbnormal(), map);
        objectObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        MjAttendHistoryActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody<JsonArray> responseBody) {
                        try {
                            // mList is reassigned rather than filled, so the item click indexes
                            // the same list the adapter was just given.
                            mList = JsonUtil.jsonToListJudgeNotEmpty(responseBody, MjAttendInfoList[].class);
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                            } else {
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from the size check clears the rows
                            // and shows the empty view, the same as an empty result.
                            e.printStackTrace();
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // By the Rx contract, onComplete never follows onError, so the refresh is
                        // finished here too.
                        ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        bindingView.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull or autoRefresh sends a fresh request for the current beginTime and endTime.
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_history;
    }

}
