// Stand-in for com.zzti.fengyongge.imagepicker.PhotoPreviewActivity (fengyongge imagepicker):
// pages through the "photos" extra (a List of PhotoModel) from "position", each image zoomable;
// with "isSave" true a button saves the shown image to the gallery.
package com.zzti.fengyongge.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its screen in code: a ViewPager of PhotoViews over the photos extra, a page counter, and
 * with isSave a button that saves the shown image through MediaStore.
 */
public class PhotoPreviewActivity extends Activity {
    private List<PhotoModel> photos = new ArrayList<>();
    private ViewPager pager;
    private TextView index;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int position = 0;
        boolean isSave = false;
        if (extras != null) {
            Object list = extras.getSerializable("photos");
            if (list instanceof List) photos = (List<PhotoModel>) list;
            position = extras.getInt("position", 0);
            isSave = extras.getBoolean("isSave", false);
        }
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager);
        index = new TextView(this);
        index.setTextColor(Color.WHITE);
        index.setPadding(pad, pad, pad, pad);
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (isSave) {
            TextView save = new TextView(this);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(pad, pad, pad, pad);
            save.setOnClickListener(v -> saveCurrent());
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView view = new PhotoView(container.getContext());
                String path = photos.get(position).getOriginalPath();
                if (path != null) ImageLoading.load(view, path, 2048);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start page to the list; with an empty list min gives -1 and max brings it to
        // 0, and the counter stays blank.
        position = Math.max(0, Math.min(position, photos.size() - 1));
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        index.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    private void saveCurrent() {
        String path = photos.isEmpty() ? null : photos.get(pager.getCurrentItem()).getOriginalPath();
        // Finds the current page by the tag ImageLoading.load gave it, its path; until the bitmap
        // is decoded the drawable is not a BitmapDrawable, so a toast is shown instead.
        View view = pager.findViewWithTag(path);
        Drawable drawable = view instanceof PhotoView ? ((PhotoView) view).getDrawable() : null;
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(this, "图片尚未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        Toast.makeText(this, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
