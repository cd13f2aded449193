/*
 * Maps the act_common_qs_sch_statistics view tree into the parent's fields and keeps two child
 * bindings, a header and a type-select layout, in step with it. mapBindings fills a 16-slot array
 * from the include table and the id table, the private constructor casts slots to fields and
 * registers both children, and invalidateAll then starts the first pass. Invalidation, pending
 * checks, lifecycle owner and execution are each forwarded to both children, so a pass on this
 * binding also drives theirs. A change reported by the type-select binding sets flag 0x1.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class ActCommonQsSchStatisticsBindingImpl extends ActCommonQsSchStatisticsBinding {

    /**
     * Describes which slots hold included layouts rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen entries, one for each slot of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The root at slot 0 contains the common_header include, whose binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {2},
            new int[] {R.layout.common_header});
        // The RelativeLayout at slot 1 contains the common_qs_type_select_layout include, stored
        // in slot 3, so the id table begins at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"common_qs_type_select_layout"},
            new int[] {3},
            new int[] {R.layout.common_qs_type_select_layout});
        // Maps each remaining view id to a slot from 4 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.ll_time_select_layout, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.ll_cd, 7);
        sViewsWithIds.put(R.id.ll_zt, 8);
        sViewsWithIds.put(R.id.ll_wdk, 9);
        sViewsWithIds.put(R.id.ll_qj, 10);
        sViewsWithIds.put(R.id.ll_zc, 11);
        sViewsWithIds.put(R.id.data_layout, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.ll_sm, 14);
        sViewsWithIds.put(R.id.tv_bottom_tip, 15);
    }
    // views
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActCommonQsSchStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots span indices 0 through 15, with tv_bottom_tip at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActCommonQsSchStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, includeLayout as field 0; arguments follow declaration
        // order, so slots are not sequential, e.g. llSm is the sixth argument but slot 14.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.bravalio.school.databinding.CommonQsTypeSelectLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers includeLayout as a child, possible only after super() has assigned the field.
        setContainedBinding(this.includeLayout);
        // mainLayout occupies slot 0, the root.
        this.mainLayout.setTag(null);
        this.mboundView0 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[2];
        // Registers the header binding, which the parent class does not expose.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Slot 1 is the RelativeLayout holding the type-select include.
        this.mboundView1.setTag(null);
        // Records this binding on root so it can be found from the view.
        setRootTag(root);
        // Called last so both child bindings are assigned before invalidateAll forwards to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits just above 0x1, the single mapped flag, keeping a full invalidation
                // distinct from an includeLayout change.
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated as well, so the next pass rebinds them although this class
        // binds nothing itself.
        mboundView0.invalidateAll();
        includeLayout.invalidateAll();
        // Schedules the pass after both children are marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock; each child then reports its own pending state.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the method reports true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both children so all three share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is includeLayout; other ids fall through to false.
            case 0 :
                return onChangeIncludeLayout((com.bravalio.school.databinding.CommonQsTypeSelectLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.bravalio.school.databinding.CommonQsTypeSelectLayoutBinding IncludeLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled: it sets bit 0x1 and returns true to ask for a rebind; any
            // other field id returns false.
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
            // The flags are cleared before the children run, so a change reported during their
            // execution leaves a new bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        // The header executes before the type-select binding.
        executeBindingsOn(mboundView0);
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
    flag mapping end*/
}
