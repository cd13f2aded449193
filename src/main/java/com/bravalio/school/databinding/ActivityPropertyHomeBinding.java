/*
 * Exposes the property home layout's list, its two stock buttons and its record label as final
 * fields. Static factories inflate R.layout.activity_property_home or wrap a view already built
 * from it. The non-deprecated factories supply DataBindingUtil's default component and forward to
 * the overloads that take one. Those overloads hand off to the data binding runtime to build the
 * concrete binding.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_property_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityPropertyHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button stockIn;

  @NonNull
  public final Button stockOut;

  @NonNull
  public final TextView tvRecord;

  /**
   * Subclasses must pass the four views in this order. Each view is stored once, and the fields
   * are never reassigned.
   */
  protected ActivityPropertyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, Button stockIn, Button stockOut, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.stockIn = stockIn;
    this.stockOut = stockOut;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static ActivityPropertyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root provides layout parameters, and attachToRoot decides whether
    // the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyHomeBinding>inflateInternal(inflater, R.layout.activity_property_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached, so the caller
    // places getRoot() where it is needed.
    return ViewDataBinding.<ActivityPropertyHomeBinding>inflateInternal(inflater, R.layout.activity_property_home, null, false, component);
  }

  @NonNull
  public static ActivityPropertyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityPropertyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the runtime finds for R.layout.activity_property_home, so
    // view should come from that layout.
    return (ActivityPropertyHomeBinding)bind(component, view, R.layout.activity_property_home);
  }
}
