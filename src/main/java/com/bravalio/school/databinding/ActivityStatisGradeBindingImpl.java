/*
 * Binds the activity_statis_grade layout. The tree is mapped once into 12 slots: the root, two
 * included layouts in slots 1 and 2, and id-tagged views in slots 3 to 11. The typed slots are
 * passed to super, and the binding then starts dirty. No expressions of its own are bound; a long
 * mask tracks invalidation and whole-object changes from the two child bindings, and
 * executeBindings clears it and forwards the pass to them.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActivityStatisGradeBindingImpl extends ActivityStatisGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 12 slots in total and places both includes under slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"date_choose_layout", "qs_rate_statis_sort_layout"},
            new int[] {1, 2},
            new int[] {R.layout.date_choose_layout, R.layout.qs_rate_statis_sort_layout});
        // Each view id gets a fixed slot; the constructor casts by these numbers, so for example
        // the view at slot 7 must be the RelativeLayout for R.id.rl_choose_grade.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.tv_header_title, 5);
        sViewsWithIds.put(R.id.tv_header_sub_title, 6);
        sViewsWithIds.put(R.id.rl_choose_grade, 7);
        sViewsWithIds.put(R.id.tv_grade, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }

    private final LinearLayout mboundView0;

    public ActivityStatisGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from sIncludes and sViewsWithIds in a single walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStatisGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed fields, indexed 0 for sortLayout and 1 for dataChooseLayout; those
        // indexes are the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.bravalio.school.databinding.DateChooseLayoutBinding) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.bravalio.school.databinding.QsRateStatisSortLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Must follow super, which assigns dataChooseLayout; this ties the child's rebinds to this
        // binding.
        setContainedBinding(this.dataChooseLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.sortLayout);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and invalidates the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, bit 2 alone is set, overwriting any child bits.
                mDirtyFlags = 0x4L;
        }
        dataChooseLayout.invalidateAll();
        sortLayout.invalidateAll();
        // Only schedules the pass; views update when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, for example 0x4 just after construction, reports pending work
            // without asking the children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataChooseLayout.hasPendingBindings()) {
            return true;
        }
        if (sortLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id, since the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so they follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dataChooseLayout.setLifecycleOwner(lifecycleOwner);
        sortLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int listenerPropertyId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortLayout((com.bravalio.school.databinding.QsRateStatisSortLayoutBinding) observable, listenerPropertyId);
            case 1 :
                return onChangeDataChooseLayout((com.bravalio.school.databinding.DateChooseLayoutBinding) observable, listenerPropertyId);
        }
        return false;
    }
    private boolean onChangeSortLayout(com.bravalio.school.databinding.QsRateStatisSortLayoutBinding SortLayout, int listenerPropertyId) {
        // property id 0 stands for "all properties"
        if (listenerPropertyId == 0) {
            synchronized(this) {
                    // Property id 0 sets bit 0 (0x1); a specific property id returns false and
                    // leaves the mask alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataChooseLayout(com.bravalio.school.databinding.DateChooseLayoutBinding DataChooseLayout, int listenerPropertyId) {
        if (listenerPropertyId == 0) {
            synchronized(this) {
                    // dataChooseLayout owns bit 1 (0x2); for example, 0x4 becomes 0x6.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children execute, so a change arriving mid-pass is recorded for
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dataChooseLayout);
        executeBindingsOn(sortLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortLayout
        flag 1 (0x2L): dataChooseLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
