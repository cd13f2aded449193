/*
 * Builds the concrete binding for activity_vacate_statis_grade, which embeds two includes: a
 * header kept privately and the sort layout exposed as sortLayout. mapBindings fills an 11-slot
 * array with the root at 0, the two include bindings at 1 and 2, and the views with ids at 3 to
 * 10. The sort layout is also this binding's single observed local field, so a change it reports
 * sets a dirty bit here. Invalidation, pending checks, the lifecycle owner and execution are each
 * passed to both includes.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class ActivityVacateStatisGradeBindingImpl extends ActivityVacateStatisGradeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both includes sit under the root, slot 0. common_header goes to slot 1 and
        // qs_rate_statis_sort_layout to slot 2, each with its own layout id.
        sIncludes.setIncludes(0, 
            new String[] {"common_header", "qs_rate_statis_sort_layout"},
            new int[] {1, 2},
            new int[] {com.bravalio.school.R.layout.common_header, com.bravalio.school.R.layout.qs_rate_statis_sort_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_choose_grade, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_shijia, 6);
        sViewsWithIds.put(R.id.tv_qita, 7);
        sViewsWithIds.put(R.id.tv_heji, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.rv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView01;

    public ActivityVacateStatisGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVacateStatisGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to sortLayout.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.bravalio.school.databinding.QsRateStatisSortLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        // Both includes get this binding as their container, so their rebind requests go through
        // it.
        setContainedBinding(this.sortLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 for a full invalidate, leaving 0x1 for changes reported by
                // sortLayout.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        sortLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include counts as pending here, because executeBindings runs
        // both.
        if (sortLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        sortLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the sort layout; any other id is ignored and reports no change.
                return onChangeSortLayout((com.bravalio.school.databinding.QsRateStatisSortLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortLayout(com.bravalio.school.databinding.QsRateStatisSortLayoutBinding SortLayout, int fieldId) {
        // Only a change to everything (BR._all) marks the binding dirty. For example, after
        // invalidateAll the flags are 0x2, and this makes them 0x3 until executeBindings resets
        // them to 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
        // The header runs first, then the sort layout, both inside the same pass.
        executeBindingsOn(sortLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): sortLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
