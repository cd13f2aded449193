/*
 * Drives the home screen list by mapping each item's type to one of four layouts: a section
 * header, a nested announcements list, a daily attendance summary, and a visitor entry. The base
 * multi-item adapter reads each item's type, inflates the matching layout, and calls convert,
 * which fills the views for that type. Header rows and content rows both open other screens
 * through ActivityUtil with mContext cast to Activity. Each time the announcements row is bound,
 * it builds a fresh inner adapter and stores it in a field.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.activity.CallerHome2Activity;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.bean.GuestBookList;
import com.bravalio.school.bean.HomeMultipleItem;
import com.bravalio.school.bean.RecordList;
import com.bravalio.school.model.mj_attendance.ui.ActionMjAttendHomeActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

import org.joda.time.DateTime;

//首页recycleview的适配器
public class HomeMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {

    /**
     * Holds the inner adapter for the announcements row that was bound most recently; each bind of
     * that row replaces it.
     */
    HomeNoticeAdapter homeNoticeAdapter;
    /**
     * Registers the four view types with their layouts; each item's type must be one of these for
     * the base adapter to inflate a layout.
     */
    public HomeMultipleItemQuickAdapter(Context context, List<HomeMultipleItem> data) {
        super(data);
        addItemType(HomeMultipleItem.HEAD, R.layout.rv_item_home_fragment_head);
        addItemType(HomeMultipleItem.ANNOUNCEMENTS, R.layout.item_nest_click);
        addItemType(HomeMultipleItem.RECORD,R.layout.rv_item_home_fragment_record);
        addItemType(HomeMultipleItem.GUESTBOOK,R.layout.rv_item_home_fragment_guest_book);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {

        // The base adapter sets the holder's view type from the item's type, so each case reads
        // only the payload that belongs to that type.
        switch (helper.getItemViewType()){
            //头布局
            case HomeMultipleItem.HEAD:
                // headTitle must be non-null; only "notice", "record" and "guestbook" set the
                // title, color and icon, so any other value leaves whatever a recycled holder last
                // showed.
                final String dataType = item.getHeadTitle();
                if (dataType.equals("notice")) {
                    helper.setText(R.id.tv_head_name, "您有新的通知");
                    helper.setTextColor(R.id.tv_head_name,mContext.getResources().getColor(R.color.green_1bdb7b));
                    helper.setImageResource(R.id.iv_head_icon, R.mipmap.home_fragment_notice_icon);
                }
                if (dataType.equals("record")) {
                    helper.setText(R.id.tv_head_name, "学生考勤情况");
                    helper.setTextColor(R.id.tv_head_name,mContext.getResources().getColor(R.color.blue_0066ff));
                    helper.setImageResource(R.id.iv_head_icon, R.mipmap.home_fragment_circular_icon);
                }
                if (dataType.equals("guestbook")) {
                    helper.setText(R.id.tv_head_name, "近日访客名单");
                    helper.setTextColor(R.id.tv_head_name,mContext.getResources().getColor(R.color.blue_30e5df));
                    helper.setImageResource(R.id.iv_head_icon, R.mipmap.home_fragment_visit_icon);
                }
                // dataType is final so the listener can capture it; a tap on "more" opens the
                // notice list, the attendance home or the visitor home, matching the header's
                // section.
                TextView tvMore = helper.getView(R.id.tv_more);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataType.equals("notice")) {

                            ActivityUtil.goForward((Activity) mContext,NoticeListActivity.class,null,false);
                        }
                        if (dataType.equals("record")) {

                            ActivityUtil.goForward((Activity) mContext,ActionMjAttendHomeActivity.class,null,false);
                        }
                        if (dataType.equals("guestbook")) {

                            ActivityUtil.goForward((Activity) mContext,CallerHome2Activity.class,null,false);
                        }
                    }
                });



                break;
            //头布局对应的内容
            case HomeMultipleItem.ANNOUNCEMENTS:
                // Registers the nested list's container with the holder's nested-view handling so
                // clicks inside it are handled apart from the outer item.
                helper.setNestView(R.id.item_click);

                RecyclerView recyclerView = helper.getView(R.id.nest_list);
                // The inner list gets a new vertical layout manager and adapter on every bind,
                // built from this item's announcement list.
                recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                homeNoticeAdapter = new HomeNoticeAdapter(item.getAnnouncementsList());
                recyclerView.setAdapter(homeNoticeAdapter);

                break;
                //考勤信息内容
            case HomeMultipleItem.RECORD:
                // The record payload must be a RecordList for type 3 items.
                RecordList recordListBean = item.getRecordList();
                // The header shows a day-of-week label, two spaces and the two-digit month and
                // day, formatted by Joda from the record's date; recordListBean and its dataInfo
                // must be non-null.
                helper.setText(R.id.tv_time,"今日考勤"+("   ")+new DateTime(recordListBean.getDate()).toString("E  MM-dd"));
                // The six counts filled below repeat for morning, afternoon and night: check-in
                // normal, late and missed, then check-out normal, early leave and missed.
                helper.setText(R.id.tv_total_num,"考勤人数:"+recordListBean.getStudentCount());
                //上午
                helper.setText(R.id.tv_in_normal_count_am,recordListBean.getDataInfo().getMorningInfo().getInNormalCount());
                helper.setText(R.id.tv_in_late_count_am,recordListBean.getDataInfo().getMorningInfo().getInLateCount());
                helper.setText(R.id.tv_in_no_clock_count_am,recordListBean.getDataInfo().getMorningInfo().getInNoClockCount());
                helper.setText(R.id.tv_out_normal_count_am,recordListBean.getDataInfo().getMorningInfo().getOutNormalCount());
                helper.setText(R.id.tv_out_leave_early_count_am,recordListBean.getDataInfo().getMorningInfo().getOutLeaveEarlyCount());
                helper.setText(R.id.tv_out_no_clock_count_am,recordListBean.getDataInfo().getMorningInfo().getOutNoClockCount());
                //下午
                helper.setText(R.id.tv_in_normal_count_pm,recordListBean.getDataInfo().getAfternoonInfo().getInNormalCount());
                helper.setText(R.id.tv_in_late_count_pm,recordListBean.getDataInfo().getAfternoonInfo().getInLateCount());
                helper.setText(R.id.tv_in_no_clock_count_pm,recordListBean.getDataInfo().getAfternoonInfo().getInNoClockCount());
                helper.setText(R.id.tv_out_normal_count_pm,recordListBean.getDataInfo().getAfternoonInfo().getOutNormalCount());
                helper.setText(R.id.tv_out_leave_early_count_pm,recordListBean.getDataInfo().getAfternoonInfo().getOutLeaveEarlyCount());
                helper.setText(R.id.tv_out_no_clock_count_pm,recordListBean.getDataInfo().getAfternoonInfo().getOutNoClockCount());
                //晚上
                helper.setText(R.id.tv_in_normal_count_night,recordListBean.getDataInfo().getNightInfo().getInNormalCount());
                helper.setText(R.id.tv_in_late_count_night,recordListBean.getDataInfo().getNightInfo().getInLateCount());
                helper.setText(R.id.tv_in_no_clock_count_night,recordListBean.getDataInfo().getNightInfo().getInNoClockCount());
                helper.setText(R.id.tv_out_normal_count_night,recordListBean.getDataInfo().getNightInfo().getOutNormalCount());
                helper.setText(R.id.tv_out_leave_early_count_night,recordListBean.getDataInfo().getNightInfo().getOutLeaveEarlyCount());
                helper.setText(R.id.tv_out_no_clock_count_night,recordListBean.getDataInfo().getNightInfo().getOutNoClockCount());
                // A tap anywhere on the summary opens the attendance home screen.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //对应的跳转页面
                        ActivityUtil.goForward((Activity) mContext, ActionMjAttendHomeActivity.class,null,false);
                    }
                });
                break;
            //访客内容
            case HomeMultipleItem.GUESTBOOK:
                // The visitor payload must be non-null for this type; identify, status and the
                // other read fields are dereferenced without checks.
                GuestBookList guestBookList = item.getGuestBookList();
                // Loads the visitor photo from its URL with 0 passed for both placeholder
                // resources.
                GlideImgManager.glideLoader(mContext,guestBookList.getImgUrl(),0,0,(ImageView)helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name,guestBookList.getGuestName());
                helper.setText(R.id.tv_time,guestBookList.getCreateDate());
                helper.setText(R.id.tv_guest_type,"拜访事宜:"+guestBookList.getGuestRemarks());
                // The length of identify picks the label: an 11-character value is shown as a
                // phone number, while an 18-character value is over 11 and is shown as an ID
                // number.
                if(guestBookList.getIdentify().length()>11){
                    helper.setText(R.id.tv_num,"证件号码:"+guestBookList.getIdentify());
                }else {
                    helper.setText(R.id.tv_num,"手机号码:"+guestBookList.getIdentify());
                }

                // Status "0", "1" and "2" each set a matching icon and label; any other value sets
                // neither view.
                if(guestBookList.getStatus().equals("0")){//待回复
                    helper.setImageResource(R.id.iv_status,R.mipmap.home_fragment_pendding_icon);
                    helper.setText(R.id.tv_status,"待回复");
                }
                if(guestBookList.getStatus().equals("1")){
                    helper.setImageResource(R.id.iv_status,R.mipmap.home_fragment_refuse_icon);
                    helper.setText(R.id.tv_status,"已拒绝");
                }
                if(guestBookList.getStatus().equals("2")){
                    helper.setImageResource(R.id.iv_status,R.mipmap.home_fragment_end_icon);
                    helper.setText(R.id.tv_status,"已结束");
                }
                // A tap on a visitor row opens the visitor home screen.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.goForward((Activity) mContext, CallerHome2Activity.class,null,false);

                    }
                });
            // GUESTBOOK has no break and reaches this default, which only breaks.
            default:
                break;
        }

    }


}
