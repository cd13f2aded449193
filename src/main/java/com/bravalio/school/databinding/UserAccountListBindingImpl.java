/*
 * Data binding for an account list layout with an included common_header and five views that have
 * ids. It binds no variables and watches no observable fields. Its only state is one dirty flag,
 * which exists to push rebinding, lifecycle owner and pending checks through to the included
 * header. Binding slots work like this: slot 0 is the root LinearLayout, slot 1 is the header
 * binding, and slots 2 to 6 are the views with ids.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserAccountListBindingImpl extends UserAccountListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static{
        // Seven slots in total; slot 0, the root, includes common_header, whose binding goes into
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            7);
        sIncludes.setIncludes(0,
            new String[]{"common_header"},
            new int[]{1},
            new int[]{com.bravalio.school.R.layout.common_header});
        // Maps each view id to its slot, for example submit_btn to slot 6, which the constructor
        // casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravalio.school.R.id.main_layout, 2);
        sViewsWithIds.put(com.bravalio.school.R.id.data_layout, 3);
        sViewsWithIds.put(com.bravalio.school.R.id.data_list_view, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.account_add_layout, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.submit_btn, 6);
    }
    // views
    @NonNull
    private final CommonHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public UserAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-element array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the views are passed to the base class by
        // slot index.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (CommonHeaderBinding) bindings[1];
        // Registering the header as a contained binding lets its own bindings run along with this
        // one's.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here because view tags are only needed while mapBindings is
        // locating views.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag is enough to make executeBindings run and pass the
                // rebind on to the header.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this layout's flag or the included header's own
        // state is dirty.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the header so that its LiveData observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before work starts, so an invalidation during the
            // work schedules another pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is running the included
        // header's bindings.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
