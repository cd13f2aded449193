/*
 * Exposes the views of the batch delete layout as public final fields and offers static ways to
 * get a binding for it, either by inflating R.layout.activity_batch_del or by wrapping a view tree
 * already built from it. Each path ends in a ViewDataBinding helper that creates the concrete
 * subclass, using DataBindingUtil's default component when none is passed. The constructor just
 * keeps the five views the subclass has located.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class ActivityBatchDelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical order by field name, and the subclass fills them from its
   * slot array. Reordering them here must be matched by the casts there.
   */
  protected ActivityBatchDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton headerBackBtn, FrameLayout mainLayout, RecyclerView rv, TextView tvDel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackBtn = headerBackBtn;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvDel = tvDel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBatchDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only uses root for its layout
    // parameters.
    return ViewDataBinding.<ActivityBatchDelBinding>inflateInternal(inflater, R.layout.activity_batch_del, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityBatchDelBinding>inflateInternal(inflater, R.layout.activity_batch_del, null, false, component);
  }

  public static ActivityBatchDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchDelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id rather than by class, then narrows the result to this
    // type.
    return (ActivityBatchDelBinding)bind(component, view, R.layout.activity_batch_del);
  }
}
