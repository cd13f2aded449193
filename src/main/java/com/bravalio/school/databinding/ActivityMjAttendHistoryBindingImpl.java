/*
 * Binds activity_mj_attend_history, a layout that includes date_choose_layout, and keeps that
 * nested binding in step with this one. The constructor maps the views and the include in one
 * pass, registers the nested binding as a contained child, and watches it as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child, so the two are invalidated, checked, owned and executed together. Bit 0x1 of the dirty
 * word records a change reported by the child, and bit 0x2 records a full invalidation.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class ActivityMjAttendHistoryBindingImpl extends ActivityMjAttendHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the include and four id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 0, the root, contains one include of date_choose_layout, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"date_choose_layout"},
            new int[] {1},
            new int[] {R.layout.date_choose_layout});
        // Id'd views fill slots 2 to 5, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv_class, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMjAttendHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMjAttendHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, is observed; slot order must match the tables
        // above.
        super(bindingComponent, root, 1
            , (com.bravalio.school.databinding.DateChooseLayoutBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Registers the nested binding as a child, which is what lets its changes reach
        // onFieldChange as field 0.
        setContainedBinding(this.dataChooseLayout);
        // The root must be a LinearLayout; its plain tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that looking up the root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, separate from bit 0x1, which records a
                // change in the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it also rebinds on the next pass.
        dataChooseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own word is
        // 0.
        if (dataChooseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes lifecycle-aware data with the same
        // owner as this one.
        dataChooseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor.
                return onChangeDataChooseLayout((com.bravalio.school.databinding.DateChooseLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataChooseLayout(com.bravalio.school.databinding.DateChooseLayoutBinding DataChooseLayout, int fieldId) {
        switch (fieldId) {
            // Only a change of all properties is handled, which sets bit 0x1 and returns true so
            // the base class schedules a rebind; for example, a word of 0 becomes 0x1. Any other
            // field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The word is reset under the lock before the child is run.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass; this layout has no
        // expressions of its own.
        executeBindingsOn(dataChooseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
