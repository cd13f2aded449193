/*
 * Shows a list of abnormal attendance records for one school, grade or class over a date range,
 * and opens the matching per-day detail screen when a row is tapped. initData reads the scope id
 * and its key type from the intent extras, sets the range to the current week and starts a
 * refresh. The week and month buttons in onClick replace beginTime/endTime and refresh again, and
 * the custom button does the same through the date dialog. Each refresh runs requestData, which
 * queries the history endpoint off the main thread and puts the result into the adapter on the
 * main thread. mList is shared between the response handler and the row click handler.
 */
package com.galvavia.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.App;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.databinding.ActivityMjAttendHistoryBinding;
import com.galvavia.school.model.mj_attendance.adapter.MjAttendHistoryAdapter;
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.CommonChoseDateDialog;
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

/**
 * 学生考勤异常数据列表
 */
public class MjAttendHistoryActivity extends XYDBaseActivity<ActivityMjAttendHistoryBinding> implements OnRefreshListener, View.OnClickListener {

    private MjAttendHistoryAdapter mAdapter;
    /**
     * Replaced on each successful response; row taps index into it, so it has to match the rows
     * the adapter shows.
     */
    private List<MjAttendInfoList> mList;
    private int mPageIndex = 1;
    private int page_size = 15;

    private String dataId;  //对应 schId、gradeId 或 classId 的值
    /**
     * Used both as the request parameter name and to pick the detail screen; the click handler
     * knows "schId", "gradeId" and "classId".
     */
    private String dataType;  //传值类型
    private String beginTime, endTime;
    private String className;
    private CommonChoseDateDialog commonChoseDateDialog;
    /**
     * Grade label from the "subject_grade" extra; it is passed on only when a row opens the grade
     * detail screen.
     */
    private String grade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_history;
    }

    @Override
    protected void initData() {
        initTopView("考勤历史");

        Bundle bd = getIntent().getExtras();
        // Without extras nothing below runs: no adapter, date dialog or first load is set up.
        if (bd != null) {
            dataId = bd.getString("dataId");
            dataType = bd.getString("val_type");
            className = bd.getString("className");
            grade = getIntent().getStringExtra("subject_grade");

            bindingView.tvClass.setText(className);

            initAdapter();

            //默认显示本周的
            DateTime dt = new DateTime();
            // Joda day-of-week 1 is Monday and 7 is Sunday, so the range runs from Monday to
            // Sunday of the current week, formatted as dates only.
            beginTime = dt.withDayOfWeek(1).toString("yyyy-MM-dd");
            endTime = dt.withDayOfWeek(7).toString("yyyy-MM-dd");

            //显示时间选择的弹窗
            commonChoseDateDialog = new CommonChoseDateDialog(this.beginTime, this.endTime, this.me, this.getSupportFragmentManager());
            // On confirm the chosen strings become the new range and a refresh reloads the list;
            // the dialog was built with the current-week range.
            commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {

                @Override
                public void onConfirmClick(View v, String beginTimeStr, String endTimeStr) {
                    beginTime = beginTimeStr;
                    endTime = endTimeStr;
                    bindingView.refreshLayout.autoRefresh();
                }
            });

            // Starts the first load; the refresh layout calls onRefresh, which calls requestData.
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initListener() {
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this);
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this);
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this);
        // Week is checked to match the default range set in initData; the today option is hidden.
        bindingView.dataChooseLayout.rbWeek.setChecked(true);
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.dataChooseLayout.rbToday.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        DateTime dt = new DateTime();
        switch (view.getId()) {
            case R.id.rb_week:
                beginTime = dt.withDayOfWeek(1).toString("yyyy-MM-dd");
                endTime = dt.withDayOfWeek(7).toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_month:
                beginTime = dt.withDayOfMonth(1).toString("yyyy-MM-dd");
                // dayOfMonth().withMaximumValue() moves to the last day of the current month, so a
                // 30-day month gives day 1 to day 30, and February in a leap year gives day 1 to
                // day 29.
                endTime = dt.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_custom:
                // Custom only shows the dialog under viewLine; the range change and reload happen
                // in its confirm callback.
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        // mList is still null here; rows arrive later through setNewData.
        mAdapter = new MjAttendHistoryAdapter(R.layout.rv_item_mj_attend_history, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bd = new Bundle();
                bd.putString("dataId", dataId);
                // The tapped row's date is sent as the endTime extra, which each detail screen
                // reads as the single day to show.
                bd.putString("endTime", mList.get(position).getDate());
                bd.putString("val_type", dataType);
                // The scope type picks the target screen, and a value other than the three known
                // keys opens nothing. Only the grade screen also gets the grade label.
                if (dataType.equals("schId")) {
                    ActivityUtil.goForward(me, MjAttendInfoSchoolActivity.class, bd, false);
                }
                if (dataType.equals("gradeId")) {
                    bd.putString("subject_grade", grade);
                    ActivityUtil.goForward(me, MjAttendInfoGradeActivity.class, bd, false);
                }
                if (dataType.equals("classId")) {
                    ActivityUtil.goForward(me, MjAttendInfoClazzActivity.class, bd, false);
                }
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // The scope id is sent with dataType as its parameter name: dataType "classId" and dataId
        // "12" send classId=12, along with beginDate and endDate.
        map.put(dataType, dataId);
        map.put("beginDate", beginTime);
        map.put("endDate", endTime);

        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.queryHistoryAbnormal(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> resBody) {
                try {
                    // Any exception thrown while parsing lands in the catch below, which clears
                    // the list and shows the empty view, the same as an empty result.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(resBody, MjAttendInfoList[].class);

                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                    } else {
                        // Passing null clears the old rows so the empty view set next is what
                        // appears, attached under the recycler view's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the old rows stay; a toast shows the error message and the refresh
                // spinner stops.
                Toasty.error(me, e.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                //关闭刷新
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // The request runs on the IO scheduler while the callbacks run on the main thread, because
        // they touch the adapter and views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }
}
