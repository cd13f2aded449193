/*
 * Holds the RecyclerView of R.layout.person_look_fr and the static entry points that produce a
 * binding for that layout. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes the
 * same other arguments. That overload hands R.layout.person_look_fr to ViewDataBinding. The view
 * itself arrives through the protected constructor from the concrete subclass the library creates.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.person_look_fr. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class PersonLookFrBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataListView;

  /**
   * Subclasses pass the RecyclerView they found; the field is final, so it cannot be swapped after
   * construction.
   */
  protected PersonLookFrBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dataListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListView = dataListView;
  }

  @NonNull
  public static PersonLookFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root serves only
    // to compute layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PersonLookFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonLookFrBinding>inflateInternal(inflater, R.layout.person_look_fr, root, attachToRoot, component);
  }

  @NonNull
  public static PersonLookFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PersonLookFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view stays detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<PersonLookFrBinding>inflateInternal(inflater, R.layout.person_look_fr, null, false, component);
  }

  @NonNull
  public static PersonLookFrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PersonLookFrBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view that already holds this layout: it is bound, not inflated again.
    return (PersonLookFrBinding)bind(component, view, R.layout.person_look_fr);
  }
}
