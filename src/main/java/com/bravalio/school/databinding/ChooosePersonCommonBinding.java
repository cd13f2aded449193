/*
 * Holds the three list views of the shared person picker layout: two RecyclerViews and a ListView
 * of selected members. The factories follow the usual pattern. The plain inflate and bind
 * overloads supply DataBindingUtil's default component and forward to deprecated versions that
 * pass R.layout.chooose_person_common to ViewDataBinding. The view references come from a subclass
 * through the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.chooose_person_common. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ChooosePersonCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final ListView selectedMemberList;

  /**
   * The parameter order must line up with the Impl's casts, which takes rvLeft from index 1,
   * rvRight from 2 and selectedMemberList from 3.
   */
  protected ChooosePersonCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLeft, RecyclerView rvRight, ListView selectedMemberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.selectedMemberList = selectedMemberList;
  }

  @NonNull
  public static ChooosePersonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooosePersonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for inflation with a parent. The layout id appears only here and in the
    // parentless variant.
    return ViewDataBinding.<ChooosePersonCommonBinding>inflateInternal(inflater, R.layout.chooose_person_common, root, attachToRoot, component);
  }

  @NonNull
  public static ChooosePersonCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root view has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooosePersonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated tree is returned unattached.
    return ViewDataBinding.<ChooosePersonCommonBinding>inflateInternal(inflater, R.layout.chooose_person_common, null, false, component);
  }

  @NonNull
  public static ChooosePersonCommonBinding bind(@NonNull View view) {
    // Attaches to views already inflated from this layout. No inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ChooosePersonCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ChooosePersonCommonBinding)bind(component, view, R.layout.chooose_person_common);
  }
}
