/*
 * Concrete binding for leave_statistics_person_detail. Its constructor maps the layout into a
 * five-slot array, gives four views to the parent's fields, and keeps the root locally. With no
 * variables or observed fields, the binding cycle sets one dirty bit on invalidation and clears it
 * on execution, under the instance's lock.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class LeaveStatisticsPersonDetailBindingImpl extends LeaveStatisticsPersonDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 3 holds the GridView and slot 4 the ListView, and the constructor's casts must follow
    // these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_layout, 1);
    sViewsWithIds.put(R.id.data_layout, 2);
    sViewsWithIds.put(R.id.type_list_view, 3);
    sViewsWithIds.put(R.id.data_list_view, 4);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  private long mDirtyFlags = -1L;

  public LeaveStatisticsPersonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LeaveStatisticsPersonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.ListView) bindings[4]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.GridView) bindings[3]
      );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's tag once it has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
    // Nothing is observed, so no change ever requests a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so only the flag is reset.
      mDirtyFlags = 0;
    }
  }
}
