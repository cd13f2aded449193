/*
 * Gives typed access to the eight identified views of the activity_parents_msg layout: a
 * LinearLayout, a FrameLayout, a RelativeLayout, a RecyclerView and four text views. Callers get
 * an instance from an inflate overload, which builds the view tree from the layout, or from bind,
 * which wraps a view already inflated from it. Either way the concrete subclass fills every final
 * field once in its constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_parents_msg. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityParentsMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChooseClass;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTerm;

  /**
   * Takes the views in the same order as the field declarations and stores each one.
   * _localFieldCount tells the parent how many observed fields this binding tracks, and the
   * subclass passes zero.
   */
  protected ActivityParentsMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, FrameLayout mainLayout, RelativeLayout rlChooseClass, RecyclerView rv, TextView tvClassName, TextView tvMsg, TextView tvName, TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rlChooseClass = rlChooseClass;
    this.rv = rv;
    this.tvClassName = tvClassName;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTerm = tvTerm;
  }

  /**
   * Looks up the default binding component and hands off to the four-argument overload. That
   * overload inflates R.layout.activity_parents_msg and adds it to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityParentsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityParentsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentsMsgBinding>inflateInternal(inflater, R.layout.activity_parents_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree is not attached anywhere and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityParentsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityParentsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParentsMsgBinding>inflateInternal(inflater, R.layout.activity_parents_msg, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view should come from
   * activity_parents_msg, since the result is cast to this type.
   */
  @NonNull
  public static ActivityParentsMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityParentsMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParentsMsgBinding)bind(component, view, R.layout.activity_parents_msg);
  }
}
