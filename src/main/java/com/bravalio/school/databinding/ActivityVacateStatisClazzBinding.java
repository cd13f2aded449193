/*
 * Holds typed references to the views of the activity_vacate_statis_clazz layout. It offers
 * inflate and bind entry points that find the layout by its id through inflateInternal or bind.
 * The short overloads fill in DataBindingUtil's default component. The five view fields are set
 * once by the subclass constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActivityVacateStatisClazzBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGrade;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The included header layout has no field here; only the views listed are exposed.
   */
  protected ActivityVacateStatisClazzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RelativeLayout rlChooseGrade,
      RecyclerView rv, TextView tvGrade, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlChooseGrade = rlChooseGrade;
    this.rv = rv;
    this.tvGrade = tvGrade;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVacateStatisClazzBinding)inflateInternal(inflater, R.layout.activity_vacate_statis_clazz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVacateStatisClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree without parent layout parameters.
    return (ActivityVacateStatisClazzBinding)inflateInternal(inflater, R.layout.activity_vacate_statis_clazz, null, false, component);
  }

  public static ActivityVacateStatisClazzBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_vacate_statis_clazz instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVacateStatisClazzBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVacateStatisClazzBinding)bind(component, view, R.layout.activity_vacate_statis_clazz);
  }
}
