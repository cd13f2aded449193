/*
 * Binds the person chooser layout, including the nested header binding for its common_header
 * include. mapBindings places the root at index 0, the header binding at 1 and the two lists at 2
 * and 3. The header is registered as a contained binding and tracked as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * topBar, so the header refreshes together with this binding. Two dirty bits are used: 0x2 for a
 * full invalidation and 0x1 for a change reported by the header.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class ChooosePersonBindingImpl extends ChooosePersonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The include inside the root view (index 0) is tagged common_header
        // and goes to slot 1, inflated from R.layout.common_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Only plain id-tagged views are listed here. The header is reached through the include
        // table, so slots 2 and 3 are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.member_list_view, 2);
        sViewsWithIds.put(R.id.qun_data_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChooosePersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 matches the slots: root 0, header 1, list views 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChooosePersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1]
            );
        // Registers topBar as a child of this binding so the library can reach it in later passes.
        setContainedBinding(this.topBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and topBar is then invalidated too, so a call
                // such as binding.invalidateAll() refreshes the header as well.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the header still counts, so this returns true even when this
        // binding's own flags are 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing. No variable of this layout is forwarded to
        // topBar.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData used inside the header follows the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header binding, matching the localFieldCount of 1 passed to the
            // parent.
            case 0 :
                return onChangeTopBar((com.bravalio.school.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.bravalio.school.databinding.CommonHeaderBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled. It sets bit 0x1, so the value becomes 0x1 or 0x3 depending
            // on whether 0x2 was already set.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id from the header is ignored and reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first and the header is then bound, so the header's views are
        // refreshed in the same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
