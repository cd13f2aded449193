/*
 * Gives typed access to sixteen views of the act_teacher_attend_home layout: an EditText, two
 * ImageViews, three RelativeLayouts, a RecyclerView, a SmartRefreshLayout, a Button, four
 * TextViews and three plain Views. An instance comes from inflate, which builds a new tree from
 * the layout, or from bind, which wraps one already inflated. Both pass the layout id to
 * ViewDataBinding and return its binding as this type. The non-deprecated overloads always use the
 * default binding component. Every field is final and set once by the constructor, so a reference
 * read from it stays the same for the binding's lifetime.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_teacher_attend_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActTeacherAttendHomeBinding extends ViewDataBinding {
  /**
   * Each view field holds the view whose id is its name in snake_case; for example, etSearch comes
   * from et_search and tvTimeBtn from tv_time_btn, as listed in the implementation's id table.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSortIn;

  @NonNull
  public final ImageView ivSortOut;

  @NonNull
  public final RelativeLayout rlLx;

  @NonNull
  public final RelativeLayout rlWdk;

  @NonNull
  public final RelativeLayout rlZx;

  @NonNull
  public final RecyclerView rv;

  /**
   * From the SmartRefreshLayout library, not the platform.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvCx;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed Button although its name begins with tv, matching the view found at slot 11.
   */
  @NonNull
  public final Button tvTimeBtn;

  @NonNull
  public final TextView tvWd;

  @NonNull
  public final TextView tvZx;

  /**
   * These three fields are typed plain View, so any view class placed at v_divive_in, v_divive_out
   * and v_divive_wd passes the cast.
   */
  @NonNull
  public final View vDiviveIn;

  @NonNull
  public final View vDiviveOut;

  @NonNull
  public final View vDiviveWd;

  /**
   * Arguments arrive in field order. A subclass that swapped two arguments of the same type, say
   * tvCx and tvTime, would still compile but wire the wrong views.
   */
  protected ActTeacherAttendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivSortIn, ImageView ivSortOut, RelativeLayout rlLx, RelativeLayout rlWdk, RelativeLayout rlZx, RecyclerView rv, SmartRefreshLayout smartLayout, TextView tvCx, TextView tvTime, Button tvTimeBtn, TextView tvWd, TextView tvZx, View vDiviveIn, View vDiviveOut, View vDiviveWd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSortIn = ivSortIn;
    this.ivSortOut = ivSortOut;
    this.rlLx = rlLx;
    this.rlWdk = rlWdk;
    this.rlZx = rlZx;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvCx = tvCx;
    this.tvTime = tvTime;
    this.tvTimeBtn = tvTimeBtn;
    this.tvWd = tvWd;
    this.tvZx = tvZx;
    this.vDiviveIn = vDiviveIn;
    this.vDiviveOut = vDiviveOut;
    this.vDiviveWd = vDiviveWd;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActTeacherAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActTeacherAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation with a caller-chosen component, which may be null.
    return ViewDataBinding.<ActTeacherAttendHomeBinding>inflateInternal(inflater, R.layout.act_teacher_attend_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the tree detached until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static ActTeacherAttendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActTeacherAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTeacherAttendHomeBinding>inflateInternal(inflater, R.layout.act_teacher_attend_home, null, false, component);
  }

  /**
   * view must be the root of an inflated act_teacher_attend_home layout, since the result is cast
   * to this type.
   */
  @NonNull
  public static ActTeacherAttendHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActTeacherAttendHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTeacherAttendHomeBinding)bind(component, view, R.layout.act_teacher_attend_home);
  }
}
