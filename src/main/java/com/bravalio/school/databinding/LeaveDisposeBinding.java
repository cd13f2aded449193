/*
 * Holds five views of the leave_dispose layout: two RadioButtons, a ListView, an EditText and a
 * submit Button. A subclass passes them to the protected constructor, which keeps each in a final
 * field. The static inflate and bind overloads produce instances, filling in DataBindingUtil's
 * default component when none is given and naming R.layout.leave_dispose.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.leave_dispose. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class LeaveDisposeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, as are the other four fields.
   */
  @NonNull
  public final RadioButton btnCenterLeft;

  @NonNull
  public final RadioButton btnCenterRight;

  @NonNull
  public final ListView dataListView;

  /**
   * The one editable field; the binding writes nothing to it, so its text is only what the user
   * types or the app sets.
   */
  @NonNull
  public final EditText disposeText;

  @NonNull
  public final Button submitBtn;

  /**
   * The two RadioButton parameters share a type, so their order must follow the subclass's slots 1
   * and 2, or the left and right buttons swap.
   */
  protected LeaveDisposeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton btnCenterLeft, RadioButton btnCenterRight, ListView dataListView, EditText disposeText, Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterLeft = btnCenterLeft;
    this.btnCenterRight = btnCenterRight;
    this.dataListView = dataListView;
    this.disposeText = disposeText;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static LeaveDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaveDisposeBinding>inflateInternal(inflater, R.layout.leave_dispose, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveDisposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LeaveDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false leave the tree unattached.
    return ViewDataBinding.<LeaveDisposeBinding>inflateInternal(inflater, R.layout.leave_dispose, null, false, component);
  }

  @NonNull
  public static LeaveDisposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LeaveDisposeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from leave_dispose.
    return (LeaveDisposeBinding)bind(component, view, R.layout.leave_dispose);
  }
}
