// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: draws the theme's list divider below (VERTICAL) or right of
// (HORIZONTAL) each item.
package com.ahamed.multiviewadapter.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerDecoration implements ItemDecorator {
    private final Drawable mDivider;
    private final int mOrientation;

    public SimpleDividerDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, int childCount) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, View view, int position, int childCount) {
        if (mDivider == null) {
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (mOrientation == LinearLayout.VERTICAL) {
            int top = view.getBottom() + params.bottomMargin;
            mDivider.setBounds(view.getLeft(), top, view.getRight(), top + mDivider.getIntrinsicHeight());
        } else {
            int left = view.getRight() + params.rightMargin;
            mDivider.setBounds(left, view.getTop(), left + mDivider.getIntrinsicWidth(), view.getBottom());
        }
        mDivider.draw(c);
    }
}
