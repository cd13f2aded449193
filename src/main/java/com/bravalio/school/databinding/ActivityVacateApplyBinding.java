/*
 * Declares the typed view fields for the screen behind R.layout.activity_vacate_apply, together
 * with static factories that inflate that layout or attach to an existing view of it. The class is
 * abstract: its constructor only stores the views it is handed, in a fixed parameter order that
 * the concrete binding must follow. Inflation and binding go through ViewDataBinding and
 * DataBindingUtil, which pick the concrete class for this layout id. The overloads that take no
 * component fill in DataBindingUtil's default component and then forward to the overloads that
 * take one, so every path ends in the same inflateInternal or bind call. The views cover time text
 * views, checkboxes, text inputs, clickable rows, a RecyclerView, a switch and arrow views.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * All fields are final and public and are set once in the constructor, so code using the binding
 * reads views directly instead of calling findViewById.
 */
public abstract class ActivityVacateApplyBinding extends ViewDataBinding {
  /**
   * The seven btnTimeZ views are declared as AppCompatTextView, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final AppCompatTextView btnTimeZ1;

  @NonNull
  public final AppCompatTextView btnTimeZ2;

  @NonNull
  public final AppCompatTextView btnTimeZ3;

  @NonNull
  public final AppCompatTextView btnTimeZ4;

  @NonNull
  public final AppCompatTextView btnTimeZ5;

  @NonNull
  public final AppCompatTextView btnTimeZ6;

  @NonNull
  public final AppCompatTextView btnTimeZ7;

  /**
   * cb1 to cb5, cbQx1 and cbQx2 are all AppCompatCheckBox, so their checked state can be read or
   * set directly from the binding.
   */
  @NonNull
  public final AppCompatCheckBox cb1;

  @NonNull
  public final AppCompatCheckBox cb2;

  @NonNull
  public final AppCompatCheckBox cb3;

  @NonNull
  public final AppCompatCheckBox cb4;

  @NonNull
  public final AppCompatCheckBox cb5;

  @NonNull
  public final AppCompatCheckBox cbQx1;

  @NonNull
  public final AppCompatCheckBox cbQx2;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final AppCompatEditText etIll;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final LinearLayout llBjType;

  @NonNull
  public final RelativeLayout rlBeginTime;

  @NonNull
  public final RelativeLayout rlCopyToPerson;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlIllTime;

  @NonNull
  public final RelativeLayout rlVacatePerson;

  @NonNull
  public final RelativeLayout rlVacateType;

  /**
   * The RecyclerView is only held here; an adapter and a layout manager must be set by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final AppCompatTextView tvBeginTime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCsr;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final TextView tvIllTime;

  @NonNull
  public final AppCompatTextView tvPersonNum;

  @NonNull
  public final TextView tvVacatePerson;

  @NonNull
  public final TextView tvVacateType;

  /**
   * viewRightArrow1, viewRightArrow4 and viewRightArrow6 are typed as plain View, while
   * viewRightArrow2 and viewRightArrow3 are AppCompatImageView, so image methods need a cast only
   * on the first group.
   */
  @NonNull
  public final View viewRightArrow1;

  @NonNull
  public final AppCompatImageView viewRightArrow2;

  @NonNull
  public final AppCompatImageView viewRightArrow3;

  @NonNull
  public final View viewRightArrow4;

  @NonNull
  public final View viewRightArrow6;

  /**
   * The local field count goes to ViewDataBinding, and the thirty-nine views follow in the order
   * of the field declarations; a subclass that passes two views of the same type in swapped order
   * would compile but bind the wrong views.
   */
  protected ActivityVacateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnTimeZ1, AppCompatTextView btnTimeZ2, AppCompatTextView btnTimeZ3,
      AppCompatTextView btnTimeZ4, AppCompatTextView btnTimeZ5, AppCompatTextView btnTimeZ6,
      AppCompatTextView btnTimeZ7, AppCompatCheckBox cb1, AppCompatCheckBox cb2,
      AppCompatCheckBox cb3, AppCompatCheckBox cb4, AppCompatCheckBox cb5, AppCompatCheckBox cbQx1,
      AppCompatCheckBox cbQx2, EditText edReason, AppCompatEditText etIll, AppCompatImageView ivUpload,
      LinearLayout llBjType, RelativeLayout rlBeginTime, RelativeLayout rlCopyToPerson,
      RelativeLayout rlEndTime, RelativeLayout rlIllTime, RelativeLayout rlVacatePerson,
      RelativeLayout rlVacateType, RecyclerView rv, SwitchCompat switchCompat,
      AppCompatTextView tvBeginTime, TextView tvCommit, AppCompatTextView tvCsr,
      AppCompatTextView tvEndTime, TextView tvIllTime, AppCompatTextView tvPersonNum,
      TextView tvVacatePerson, TextView tvVacateType, View viewRightArrow1,
      AppCompatImageView viewRightArrow2, AppCompatImageView viewRightArrow3, View viewRightArrow4,
      View viewRightArrow6) {
    // The superclass must be set up before any field is assigned, and after that each parameter is
    // copied into the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimeZ1 = btnTimeZ1;
    this.btnTimeZ2 = btnTimeZ2;
    this.btnTimeZ3 = btnTimeZ3;
    this.btnTimeZ4 = btnTimeZ4;
    this.btnTimeZ5 = btnTimeZ5;
    this.btnTimeZ6 = btnTimeZ6;
    this.btnTimeZ7 = btnTimeZ7;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cbQx1 = cbQx1;
    this.cbQx2 = cbQx2;
    this.edReason = edReason;
    this.etIll = etIll;
    this.ivUpload = ivUpload;
    this.llBjType = llBjType;
    this.rlBeginTime = rlBeginTime;
    this.rlCopyToPerson = rlCopyToPerson;
    this.rlEndTime = rlEndTime;
    this.rlIllTime = rlIllTime;
    this.rlVacatePerson = rlVacatePerson;
    this.rlVacateType = rlVacateType;
    this.rv = rv;
    this.switchCompat = switchCompat;
    this.tvBeginTime = tvBeginTime;
    this.tvCommit = tvCommit;
    this.tvCsr = tvCsr;
    this.tvEndTime = tvEndTime;
    this.tvIllTime = tvIllTime;
    this.tvPersonNum = tvPersonNum;
    this.tvVacatePerson = tvVacatePerson;
    this.tvVacateType = tvVacateType;
    this.viewRightArrow1 = viewRightArrow1;
    this.viewRightArrow2 = viewRightArrow2;
    this.viewRightArrow3 = viewRightArrow3;
    this.viewRightArrow4 = viewRightArrow4;
    this.viewRightArrow6 = viewRightArrow6;
  }

  @NonNull
  public static ActivityVacateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload, so the layout id is
    // given only in the overloads that call inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVacateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vacate_apply into root and, when attachToRoot is
    // true, adds the result to it; the binding returned is for the new view tree.
    return ViewDataBinding.<ActivityVacateApplyBinding>inflateInternal(inflater, R.layout.activity_vacate_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVacateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the new view is detached, and the caller has to add
    // it to a container.
    return ViewDataBinding.<ActivityVacateApplyBinding>inflateInternal(inflater, R.layout.activity_vacate_apply, null, false, component);
  }

  public static ActivityVacateApplyBinding bind(@NonNull View view) {
    // Forwards with the default component, so it behaves like the deprecated overload called with
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVacateApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind produce the binding class for this layout, and the cast assumes the
    // view was inflated from R.layout.activity_vacate_apply.
    return (ActivityVacateApplyBinding)bind(component, view, R.layout.activity_vacate_apply);
  }
}
