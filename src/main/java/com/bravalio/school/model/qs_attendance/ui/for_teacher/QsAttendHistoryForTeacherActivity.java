/*
 * Shows a teacher a paged list of dormitory attendance history rows over a chosen date range, and
 * opens a detail screen for any count tapped in a row. The range starts as the current
 * Monday-to-Sunday week and is changed by the week, month or custom buttons; each change stores
 * beginTime and endTime and triggers a refresh. A refresh resets mPageIndex to 1 and calls
 * requestData, which sends the range, the ids from the launching intent and the page to the
 * server; load-more raises mPageIndex and calls the same method. Responses replace or append rows
 * depending on the page they were asked for, so mPageIndex, mList and mAdapter are state shared by
 * every callback.
 */
package com.bravalio.school.model.qs_attendance.ui.for_teacher;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.databinding.ActivityQsAttendHistoryBinding;
import com.bravalio.school.model.qs_attendance.adapter.AttendHistoryAdapter;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHistoryList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CommonChoseDateDialog;
import com.bravalio.school.widget.CustomAnimation;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：宿舍考勤---历史记录
 */
public class QsAttendHistoryForTeacherActivity extends XYDBaseActivity<ActivityQsAttendHistoryBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * 1-based page counter shared by refresh, load-more and the network callbacks: refresh resets
     * it to 1, load-more raises it, and a failed later page lowers it back.
     */
    private int mPageIndex = 1;
    /**
     * Rows asked for per page; a page with fewer rows than this is taken as the last one.
     */
    private int page_size = 15;

    /**
     * Values from the launching intent, sent with every request and forwarded to the detail
     * screen; they stay null when the intent has no extras.
     */
    private String dataId;
    private String dataType;
    private String className;
    private AttendHistoryAdapter mAdapter;
    /**
     * Rows of the latest refresh, null until the first response; item clicks look up the tapped
     * row here by adapter position.
     */
    private List<QsAttendHistoryList> mList;
    /**
     * Custom-range picker whose confirm callback writes beginTime and endTime.
     */
    private CommonChoseDateDialog commonChoseDateDialog;

    private String beginTime;   //查询开始时间
    private String endTime;   //查询结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_history;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Missing extras leave dataId, dataType and className null, and they are then put into the
        // request map as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataId = bundle.getString("dataId");    //宿舍id
            // Read under the key abnormalType but sent to the server as dataType; the detail
            // screen gets it back under abnormalType.
            dataType = bundle.getString("abnormalType");    //宿舍查询标示
            className = bundle.getString("className");    //班级名称
        }
    }

    @Override
    protected void initData() {
        initTopView("考勤历史");

        bindingView.tvClass.setText(this.className);
        commonChoseDateDialog = new CommonChoseDateDialog(me, getSupportFragmentManager());
        // Confirming a custom range replaces both bounds and refreshes, which restarts paging at
        // page 1.
        commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick(View contentView, String beginDate, String endDate) {
                beginTime = beginDate;
                endTime = endDate;
                bindingView.refreshLayout.autoRefresh();
            }
        });

        // Default range is the current ISO week: withDayOfWeek(1) gives this week's Monday and
        // withDayOfWeek(7) its Sunday, so on a Thursday the range runs from three days back to
        // three days ahead. Only the yyyy-MM-dd part is kept, so the time of day drops out.
        DateTime today = new DateTime();
        beginTime = today.withDayOfWeek(1).toString("yyyy-MM-dd");
        endTime = today.withDayOfWeek(7).toString("yyyy-MM-dd");
        // autoRefresh reaches onRefresh through the listener set in initListener, so the first
        // page is loaded from here; the response callbacks use mAdapter, which initAdapter
        // creates.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this);
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this);
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);

        // Checks the week button to match the range initData sets; setChecked does not run the
        // click handler, so no second refresh starts.
        bindingView.dataChooseLayout.rbWeek.setChecked(true);
        //隐藏掉今天选项
        bindingView.dataChooseLayout.rbToday.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each preset computes both bounds from the current date and refreshes; the custom button
        // only opens the dialog, whose confirm callback does the refresh.
        DateTime today = new DateTime();
        switch (view.getId()) {
            case R.id.rb_custom://自定义
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            case R.id.rb_month://本月
                beginTime = today.withDayOfMonth(1).toString("yyyy-MM-dd");
                // withMaximumValue gives the month's last day, e.g. the 28th in a 28-day month or
                // the 31st in a 31-day month.
                endTime = today.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_week://本周
                beginTime = today.withDayOfWeek(1).toString("yyyy-MM-dd");
                endTime = today.withDayOfWeek(7).toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Built with mList, which is still null here until a response arrives; the first refresh
        // installs rows through setNewData.
        mAdapter = new AttendHistoryAdapter(R.layout.rv_item_qs_attend_history_content, mList);
        // Reaching the end of rv calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        //加载动画一共有5种，ScaleInAnimation,AlphaInAnimation,SlideInBottomAnimation,SlideInLeftAnimation,SlideInRightAnimation
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every case forwards the dormitory id and type, a checkType key naming the
                // session and direction, the matching count as a string, and the row's check date
                // as endTime, then opens the detail screen; a view id not listed opens nothing.
                Bundle bundle = new Bundle();
                bundle.putString("dataId", dataId);
                bundle.putString("abnormalType", dataType);
                // The row is taken from mList by position, so mList must hold the same rows the
                // adapter shows.
                QsAttendHistoryList history = mList.get(position);
                switch (view.getId()) {
                    //进出在寝人数
                    case R.id.ll_in_qs_num_pm:  //午睡进寝
                        bundle.putString("checkType", "pmIn");
                        bundle.putString("checkNum", String.valueOf(history.getPmInDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_in_qs_num_noon:    //晚睡进寝
                        bundle.putString("checkType", "noonIn");
                        bundle.putString("checkNum", String.valueOf(history.getNoonInDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_in_qs_num_night:   //夜不归宿，晚归进寝
                        bundle.putString("checkType", "nightIn");
                        bundle.putString("checkNum", String.valueOf(history.getNightInDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_in_qs_num_am:   //早起进寝
                        bundle.putString("checkType", "amIn");
                        bundle.putString("checkNum", String.valueOf(history.getAmInDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;

                    //考勤异常：进寝未打卡
                    case R.id.ll_in_no_clock_num_pm: //午睡未刷卡人数
                        bundle.putString("checkType", "pmInNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getPmInNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_in_no_clock_num_noon:    //晚睡未刷卡人数
                        bundle.putString("checkType", "noonInNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getNoonInNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_in_no_clock_num_night:   //进寝未刷卡人数(夜不归宿、晚归)
                        bundle.putString("checkType", "nightInNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getNightInNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_in_no_clock_num_am:   //早起未刷卡人数
                        bundle.putString("checkType", "amInNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getAmInNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;

                    //进出在寝人数
                    case R.id.ll_out_qs_num_pm:  //午睡出寝
                        bundle.putString("checkType", "pmOut");
                        bundle.putString("checkNum", String.valueOf(history.getPmOutDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_qs_num_noon:    //晚睡出寝
                        bundle.putString("checkType", "noonOut");
                        bundle.putString("checkNum", String.valueOf(history.getNoonOutDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_qs_num_night:   //夜不归宿，晚归出寝
                        bundle.putString("checkType", "nightOut");
                        bundle.putString("checkNum", String.valueOf(history.getNightOutDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_qs_num_am:   //早起出寝
                        bundle.putString("checkType", "amOut");
                        bundle.putString("checkNum", String.valueOf(history.getAmOutDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;

                    //考勤异常：出寝未打卡
                    case R.id.ll_out_no_clock_num_pm: //午睡未刷卡人数
                        bundle.putString("checkType", "pmOutNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getPmOutNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_no_clock_num_noon:    //晚睡未刷卡人数
                        bundle.putString("checkType", "noonOutNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getNoonOutNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_no_clock_num_night:   //出寝未刷卡人数(夜不归宿、晚归)
                        bundle.putString("checkType", "nightOutNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getNightOutNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_no_clock_num_am:   //早起未刷卡人数
                        bundle.putString("checkType", "amOutNoClock");
                        bundle.putString("checkNum", String.valueOf(history.getAmOutNoClockDormitory()));
                        bundle.putString("endTime", history.getCheckDate());
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    private void requestData() {
        final CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Snapshot of the page this request is for, so the callbacks can tell whether their answer
        // is still wanted; the paging map from ParameterHelper then gets the ids and the date
        // range added.
        final int page = mPageIndex;
        Map<String, Object> paramsMap = ParameterHelper.getPageMap(page, page_size);
        paramsMap.put("dataId", dataId);
        paramsMap.put("dataType", dataType);
        paramsMap.put("beginDate", beginTime);
        paramsMap.put("endDate", endTime);

        apiService.getArrayData(AttendAppServerUrl.queryClazzHisLateCount(), paramsMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // Page 1 means a refresh, so the rows are replaced rather than appended. Item
                // clicks read from mList by position, so mList has to stay in step with the
                // adapter's rows. A later page is appended, unless a refresh has started since it
                // was asked for.
                if (page == 1) {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, QsAttendHistoryList[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        // A first page shorter than page_size, e.g. 9 of 15 rows, means there are
                        // no more pages, so load-more is turned off at once.
                        if (mList.size() < page_size) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        // An empty result clears the rows and shows the empty layout inside the
                        // list's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Ends the refresh animation whether or not rows came back.
                    bindingView.refreshLayout.finishRefresh();

                } else if (page == mPageIndex) {
                    // Ends the loading footer before rows are added; a page with fewer than
                    // page_size rows, including zero rows after a total that is an exact multiple
                    // of 15, ends load-more.
                    mAdapter.loadMoreComplete();
                    List<QsAttendHistoryList> list = JsonUtil.jsonToListJudgeNotEmpty(response, QsAttendHistoryList[].class);
                    mAdapter.addData(list);
                    if (list.size() < page_size) {
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable throwable) {
                // A failed page 1 ends the refresh; a failed later page marks load-more as failed
                // and can be asked again.
                ToastUtil.INSTANCE.error(throwable.getMessage(), 0);
                if (page == 1) {
                    bindingView.refreshLayout.finishRefresh();
                } else if (page == mPageIndex) {
                    // Lowering the counter lets the next load-more raise it back to the same page:
                    // if page 3 fails, mPageIndex goes from 3 to 2 and the retry asks for 3 again.
                    // A later page whose answer arrives after a refresh has reset the counter
                    // changes nothing here.
                    mPageIndex--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 666 ms before raising the page and requesting; mPageIndex is unchanged during the
        // wait, so a refresh within it is followed by a request for page 2.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex++;
                requestData();
            }
        }, 666);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the response replaces all rows; a later page still in flight no longer
        // matches mPageIndex and is dropped, unless paging has reached that page again by the time
        // it answers.
        mPageIndex = 1;
        requestData();
    }
}
