/*
 * Binds common_qs_manage and keeps its included common_qs_manage_top binding in step with it.
 * mapBindings builds the included binding in slot 1 from sIncludes and fills slots 2 and 3 from
 * sViewsWithIds; the constructor treats the included binding as local field 0 and as a contained
 * binding. From then on invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to includeLayout, while a change reported by includeLayout only sets bit 0x1 here.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class CommonQsManageBindingImpl extends CommonQsManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the size of the bindings array; setIncludes says the root (slot 0) holds one
        // include, named common_qs_manage_top, bound into slot 1 from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_qs_manage_top"},
            new int[] {1},
            new int[] {R.layout.common_qs_manage_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id'd views start at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonQsManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonQsManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: local field 0 is includeLayout, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.bravalio.school.databinding.CommonQsManageTopBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Makes this binding the container of includeLayout, so a rebind requested by the included
        // layout is passed up to this one.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is kept for changes reported by
                // includeLayout.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated separately because its flags live in its own object.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includeLayout counts as pending here too, so callers need to ask only
        // the outer binding.
        if (includeLayout.hasPendingBindings()) {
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
        // Forwarded so the included layout follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.bravalio.school.databinding.CommonQsManageTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.bravalio.school.databinding.CommonQsManageTopBinding IncludeLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks this binding dirty and returns true; any
            // other fieldId returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after clearing the local flags; nothing
        // else is bound at this level.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
