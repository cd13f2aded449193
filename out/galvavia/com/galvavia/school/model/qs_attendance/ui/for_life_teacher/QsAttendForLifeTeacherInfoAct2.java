/*
 * Shows the students behind one dormitory attendance count and pages through them from the server.
 * The filters are area, optional floor, date and check type. initData reads them from the intent
 * extras, fills the header's date, count, icons and color, picks a dayNum from the check type,
 * builds the list adapter and starts an automatic refresh. A refresh resets mPageIndex to 1 and
 * replaces the list, while the adapter's load-more callback raises mPageIndex after a short delay
 * and appends the next page. Replies and failures are both routed by the page number captured when
 * the request was sent, so each finishes the refresh spinner or the load-more footer that started
 * it.
 */
package com.galvavia.school.model.qs_attendance.ui.for_life_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.activity.PhotoViewsAct;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.databinding.ActivityQsAttendInfoBinding;
import com.galvavia.school.model.qs_attendance.bean.CheckDataInfoForStu;
import com.galvavia.school.model.qs_attendance.bean.QsAttendInfoForStu;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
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

/**
 * 描述：宿舍考勤-按区域查询的学生考勤详情列表
 */
public class QsAttendForLifeTeacherInfoAct2 extends XYDBaseActivity<ActivityQsAttendInfoBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filters read once from the intent extras in initData and sent with every page request;
     * checkDate is also parsed for the header date.
     */
    private String areaId;
    private String floorNum;
    private String checkDate;
    private String checkType;

    /**
     * 1-based page that requestData asks for: set to 1 by onRefresh, raised by
     * onLoadMoreRequested, and lowered again when a later page fails.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent to the server; any page shorter than this is treated as the last one and ends
     * load-more.
     */
    private int page_size = 50;
    private BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder> mAdapter;
    /**
     * Holds the first page's rows as handed to the adapter; later pages go straight into the
     * adapter through addData.
     */
    private List<CheckDataInfoForStu> mList;

    /**
     * Passed to the photo view when a row is tapped: dayDate in yyyy-MM-dd form and dayNum chosen
     * from checkType. dayNum stays 0 when checkType matches no case.
     */
    private String dayDate = "";
    private int dayNum = 0;

    @Override
    protected void initListener() {
        //下拉刷新
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_info;
    }

    @Override
    protected void initData() {
        initTopView("学生考勤详情");

        // Everything below, including building the adapter and the first load, runs only when
        // extras are present; without them the list is never created.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaId = bundle.getString("AreaId");
            floorNum = bundle.getString("floor_num");
            checkDate = bundle.getString("endTime");
            checkType = bundle.getString("checkType");
            String checkNum = bundle.getString("checkNum");

            // Joda's DateTime parses checkDate as ISO-8601 text; the header shows it with Chinese
            // year/month/day suffixes, while dayDate keeps the plain year-month-day form.
            DateTime dt = new DateTime(checkDate);
            bindingView.tvDate.setText(dt.toString("yyyy年MM月dd日"));

            dayDate = dt.toString("yyyy-MM-dd");

            bindingView.tvNum.setText(checkNum);

            // Each check type chooses a time-of-day icon and count color, an in, out or no-punch
            // icon, a label and a dayNum. An in or out type and its NoClock variant share the same
            // dayNum, e.g. noonOut and noonOutNoClock both give 3, nightIn and nightInNoClock give
            // 6, and nightOut gives 0.
            switch (checkType) {
                case "amIn": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("早上入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 0;
                }
                break;
                case "amOut": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("早上出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 1;
                }
                break;
                case "amOutNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("早上出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 1;
                }
                break;
                case "amInNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("早上入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.green_33cc66));
                    dayNum = 0;
                }
                break;
                case "noonIn": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("中午入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 2;
                }
                break;
                case "noonOut": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("中午出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 3;
                }
                break;
                case "noonOutNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("中午出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 3;
                }
                break;
                case "noonInNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("中午入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.red_cc9999));
                    dayNum = 2;
                }
                break;
                case "pmIn": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("下午入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 4;
                }
                break;
                case "pmOut": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("下午出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 5;
                }
                break;
                case "pmOutNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("下午出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 5;
                }
                break;
                case "pmInNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_pm_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("下午入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.orange_ff9900));
                    dayNum = 4;
                }
                break;
                case "nightIn": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_in_icon);
                    bindingView.tvAttendType.setText("晚上入寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 6;
                }
                break;
                case "nightOut": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_out_icon);
                    bindingView.tvAttendType.setText("晚上出寝");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 0;
                }
                break;
                case "nightOutNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("晚上出寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 0;
                }
                break;
                case "nightInNoClock": {
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico);
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon);
                    bindingView.tvAttendType.setText("晚上入寝未考勤");
                    bindingView.tvNum.setTextColor(getResources().getColor(R.color.blue_6666cc));
                    dayNum = 6;
                }
                break;
            }

            // The adapter has to exist before autoRefresh, because the refresh leads to
            // requestData, whose reply writes into mAdapter.
            initAdapter();

            bindingView.refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the row adapter with no initial data, registers this activity as its load-more
     * listener on the RecyclerView, and shows it in a vertical LinearLayoutManager.
     */
    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder>(
                R.layout.rv_item_qs_attend_info_for_stu, null) {
            @Override
            protected void convert(BaseViewHolder helper, CheckDataInfoForStu item) {
                // Student name in bold black, followed by the room name in parentheses in grey at
                // 0.8 of the text size.
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getStuName()).setForegroundColor(getResources().getColor(R.color.black)).setBold()
                        .append("(" + item.getRoomName() + ")").setForegroundColor(getResources().getColor(R.color.gray_c3)).setProportion((float) 0.8).create());
                helper.setText(R.id.tv_class_name, item.getGradeName() + item.getClazzName());

                // Only the second space-separated token of checkTime is shown, so "<date>
                // 07:32:10" is displayed as 考勤时间:07:32:10; an empty check time leaves the field
                // blank.
                helper.setText(R.id.tv_check_time, ObjectHelper.isEmpty(item.getCheckTime()) ? "" : ("考勤时间:" + item.getCheckTime().split(" ")[1]));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dayNum is fixed for the whole screen, so either every row opens the
                        // photo view or none does; when it is 0 a tap only writes a debug log.
                        if (dayNum == 0) {
                            Log.d(TAG, "dayNum == 0");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("stuId", item.getStuId());
                            bundle.putString("dayDate", dayDate);
                            bundle.putInt("dayNum", dayNum);
                            bundle.putInt("type", 3);

                            ActivityUtil.goForward((Activity) mContext, PhotoViewsAct.class, bundle, false);
                        }
                    }
                });
            }
        };

        // The adapter calls onLoadMoreRequested on this activity when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);

        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }


    /**
     * Sends one page request with the current filters; the callbacks update the list and finish
     * the matching indicator.
     */
    private void requestData() {
        CommonService request = RetrofitHelper.getCustomUrlInstance("https://api.school.example/").create(CommonService.class);
        // The page number is copied into a final local so the callbacks know which page they
        // answer even if mPageIndex changes before the reply arrives, e.g. a refresh resetting it
        // to 1 while page 3 is still in flight.
        final int pageIndex = mPageIndex;
        // Starts from the paging map for this page and size, then the filters are added to it.
        Map<String, Object> map = ParameterHelper.getPageMap(pageIndex, page_size);

        map.put("areaId", areaId);

        // floorNum is sent only when it is non-empty, so an empty floor queries the whole area.
        if (!floorNum.equals("")) {
            map.put("floorNum", floorNum);
        }

        map.put("checkDate", checkDate);
        map.put("checkType", checkType);
        request.getObjData(AttendAppServerUrl.checkReadRoomQueryStuHisCheckByArea(), map).enqueue(new Callback<com.galvavia.school.data.ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<com.galvavia.school.data.ResponseBody<JsonObject>> call, Response<com.galvavia.school.data.ResponseBody<JsonObject>> response) {
                // A body that does not convert into QsAttendInfoForStu is handled the same way as
                // a network failure.
                QsAttendInfoForStu bean = JsonUtil.toBean(response.body(), QsAttendInfoForStu.class);
                if (bean == null) {
                    onRequestFailed(pageIndex);
                    return;
                }
                // Page 1 replaces the rows and the week text and ends the pull-to-refresh; any
                // later page appends rows instead.
                if (pageIndex == 1) {
                    bindingView.tvWeek.setText(bean.getDataWeek());
                    mList = bean.getCheckData();
                    if (ObjectHelper.isNotEmpty(mList)) {
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                            // E.g. 37 rows on page 1 is fewer than the page size of 50, so
                            // load-more is ended at once and page 2 is never requested.
                            if (mList.size() < page_size) {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            // An empty result clears the adapter and shows the empty layout inside
                            // the list's parent view.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    bindingView.refreshLayout.finishRefresh();
                } else {
                    // The load-more footer is reset before rows are added. An empty or short page
                    // then ends paging, e.g. 50 rows keep load-more open while 12 close it.
                    mAdapter.loadMoreComplete();
                    List<CheckDataInfoForStu> list = bean.getCheckData();
                    if (ObjectHelper.isNotEmpty(list)) {
                        mAdapter.addData(list);
                        if (list.size() < page_size) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<com.galvavia.school.data.ResponseBody<JsonObject>> call, Throwable t) {
                // The throwable's message is shown as an error toast before the indicators are
                // finished.
                Toasty.error(me, t.getMessage()).show();
                onRequestFailed(pageIndex);
            }
        });
    }

    /**
     * Finishes whichever indicator the failed page started: the refresh spinner for page 1, or the
     * load-more footer, which is marked as failed so the user can retry.
     */
    private void onRequestFailed(int pageIndex) {
        if (pageIndex == 1) {
            bindingView.refreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreFail();
            // The counter is rolled back only if nothing has moved it since this request, so a
            // retry asks for the same page again, while a refresh that reset it to 1 is left
            // alone.
            if (mPageIndex == pageIndex) {
                mPageIndex--;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before requesting so the reply takes the page-1 path that replaces the whole list.
        mPageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment and the request run together inside a task posted with a 666 ms delay, so
        // requestData reads the new page number only when the task runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex++;
                requestData();
            }
        }, 666);
    }
}
