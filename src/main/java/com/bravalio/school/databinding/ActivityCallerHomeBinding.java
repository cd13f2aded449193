/*
 * Gives typed access to the sixteen views of the caller home layout. These include a search box
 * and button, four radio buttons, a pull-to-refresh RecyclerView, a custom panel with begin and
 * end date texts, and a mask view. Static factories inflate R.layout.activity_caller_home or bind
 * a view tree already built from it, always through ViewDataBinding helpers that pick the concrete
 * subclass. The shorter overloads use DataBindingUtil's default component. The constructor only
 * assigns fields, so the subclass must pass each view already cast.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravalio.school.R;

public abstract class ActivityCallerHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView beginDateText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final TextView customSearchBtn;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchTitleEt;

  @NonNull
  public final TextView tvSchVisitors;

  /**
   * Takes sixteen view parameters in alphabetical field order. The subclass supplies them from
   * slots in layout order, so the two orders differ: beginDateText comes first here but is slot
   * 14.
   */
  protected ActivityCallerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beginDateText, LinearLayout customLayout, TextView customSearchBtn,
      RelativeLayout dataLayout, TextView endDateText, FrameLayout mainLayout, View maskView,
      RadioButton rbCustom, RadioButton rbMonth, RadioButton rbToday, RadioButton rbWeek,
      SwipeRefreshLayout refreshLayout, RecyclerView rv, TextView searchBtn,
      EditText searchTitleEt, TextView tvSchVisitors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginDateText = beginDateText;
    this.customLayout = customLayout;
    this.customSearchBtn = customSearchBtn;
    this.dataLayout = dataLayout;
    this.endDateText = endDateText;
    this.mainLayout = mainLayout;
    this.maskView = maskView;
    this.rbCustom = rbCustom;
    this.rbMonth = rbMonth;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.searchBtn = searchBtn;
    this.searchTitleEt = searchTitleEt;
    this.tvSchVisitors = tvSchVisitors;
  }

  @NonNull
  public static ActivityCallerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the new tree to root and only taking layout parameters
    // from it.
    return ViewDataBinding.<ActivityCallerHomeBinding>inflateInternal(inflater, R.layout.activity_caller_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityCallerHomeBinding>inflateInternal(inflater, R.layout.activity_caller_home, null, false, component);
  }

  public static ActivityCallerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast narrows it to this type.
    return (ActivityCallerHomeBinding)bind(component, view, R.layout.activity_caller_home);
  }
}
