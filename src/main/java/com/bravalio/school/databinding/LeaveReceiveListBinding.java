/*
 * Exposes the views of the leave_receive_list layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a root view that is already inflated. Each
 * overload without a component argument forwards to its deprecated twin, adding DataBindingUtil's
 * default component. Both paths end in ViewDataBinding, which creates the concrete binding for
 * R.layout.leave_receive_list. The protected constructor fills the thirteen view fields once, and
 * being final they are never reassigned.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract with a protected constructor, so callers hold this type while the concrete instance
 * comes from a subclass such as LeaveReceiveListBindingImpl.
 */
public abstract class LeaveReceiveListBinding extends ViewDataBinding {
  @NonNull
  public final TextView beginDateText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final RadioButton customRb;

  @NonNull
  public final TextView customSearchBtn;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioButton todayRb;

  @NonNull
  public final RadioButton weekRb;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in exactly
   * this order, because subclasses pass them by position from their bindings array.
   */
  protected LeaveReceiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beginDateText, LinearLayout customLayout, RadioButton customRb,
      TextView customSearchBtn, RelativeLayout dataLayout, ListView dataListView,
      TextView endDateText, FrameLayout mainLayout, View maskView, RadioButton monthRb,
      SmartRefreshLayout refreshLayout, RadioButton todayRb, RadioButton weekRb) {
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
    this.todayRb = todayRb;
    this.weekRb = weekRb;
  }

  @NonNull
  public static LeaveReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.leave_receive_list and returns the binding created for it,
    // cast to this type through the type argument.
    return ViewDataBinding.<LeaveReceiveListBinding>inflateInternal(inflater, R.layout.leave_receive_list, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent and no
    // parent layout params. The caller must add it to a hierarchy itself.
    return ViewDataBinding.<LeaveReceiveListBinding>inflateInternal(inflater, R.layout.leave_receive_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from leave_receive_list. It must be that layout's root
   * view.
   */
  public static LeaveReceiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveReceiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build for the view. The cast relies on
    // that id matching this class.
    return (LeaveReceiveListBinding)bind(component, view, R.layout.leave_receive_list);
  }
}
