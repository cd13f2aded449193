/*
 * Fills the fields of ActivityVacateApproveInfoBinding from an inflated layout whose root contains
 * an included common_header, and keeps that header binding in step with this one. The public
 * constructor maps the tree once with mapBindings, and the private constructor casts the resulting
 * slots into the superclass fields. mDirtyFlags is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock. Each of those
 * methods, and setLifecycleOwner, also reaches mboundView01.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravalio.school.R;

public class ActivityVacateApproveInfoBindingImpl extends ActivityVacateApproveInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 0 is the root, 1 the included common_header, 2 to 27 the ids below. Must equal
        // the 28 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.data_layout, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_parent_name, 5);
        sViewsWithIds.put(R.id.tv_clazz_name, 6);
        sViewsWithIds.put(R.id.tv_send_time, 7);
        sViewsWithIds.put(R.id.iv_call, 8);
        sViewsWithIds.put(R.id.ll_head, 9);
        sViewsWithIds.put(R.id.iv_state, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
        sViewsWithIds.put(R.id.tv_day_num, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_reason, 15);
        sViewsWithIds.put(R.id.rl_copy_to_person, 16);
        sViewsWithIds.put(R.id.tv_csr, 17);
        sViewsWithIds.put(R.id.tv_person_num, 18);
        sViewsWithIds.put(R.id.switch_compat, 19);
        sViewsWithIds.put(R.id.ed_say_something, 20);
        sViewsWithIds.put(R.id.tv_agree, 21);
        sViewsWithIds.put(R.id.tv_un_agree, 22);
        sViewsWithIds.put(R.id.ll_top_pic, 23);
        sViewsWithIds.put(R.id.rv_top_pic, 24);
        sViewsWithIds.put(R.id.ll_select, 25);
        sViewsWithIds.put(R.id.rv, 26);
        sViewsWithIds.put(R.id.tv_qx, 27);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CommonHeaderBinding mboundView01;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, so a new binding
     * reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityVacateApproveInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVacateApproveInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not slot order. For
        // example, bindings[3] is data_layout cast to FrameLayout, bindings[20] is the
        // ed_say_something EditText, and bindings[2], main_layout, comes only ninth. A view whose
        // class differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (EditText) bindings[20]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (SwitchCompat) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            );
        // Assigned before invalidateAll below, which dereferences mboundView01.
        // setContainedBinding makes this binding the header's containing binding.
        this.mboundView01 = (CommonHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Also true when only the header has pending work.
        if (mboundView01.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so both levels observe data under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of this layout is written to views. Only the header's pending bindings run,
        // after the flag is cleared.
        executeBindingsOn(mboundView01);
    }
}
