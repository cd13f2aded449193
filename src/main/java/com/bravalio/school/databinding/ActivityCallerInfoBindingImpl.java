/*
 * Concrete binding for the caller-info layout: one tree walk collects the root LinearLayout and
 * sixteen id'd views into an array, and the constructor hands them to the base class by index. No
 * data is bound, so runtime state is one dirty flag set by invalidateAll and cleared by
 * executeBindings. The order of the id table, the array length and the constructor casts have to
 * agree with one another.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActivityCallerInfoBindingImpl extends ActivityCallerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 16 are the indexes the constructor reads; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_caller_info_ed_reply, 1);
        sViewsWithIds.put(R.id.activity_caller_info_iv_head, 2);
        sViewsWithIds.put(R.id.activity_caller_info_iv_state, 3);
        sViewsWithIds.put(R.id.activity_caller_info_ll_reply, 4);
        sViewsWithIds.put(R.id.activity_caller_info_ll_yes_or_no, 5);
        sViewsWithIds.put(R.id.activity_caller_info_tv_id_num, 6);
        sViewsWithIds.put(R.id.activity_caller_info_tv_name, 7);
        sViewsWithIds.put(R.id.activity_caller_info_tv_no, 8);
        sViewsWithIds.put(R.id.activity_caller_info_tv_person, 9);
        sViewsWithIds.put(R.id.activity_caller_info_tv_reason, 10);
        sViewsWithIds.put(R.id.activity_caller_info_tv_state, 11);
        sViewsWithIds.put(R.id.activity_caller_info_tv_type, 12);
        sViewsWithIds.put(R.id.activity_caller_info_tv_visiting_time, 13);
        sViewsWithIds.put(R.id.activity_caller_info_tv_yes, 14);
        sViewsWithIds.put(R.id.data_layout, 15);
        sViewsWithIds.put(R.id.main_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCallerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 array entries: the root plus sixteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCallerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, for example slot 15 must be a LinearLayout and slot 16 a
        // FrameLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later retrieval from that view.
        setRootTag(root);
        // Sets the dirty flag and asks for a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; it replaces the all-ones starting value during
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // True is returned for any id and the value is dropped, as no variable is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is handled and false always comes back.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flag; the views are not modified.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
