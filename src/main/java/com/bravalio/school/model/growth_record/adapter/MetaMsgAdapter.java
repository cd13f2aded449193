/*
 * Shows each message row with its sender name, time and text, plus an optional three-column grid
 * of its images. Each bind wraps the item's image URL strings in UpImageInfo objects and gives
 * them to a new AlbumInfoAdapter. Tapping a grid cell opens PhotoViewActivity on that image in
 * read-only mode. The list of images is passed through a Bundle.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.clazz_album.adapter.AlbumInfoAdapter;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.clazz_album.ui.PhotoViewActivity;
import com.bravalio.school.model.growth_record.bean.Msg;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.ObjectHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MetaMsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    public MetaMsgAdapter(int layoutResId, List<Msg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {

        // Visibility is set on every bind, not only inside the branch below, so a recycled row
        // that showed images is hidden again when the new item has none.
        helper.getView(R.id.rv).setVisibility(ObjectHelper.isEmpty(item.getImgs()) ? View.GONE : View.VISIBLE);
        if (!ObjectHelper.isEmpty(item.getImgs())) {
            List<String> imgUrls = item.getImgs();
            List<UpImageInfo> imgs = new ArrayList<>();

            // Each URL becomes its own UpImageInfo with only the image set, in the same order, so
            // a grid position matches an index in imgs.
            for (int i = 0; i < imgUrls.size(); i++) {
                UpImageInfo upImageInfo = new UpImageInfo();
                upImageInfo.setImg(imgUrls.get(i));
                imgs.add(upImageInfo);

            }
            helper.setNestView(R.id.item_click);
            RecyclerView recyclerView = helper.getView(R.id.rv);
            // Three columns, vertical, not reversed; for example seven images lay out as rows of
            // 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(helper.itemView.getContext(), 3, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // A fresh nested adapter is made on each bind, so the grid never keeps images from the
            // item this row showed before.
            AlbumInfoAdapter albumInfoAdapter = new AlbumInfoAdapter(R.layout.rv_item_activity_albun_info, imgs);
            recyclerView.setAdapter(albumInfoAdapter);

            albumInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //跳转查看大图
                    Bundle photoData = new Bundle();
                    // The whole list and the tapped index are sent together, so the viewer can
                    // start at that image and page through the rest; "no_edit" set to true is
                    // passed as a flag to the viewer.
                    photoData.putSerializable("photoList", (Serializable) imgs);
                    photoData.putInt("photoPosition", position);
                    photoData.putBoolean("no_edit", true);
                    // The cast needs the adapter's context to be an Activity.
                    ActivityUtil.goForward((Activity) mContext, PhotoViewActivity.class, photoData, false);
                }
            });
        }
        helper.setText(R.id.tv_name, item.getUname());
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_msg, item.getMessage());


    }


}
