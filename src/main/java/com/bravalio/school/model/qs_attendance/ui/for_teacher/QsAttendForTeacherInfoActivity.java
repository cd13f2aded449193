/*
 * Shows the per-student rows behind one dormitory attendance check for a teacher. The check's id,
 * type, date and count come from the launching intent, and the check type picks the header icons,
 * label, count colour and a dayNum that goes to the adapter with the formatted day. Rows load in
 * pages of 50: pull-to-refresh resets to page 1, and load-more advances mPageIndex. Both go
 * through requestData, whose callback compares its captured page with defaultPage and mPageIndex
 * to decide whether to replace rows, append them or drop a stale reply. initData calls setters on
 * mAdapter, so initAdapter must already have built it.
 */
package com.bravalio.school.model.qs_attendance.ui.for_teacher;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.databinding.ActivityQsAttendInfoBinding;
import com.bravalio.school.model.qs_attendance.adapter.AttendInfoForStuAdapter;
import com.bravalio.school.model.qs_attendance.bean.CheckDataInfoForStu;
import com.bravalio.school.model.qs_attendance.bean.QsAttendInfoForStu;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CustomAnimation;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QsAttendForTeacherInfoActivity extends XYDBaseActivity<ActivityQsAttendInfoBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Only checkNum starts as an empty string; the other four stay null unless the intent extras
     * supply them, and initData needs checkDate and checkType to be set.
     */
    private String dataId, dataType, checkDate,checkType,checkNum = "";
    private AttendInfoForStuAdapter mAdapter;
    private List<CheckDataInfoForStu> mList;
    /**
     * dayDate and dayNum are derived in initData from checkDate and checkType and are handed to
     * the adapter; an unmatched checkType leaves dayNum at 0.
     */
    private String dayDate = "";
    private int dayNum = 0;
    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataId = bundle.getString("dataId");
            dataType = bundle.getString("abnormalType");
            checkDate = bundle.getString("endTime");
            checkType = bundle.getString("checkType");
            checkNum = bundle.getString("checkNum");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_info;
    }
    @Override
    protected void initData() {
        initTopView("学生考勤详情");
        // Joda parses checkDate as an ISO-8601 string; the same instant gives the displayed date
        // and the yyyy-MM-dd form used by the adapter.
        DateTime dateTime = new DateTime(checkDate);
        bindingView.tvDate.setText(dateTime.toString("yyyy年MM月dd日"));
        dayDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvNum.setText(checkNum);
        // Each case sets the time-of-day icon, the in, out or not-punched icon, the label, dayNum
        // and the count colour. A NoClock case differs from its plain counterpart only in the icon
        // and label. nightOut, amIn and their NoClock forms all give dayNum 0, so dayNum alone
        // does not tell them apart. Any other value leaves the layout defaults and dayNum 0.
        switch (checkType) {
            case "noonIn":
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                bindingView.tvAttendType.setText("中午入寝");
                dayNum = 2;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                break;
            case "noonOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("中午出寝");
                dayNum = 3;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                break;
            case "pmIn":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                bindingView.tvAttendType.setText("下午入寝");
                dayNum = 4;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                break;
            case "pmOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("下午出寝");
                dayNum = 5;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                break;
            case "nightIn":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                bindingView.tvAttendType.setText("晚上入寝");
                dayNum = 6;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                break;
            case "nightOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("晚上出寝");
                dayNum = 0;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                break;
            case "amIn":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                bindingView.tvAttendType.setText("早上入寝");
                dayNum = 0;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                break;
            case "amOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("早上出寝");
                dayNum = 1;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                break;
            case "noonInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("中午入寝未考勤");
                dayNum = 2;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                break;
            case "noonOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("中午出寝未考勤");
                dayNum = 3;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                break;
            case "pmInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("下午入寝未考勤");
                dayNum = 4;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                break;
            case "pmOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("下午出寝未考勤");
                dayNum = 5;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                break;
            case "nightInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("晚上入寝未考勤");
                dayNum = 6;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                break;
            case "nightOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("晚上出寝未考勤");
                dayNum = 0;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                break;
            case "amInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("早上入寝未考勤");
                dayNum = 0;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                break;
            case "amOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("早上出寝未考勤");
                dayNum = 1;
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                break;
        }
        // The adapter constructor received whatever dayDate and dayNum held when initAdapter ran,
        // so these setters push the values just computed.
        mAdapter.setDayDate(dayDate);
        mAdapter.setDayNum(dayNum);
        // autoRefresh calls the onRefresh listener set in initListener, and that listener loads
        // page 1.
        bindingView.refreshLayout.autoRefresh();
    }
    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }
    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mList has not been assigned yet here; rows reach the adapter later through setNewData
        // and addData.
        mAdapter = new AttendInfoForStuAdapter(R.layout.rv_item_qs_attend_info_for_stu, mList,dayDate,dayNum);
        // Scrolling to the end of rv fires onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    private int defaultPage = 1;
    /**
     * page_size is both the requested page length and the threshold for ending load-more.
     */
    private int mPageIndex = defaultPage, page_size = 50;
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The page number is captured because mPageIndex can change before the reply arrives, for
        // example when a refresh resets it.
        final int page = mPageIndex;
        Map<String, Object> params = ParameterHelper.getPageMap(page, page_size);
        params.put("dataType",dataType);
        params.put("dataId",dataId);
        params.put("checkDate",checkDate);
        params.put("checkType",checkType);
        service.getObjData(AttendAppServerUrl.queryStuHisCheckByDate(),params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A null body or an unparsable one gives a null bean and is handled like a network
                // failure.
                QsAttendInfoForStu detailsBean = JsonUtil.toBean(response.body(), QsAttendInfoForStu.class);
                if (detailsBean == null) {
                    onRequestFailed(page);
                    return;
                }
                // Only the first page sets the week label and replaces the rows. A later page is
                // appended, unless a refresh has started since it was asked for.
                if (page == defaultPage) {
                    bindingView.tvWeek.setText(detailsBean.getDataWeek());
                    mList = detailsBean.getCheckData();
                    if (ObjectHelper.isNotEmpty(mList)) {
                        // A list that passes isNotEmpty but has no rows falls to the empty-view
                        // branch, the same result as a missing list.
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                            // A short first page ends load-more at once. With 30 rows, loadMoreEnd
                            // is called; with exactly 50, another page is requested and an empty
                            // reply ends it at the else branch below.
                            if (mList.size() < page_size) {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Every first-page outcome stops the refresh spinner.
                    bindingView.refreshLayout.finishRefresh();
                } else if (page == mPageIndex) {
                    mAdapter.loadMoreComplete();
                    List<CheckDataInfoForStu> mList2 =  detailsBean.getCheckData();
                    if (ObjectHelper.isNotEmpty(mList2)) {
                        mAdapter.addData(mList2);
                        // As on the first page, a page shorter than 50 rows is treated as the last
                        // one.
                        if (mList2.size() < page_size) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // The toast shows the throwable's message, then the same rollback as an empty or
                // unparsable reply is applied.
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                onRequestFailed(page);
            }
        });
    }

    /**
     * A failed first page only stops the spinner and keeps the rows already shown. A failed later
     * page marks load-more as failed and steps mPageIndex back, so the next load-more asks for the
     * same page again. For example, if mPageIndex is 3 and page 3 fails, it becomes 2 and the
     * retry increments it back to 3. The step back is skipped when a refresh has already reset the
     * index.
     */
    private void onRequestFailed(int page) {
        if (page == defaultPage) {
            bindingView.refreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreFail();
            if (mPageIndex == page) {
                mPageIndex--;
            }
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // The Handler is bound to the looper of the calling thread. The increment runs inside the
        // delayed runnable, so requestData captures the new page only after the 666 ms delay.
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
        // Resetting to page 1 also makes any in-flight reply for a later page fail the page ==
        // mPageIndex check, so that reply is ignored.
        mPageIndex = defaultPage;
        requestData();
    }
}
