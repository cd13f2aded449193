/*
 * Binds the colleague chooser layout and its nested header binding. mapBindings yields six slots:
 * root 0, header 1, and input, container, member list and RecyclerView at 2 to 5. The header is
 * registered as a contained binding and observed as local field 0. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to topBar, so the two stay in step. Bit 0x2
 * marks a full invalidation, and bit 0x1 records a change reported by the header.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class ChooseColleagueBindingImpl extends ChooseColleagueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include inside the root at index 0 is tagged common_header, goes
        // to slot 1 and is inflated from R.layout.common_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Plain views start at slot 2, because slot 1 belongs to the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_number_input, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.member_list_view, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChooseColleagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root, the header and four id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChooseColleagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ExpandableListView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1]
            );
        // Makes topBar a child of this binding so rebinding can reach it.
        setContainedBinding(this.topBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and then invalidates topBar, so a full refresh covers the header too.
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
        // Pending work in the header also counts, even when this binding's flags are 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner so its observers follow the screen.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the header binding, matching localFieldCount 1.
            case 0 :
                return onChangeTopBar((com.bravalio.school.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.bravalio.school.databinding.CommonHeaderBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice marks bit 0x1. For example, 0x2 becomes 0x3 when both are
            // pending.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other header field ids are reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After the flags are cleared, the header's pending bindings run in the same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
