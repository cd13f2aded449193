/*
 * Concrete binding for the batch teacher message layout that also owns the binding of an included
 * common_header layout. mapBindings fills a 5-slot array: slot 0 holds the root LinearLayout, slot
 * 1 the included header's binding, and slots 2 to 4 the views listed in sViewsWithIds.
 * Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to the
 * header binding, so they reach both levels. This binding has no variables of its own, so its pass
 * only clears its flag.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public class ActivityBatchTeacherMsgBindingImpl extends ActivityBatchTeacherMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the view in slot 0 (the root): the common_header layout,
        // whose binding fills slot 1. The 5 is the same slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"common_header"}
            , new int[] {1}
            , new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_et, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.data_list_view, 4);
    }
    // views
    @NonNull
    private final CommonHeaderBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBatchTeacherMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBatchTeacherMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[3]
            );
        // Slot 1 holds a binding object rather than a view, because it is the include's entry.
        this.mboundView1 = (CommonHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also marks the header dirty, so one invalidateAll refreshes both levels.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the header is dirty, even if this binding's own flag is
        // 0.
        if (mboundView1.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Clears this flag first and then runs the header's pending bindings, so a header change
        // is applied in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
