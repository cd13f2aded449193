/*
 * Fills a home-screen card of repair data into one row of a multi-view RecyclerView adapter.
 * create inflates the row and the ViewHolder looks up its child views once; bind then fills three
 * sections (received entries, created entries and a date-range summary) and shows each only when
 * its data is present, hiding it otherwise. The received and created sections show their full
 * count but list at most three entries. The summary totals three state counts over its entries and
 * gives each entry a dot and background drawable in turn. Clicks open repair screens, so the
 * context passed in must be an Activity.
 */
package com.bravalio.school.builder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.activity.RepairActivity;
import com.bravalio.school.adapter.Home_BxMapCreatAdapter;
import com.bravalio.school.adapter.Home_BxMapInfosAdapter;
import com.bravalio.school.adapter.Home_BxMapReceivedAdapter;
import com.bravalio.school.bean.Home_BxMapBean;
import com.bravalio.school.model.repairs.ui.RepairHomeActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ViewUtils;
import com.bravalio.school.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Home_BxMapBinder extends ItemBinder<Home_BxMapBean, Home_BxMapBinder.ViewHolder> {

    /**
     * Used to build the layout managers and adapters, and cast to Activity for navigation and dp
     * conversion.
     */
    private Context context;

    public Home_BxMapBinder(Context context){
        this.context = context;
    }

    /**
     * Both arrays hold three drawables and are indexed by entry position modulo length, so entry 4
     * gets index 4 % 3 = 1, the second dot and the second background.
     */
    private int[] dots = {R.drawable.shape_oval_00a0e9, R.drawable.shape_oval_f470f4, R.drawable.shape_oval_ffbc1a};
    private int[] backgrounds = {R.drawable.shape_gradient_ffa146_ffb742_cor5, R.drawable.shape_gradient_42a8ff_43d4ff_cor5, R.drawable.shape_gradient_38d4c8_41ebb8_cor5};

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.home_bx_map_item, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, Home_BxMapBean item) {
        // Holders are recycled, so the hide branch is needed: a holder that showed this section
        // for an earlier item must be hidden again when the new item has no received entries.
        if (ObjectHelper.isNotEmpty(item.getMyReceivedBXInfos()) && item.getMyReceivedBXInfos().size() > 0) {
            ViewUtils.visible(holder.layoutReceived);
            // A new layout manager and adapter are set on every bind; with nested scrolling off,
            // the inner list scrolls with the outer list instead of on its own.
            holder.rvReceived.setLayoutManager(new LinearLayoutManager(context));
            holder.rvReceived.setNestedScrollingEnabled(false);

            // Shows the full size even when the list is cut, so five entries show "5" beside three
            // rows.
            holder.tvReceivedNum.setText(item.getMyReceivedBXInfos().size() + "");
            Home_BxMapReceivedAdapter adapter = new Home_BxMapReceivedAdapter(context);
            holder.rvReceived.setAdapter(adapter);
            // With more than three entries, only the first three are copied into a new list for
            // the adapter.
            if (item.getMyReceivedBXInfos().size() <= 3){
                adapter.setList(item.getMyReceivedBXInfos());
            }else {
                List<Home_BxMapBean.MyReceivedBXInfosBean> list = new ArrayList<>();
                for (int i = 0;i<3;i++){
                    list.add(item.getMyReceivedBXInfos().get(i));
                }
                adapter.setList(list);
            }
            holder.tvReceivedDealWith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the received-section click sends this bundle value (1); the
                    // created-section click opens the same screen with no bundle.
                    bundle.putInt("repair_current_pager",1);
                    // The cast throws ClassCastException if the binder was built with a context
                    // that is not an Activity.
                    ActivityUtil.goForward((Activity) context, RepairHomeActivity.class,bundle,false);
                }
            });
        }else {//未有分配
            ViewUtils.gone(holder.layoutReceived);
        }
        if (ObjectHelper.isNotEmpty(item.getMyCreateBXInfos()) && item.getMyCreateBXInfos().size() > 0) {
            ViewUtils.visible(holder.layoutCreate);
            holder.rvCreate.setLayoutManager(new LinearLayoutManager(context));
            holder.rvCreate.setNestedScrollingEnabled(false);

            holder.tvCreateNum.setText(item.getMyCreateBXInfos().size()+"");
            Home_BxMapCreatAdapter adapter = new Home_BxMapCreatAdapter(context);
            holder.rvCreate.setAdapter(adapter);
            if (item.getMyCreateBXInfos().size() <= 3){
                adapter.setList(item.getMyCreateBXInfos());
            }else {
                List<Home_BxMapBean.MyCreateBXInfosBean> list = new ArrayList<>();
                for (int i = 0;i<3;i++){
                    list.add(item.getMyCreateBXInfos().get(i));
                }
                adapter.setList(list);
            }

            holder.tvCreateComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.goForward((Activity) context, RepairHomeActivity.class,false);
                }
            });

        }else {//未有评价
            ViewUtils.gone(holder.layoutCreate);
        }

        // The checks short-circuit, so the inner list is only read once the outer object is known
        // to be non-empty.
        if (ObjectHelper.isNotEmpty(item.getBxNumberInfos())
                && ObjectHelper.isNotEmpty(item.getBxNumberInfos().getBxNumberInfoList())
                && item.getBxNumberInfos().getBxNumberInfoList().size() > 0){
            ViewUtils.visible(holder.layoutInfos);
            // Each date loses its first five characters, so a yyyy-MM-dd value shows as MM-dd, and
            // the two are joined by a separator; both dates must be non-null and at least five
            // characters long.
            holder.tvTime.setText(item.getBxNumberInfos().getBeginDate().substring(5,item.getBxNumberInfos().getBeginDate().length())
                    + "至" + item.getBxNumberInfos().getEndDate().substring(5,item.getBxNumberInfos().getEndDate().length()));
            if (ObjectHelper.isNotEmpty(item.getBxNumberInfos().getBxNumberInfoList())){
                int oaState = 0;
                for (Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean bean : item.getBxNumberInfos().getBxNumberInfoList()){
                    // Each state string is parsed as an int, so a null or non-numeric value throws
                    // NumberFormatException; entries (1,2,0) and (3,0,1) give a total of 7.
                    oaState = oaState + Integer.parseInt(bean.getState0()) + Integer.parseInt(bean.getState1()) + Integer.parseInt(bean.getState2());
                }
                holder.tvNum.setText(oaState+"");

                for (int i = 0;i < item.getBxNumberInfos().getBxNumberInfoList().size();i ++){
                    Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean childItem = item.getBxNumberInfos().getBxNumberInfoList().get(i);
                    // The drawable ids are written into the entries themselves before setList, so
                    // the infos adapter can read each entry's colours from its bean.
                    childItem.setDrawableRes(dots[i % dots.length]);
                    item.getBxNumberInfos().getBxNumberInfoList().get(i).setBackgroundRes(backgrounds[i % backgrounds.length]);

                }
                holder.rvInfos.setLayoutManager(new LinearLayoutManager(context));
                holder.rvInfos.setNestedScrollingEnabled(false);
                // Added only once because the holder is reused, and each addItemDecoration call
                // would stack another 5 dp of spacing on every rebind.
                if (holder.rvInfos.getItemDecorationCount() == 0) {
                    holder.rvInfos.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ViewUtils.dp2px((Activity) context,5)));
                }

                Home_BxMapInfosAdapter adapter = new Home_BxMapInfosAdapter(context);
                holder.rvInfos.setAdapter(adapter);
                adapter.setList(item.getBxNumberInfos().getBxNumberInfoList());
            }

            // The whole summary section is clickable and opens RepairActivity, unlike the other
            // two sections, where only one text view responds.
            holder.layoutInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ActivityUtil.goForward((Activity) context, RepairActivity.class, false);
                }
            });
        }else {//没有搜索到信息
            ViewUtils.gone(holder.layoutInfos);
        }
    }

    @Override
    public boolean canBindData(Object item) {
        // Only Home_BxMapBean items are routed to this binder.
        return item instanceof Home_BxMapBean;
    }

    /**
     * Holds the row's child views, looked up once at construction so that bind does not search the
     * view tree again on each rebind.
     */
    static class ViewHolder extends BaseViewHolder<Home_BxMapBean> {

        private LinearLayout layoutReceived;
        private TextView tvReceivedNum;
        private TextView tvReceivedDealWith;
        private RecyclerView rvReceived;
        private LinearLayout layoutCreate;
        private TextView tvCreateNum;
        private TextView tvCreateComment;
        private RecyclerView rvCreate;
        private LinearLayout layoutInfos;
        private TextView tvNum;
        private TextView tvTime;
        private RecyclerView rvInfos;

        public ViewHolder(View itemView) {
            super(itemView);
            this.layoutReceived = itemView.findViewById(R.id.ll_bx_received);
            this.tvReceivedNum = itemView.findViewById(R.id.tv_received_num);
            this.tvReceivedDealWith = itemView.findViewById(R.id.tv_deal_with);
            this.rvReceived = itemView.findViewById(R.id.rv_received);
            this.layoutCreate = itemView.findViewById(R.id.ll_bx_create);
            this.tvCreateNum = itemView.findViewById(R.id.tv_create_num);
            // This view takes the click that opens the repair home screen for the created entries.
            this.tvCreateComment = itemView.findViewById(R.id.tv_create_deal_with);
            this.rvCreate = itemView.findViewById(R.id.rv_create);
            this.layoutInfos = itemView.findViewById(R.id.ll_infos);
            this.tvNum = itemView.findViewById(R.id.tv_num);
            this.tvTime = itemView.findViewById(R.id.tv_time);
            this.rvInfos = itemView.findViewById(R.id.rv_infos);
        }
    }
}
