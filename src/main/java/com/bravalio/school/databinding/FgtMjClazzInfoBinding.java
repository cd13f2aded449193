/*
 * Holds final references to four views of the fgt_mj_clazz_info layout (two RelativeLayouts, a
 * RecyclerView and an AppCompatTextView) and creates instances from that layout. Every inflate
 * overload reaches ViewDataBinding.inflateInternal, and every bind overload reaches
 * ViewDataBinding.bind, with R.layout.fgt_mj_clazz_info. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class FgtMjClazzInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvHistory;

  /**
   * dataLayout and mainLayout share a type, so swapping them compiles. In the subclass shown,
   * mainLayout is the root and dataLayout is a view inside it.
   */
  protected FgtMjClazzInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dataLayout, RelativeLayout mainLayout, RecyclerView rv,
      AppCompatTextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvHistory = tvHistory;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When false, root only shapes
   * its layout parameters.
   */
  @NonNull
  public static FgtMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtMjClazzInfoBinding>inflateInternal(inflater, R.layout.fgt_mj_clazz_info, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the layout's root layout_ attributes are not resolved against one.
   */
  @NonNull
  public static FgtMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtMjClazzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgtMjClazzInfoBinding>inflateInternal(inflater, R.layout.fgt_mj_clazz_info, null, false, component);
  }

  /**
   * For a view already inflated from fgt_mj_clazz_info.
   */
  public static FgtMjClazzInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtMjClazzInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this type.
    return (FgtMjClazzInfoBinding)bind(component, view, R.layout.fgt_mj_clazz_info);
  }
}
