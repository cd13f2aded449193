/*
 * Concrete binding for leave_statistics_person that maps an eight-slot array. Slots 0 to 2 hold
 * the root and two containers that have no id entry, and the class keeps these privately. Slots 3
 * to 7 hold the five views with ids, which go to the parent's fields. There are no variables or
 * observed fields, so the dirty flag, guarded by the instance's lock, is set on invalidation and
 * simply cleared on execution.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class LeaveStatisticsPersonBindingImpl extends LeaveStatisticsPersonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids start at slot 3 because slots 0 to 2 are taken by containers without an entry here. For
    // example, R.id.mask_view maps to 7, and bindings[7] becomes maskView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_layout, 3);
    sViewsWithIds.put(R.id.data_layout, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.data_list_view, 6);
    sViewsWithIds.put(R.id.mask_view, 7);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.FrameLayout mboundView2;
  private long mDirtyFlags = -1L;

  public LeaveStatisticsPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: three containers without ids plus the five id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LeaveStatisticsPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the slot numbers above. For example, slot 4 holds data_layout as a
    // RelativeLayout and slot 3 holds main_layout as a FrameLayout.
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.ListView) bindings[6]
      , (android.widget.FrameLayout) bindings[3]
      , (android.view.View) bindings[7]
      , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
      );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 1 and 2 have no entry in sViewsWithIds, so mapBindings finds them through the layout's
    // binding tags. Each tag is cleared after lookup.
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending until executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
    // There are no observed fields, so nothing ever reports a change.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag completes the bind, and hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
