/*
 * Concrete binding for activity_vacate_apply, a form layout with 39 identified views such as check
 * boxes, time rows, edit texts and a switch. The constructor walks the view tree once into a
 * 40-slot array and casts each slot to the type the parent constructor expects. It then records
 * itself on the root and marks itself dirty. Later passes through executeBindings only clear the
 * dirty flag, because the class holds no variables and observes no fields.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActivityVacateApplyBindingImpl extends ActivityVacateApplyBinding {

    /**
     * There are no included layouts, so mapBindings finds every view in this layout's own tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to bindings slot. Slots run from 1 to 39 in the same order as the parent
     * constructor's view parameters, with 0 kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_time_z1, 1);
        sViewsWithIds.put(R.id.btn_time_z2, 2);
        sViewsWithIds.put(R.id.btn_time_z3, 3);
        sViewsWithIds.put(R.id.btn_time_z4, 4);
        sViewsWithIds.put(R.id.btn_time_z5, 5);
        sViewsWithIds.put(R.id.btn_time_z6, 6);
        sViewsWithIds.put(R.id.btn_time_z7, 7);
        sViewsWithIds.put(R.id.cb1, 8);
        sViewsWithIds.put(R.id.cb2, 9);
        sViewsWithIds.put(R.id.cb3, 10);
        sViewsWithIds.put(R.id.cb4, 11);
        sViewsWithIds.put(R.id.cb5, 12);
        sViewsWithIds.put(R.id.cb_qx1, 13);
        sViewsWithIds.put(R.id.cb_qx2, 14);
        // ed_reason maps to slot 15, which the constructor casts to a plain EditText, while et_ill
        // at slot 16 is cast to AppCompatEditText.
        sViewsWithIds.put(R.id.ed_reason, 15);
        sViewsWithIds.put(R.id.et_ill, 16);
        sViewsWithIds.put(R.id.iv_upload, 17);
        sViewsWithIds.put(R.id.ll_bj_type, 18);
        sViewsWithIds.put(R.id.rl_begin_time, 19);
        sViewsWithIds.put(R.id.rl_copy_to_person, 20);
        sViewsWithIds.put(R.id.rl_end_time, 21);
        sViewsWithIds.put(R.id.rl_ill_time, 22);
        sViewsWithIds.put(R.id.rl_vacate_person, 23);
        sViewsWithIds.put(R.id.rl_vacate_type, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.switch_compat, 26);
        sViewsWithIds.put(R.id.tv_begin_time, 27);
        sViewsWithIds.put(R.id.tv_commit, 28);
        sViewsWithIds.put(R.id.tv_csr, 29);
        sViewsWithIds.put(R.id.tv_end_time, 30);
        sViewsWithIds.put(R.id.tv_ill_time, 31);
        sViewsWithIds.put(R.id.tv_person_num, 32);
        sViewsWithIds.put(R.id.tv_vacate_person, 33);
        sViewsWithIds.put(R.id.tv_vacate_type, 34);
        sViewsWithIds.put(R.id.view_right_arrow1, 35);
        sViewsWithIds.put(R.id.view_right_arrow2, 36);
        sViewsWithIds.put(R.id.view_right_arrow3, 37);
        sViewsWithIds.put(R.id.view_right_arrow4, 38);
        sViewsWithIds.put(R.id.view_right_arrow6, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVacateApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 40 is the 39 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityVacateApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout. For example, slot 35
        // (view_right_arrow1) is a plain View while slots 36 and 37 are AppCompatImageView; a
        // mismatch throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            );
        // The root LinearLayout is kept privately. setTag(null) removes the tag it carried during
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so bind(View) can return this same instance later.
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones. It narrows the flags
        // to bit 1 and schedules the first bindings pass.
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
            // Any set bit, including the all-ones start value, reports work pending until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: every id is reported as set, and the flags and views stay
        // unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches no field id. With zero local fields, no change notification
        // leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no views receive bound values here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
