/*
 * Supplies a binding for R.layout.activity_repair_complete that exposes a remarks field, a picture
 * list and two text views. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). The call then goes to ViewDataBinding.inflateInternal for
 * inflation or to ViewDataBinding.bind for an existing view, always with this layout id. The
 * subclass ActivityRepairCompleteBindingImpl finds the views and passes them to the protected
 * constructor in a fixed order.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_repair_complete. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityRepairCompleteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvEtNum;

  /**
   * Parameter order must match slots 1 to 4 in ActivityRepairCompleteBindingImpl; tvComfirm and
   * tvEtNum are both TextView, so swapping them would compile but mix up the fields.
   */
  protected ActivityRepairCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRemarks, RecyclerView rvPics, TextView tvComfirm, TextView tvEtNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemarks = etRemarks;
    this.rvPics = rvPics;
    this.tvComfirm = tvComfirm;
    this.tvEtNum = tvEtNum;
  }

  @NonNull
  public static ActivityRepairCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As in LayoutInflater, attachToRoot true attaches the new view to root; false leaves it
    // detached and uses a non-null root only for layout parameters.
    return ViewDataBinding.<ActivityRepairCompleteBinding>inflateInternal(inflater, R.layout.activity_repair_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepairCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, no attaching: the caller is responsible for adding the root view.
    return ViewDataBinding.<ActivityRepairCompleteBinding>inflateInternal(inflater, R.layout.activity_repair_complete, null, false, component);
  }

  @NonNull
  public static ActivityRepairCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRepairCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root view of R.layout.activity_repair_complete, since the looked-up
    // binding is cast to this type.
    return (ActivityRepairCompleteBinding)bind(component, view, R.layout.activity_repair_complete);
  }
}
