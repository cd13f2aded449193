/*
 * Collects the root and thirteen identified views of the property records layout, passes the
 * thirteen to the superclass in parameter order and keeps the root privately. Rebind state is one
 * flag word under the instance lock. Construction sets bit 0 and requests a rebind, and
 * hasPendingBindings reports any nonzero value. executeBindings resets the flag, since no
 * variables or observed fields need evaluating.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActivityPropertyRecordsBindingImpl extends ActivityPropertyRecordsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are slots, from btn_in at 1 through tv_type at 13, leaving slot 0 for the root. The
     * 13 ids plus the root give the size 14 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_in, 1);
        sViewsWithIds.put(R.id.btn_out, 2);
        sViewsWithIds.put(R.id.ll_more, 3);
        sViewsWithIds.put(R.id.ll_time_select_layout, 4);
        sViewsWithIds.put(R.id.rb_custom, 5);
        sViewsWithIds.put(R.id.rb_month, 6);
        sViewsWithIds.put(R.id.rb_week, 7);
        sViewsWithIds.put(R.id.rg_date, 8);
        sViewsWithIds.put(R.id.tab_group, 9);
        sViewsWithIds.put(R.id.tv_begin_time, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPropertyRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both RadioGroups and the four TextViews share types, so indexes 8 and 9, or 10 to 13,
        // could be swapped without a cast error. The order must match the superclass parameters
        // exactly.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and once it is set, requestRebind asks the runtime for a
                // rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0), so there are no cases and false
        // is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
