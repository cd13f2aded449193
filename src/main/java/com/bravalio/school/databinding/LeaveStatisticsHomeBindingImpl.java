/*
 * Concrete binding for leave_statistics_home. Its constructor maps the layout into a three-slot
 * array, gives the tab strip and the pager to the parent, and keeps the root locally. There are no
 * variables or observed fields, so the binding cycle only sets and clears one dirty bit under the
 * instance's lock.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class LeaveStatisticsHomeBindingImpl extends LeaveStatisticsHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // tab_layout takes slot 1 and container_vp slot 2. The constructor reads bindings[2] first and
    // bindings[1] second because the parent's parameters list the pager before the tabs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.container_vp, 2);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  private long mDirtyFlags = -1L;

  public LeaveStatisticsHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root at 0 plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LeaveStatisticsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.viewpager.widget.ViewPager) bindings[2]
      , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
      );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's tag after it has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending, so hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only resets the flag.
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
    // Nothing is observed, so no change ever triggers a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flag is all that binding does.
      mDirtyFlags = 0;
    }
  }
}
