/*
 * Shows the students recorded under one dorm attendance check (an area, an optional floor, a date
 * and a check type, all passed in the launching intent) as a paged list with pull-to-refresh and
 * load-more. initGetBundle copies the intent extras that initData and requestData read. initData
 * labels the header from the check type and date, then starts a refresh. onRefresh and
 * onLoadMoreRequested both set mPageIndex and call requestData, whose callback replaces the list
 * for page 1 or appends later pages. Each request keeps its own page number, so the callback and
 * onRequestFailed can tell whether mPageIndex has moved on since it was sent.
 */
package com.bravalio.school.model.qs_attendance.ui.for_life_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.activity.PhotoViewsAct;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.databinding.ActivityQsAttendInfoBinding;
import com.bravalio.school.model.qs_attendance.bean.CheckDataInfoForStu;
import com.bravalio.school.model.qs_attendance.bean.QsAttendInfoForStu;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CustomAnimation;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own pull-to-refresh listener and its own adapter load-more listener, so both
 * gestures end up in requestData.
 */
public class QsAttendForLifeTeacherInfoAct2 extends XYDBaseActivity<ActivityQsAttendInfoBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * One-based page of the newest request: onRefresh sets it to 1, each load-more adds 1, and
     * onRequestFailed takes 1 back when that later page fails.
     */
    private int mPageIndex = 1;
    /**
     * Rows asked for per page; any page returning fewer rows than this ends load-more.
     */
    private int page_size = 50;

    private BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder> mAdapter;

    /**
     * Page 1 rows as parsed from the response, handed to the adapter by setNewData.
     */
    private List<CheckDataInfoForStu> mList;

    /**
     * These filters come from the intent extras; checkNum is only displayed, while the other four
     * go into every request.
     */
    private String areaId;
    private String floorNum;
    private String checkDate;
    private String checkType;
    private String checkNum;

    /**
     * Set in initData as yyyy-MM-dd and passed to PhotoViewsAct when a row is tapped.
     */
    private String dayDate = "";
    /**
     * Day-slot number chosen from checkType in initData; it stays 0 for types the switch does not
     * list, and 0 turns row taps into a log line only.
     */
    private int dayNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_info;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Without extras every filter stays null and the defaults above are kept.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaId = bundle.getString("AreaId");
            floorNum = bundle.getString("floor_num");
            // The check date is read from the "endTime" extra.
            checkDate = bundle.getString("endTime");
            checkType = bundle.getString("checkType");
            checkNum = bundle.getString("checkNum");
        }
    }

    @Override
    protected void initData() {
        initTopView("学生考勤详情");

        // Joda parses the raw string, which is shown reformatted here but still sent unchanged as
        // checkDate in requestData.
        DateTime dateTime = new DateTime(checkDate);
        bindingView.tvDate.setText(dateTime.toString("yyyy年MM月dd日"));
        dayDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvNum.setText(checkNum);

        // Direction picks the in or out icon, period picks the time icon and count colour. Slots
        // are amIn 0, amOut 1, noonIn 2, noonOut 3, pmIn 4, pmOut 5, nightIn 6 and nightOut 0; for
        // example "pmOut" gives the pm icon, orange and dayNum 5. An unlisted type matches no
        // case, leaving layout defaults and dayNum 0.
        switch (checkType) {
            case "amIn":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                bindingView.tvAttendType.setText("早上入寝");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                dayNum = 0;
                break;
            case "pmIn":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                bindingView.tvAttendType.setText("下午入寝");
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
            case "amOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("早上出寝");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                dayNum = 1;
                break;
            case "pmOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("下午出寝");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                dayNum = 5;
                break;
            case "nightOut":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                bindingView.tvAttendType.setText("晚上出寝");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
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
            // The NoClock cases use the not-punched icon whatever the direction, but keep the same
            // colour and dayNum as their punched counterpart.
            case "amInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("早上入寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                dayNum = 0;
                break;
            case "pmInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("下午入寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                dayNum = 4;
                break;
            case "nightInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("晚上入寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                dayNum = 6;
                break;
            case "amOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("早上出寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                dayNum = 1;
                break;
            case "pmOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("下午出寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                dayNum = 5;
                break;
            case "nightOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("晚上出寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                dayNum = 0;
                break;

            case "noonInNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("中午入寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                dayNum = 2;
                break;
            case "noonOutNoClock":
                bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                bindingView.tvAttendType.setText("中午出寝未考勤");
                bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                dayNum = 3;
                break;


        }

        // This sends the first load through onRefresh, the refresh listener that initListener
        // registers.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // Adapter rows are bound in convert; each tap reads dayNum and dayDate from the activity
        // at click time, not at bind time.
        mAdapter = new BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder>(R.layout.rv_item_qs_attend_info_for_stu) {
            @Override
            protected void convert(BaseViewHolder helper, CheckDataInfoForStu item) {

                // Name in bold black, followed by the room name in parentheses in grey at 0.8 of
                // the text size.
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getStuName())
                        .setForegroundColor(getResources().getColor(R.color.black))
                        .setBold()
                        .append("(" + item.getRoomName() + ")")
                        .setForegroundColor(getResources().getColor(R.color.gray_c3))
                        .setProportion(0.8f)
                        .create());
                // A null grade or class name becomes empty text instead of the word "null".
                helper.setText(R.id.tv_class_name, (item.getGradeName() == null ? "" : item.getGradeName()) + (item.getClazzName() == null ? "" : item.getClazzName()));
                // Only the part after the first space is shown, so a check time like "<date>
                // 08:15:00" becomes "考勤时间:08:15:00"; an empty time leaves the line blank.
                helper.setText(R.id.tv_check_time, ObjectHelper.isEmpty(item.getCheckTime()) ? "" : "考勤时间:" + item.getCheckTime().split(" ")[1]);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Slot 0 covers amIn, nightOut, their NoClock variants and unknown types,
                        // so those rows open nothing.
                        if (dayNum == 0) {
                            Log.d(TAG, "dayNum == 0");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("stuId", item.getStuId());
                            bundle.putString("dayDate", dayDate);
                            bundle.putInt("dayNum", dayNum);
                            // The fixed type 3 is passed along with the student, day and slot to
                            // PhotoViewsAct.
                            bundle.putInt("type", 3);
                            ActivityUtil.goForward((Activity) mContext, PhotoViewsAct.class, bundle, false);
                        }

                    }
                });
            }
        };

        // Attaches load-more to the list, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(new CustomAnimation());

        // The list uses a vertical linear layout, and the adapter plays CustomAnimation as items
        // load.
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }


    /**
     * Sends one page request for the current filters and routes the reply either to the full-list
     * path for page 1 or to the append path for later pages.
     */
    private void requestData() {

        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);


        // Captured so the callbacks compare against the page this request asked for, not whatever
        // mPageIndex holds when the reply arrives.
        final int pageIndex = mPageIndex;
        Map<String, Object> map = ParameterHelper.getPageMap(pageIndex, page_size);
        map.put("areaId", areaId);
        // An empty floor string leaves floorNum out of the query altogether.
        if (!floorNum.equals("")) {
            map.put("floorNum", floorNum);
        }
        map.put("checkDate", checkDate);
        map.put("checkType", checkType);

        // Runs asynchronously; on Android, Retrofit delivers the callbacks on the main thread,
        // which lets them touch the views directly.
        Call<ResponseBody<JsonObject>> call = commonService.getObjData(AttendAppServerUrl.checkReadRoomQueryStuHisCheckByArea(), map);

        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A body that cannot be turned into the bean is handled exactly like a network
                // failure.
                QsAttendInfoForStu qsAttendInfo = JsonUtil.toBean(response.body(), QsAttendInfoForStu.class);
                if (qsAttendInfo == null) {
                    onRequestFailed(pageIndex);
                    return;
                }

                // Page 1 replaces the list and the week label. Later pages append, unless a
                // refresh has started since the page was asked for.
                if (pageIndex == 1) {
                    bindingView.tvWeek.setText(qsAttendInfo.getDataWeek());

                    mList = qsAttendInfo.getCheckData();

                    if (ObjectHelper.isNotEmpty(mList)) {
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                            // With 50 rows per page, a first page of 30 ends load-more at once; a
                            // full 50 keeps it open until a later page comes back short or empty.
                            if (mList.size() < page_size) {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            // A missing or empty first page clears the adapter and shows the empty
                            // layout in the list's parent.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }

                    bindingView.refreshLayout.finishRefresh();
                } else if (pageIndex == mPageIndex) {
                    // Clears the loading state before the new rows are added.
                    mAdapter.loadMoreComplete();

                    List<CheckDataInfoForStu> moreList = qsAttendInfo.getCheckData();

                    if (ObjectHelper.isNotEmpty(moreList)) {
                        mAdapter.addData(moreList);

                        // A short page means there is nothing left to fetch.
                        if (moreList.size() < page_size) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        // An empty later page also ends loading.
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Shows the throwable's message, then resets the same loading state as a bad body.
                ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                onRequestFailed(pageIndex);
            }
        });
    }

    /**
     * Undoes the loading state for the page that failed: page 1 only stops the refresh spinner,
     * and a later page marks load-more as failed.
     */
    private void onRequestFailed(int pageIndex) {
        if (pageIndex == 1) {
            bindingView.refreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreFail();
            // The rollback happens only while this page is still the newest. If mPageIndex is 3
            // when page 3 fails, it drops to 2 and the next load-more asks for 3 again. After a
            // refresh has reset it to 1, it is left alone.
            if (mPageIndex == pageIndex) {
                mPageIndex--;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // mPageIndex is incremented inside the delayed task, so it changes only when the request
        // is actually sent, 666 ms after load-more fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex++;
                requestData();
            }
        }, 666L);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 lets the page-1 branch replace the list and makes any later-page
        // reply still in flight stale.
        mPageIndex = 1;
        requestData();
    }

}
