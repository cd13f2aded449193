/*
 * Item decorator that pads every cell equally. getItemOffsets writes one pixel inset into all four
 * sides regardless of position or child count, and onDraw draws nothing.
 */
package com.bravalio.school.builder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ahamed.multiviewadapter.util.ItemDecorator;

public class GridInsetDecoration implements ItemDecorator {

    private int insetInPixel;
    public GridInsetDecoration(int insetInPixel) {
        this.insetInPixel = insetInPixel;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, int childCount) {
        // The same value goes on every side, so the gap between two neighbouring cells is twice
        // the inset.
        outRect.set(insetInPixel, insetInPixel, insetInPixel, insetInPixel);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, View view, int position, int childCount) {
        // do nothing
    }


}
