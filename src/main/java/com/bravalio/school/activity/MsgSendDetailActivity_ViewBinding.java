/*
 * Connects the five view fields of MsgSendDetailActivity to views in a layout and clears them
 * again. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each view by id and requires it to exist and to have the stated type.
 * unbind releases the target and nulls the fields, and a second call throws.
 */
package com.bravalio.school.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class MsgSendDetailActivity_ViewBinding implements Unbinder {
    private MsgSendDetailActivity target;

    @UiThread
    public MsgSendDetailActivity_ViewBinding(MsgSendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgSendDetailActivity_ViewBinding(MsgSendDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the error names
        // the quoted field.
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
        target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
        target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", FrameLayout.class);
        target.mNumberText = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'mNumberText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so any later unbind finds
        // null and throws IllegalStateException.
        MsgSendDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentText = null;
        target.mDataListView = null;
        target.mDataLayout = null;
        target.mMainLayout = null;
        target.mNumberText = null;
    }
}
