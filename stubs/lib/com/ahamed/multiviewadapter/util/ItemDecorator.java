// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: per-binder item decoration. position is the adapter position,
// childCount the adapter's item count.
package com.ahamed.multiviewadapter.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDecorator {
    void getItemOffsets(Rect outRect, int position, int childCount);

    void onDraw(Canvas c, RecyclerView parent, View view, int position, int childCount);
}
