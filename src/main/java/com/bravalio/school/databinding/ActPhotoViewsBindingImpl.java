/*
 * Binds act_photo_views, whose root LinearLayout includes common_header through a nested
 * CommonHeaderBinding. The constructor maps three slots (root 0, the include 1, the photo 2),
 * registers the header as a contained binding and marks itself dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding and then pass
 * the call on to the header. As a result, the header refreshes whenever this binding does.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActPhotoViewsBindingImpl extends ActPhotoViewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the three slots. setIncludes(0, ...) says the view in slot 0 holds an include
        // tagged "common_header", stored in slot 1 and inflated from R.layout.common_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.bravalio.school.R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The photo view goes to slot 2, after the root and the include.
        sViewsWithIds.put(R.id.photo, 2);
    }
    // views
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActPhotoViewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActPhotoViewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            );
        this.mboundView0 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        // Registers the header as a child binding so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the header as well, so a full rebind also refreshes the included layout.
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
        // Pending work in the header counts as pending here, even when this binding's own flag is
        // 0.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the header observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared, so the header's bindings run as part of the
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
