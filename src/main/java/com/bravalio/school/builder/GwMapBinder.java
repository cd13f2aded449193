/*
 * Binds a Home_GwMapBean into a home card that shows how many received entries it holds, previews
 * up to three of them in a nested list, and opens the document list when its link is tapped. Each
 * bind installs a fresh LinearLayoutManager and GwMapChildAdapter on the holder's RecyclerView.
 * The stored Context must be an Activity, because the click handler casts it.
 */
package com.bravalio.school.builder;

import android.app.Activity;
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
import com.bravalio.school.adapter.GwMapChildAdapter;
import com.bravalio.school.bean.Home_GwMapBean;
import com.bravalio.school.sys.ActivityNav;

import java.util.ArrayList;
import java.util.List;

public class GwMapBinder extends ItemBinder<Home_GwMapBean, GwMapBinder.ViewHolder> {

    private Context context;

    public GwMapBinder(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_gw_map_item, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, Home_GwMapBean item) {
        // The count uses the full list size even when the preview below is cut, e.g. 5 entries
        // show "5" while only indexes 0 to 2 are listed.
        holder.tvNum.setText(item.getMyReceivedGWInfos().size() + "");
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);

        GwMapChildAdapter adapter = new GwMapChildAdapter(context);
        holder.recyclerView.setAdapter(adapter);

        // Lists of three or fewer are passed to the adapter as they are. Longer lists are copied
        // into a new list holding only their first three entries.
        if (item.getMyReceivedGWInfos().size() <= 3){
            adapter.setList(item.getMyReceivedGWInfos());
        }else {
            List<Home_GwMapBean.MyReceivedGWInfosBean> list = new ArrayList<>();
            for (int i = 0;i<3;i++){
                list.add(item.getMyReceivedGWInfos().get(i));
            }
            adapter.setList(list);
        }

        holder.tvGoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startDocumentListActivity((Activity) context);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof Home_GwMapBean;
    }

    static class ViewHolder extends BaseViewHolder<Home_GwMapBean> {

        private TextView tvNum;
        private TextView tvGoLook;
        private RecyclerView recyclerView;

        public ViewHolder( View itemView) {
            super(itemView);
            this.tvNum = itemView.findViewById(R.id.tv_num);
            this.tvGoLook = itemView.findViewById(R.id.tv_go_look);
            this.recyclerView = itemView.findViewById(R.id.rv);
        }
    }
}
