/*
 * Holds typed references to the views of the act_class_attendance layout and offers static entry
 * points that either inflate that layout or wrap a view that already contains it. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts,
 * which hand R.layout.act_class_attendance to ViewDataBinding. A concrete subclass fills every
 * final field through the protected constructor, so callers can read the public fields as soon as
 * a binding is returned.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * Abstract, so only a subclass that has already looked the views up can build it; all twelve
 * fields are final and marked non-null, so every view must be supplied.
 */
public abstract class ActClassAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayoutCompat llTimeSelectLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  @NonNull
  public final AppCompatRadioButton rb5;

  @NonNull
  public final RelativeLayout rlClazz;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvClazz;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The views must arrive in this parameter order, which the subclass has to match;
   * _localFieldCount tells the base class how many observable local fields this binding tracks.
   */
  protected ActClassAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, LinearLayoutCompat llTimeSelectLayout, RadioGroup radioGroup,
      AppCompatRadioButton rb1, AppCompatRadioButton rb2, AppCompatRadioButton rb3,
      AppCompatRadioButton rb4, AppCompatRadioButton rb5, RelativeLayout rlClazz,
      RecyclerView rv, AppCompatTextView tvClazz, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llTimeSelectLayout = llTimeSelectLayout;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rlClazz = rlClazz;
    this.rv = rv;
    this.tvClazz = tvClazz;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActClassAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent and false for attach leave the inflated root detached, so the caller must
    // place getRoot() into a view hierarchy or set it as content.
    return ViewDataBinding.<ActClassAttendanceBinding>inflateInternal(inflater, R.layout.act_class_attendance, null, false, bindingComponent);
  }

  @NonNull
  public static ActClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same delegation with the default component, keeping the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<ActClassAttendanceBinding>inflateInternal(inflater, R.layout.act_class_attendance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActClassAttendanceBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActClassAttendanceBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id tells the base bind which binding to create for the view, and the result is
    // cast back to this type.
    return (ActClassAttendanceBinding)bind(bindingComponent, view, R.layout.act_class_attendance);
  }
}
