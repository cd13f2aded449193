/*
 * Builds the concrete binding for activity_qs_attend_info from an 11-slot array filled by one walk
 * of the tree. Slot 0 is the root LinearLayout, slot 1 the included common_header binding, and
 * slots 2 to 10 are views found by id. Despite its name, mboundView0 holds the header binding from
 * slot 1, and mboundView01 holds the root from slot 0. No variables or observed fields exist, so a
 * pass clears the flag and runs the header binding. Invalidation, pending checks and the lifecycle
 * owner are forwarded to that one child.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityQsAttendInfoBindingImpl extends ActivityQsAttendInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 slots; the common_header include sits under slot 0 and its binding lands
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.bravalio.school.R.layout.common_header});
        // Each id maps to its slot, e.g. R.id.rv to 10, the last index an array of 11 allows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravalio.school.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.bravalio.school.R.id.data_layout, 3);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_week, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_date, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_num, 6);
        sViewsWithIds.put(com.bravalio.school.R.id.iv_time, 7);
        sViewsWithIds.put(com.bravalio.school.R.id.iv_type, 8);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_attend_type, 9);
        sViewsWithIds.put(com.bravalio.school.R.id.rv, 10);
    }
    // views
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityQsAttendInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQsAttendInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        // Links the header as a child binding, which the forwarding methods below depend on.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls mboundView0.invalidateAll, so that field must
        // already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header alone is enough to report true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so a change during its pass is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
