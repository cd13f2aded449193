/*
 * Concrete binding for leave_receive_list. Its constructor resolves the layout into a
 * fourteen-slot array, hands thirteen views to the parent's fields, and keeps the root in its own
 * field. The layout binds no variables and observes no fields, so a rebind does nothing beyond
 * clearing one dirty bit. That flag is the only mutable state, and every read or write of it
 * happens under the instance's monitor.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class LeaveReceiveListBindingImpl extends LeaveReceiveListBinding {

  /**
   * There are no included layouts, so mapBindings has nothing to resolve inside includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids start at
   * 1. For example, R.id.beginDate_text maps to 11, and the constructor casts bindings[11] to
   * TextView for beginDateText.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_layout, 1);
    sViewsWithIds.put(R.id.data_layout, 2);
    sViewsWithIds.put(R.id.today_rb, 3);
    sViewsWithIds.put(R.id.week_rb, 4);
    sViewsWithIds.put(R.id.month_rb, 5);
    sViewsWithIds.put(R.id.custom_rb, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.data_list_view, 8);
    sViewsWithIds.put(R.id.mask_view, 9);
    sViewsWithIds.put(R.id.custom_layout, 10);
    sViewsWithIds.put(R.id.beginDate_text, 11);
    sViewsWithIds.put(R.id.endDate_text, 12);
    sViewsWithIds.put(R.id.custom_search_btn, 13);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  /**
   * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public LeaveReceiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length: the root at slot 0 plus the id slots 1 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LeaveReceiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[11]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.TextView) bindings[13]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.ListView) bindings[8]
      , (android.widget.TextView) bindings[12]
      , (android.widget.FrameLayout) bindings[1]
      , (android.view.View) bindings[9]
      , (android.widget.RadioButton) bindings[5]
      , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.RadioButton) bindings[4]
      );
    // The root sits at slot 0. Its tag is cleared once it has been mapped.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that later lookups on that view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until the
    // first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses.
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
    // Nothing is observed, so no field change can ever request a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind. Clearing the flag is the whole step, and afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
