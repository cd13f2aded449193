/*
 * Concrete binding for act_teacher_attend_home, a layout with no variables or expressions. Its
 * constructor collects the root LinearLayout and sixteen id-tagged views in one pass over the
 * tree, passes the sixteen to the parent in slot order and marks itself dirty. mDirtyFlags is the
 * only state it keeps: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it
 * and executeBindings clears it, all under this object's lock.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActTeacherAttendHomeBindingImpl extends ActTeacherAttendHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the parent constructor's parameter order and start at 1, because slot 0
     * is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_sort_in, 2);
        sViewsWithIds.put(R.id.iv_sort_out, 3);
        sViewsWithIds.put(R.id.rl_lx, 4);
        sViewsWithIds.put(R.id.rl_wdk, 5);
        sViewsWithIds.put(R.id.rl_zx, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.smart_layout, 8);
        sViewsWithIds.put(R.id.tv_cx, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_time_btn, 11);
        sViewsWithIds.put(R.id.tv_wd, 12);
        sViewsWithIds.put(R.id.tv_zx, 13);
        sViewsWithIds.put(R.id.v_divive_in, 14);
        sViewsWithIds.put(R.id.v_divive_out, 15);
        sViewsWithIds.put(R.id.v_divive_wd, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActTeacherAttendHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus sixteen mapped views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActTeacherAttendHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; nothing in this binding registers for change notifications.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        // Fails with ClassCastException if the layout root is no longer a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag on the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as a pending rebind; 0x1 is the only bit in use.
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
        // Clearing the flags is all a rebind does, since there are no expressions to push into
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
