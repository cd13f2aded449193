/*
 * Concrete binding for the un-approve layout. It has no include, so the header and toolbar views
 * are mapped directly by id. A static table assigns slots 1 to 13, and mapBindings fills a 14-slot
 * array whose slot 0 is the root RelativeLayout. The constructor passes the slots to the base
 * class. The layout binds no variables or expressions, so mDirtyFlags only records that a rebind
 * is pending, and executeBindings merely clears it. With no child binding, invalidateAll and
 * hasPendingBindings look only at this binding's own flag.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVacateUnApproveBindingImpl extends ActivityVacateUnApproveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout contains no include, so no slot holds a child binding.
        sIncludes = null;
        // For example, tv_agree maps to slot 10, which the constructor casts to TextView and
        // passes as tvAgree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravalio.school.R.id.toolbar, 1);
        sViewsWithIds.put(com.bravalio.school.R.id.header_back_btn, 2);
        sViewsWithIds.put(com.bravalio.school.R.id.header_title, 3);
        sViewsWithIds.put(com.bravalio.school.R.id.header_right_layout, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.header_right_btn, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.et_search, 6);
        sViewsWithIds.put(com.bravalio.school.R.id.ll_bottom_layout, 7);
        sViewsWithIds.put(com.bravalio.school.R.id.ll_all_choose, 8);
        sViewsWithIds.put(com.bravalio.school.R.id.iv_choose, 9);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_agree, 10);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_un_agree, 11);
        sViewsWithIds.put(com.bravalio.school.R.id.refreshLayout, 12);
        sViewsWithIds.put(com.bravalio.school.R.id.rv, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVacateUnApproveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVacateUnApproveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order: slot 6 comes first
        // as etSearch and slot 1 near the end as toolbar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root has no id in the table and is reached through slot 0 as a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag decides the answer, since there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view here is bound to an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
