/*
 * Concrete binding for act_moral_education that resolves thirteen slots from the inflated tree and
 * observes nothing. mapBindings puts the root LinearLayout in slot 0 and the views listed in
 * sViewsWithIds in slots 1 to 12, and the private constructor passes slots 1 to 12 to the parent
 * in that order. With no include and a local field count of 0, onFieldChange always returns false
 * and executeBindings only clears mDirtyFlags. That flag word still drives hasPendingBindings
 * between invalidateAll and the next rebind.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActMoralEducationBindingImpl extends ActMoralEducationBinding {

    /**
     * Null because the layout embeds no other binding layout, so mapBindings has no include slots
     * to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_commit, 1);
        sViewsWithIds.put(R.id.btn_pfjl, 2);
        sViewsWithIds.put(R.id.btn_wdbj, 3);
        sViewsWithIds.put(R.id.et_illustrate, 4);
        sViewsWithIds.put(R.id.float_layout, 5);
        sViewsWithIds.put(R.id.rl_add_pic, 6);
        sViewsWithIds.put(R.id.rl_choose_class, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.rv_pic, 9);
        sViewsWithIds.put(R.id.tv_class_name, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_score, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActMoralEducationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActMoralEducationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can dirty this binding; the flags
                // start as all ones at field initialisation, and the constructor's call here
                // narrows them to 0x1.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view here receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
