/*
 * Feeds a ViewPager one zoomable PhotoView per UpImageInfo. Each page is built when the pager asks
 * for it and removed when the pager discards it. The page key is the view itself, so
 * instantiateItem returns the view and isViewFromObject compares by reference.
 */
package com.galvavia.school.model.clazz_album.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.util.GlideImgManager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<UpImageInfo> mList;

    public PhotoPagerAdapter(List<UpImageInfo> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if (mList != null && mList.size() > 0) {

            return mList.size();
        } else {

            return 0;
        }
    }


    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());

        // The pager asks only for positions from 0 to getCount() minus 1, so this get stays in
        // range.
        GlideImgManager.glideLoader(container.getContext(), mList.get(position).getImg(), 0, 0, photoView);
        // Now just add PhotoView to ViewPager and return it
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView that instantiateItem returned, so removing it undoes that
        // call.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
