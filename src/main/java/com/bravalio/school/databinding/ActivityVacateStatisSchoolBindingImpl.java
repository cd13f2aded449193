/*
 * Builds the concrete binding for the statistics layout. A static table maps view ids to slots,
 * and mapBindings walks the inflated tree once to fill an 11-slot array. The constructor then
 * hands those slots to the base class. Slot 0 is the root LinearLayout and slot 1 the binding of
 * the included common_header layout. The layout binds no variables or expressions, so mDirtyFlags
 * only records whether a rebind is pending, and executeBindings just forwards to the header.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on the header binding, keeping
 * the two in step.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVacateStatisSchoolBindingImpl extends ActivityVacateStatisSchoolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 11 matches the slot count given to mapBindings. setIncludes(0, ...) states that the
        // common_header include sits under the view in slot 0 and that its binding goes into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.bravalio.school.R.layout.common_header});
        // Slots 2 to 10 follow the header. For example, the view with id chart lands in slot 5,
        // which the constructor casts to LineChart and passes as the chart argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravalio.school.R.id.main_layout, 2);
        sViewsWithIds.put(com.bravalio.school.R.id.data_layout, 3);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_total_num, 4);
        sViewsWithIds.put(com.bravalio.school.R.id.chart, 5);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_grade_scope, 6);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_shijia, 7);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_qita, 8);
        sViewsWithIds.put(com.bravalio.school.R.id.tv_heji, 9);
        sViewsWithIds.put(com.bravalio.school.R.id.rv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView01;

    public ActivityVacateStatisSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here must equal the size given to IncludedLayouts above, since both describe the
        // same slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVacateStatisSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count; the slots are then cast in the base constructor's
        // parameter order, not slot order (bindings[9] becomes tvHeji).
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no id in the table, so it is reached through slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        // Registers the header as a child binding, so it rebinds along with this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Replaces the all-ones initial flag with bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the header here lets one call refresh both bindings.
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
        // A pending header rebind counts as pending even when this binding's own flag is clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change arriving mid-bind sets
            // them again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
