/*
 * Concrete binding for act_wait_examination_list, whose only dynamic part is the included
 * common_header binding. The constructor gathers seven id-tagged views and the header binding in
 * one pass, registers the header as contained and marks itself dirty. Afterwards every cycle also
 * reaches the header: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on topLayout too. A change reported by the header sets bit 0x1 of mDirtyFlags.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class ActWaitExaminationListBindingImpl extends ActWaitExaminationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the size passed to mapBindings. The include entry says the view in
        // slot 0, the root, contains one common_header include, and its binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Id-tagged views start at slot 2 because the include takes slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_agree, 2);
        sViewsWithIds.put(R.id.btn_disagree, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.ll_select_all, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.smart_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActWaitExaminationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActWaitExaminationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the header binding, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1]
            );
        // Makes this binding the header's container, so a rebind request from the header is passed
        // up to this binding.
        setContainedBinding(this.topLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a refresh of this binding itself, while 0x1 is kept for a header
                // change, so the two causes stay distinct.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so a full invalidation also reaches its views.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the header has some, so a caller checking this binding
        // also sees the header's state.
        if (topLayout.hasPendingBindings()) {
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
        // Forwards the owner so the header follows the same lifecycle as this binding.
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is topLayout; any other id has no matching field and falls through to
            // false.
            case 0 :
                return onChangeTopLayout((com.bravalio.school.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.bravalio.school.databinding.CommonHeaderBinding TopLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to every property, is handled: it sets bit 0x1 and returns
            // true to report the change. Any other field id returns false.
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
        // Flags are cleared first, then the header's pending bindings run; this binding has no
        // expressions of its own.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
