/*
 * Provides final typed references to nine views of the fgt_view_video layout (four
 * RelativeLayouts, a RecyclerView, three TextViews and a plain View) and creates instances from
 * that layout. Each inflate overload reaches ViewDataBinding.inflateInternal, and each bind
 * overload reaches ViewDataBinding.bind, with R.layout.fgt_view_video. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are assigned once by
 * the constructor, which a subclass calls after it has found the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class FgtViewVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHistoryQuery;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSelectLocation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewDivide;

  /**
   * The four RelativeLayouts and three TextViews share types, so a swapped argument compiles but
   * points a field at the wrong view.
   */
  protected FgtViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHistoryQuery, RelativeLayout rlLeft, RelativeLayout rlRight,
      RelativeLayout rlSelectLocation, RecyclerView rv, TextView tvLeft, TextView tvLocation,
      TextView tvRight, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHistoryQuery = rlHistoryQuery;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlSelectLocation = rlSelectLocation;
    this.rv = rv;
    this.tvLeft = tvLeft;
    this.tvLocation = tvLocation;
    this.tvRight = tvRight;
    this.viewDivide = viewDivide;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the view is added to
   * it.
   */
  @NonNull
  public static FgtViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged to inflateInternal.
    return ViewDataBinding.<FgtViewVideoBinding>inflateInternal(inflater, R.layout.fgt_view_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FgtViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgtViewVideoBinding>inflateInternal(inflater, R.layout.fgt_view_video, null, false, component);
  }

  /**
   * Binds an existing fgt_view_video view rather than inflating a new one.
   */
  public static FgtViewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtViewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (FgtViewVideoBinding)bind(component, view, R.layout.fgt_view_video);
  }
}
