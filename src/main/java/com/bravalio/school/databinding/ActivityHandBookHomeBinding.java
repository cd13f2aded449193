/*
 * Exposes six views of the handbook home layout as final fields, including a LinearLayout named
 * mainLayout that sits in slot 5 and is not the root. Callers obtain one by inflating
 * R.layout.activity_hand_book_home or by calling bind on an existing root. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call the ViewDataBinding helpers.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_hand_book_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityHandBookHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvClassName;

  @NonNull
  public final android.widget.RelativeLayout rlChooseMore;

  @NonNull
  public final android.widget.TextView tvGradeName;

  @NonNull
  public final android.widget.TextView tvYear;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Arguments arrive in slot order 1 to 6 from the subclass, so tvClassName is slot 1 and rv is
   * slot 6; reordering the parameters here needs the same change in the subclass.
   */
  protected ActivityHandBookHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvClassName, android.widget.RelativeLayout rlChooseMore, android.widget.TextView tvGradeName, android.widget.TextView tvYear, android.widget.LinearLayout mainLayout, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassName = tvClassName;
    this.rlChooseMore = rlChooseMore;
    this.tvGradeName = tvGradeName;
    this.tvYear = tvYear;
    this.mainLayout = mainLayout;
    this.rv = rv;
  }

  @NonNull
  public static ActivityHandBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a null root leaves the view unattached, since there is no
    // parent to add it to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHandBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHandBookHomeBinding>inflateInternal(inflater, R.layout.activity_hand_book_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHandBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityHandBookHomeBinding>inflateInternal(inflater, R.layout.activity_hand_book_home, null, false, component);
  }

  @NonNull
  public static ActivityHandBookHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityHandBookHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding class for the view; the cast assumes the view came
    // from activity_hand_book_home.
    return (ActivityHandBookHomeBinding)bind(component, view, R.layout.activity_hand_book_home);
  }
}
