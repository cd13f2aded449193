/*
 * Exposes the single expandable list of the class chooser layout through a final field. The static
 * inflate and bind factories wrap ViewDataBinding with R.layout.choose_class. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated forms
 * that take it explicitly.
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

import com.bravalio.school.R;

/**
 * View holder for R.layout.choose_class. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ChooseClassBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView memberListView;

  /**
   * The Impl passes 0 for _localFieldCount and the list cast from index 1.
   */
  protected ChooseClassBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView memberListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberListView = memberListView;
  }

  @NonNull
  public static ChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate chains end in R.layout.choose_class here or in the parentless variant.
    return ViewDataBinding.<ChooseClassBinding>inflateInternal(inflater, R.layout.choose_class, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach.
    return ViewDataBinding.<ChooseClassBinding>inflateInternal(inflater, R.layout.choose_class, null, false, component);
  }

  @NonNull
  public static ChooseClassBinding bind(@NonNull View view) {
    // Binds an existing view tree from this layout without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ChooseClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ChooseClassBinding)bind(component, view, R.layout.choose_class);
  }
}
