/*
 * Concrete binding for the student list layout. Static tables assign each id-bearing view a slot,
 * mapBindings fills an 8-slot array in one pass over the tree, and the constructor passes the
 * slots to the base class. Slot 0 is the root LinearLayout, slot 1 the included common_header
 * binding, and slots 2 to 7 the named views. No variables or expressions are bound, so rebinding
 * only clears mDirtyFlags and rebinds the header. The invalidate, pending-check and lifecycle
 * methods also cover that header.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVacateStudentListBindingImpl extends ActivityVacateStudentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the slot count passed to mapBindings. The common_header include sits
        // under slot 0 and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.bravalio.school.R.layout.common_header});
        // For example, the view with id super_button_week gets slot 4, cast later to SuperButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravalio.school.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.bravalio.school.R.id.data_layout, 3);
        sViewsWithIds.put(com.bravalio.school.R.id.super_button_week, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_date, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_num, 6);
        sViewsWithIds.put(com.bravalio.school.R.id.rv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView01;

    public ActivityVacateStudentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must agree with the IncludedLayouts size, since both describe one slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVacateStudentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order: slot 3 becomes dataLayout and
        // slot 2 refreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        // Makes the header a child binding that rebinds with this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Overwrites the all-ones initial flag with bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        // The header is invalidated in the same call so both refresh together.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the header's observations on the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change made during binding marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // Rebinding the header is the only binding work.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
