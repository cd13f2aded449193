/*
 * Builds the concrete binding for activity_qs_attend_history by walking the inflated tree once
 * into an 8-slot array and handing slots to the parent constructor. Slots 0 and 1 are
 * LinearLayouts holding the includes, 2 and 3 the common_header and date_choose_layout child
 * bindings, and 4 to 7 views found by id. With no layout variables, a pass only clears the dirty
 * flags and runs both children. Invalidation, pending checks and the lifecycle owner are forwarded
 * to the same two children.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityQsAttendHistoryBindingImpl extends ActivityQsAttendHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 slots; the common_header include under slot 0 puts its binding in slot 2,
        // and the date_choose_layout include under slot 1 puts its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {2},
            new int[] {com.bravalio.school.R.layout.common_header});
        sIncludes.setIncludes(1, 
            new String[] {"date_choose_layout"},
            new int[] {3},
            new int[] {com.bravalio.school.R.layout.date_choose_layout});
        // Each id maps to a slot, e.g. R.id.rv to 7, which the constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravalio.school.R.id.tv_class, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.view_line, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.bravalio.school.R.id.rv, 7);
    }
    // views
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityQsAttendHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityQsAttendHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is declared; onFieldChange handles it as localFieldId 0 for
        // dataChooseLayout.
        super(bindingComponent, root, 1
            , (com.bravalio.school.databinding.DateChooseLayoutBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(this.dataChooseLayout);
        this.mboundView0 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls into mboundView0 and dataChooseLayout, which are
        // set only above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: executeBindings tests no single bit, so any nonzero value
                // leads to the same full pass.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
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
        // Either child having pending work is enough to report true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (dataChooseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        dataChooseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataChooseLayout((com.bravalio.school.databinding.DateChooseLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, sets flag 0 and requests a rebind; a change to one
     * specific field returns false.
     */
    private boolean onChangeDataChooseLayout(com.bravalio.school.databinding.DateChooseLayoutBinding ViewDataBinding, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their passes
            // sets a flag again rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(dataChooseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataChooseLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
