/*
 * Exposes the three named views of R.layout.activity_send_cook_book and static factories that
 * build this binding by inflating the layout or by attaching to a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones, which call the ViewDataBinding helpers with this layout id.
 * ActivitySendCookBookBindingImpl supplies the views through the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_send_cook_book. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivitySendCookBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseFoodLayout;

  @NonNull
  public final RecyclerView choosedFoodListView;

  @NonNull
  public final Button commitBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivitySendCookBookBindingImpl passes 0.
   */
  protected ActivitySendCookBookBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chooseFoodLayout, RecyclerView choosedFoodListView, Button commitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFoodLayout = chooseFoodLayout;
    this.choosedFoodListView = choosedFoodListView;
    this.commitBtn = commitBtn;
  }

  /**
   * When attachToRoot is true and root is non-null, the new tree is added to root; otherwise root
   * only shapes its layout parameters.
   */
  @NonNull
  public static ActivitySendCookBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySendCookBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendCookBookBinding>inflateInternal(inflater, R.layout.activity_send_cook_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static ActivitySendCookBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySendCookBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendCookBookBinding>inflateInternal(inflater, R.layout.activity_send_cook_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again.
   */
  @NonNull
  public static ActivitySendCookBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivitySendCookBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view was built for this layout.
    return (ActivitySendCookBookBinding)bind(component, view, R.layout.activity_send_cook_book);
  }
}
