/*
 * Exposes the commit-repairs layout's two edit fields, two RelativeLayouts, a RecyclerView and
 * four text views as final fields. The factories either inflate R.layout.activity_commit_repairs
 * or bind an existing root view, and all of them end in ViewDataBinding. The plain inflate and
 * bind overloads supply DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads
 * taking an explicit component. The views are set only by the protected constructor, which a
 * subclass calls after locating them in the tree.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_commit_repairs. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityCommitRepairsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final RelativeLayout rlClassLayout;

  @NonNull
  public final RelativeLayout rlTypeLayout;

  /**
   * The RecyclerView is exposed as is; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Nine views arrive in the same order as the fields; the four TextView arguments share a type,
   * so a reordered call would still compile but assign the wrong views.
   */
  protected ActivityCommitRepairsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAddr, EditText etDetails, RelativeLayout rlClassLayout, RelativeLayout rlTypeLayout, RecyclerView rvPics, TextView tvClass, TextView tvCommit, TextView tvType, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddr = etAddr;
    this.etDetails = etDetails;
    this.rlClassLayout = rlClassLayout;
    this.rlTypeLayout = rlTypeLayout;
    this.rvPics = rvPics;
    this.tvClass = tvClass;
    this.tvCommit = tvCommit;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ActivityCommitRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCommitRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding for activity_commit_repairs, returned under this
    // type.
    return ViewDataBinding.<ActivityCommitRepairsBinding>inflateInternal(inflater, R.layout.activity_commit_repairs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommitRepairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCommitRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityCommitRepairsBinding>inflateInternal(inflater, R.layout.activity_commit_repairs, null, false, component);
  }

  @NonNull
  public static ActivityCommitRepairsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityCommitRepairsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_commit_repairs layout, as the library's result is
    // cast to this class.
    return (ActivityCommitRepairsBinding)bind(component, view, R.layout.activity_commit_repairs);
  }
}
