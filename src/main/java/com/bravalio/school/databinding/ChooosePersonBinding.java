/*
 * Exposes the views of the person chooser layout: an expandable member list, a RecyclerView and an
 * included common header, which is reached through its own CommonHeaderBinding. The static inflate
 * and bind overloads pass either DataBindingUtil's default component or an explicit one to
 * ViewDataBinding together with R.layout.chooose_person. A concrete subclass supplies the three
 * references, and they stay fixed.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.chooose_person. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ChooosePersonBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView memberListView;

  @NonNull
  public final RecyclerView qunDataList;

  /**
   * The included header is a full binding rather than a plain view, so its own views are reached
   * through topBar.
   */
  @NonNull
  public final CommonHeaderBinding topBar;

  /**
   * The Impl passes 1 for _localFieldCount, because it observes the included header binding as
   * local field 0.
   */
  protected ChooosePersonBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView memberListView, RecyclerView qunDataList, CommonHeaderBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberListView = memberListView;
    this.qunDataList = qunDataList;
    this.topBar = topBar;
  }

  @NonNull
  public static ChooosePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooosePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in a call using R.layout.chooose_person. This one forwards the
    // caller's root and attach flag.
    return ViewDataBinding.<ChooosePersonBinding>inflateInternal(inflater, R.layout.chooose_person, root, attachToRoot, component);
  }

  @NonNull
  public static ChooosePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooosePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the parent is null and attachToRoot is false, so nothing is attached.
    return ViewDataBinding.<ChooosePersonBinding>inflateInternal(inflater, R.layout.chooose_person, null, false, component);
  }

  @NonNull
  public static ChooosePersonBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. No views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ChooosePersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ChooosePersonBinding)bind(component, view, R.layout.chooose_person);
  }
}
