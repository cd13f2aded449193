/*
 * Shows one dormitory check's per-student attendance list to a teacher. `initData` reads the
 * intent extras and uses `checkType` to choose the icons, label and count colour, and a `dayNum`
 * slot. It then builds the adapter with that slot and the formatted date, and starts a refresh.
 * Data arrives in pages of `page_size` from the server: pull-to-refresh reloads page 1 and
 * load-more appends later pages. `mPageIndex` is shared by `requestData`, its callbacks and
 * `onRequestFailed`. Each callback compares it with the page it captured, so stale responses are
 * dropped.
 */
package com.galvavia.school.model.qs_attendance.ui.for_teacher;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.databinding.ActivityQsAttendInfoBinding;
import com.galvavia.school.model.qs_attendance.adapter.AttendInfoForStuAdapter;
import com.galvavia.school.model.qs_attendance.bean.CheckDataInfoForStu;
import com.galvavia.school.model.qs_attendance.bean.QsAttendInfoForStu;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.widget.CustomAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QsAttendForTeacherInfoActivity extends XYDBaseActivity<ActivityQsAttendInfoBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * One-based page counter. Page 1 replaces the list, and higher pages append to it. It rises in
     * `onLoadMoreRequested` and falls back in `onRequestFailed` when a later page fails.
     */
    private int mPageIndex = 1;
    /**
     * A page with fewer rows than this is taken as the last one; for example, 30 rows ends
     * load-more at once.
     */
    private int page_size = 50;

    private AttendInfoForStuAdapter mAdapter;
    /**
     * Still null when `initAdapter` runs. It is replaced with page 1's rows each time a refresh
     * succeeds.
     */
    private List<CheckDataInfoForStu> mList;

    /**
     * Both are set in `initData` before `initAdapter` passes them to the adapter constructor. Only
     * that constructor call reads them.
     */
    private String dayDate = "";
    private int dayNum = 0;

    /**
     * These four come from the intent extras and go unchanged into every page request.
     */
    private String dataId;
    private String dataType;

    private String checkDate;
    private String checkType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_info;
    }

    @Override
    protected void initData() {
        initTopView("学生考勤详情");

        Bundle b = getIntent().getExtras();
        // Without extras, none of the header is filled, the adapter is never built and no
        // automatic refresh starts.
        if (b != null) {
            dataId = b.getString("dataId");
            dataType = b.getString("abnormalType");
            checkDate = b.getString("endTime");
            checkType = b.getString("checkType");
            String checkNum = b.getString("checkNum");

            // Joda parses the `endTime` extra. The same instant then feeds both the header text
            // and the `yyyy-MM-dd` `dayDate` given to the adapter.
            DateTime dateTime = new DateTime(checkDate);
            bindingView.tvDate.setText(dateTime.toString("yyyy年MM月dd日"));
            dayDate = dateTime.toString("yyyy-MM-dd");

            bindingView.tvNum.setText(checkNum);

            // A switch on a String throws on null, so `checkType` must be present. Any value not
            // listed leaves the layout's icons and `dayNum` at 0. Each period (morning, noon,
            // afternoon, night) has its own time icon and count colour. An "In" type and its
            // "InNoClock" variant share a `dayNum`, and so do an "Out" type and its "OutNoClock"
            // variant.
            switch (checkType) {
                case "amIn":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("早上入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 0;
                    break;

                case "amOut":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("早上出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 1;
                    break;

                case "amOutNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("早上出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 1;
                    break;

                case "amInNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("早上入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 0;
                    break;


                case "noonIn":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("中午入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 2;
                    break;

                case "noonOut":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("中午出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 3;
                    break;

                case "noonOutNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("中午出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 3;
                    break;

                case "noonInNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("中午入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 2;
                    break;


                case "pmIn":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("下午入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 4;
                    break;

                case "pmOut":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("下午出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 5;
                    break;

                case "pmOutNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("下午出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 5;
                    break;

                case "pmInNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("下午入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 4;
                    break;


                case "nightIn":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("晚上入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 6;
                    break;

                case "nightOut":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("晚上出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    // Night-out uses slot 0, the same value as morning-in, rather than continuing
                    // the 0–6 sequence.
                    dayNum = 0;
                    break;

                case "nightOutNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("晚上出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 0;
                    break;

                case "nightInNoClock":
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("晚上入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 6;
                    break;
            }

            // Must follow the switch, because the adapter receives `dayDate` and `dayNum` by value
            // at construction.
            initAdapter();

            // The automatic refresh reaches `onRefresh` through the listener set in
            // `initListener`, which resets to page 1 and issues the first request.
            bindingView.refreshLayout.autoRefresh(); //第一次进入触发自动刷新
        }
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected void initListener() {
        // Pull-to-refresh only; load-more is wired to the adapter in `initAdapter`.
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mAdapter = new AttendInfoForStuAdapter(R.layout.rv_item_qs_attend_info_for_stu, mList, dayDate, dayNum);
        // Binds the adapter's load-more trigger to this `RecyclerView`, so scrolling to the end
        // calls `onLoadMoreRequested`.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * 数据请求
     */
    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the shared paging parameters for the current page. The four check
        // identifiers are then added to the same map.
        Map<String, Object> objectMap = ParameterHelper.getPageMap(mPageIndex, page_size);

        objectMap.put("dataType", dataType);
        objectMap.put("dataId", dataId);
        objectMap.put("checkDate", checkDate);
        objectMap.put("checkType", checkType);

        // Captured so the callbacks can spot stale replies. For example, if a refresh resets the
        // index to 1 while page 3 is in flight, page 3's reply sees 3 ≠ 1 and is ignored.
        final int page = mPageIndex;
        Call<ResponseBody<JsonObject>> call = commonService.getObjData(AttendAppServerUrl.queryStuHisCheckByDate(), objectMap);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                if (page != mPageIndex) {
                    return;
                }
                // A body that cannot be turned into the bean is handled like a network failure.
                QsAttendInfoForStu dataInfo = JsonUtil.toBean(response.body(), QsAttendInfoForStu.class);
                if (dataInfo == null) {
                    onRequestFailed(page);
                    return;
                }

                //------------------------------------------------------------------------------
                if (page == 1) {
                    // The week label comes only with page 1; later pages leave it unchanged.
                    bindingView.tvWeek.setText(dataInfo.getDataWeek());

                    mList = dataInfo.getCheckData();

                    // An empty or absent first page clears the adapter and shows the shared empty
                    // layout under the list's parent in both branches.
                    if (ObjectHelper.isNotEmpty(mList)) {
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                            // A short first page closes load-more at once, so no second request is
                            // made.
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
                    // Ends the refresh animation as a success even when the list came back empty.
                    bindingView.refreshLayout.finishRefresh();
                } else {
                    // Clears the load-more spinner before new rows are added or the end is marked.
                    mAdapter.loadMoreComplete();
                    List<CheckDataInfoForStu> list = dataInfo.getCheckData();
                    if (ObjectHelper.isNotEmpty(list)) {
                        mAdapter.addData(list);
                        // With 120 rows on the server, pages 1 and 2 bring 50 each, and page 3
                        // brings 20 and ends load-more.
                        if (list.size() < page_size) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        // An empty later page also ends load-more, even when the previous page was
                        // exactly full.
                        mAdapter.loadMoreEnd(false);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A toast is shown on failure, and the loading state and page index are restored.
                Toasty.error(me, t.getMessage()).show();
                // The toast shows for every failure, but state is rolled back only when the failed
                // page is still the current one.
                if (page == mPageIndex) {
                    onRequestFailed(page);
                }
            }
        });
    }

    /**
     * On page 1, the refresh ends in its failed state. On a later page, the index is decremented
     * so the next load-more asks for the same page again.
     */
    private void onRequestFailed(int page) {
        if (page == 1) {
            bindingView.refreshLayout.finishRefresh(false);
        } else {
            mPageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        new Handler().postDelayed(new Runnable() {
            // `Handler()` is created on the calling thread's looper, so the increment and request
            // run there after the 666 ms delay. The index does not change until the delay ends.
            @Override
            public void run() {
                mPageIndex++;
                requestData();
            }
        }, 666);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        mPageIndex = 1;
        // Any later-page reply still in flight now fails the page check and is discarded. Its
        // failure path therefore never decrements the reset index.
        requestData();
    }
}
