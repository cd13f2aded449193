/*
 * Fills ActivityVacateStatisClazzBinding from an inflated tree whose root holds an included
 * common_header layout, and passes binding work on to that nested binding. sIncludes tells
 * mapBindings that slot 0 contains the include, which becomes its own CommonHeaderBinding in slot
 * 1, while the five ids below fill slots 2 to 6. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on mboundView01,
 * so the header stays in step with the outer layout.
 */
package com.galvavia.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavia.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityVacateStatisClazzBindingImpl extends ActivityVacateStatisClazzBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 7 covers the root, the include and five ids, and matches the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the view that holds the include. The tag, slot 1 and
        // layout id identify the nested binding that mapBindings creates.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_choose_grade, 2);
        sViewsWithIds.put(R.id.tv_grade, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CommonHeaderBinding mboundView01;
    private long mDirtyFlags = -1L;

    public ActivityVacateStatisClazzBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVacateStatisClazzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        // Must be assigned before invalidateAll below, which calls into mboundView01.
        // setContainedBinding makes this binding the header's containing binding.
        this.mboundView01 = (CommonHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so the result is true if either level still has
        // to rebind.
        if (mboundView01.hasPendingBindings()) {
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
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // After clearing its own flag, runs the header's pending bindings. This layout has nothing
        // of its own to write.
        executeBindingsOn(mboundView01);
    }
}
