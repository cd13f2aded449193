/*
 * Gives typed access to the fifteen id-carrying views of the doc_list layout, among them date
 * texts, four radio buttons, search controls, a list and a refresh container. Bindings come either
 * from inflate, which loads the layout through ViewDataBinding.inflateInternal, or from bind,
 * which wraps an existing tree; the concrete subclass finds the views and passes them to the
 * constructor. Overloads without a component forward to those with one, supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.doc_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class DocListBinding extends ViewDataBinding {
  @NonNull
  public final TextView beginDateText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final RadioButton customRb;

  @NonNull
  public final Button customSearchBtn;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RadioButton monthRb;

  /**
   * A SmartRefreshLayout from the scwang smartrefresh library rather than a platform widget.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText searchTitleEt;

  @NonNull
  public final RadioButton todayRb;

  @NonNull
  public final RadioButton weekRb;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must pass its
   * casts in that same order. Two TextViews, two Buttons and four RadioButtons share types, so
   * swapping two of them would still compile but bind the wrong views.
   */
  protected DocListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView beginDateText, LinearLayout customLayout, RadioButton customRb, Button customSearchBtn, RelativeLayout dataLayout, ListView dataListView, TextView endDateText, FrameLayout mainLayout, View maskView, RadioButton monthRb, SmartRefreshLayout refreshLayout, Button searchBtn, EditText searchTitleEt, RadioButton todayRb, RadioButton weekRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginDateText = beginDateText;
    this.customLayout = customLayout;
    this.customRb = customRb;
    this.customSearchBtn = customSearchBtn;
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.endDateText = endDateText;
    this.mainLayout = mainLayout;
    this.maskView = maskView;
    this.monthRb = monthRb;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchTitleEt = searchTitleEt;
    this.todayRb = todayRb;
    this.weekRb = weekRb;
  }

  /**
   * root supplies layout parameters; the inflated views are added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static DocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocListBinding>inflateInternal(inflater, R.layout.doc_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static DocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocListBinding>inflateInternal(inflater, R.layout.doc_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from doc_list instead of inflating a new one.
   */
  @NonNull
  public static DocListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DocListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast.
    return (DocListBinding)bind(component, view, R.layout.doc_list);
  }
}
