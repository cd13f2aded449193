/*
 * Shows one attendance check's student list for one area, floor, date and check type, read from
 * the launching intent, and loads it page by page from the attendance server. initData fills the
 * header from the extras, picks a slot number (dayNum) for the check type and builds the adapter
 * before starting a refresh. onRefresh and onLoadMoreRequested both go through requestData, which
 * shares mPageIndex with the Retrofit callbacks. Each request remembers the page it was sent for,
 * so replies that arrive after a refresh or a newer page are not mixed into the list. Tapping a
 * row opens PhotoViewsAct for that student, except when dayNum is 0.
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

public class QsAttendForLifeTeacherInfoActivity extends XYDBaseActivity<ActivityQsAttendInfoBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{

    /**
     * One-based page number of the last page requested; a refresh resets it to 1, a load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int mPageIndex = 1;
    /**
     * Rows asked for per request, and also the last-page test: a reply with fewer rows than this
     * ends load-more, so 30 rows ends it while exactly 50 allows another page.
     */
    private int page_size = 50;

    private BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder> mAdapter;
    /**
     * Holds the list from the latest first-page reply; later pages are appended through the
     * adapter, not through this field.
     */
    private List<CheckDataInfoForStu> mList;

    /**
     * Check date formatted as yyyy-MM-dd, passed to PhotoViewsAct as "dayDate".
     */
    private String dayDate = "";
    /**
     * Slot number passed to PhotoViewsAct; 0 is also the value that turns row taps into a log line
     * only.
     */
    private int dayNum = 0;

    /**
     * Raw "endTime" extra; it is parsed for display here but sent to the server unchanged as
     * checkDate.
     */
    private String checkDate;

    private String areaId;
    private String floorNum;
    /**
     * Check type key from the extras; it picks the header icons, label, colour and dayNum, and is
     * sent as the request's checkType.
     */
    private String checkType;


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_qs_attend_info;
    }

    @Override
    protected void initData()
    {
        initTopView("学生考勤详情");
        // Without extras the header stays empty, no adapter is created and no data is requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            areaId = bundle.getString("AreaId");
            floorNum = bundle.getString("floor_num");
            checkDate = bundle.getString("endTime");
            checkType = bundle.getString("checkType");
            String checkNum = bundle.getString("checkNum");
            // Joda parses the extra string, so checkDate must be in a form its DateTime(Object)
            // constructor accepts, or this line throws before anything is shown.
            DateTime mDateTime = new DateTime(checkDate);
            bindingView.tvDate.setText(mDateTime.toString("yyyy年MM月dd日"));
            dayDate = mDateTime.toString("yyyy-MM-dd");
            bindingView.tvNum.setText(checkNum);
            // Each key sets the slot icon, the in, out or not-punched icon, the label, the count
            // colour and dayNum. In and out pairs share a value: amIn 0, amOut 1, noonIn 2,
            // noonOut 3, pmIn 4, pmOut 5, nightIn 6. nightOut is 0. Each NoClock key takes the
            // value of its plain key. A key not listed changes none of these, so dayNum stays 0.
            switch (checkType)
            {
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

            // The adapter must exist before the refresh starts, because requestData's callbacks
            // write into mAdapter.
            initAdapter();

            // 自动刷新
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initListener()
    {
        // Routes pull-to-refresh and the refresh layout's refresh events to onRefresh.
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter()
    {
        // Starts with no data; rows arrive through setNewData and addData in requestData.
        mAdapter = new BaseQuickAdapter<CheckDataInfoForStu, BaseViewHolder>(R.layout.rv_item_qs_attend_info_for_stu, null)
        {
            @Override
            protected void convert(BaseViewHolder helper, CheckDataInfoForStu item)
            {
                // Student name in bold black, followed by the room name in brackets, gray and at
                // 0.8 size.
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getStuName())
                        .setForegroundColor(getResources().getColor(R.color.black)).setBold()
                        .append("(" + item.getRoomName() + ")")
                        .setForegroundColor(getResources().getColor(R.color.gray_c3)).setProportion(0.8f)
                        .create());
                helper.setText(R.id.tv_class_name, item.getGradeName() + item.getClazzName());

                // Shows only the text after the first space of the check time, so a value like
                // "day 08:15:30" gives "考勤时间:08:15:30"; an empty value leaves the line blank.
                helper.setText(R.id.tv_check_time,
                        ObjectHelper.isEmpty(item.getCheckTime()) ? "" : "考勤时间:" + item.getCheckTime().split(" ")[1]);
                helper.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Rows for amIn, amInNoClock, nightOut and nightOutNoClock checks have
                        // dayNum 0, so tapping them only writes this log line.
                        if (dayNum == 0)
                        {
                            Log.d(TAG, "dayNum == 0");
                        }
                        else
                        {
                            // PhotoViewsAct gets the student, the formatted day, the slot number
                            // and a fixed type of 1.
                            Bundle bundle = new Bundle();
                            bundle.putString("stuId", item.getStuId());
                            bundle.putString("dayDate", dayDate);
                            bundle.putInt("dayNum", dayNum);
                            bundle.putInt("type", 1);
                            ActivityUtil.goForward((Activity) mContext, PhotoViewsAct.class, bundle, false);
                        }
                    }
                });
            }
        };
        // Ties load-more to the RecyclerView, so reaching the list end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);

        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void requestData()
    {
        // Builds a fresh CommonService from the shared Retrofit helper on every request.
        CommonService mService = RetrofitHelper.getRedInstance().create(CommonService.class);

        // Captures the page now, because mPageIndex can be reset by a refresh or raised by a
        // load-more before this reply arrives.
        final int requestPage = mPageIndex;
        // Paging parameters come from ParameterHelper using the current page and page_size of 50.
        Map<String, Object> map = ParameterHelper.getPageMap(mPageIndex, page_size);
        map.put("areaId", areaId);

        // The floor filter is sent only when the extra is a non-empty string, so an empty floorNum
        // asks for the whole area.
        if (!floorNum.equals(""))
        {
            map.put("floorNum", floorNum);
        }

        map.put("checkDate", checkDate);
        map.put("checkType", checkType);

        mService.getObjData(AttendAppServerUrl.queryStuHisCheckByArea(), map).enqueue(new Callback<ResponseBody<JsonObject>>()
        {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response)
            {
                // Replace or append is decided from the page the request was sent for, not from
                // mPageIndex when the response arrives.
                QsAttendInfoForStu mQsAttendForStu = JsonUtil.toBean(response.body(), QsAttendInfoForStu.class);
                if (requestPage == 1)
                {
                    // The week label is refreshed only from first-page replies.
                    bindingView.tvWeek.setText(mQsAttendForStu.getDataWeek());

                    mList = mQsAttendForStu.getCheckData();
                    if (ObjectHelper.isNotEmpty(mList))
                    {
                        if (mList.size() > 0)
                        {
                            // setNewData replaces the whole list, dropping any pages appended
                            // before this refresh.
                            mAdapter.setNewData(mList);
                            // A first page shorter than page_size is the only page, so load-more
                            // is closed at once.
                            if (mList.size() < page_size)
                            {
                                mAdapter.loadMoreEnd(false);
                            }
                        }
                        else
                        {
                            // 无数据
                            mAdapter.setNewData(null);
                            // Both empty cases clear the list and show the shared empty_view
                            // layout in the RecyclerView's parent.
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                    }
                    else
                    {
                        // 无数据
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }

                    // Ends the pull-to-refresh animation on every first-page reply, with or
                    // without rows.
                    bindingView.refreshLayout.finishRefresh();
                }
                else
                {
                    // The load-more spinner is stopped before the stale check, so a discarded
                    // reply still clears it.
                    mAdapter.loadMoreComplete();
                    // A reply for an older page is dropped: if page 2 is in flight and a refresh
                    // sets mPageIndex to 1, the page 2 reply finds 1 != 2 and is not appended to
                    // the new list.
                    if (mPageIndex != requestPage)
                    {
                        return;
                    }
                    List<CheckDataInfoForStu> team_members = mQsAttendForStu.getCheckData();
                    if (ObjectHelper.isNotEmpty(team_members))
                    {
                        // Appends after the rows already shown; the page number itself was raised
                        // before the request in onLoadMoreRequested.
                        mAdapter.addData(team_members);
                        if (team_members.size() < page_size)
                        {
                            // 最后一页
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                    else
                    {
                        // 最后一页
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t)
            {
                // A failure shows the error message, ends the refresh or load-more state and
                // steps mPageIndex back so the failed page can be requested again.
                Toasty.error(me, t.getMessage()).show();
                // A failed first page only stops the refresh animation; the list keeps whatever it
                // showed before.
                if (requestPage == 1)
                {
                    bindingView.refreshLayout.finishRefresh();
                }
                else
                {
                    // The step back happens only while this is still the current page: if page 3
                    // fails with mPageIndex at 3 it drops to 2, and the next load-more asks for
                    // page 3 again. After a refresh has reset mPageIndex to 1, it is left alone.
                    if (mPageIndex == requestPage)
                    {
                        mPageIndex--;
                    }
                    // Puts the adapter's footer in its failed state.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested()
    {
        // The Handler is created on the thread that calls this method, and the page step and
        // request wait 666 ms on that thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The page number rises only when the delayed task runs, so requestData captures
                // the raised value as its requestPage.
                mPageIndex++;
                requestData();
            }
        }, 666);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        // 重新加载考勤列表
        mPageIndex = 1;
        // Any request still in flight is not cancelled; its reply is sorted out by the requestPage
        // checks in the callbacks.
        requestData();
    }
}
