/*
 * Builds the concrete binding for activity_qs_attend_home by walking the inflated tree once into a
 * 16-slot array. Slot 0 is the root LinearLayout and slots 1 to 15 are views found by id, handed
 * to the parent constructor by slot. There are no includes, variables or observed fields, so
 * rebinding has nothing to apply. A pass only clears the single dirty flag, and hasPendingBindings
 * depends on that flag alone.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityQsAttendHomeBindingImpl extends ActivityQsAttendHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings relies only on the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array, e.g. ib_back to 2, which the constructor passes
        // first as ibBack.
        sViewsWithIds.put(com.bravalio.school.R.id.toolbar, 1);
        sViewsWithIds.put(com.bravalio.school.R.id.ib_back, 2);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_header_title, 3);
        sViewsWithIds.put(com.bravalio.school.R.id.ll_header_right_layout, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_header_right_btn, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_time, 6);
        sViewsWithIds.put(com.bravalio.school.R.id.rl_choose_grade, 7);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_grade, 8);
        sViewsWithIds.put(com.bravalio.school.R.id.rl_today_vacate_num, 9);
        sViewsWithIds.put(com.bravalio.school.R.id.iv_vacate_icon, 10);
        sViewsWithIds.put(com.bravalio.school.R.id.iv_right_arrow, 11);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_today_vacate_num, 12);
        sViewsWithIds.put(com.bravalio.school.R.id.main_layout, 13);
        sViewsWithIds.put(com.bravalio.school.R.id.rv, 14);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_history, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQsAttendHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root slot 0 plus id slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityQsAttendHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker tag on the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // No variables exist, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every change report returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
