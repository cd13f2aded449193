/*
 * Holds the views of a screen built from one layout: a root LinearLayout, an included common
 * header, a SlidingTabLayout, a ViewPager and a TextView. The public constructor has mapBindings
 * walk the inflated tree into a five-slot array, and the private constructor casts each slot to
 * its type and hands it to the superclass. The header binding is a child of this binding, so
 * invalidation, pending-binding checks, lifecycle owner and rebinding are all passed on to it. A
 * single dirty-flag field, guarded by synchronizing on the instance, records whether a rebind is
 * due.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravalio.school.R;

public class ActivityTypeRateListBindingImpl extends ActivityTypeRateListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five is the slot count that the constructor also passes to mapBindings: slot 0 is the
        // root, slot 1 the header and slots 2 to 4 the views with ids, so the two numbers must
        // agree or the casts read the wrong slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The header is included inside the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.bravalio.school.R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.container_vp, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }
    // views
    @NonNull private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding commonHeaderBinding;

    public ActivityTypeRateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTypeRateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false; the slots are passed in the superclass's parameter order, so the pager in
        // slot 3 comes before the tab layout in slot 2.
        super(bindingComponent, view, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.commonHeaderBinding = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        setContainedBinding(this.commonHeaderBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the view, so
        // the binding can later be found from its view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every dirty state is reduced to one bit, so any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        commonHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeaderBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to bind, so the work is just clearing the flags and
        // running the header's pending bindings.
        executeBindingsOn(commonHeaderBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
