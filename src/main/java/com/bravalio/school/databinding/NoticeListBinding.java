/*
 * Holds the eighteen id'd views of R.layout.notice_list as public final fields and provides the
 * static factories that create this binding or find it. A generated subclass fills every field
 * through the constructor, casting views from its bindings array. The non-deprecated inflate and
 * bind overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those do the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.notice_list.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.notice_list. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class NoticeListBinding extends ViewDataBinding {
  /**
   * announcementCb, meCb and noticeCb are CheckBox views.
   */
  @NonNull
  public final CheckBox announcementCb;

  @NonNull
  public final TextView beginDateText;

  @NonNull
  public final LinearLayout customLayout;

  /**
   * customRb, monthRb, todayRb and weekRb are the RadioButton views.
   */
  @NonNull
  public final RadioButton customRb;

  @NonNull
  public final Button customSearchBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Typed as a plain View, so any widget class at this id passes the subclass's cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final CheckBox meCb;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final CheckBox noticeCb;

  /**
   * A SmartRefreshLayout from the com.scwang.smartrefresh library, found at the refresh_layout id.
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
   * The eighteen view parameters must keep the order in which the subclass passes its array slots.
   * Several share a type, such as four RadioButtons and three CheckBoxes, so a reordering would
   * compile and then put the wrong view in each field.
   */
  protected NoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox announcementCb, TextView beginDateText, LinearLayout customLayout, RadioButton customRb, Button customSearchBtn, LinearLayout dataLayout, ListView dataListView, TextView endDateText, FrameLayout mainLayout, View maskView, CheckBox meCb, RadioButton monthRb, CheckBox noticeCb, SmartRefreshLayout refreshLayout, Button searchBtn, EditText searchTitleEt, RadioButton todayRb, RadioButton weekRb) {
    // The count goes straight to ViewDataBinding and tells it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementCb = announcementCb;
    this.beginDateText = beginDateText;
    this.customLayout = customLayout;
    this.customRb = customRb;
    this.customSearchBtn = customSearchBtn;
    this.dataLayout = dataLayout;
    this.dataListView = dataListView;
    this.endDateText = endDateText;
    this.mainLayout = mainLayout;
    this.maskView = maskView;
    this.meCb = meCb;
    this.monthRb = monthRb;
    this.noticeCb = noticeCb;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchTitleEt = searchTitleEt;
    this.todayRb = todayRb;
    this.weekRb = weekRb;
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the layout to root, and false only uses root
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.notice_list and returns the binding that was created for it.
    return ViewDataBinding.<NoticeListBinding>inflateInternal(inflater, R.layout.notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoticeListBinding>inflateInternal(inflater, R.layout.notice_list, null, false, component);
  }

  @NonNull
  public static NoticeListBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.notice_list, returns its binding rather than
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static NoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.notice_list being a NoticeListBinding.
    return (NoticeListBinding)bind(component, view, R.layout.notice_list);
  }
}
