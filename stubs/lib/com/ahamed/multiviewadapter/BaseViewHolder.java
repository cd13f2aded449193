// Stand-in for MultiViewAdapter 1.x (com.ahamed.multiviewadapter), written from the app's calls: the older name of ItemViewHolder.
package com.ahamed.multiviewadapter;

import android.view.View;

public class BaseViewHolder<M> extends ItemViewHolder<M> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
