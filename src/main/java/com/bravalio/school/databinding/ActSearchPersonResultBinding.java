/*
 * Exposes the views of act_search_person_result (an ImageView, a RecyclerView and a TextView) as
 * public final fields filled once by a subclass constructor. Callers get an instance from the
 * static inflate overloads, which inflate the layout through ViewDataBinding.inflateInternal. They
 * can also use bind, which attaches to a view already inflated from the layout. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_search_person_result. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActSearchPersonResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because nothing in
   * this layout is observed.
   */
  protected ActSearchPersonResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIc, RecyclerView rv, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIc = ivIc;
    this.rv = rv;
    this.tvTip = tvTip;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActSearchPersonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActSearchPersonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSearchPersonResultBinding>inflateInternal(inflater, R.layout.act_search_person_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container's layout params apply.
   */
  @NonNull
  public static ActSearchPersonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActSearchPersonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as inflate(inflater, null, false).
    return ViewDataBinding.<ActSearchPersonResultBinding>inflateInternal(inflater, R.layout.act_search_person_result, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActSearchPersonResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActSearchPersonResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_search_person_result, so that its binding is
    // of this type.
    return (ActSearchPersonResultBinding)bind(component, view, R.layout.act_search_person_result);
  }
}
