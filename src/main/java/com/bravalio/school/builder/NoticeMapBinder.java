/*
 * Binds an InformAnnouncementInfo2Bean into a notice card on the home screen. The total count is
 * shown as text, the bean's records fill a nested non-scrolling list, and tapping "go look" posts
 * the whole bean on the default EventBus, leaving navigation to its subscriber.
 */
package com.bravalio.school.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.adapter.NoticeMapChildAdapter;
import com.bravalio.school.bean.InformAnnouncementInfo2Bean;

import org.greenrobot.eventbus.EventBus;

public class NoticeMapBinder extends ItemBinder<InformAnnouncementInfo2Bean, NoticeMapBinder.ViewHolder> {

    private Context context;

    public NoticeMapBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_notice_map_item, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, InformAnnouncementInfo2Bean item) {


        //数量
        holder.tvNum.setText(item.getTotal()+"");

        // A new layout manager and adapter are attached on every bind, so a recycled holder always
        // shows only this bean's records.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the outer list handles all scrolling.
        holder.recyclerView.setNestedScrollingEnabled(false);
        NoticeMapChildAdapter adapter = new NoticeMapChildAdapter(context);
        holder.recyclerView.setAdapter(adapter);
        adapter.setList(item.getRecords());

        //查看更多
        holder.tvGoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so it always posts the bean currently
                // bound; subscribers are matched by the bean's type.
                EventBus.getDefault().post(item);
            }
        });


    }

    static class ViewHolder extends BaseViewHolder<InformAnnouncementInfo2Bean> {

        private TextView tvNum,tvGoLook;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvGoLook = (TextView) itemView.findViewById(R.id.tv_go_look);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    @Override
    public boolean canBindData(Object item) {
        // Routes only InformAnnouncementInfo2Bean items to this binder.
        return item instanceof InformAnnouncementInfo2Bean;
    }
}
