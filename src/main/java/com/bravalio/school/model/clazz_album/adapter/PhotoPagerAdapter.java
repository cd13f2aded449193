/*
 * Shows a list of uploaded album images as swipeable, zoomable pages. Each page is a PhotoView
 * created on demand, filled by GlideImgManager from the item's img value, and removed again when
 * the pager discards it.
 */
package com.bravalio.school.model.clazz_album.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<UpImageInfo> mList;

    public PhotoPagerAdapter(List<UpImageInfo> mList) {
        this.mList = mList;
    }

    //返回要滑动的VIew的个数
    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so the pager has no position to pass to
        // instantiateItem.
        if(mList!=null && mList.size()>0){
            return mList.size();
        }
        return 0;
    }

    //object:将要显示的VIew,即下面创建的PhotoView
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the PhotoView itself as the
        // page key.
        return view == object;
    }

    //将要显示的View从container中移出
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    //实例化一个View
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        GlideImgManager.glideLoader(container.getContext(),mList.get(position).getImg(),0,0, photoView);
        // 设置视图 view
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
