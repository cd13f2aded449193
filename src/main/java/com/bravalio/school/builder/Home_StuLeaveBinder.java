/*
 * Binds a Home_StuLeaveBean into a home-screen leave card with two independent sections, each
 * hidden when its list is null or empty. The top section shows how many leave requests were
 * received, posts the whole list on EventBus when "deal with" is tapped, and previews up to three
 * of them in a nested list. The bottom section shows today's weekday, the number of leave details,
 * a preview of up to three of them, and opens VacateApproveActivity when its row is tapped. The
 * school-wide section is always hidden.
 */
package com.bravalio.school.builder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.adapter.Home_StuLeaveClazzChildAdapter1;
import com.bravalio.school.adapter.Home_StuLeaveClazzChildAdapter2;
import com.bravalio.school.bean.Home_StuLeaveBean;
import com.bravalio.school.model.vacate.ui.VacateApproveActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.TimeUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Home_StuLeaveBinder extends ItemBinder<Home_StuLeaveBean, Home_StuLeaveBinder.ViewHolder> {

    /**
     * Used for nested layout managers and adapters, and cast to Activity on tap, so an Activity
     * context is required.
     */
    private Context context;
    public Home_StuLeaveBinder(Context context) {
        this.context = context;
    }

    @Override
    public Home_StuLeaveBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new Home_StuLeaveBinder.ViewHolder(inflater.inflate(R.layout.home_stuleave_item, parent, false));
    }

    @Override
    public void bind(Home_StuLeaveBinder.ViewHolder holder, Home_StuLeaveBean item) {

        //全校假条数据，暂时用不到
        ViewUtils.gone(holder.rootSch);

        // A null or empty received list hides the whole top block, so none of the code below runs
        // for it.
        if(ObjectHelper.isEmpty(item.getHomeMyReceivedLeaveStuInfos())||(ObjectHelper.isNotEmpty(item.getHomeMyReceivedLeaveStuInfos())&&item.getHomeMyReceivedLeaveStuInfos().size()<1)){
            ViewUtils.gone(holder.layoutTop);
        }else{
            ViewUtils.visible(holder.layoutTop);

            // The count shows the full list size even though at most three rows are previewed;
            // five requests show "5" over three rows.
            holder.tvClazzNum.setText(item.getHomeMyReceivedLeaveStuInfos().size()+"");

            holder.tvClazzDealWith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list object itself is the event, so subscribers are matched by the
                    // list's runtime type rather than by a dedicated event class.
                    EventBus.getDefault().post(item.getHomeMyReceivedLeaveStuInfos());

                }
            });

            //班级提交待处理假条
            Home_StuLeaveClazzChildAdapter1 adapter1=new Home_StuLeaveClazzChildAdapter1(context);
            holder.rvClazz1.setLayoutManager(new LinearLayoutManager(context));
            // Turning off nested scrolling leaves scrolling to the outer list, so this inner list
            // only lays out its rows.
            holder.rvClazz1.setNestedScrollingEnabled(false);
            holder.rvClazz1.setAdapter(adapter1);

            // More than three requests are cut to the first three by copying indices 0 to 2 into a
            // new list.
            if(item.getHomeMyReceivedLeaveStuInfos().size()>3||ObjectHelper.isEmpty(item.getHomeMyReceivedLeaveStuInfos())){
                List<Home_StuLeaveBean.HomeMyReceivedLeaveStuInfosBean> mList1 = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    mList1.add(item.getHomeMyReceivedLeaveStuInfos().get(i));
                }
                adapter1.setList(mList1);
            }else{
                // One to three requests are handed over unchanged.
                adapter1.setList(item.getHomeMyReceivedLeaveStuInfos());
            }



        }


        if(ObjectHelper.isEmpty(item.getHomeLeaveStuDeatilInfos())||(ObjectHelper.isNotEmpty(item.getHomeLeaveStuDeatilInfos())&&item.getHomeLeaveStuDeatilInfos().size()<1)){
            // Like the top block, a null or empty detail list hides the bottom block.
            ViewUtils.gone(holder.layoutBottom);
        }else{
            ViewUtils.visible(holder.layoutBottom);

            holder.rlTodayLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast throws ClassCastException on tap if the binder was built with a
                    // non-Activity context.
                    ActivityUtil.goForward((Activity) context,VacateApproveActivity.class,null,false);

                }
            });

            // The weekday label comes from the current date at bind time, not from any date in the
            // item.
            holder.tvClazzWeek.setText(TimeUtil.getWeek(TimeUtil.getNowDate()));
            // As above, the count is the full list size, not the number of rows shown.
            holder.tvClazzStuNum.setText(item.getHomeLeaveStuDeatilInfos().size()+"");

            holder.rvClazz2.setLayoutManager(new LinearLayoutManager(context));
            holder.rvClazz2.setNestedScrollingEnabled(false);
            Home_StuLeaveClazzChildAdapter2 clazzChildAdapter2 = new Home_StuLeaveClazzChildAdapter2(context);
            holder.rvClazz2.setAdapter(clazzChildAdapter2);

            // Up to three details go in as they are; with seven entries the count reads "7" and
            // rows 0 to 2 are shown.
            if(item.getHomeLeaveStuDeatilInfos().size()<=3){
                clazzChildAdapter2.setList(item.getHomeLeaveStuDeatilInfos());
            }else{
                List<Home_StuLeaveBean.HomeLeaveStuDeatilInfosBean> mList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    mList.add(item.getHomeLeaveStuDeatilInfos().get(i));
                }
                clazzChildAdapter2.setList(mList);
            }
        }


    }

    /**
     * Caches every section's views once per inflated card; bind only toggles and fills them.
     */
    static class ViewHolder extends BaseViewHolder<Home_StuLeaveBean> {

        private LinearLayout rootClass,layoutTop;
        private TextView tvClazzNum,tvClazzDealWith;
        private RecyclerView rvClazz1;

        private LinearLayout layoutBottom;
        private RelativeLayout rlTodayLeave;
        private TextView tvClazzWeek;
        private TextView tvClazzStuNum;
        private RecyclerView rvClazz2;

        private LinearLayout rootSch;
        private TextView tvSchNum,tvSchLookDetail;
        private RecyclerView rvSch;

        public ViewHolder(View itemView) {
            super(itemView);

            rootClass = (LinearLayout) itemView.findViewById(R.id.root_view_clazz);
            layoutTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tvClazzNum = (TextView) itemView.findViewById(R.id.tv_num_clazz);
            tvClazzDealWith = (TextView) itemView.findViewById(R.id.tv_deal_with);
            rvClazz1 = (RecyclerView) itemView.findViewById(R.id.rv1);
            layoutBottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);

            rlTodayLeave = (RelativeLayout) itemView.findViewById(R.id.rl_today_leave);
            tvClazzWeek = (TextView) itemView.findViewById(R.id.tv_week);
            tvClazzStuNum = (TextView) itemView.findViewById(R.id.tv_stu_num);
            rvClazz2 = (RecyclerView) itemView.findViewById(R.id.rv2);

            rootSch = (LinearLayout) itemView.findViewById(R.id.root_view_sch);
            tvSchNum = (TextView) itemView.findViewById(R.id.tv_num_sch);
            tvSchLookDetail = (TextView) itemView.findViewById(R.id.tv_look_detail);
            rvSch = (RecyclerView) itemView.findViewById(R.id.rv_sch);
        }
    }

    @Override
    public boolean canBindData(Object item) {
        // Only Home_StuLeaveBean items are sent to this binder by the multi-view adapter.
        return item instanceof Home_StuLeaveBean;
    }
}
