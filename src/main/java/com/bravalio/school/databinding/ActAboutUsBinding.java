/*
 * Gives typed access to the five named views of the act_about_us layout, and provides static
 * factories that produce the binding. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.act_about_us. The object returned is the
 * runtime's binding for that layout id, cast to this type. The fields are final, so callers can
 * read the views only after a factory has returned.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_about_us. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlFwxy;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final TextView tvBeiAnWeb;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass has already found and cast the views, and passes them in field order.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCheckUpdate, RelativeLayout rlFwxy, RelativeLayout rlPrivacyPolicy, TextView tvBeiAnWeb, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlFwxy = rlFwxy;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.tvBeiAnWeb = tvBeiAnWeb;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAboutUsBinding>inflateInternal(inflater, R.layout.act_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActAboutUsBinding>inflateInternal(inflater, R.layout.act_about_us, null, false, component);
  }

  @NonNull
  public static ActAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an act_about_us tree.
    return (ActAboutUsBinding)bind(component, view, R.layout.act_about_us);
  }
}
