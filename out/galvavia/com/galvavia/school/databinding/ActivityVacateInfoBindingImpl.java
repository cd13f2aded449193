/*
 * Fills the view fields of ActivityVacateInfoBinding from an inflated activity_vacate_info tree
 * and tracks whether a rebind is pending. The public constructor walks the tree once with
 * mapBindings into a 19-slot array, using sViewsWithIds to put each id into a fixed slot, and the
 * private constructor casts each slot into a superclass field. mDirtyFlags is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock. No variables or observable fields are bound, so a rebind only clears
 * the flag.
 */
package com.galvavia.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.galvavia.school.R;

public class ActivityVacateInfoBindingImpl extends ActivityVacateInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids are numbered 1 to 18, which is why
        // mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_back_btn, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.data_layout, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tv_parent_name, 8);
        sViewsWithIds.put(R.id.tv_clazz_name, 9);
        sViewsWithIds.put(R.id.tv_send_time, 10);
        sViewsWithIds.put(R.id.ll_head, 11);
        sViewsWithIds.put(R.id.iv_state, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
        sViewsWithIds.put(R.id.tv_day_num, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.tv_reason, 17);
        sViewsWithIds.put(R.id.rv, 18);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 1, so a
     * new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityVacateInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVacateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds. For example, bindings[6] is data_layout and
        // bindings[4] is tv_sub_title. A view whose class differs from its cast here throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageButton) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[18]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (SuperButton) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views. The flag is cleared under the lock so that
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
