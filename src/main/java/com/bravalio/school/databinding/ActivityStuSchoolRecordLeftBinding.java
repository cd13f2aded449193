/*
 * Declares typed, non-null handles to the id-tagged views of the activity_stu_school_record_left
 * layout: a container LinearLayout, a RadioGroup, four RadioButtons, a RecyclerView and two
 * TextViews. It also provides static factories. The constructor stores the views a subclass
 * resolves. inflate goes through ViewDataBinding.inflateInternal, and bind wraps an
 * already-inflated view, with the default component filled in when none is given.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * This class holds all {@link View}s, {@link android.view.ViewStub}s and their ids that have been
 * tagged with an ID in the layout XML.
 *
 * <br>
 * For each id or ViewStub that needs to be bound, a public final field is generated that will be
 * assigned in a inheritor-specific way, according to its root tag.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityStuSchoolRecordLeftBinding extends ViewDataBinding {
    @NonNull
  public final LinearLayout dataLayout;
    /**
     * Separate from rb1 to rb4 as a field; the buttons have their own handles.
     */
    @NonNull
  public final RadioGroup radioGroup;
    @NonNull
  public final RadioButton rb1;
    @NonNull
  public final RadioButton rb2;
    @NonNull
  public final RadioButton rb3;
    @NonNull
  public final RadioButton rb4;
    @NonNull
  public final RecyclerView rv;
    /**
     * A TextView, not a Button; click handling must be attached to it directly.
     */
    @NonNull
  public final TextView submitBtn;
    @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes to the base class; the views are assigned in parameter order with no
   * checks.
   */
  protected ActivityStuSchoolRecordLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataLayout, RadioGroup radioGroup, RadioButton rb1,
      RadioButton rb2, RadioButton rb3, RadioButton rb4, RecyclerView rv, TextView submitBtn,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rv = rv;
    this.submitBtn = submitBtn;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityStuSchoolRecordLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the result to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStuSchoolRecordLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_stu_school_record_left and casts the result through the type
    // argument.
    return ViewDataBinding.<ActivityStuSchoolRecordLeftBinding>inflateInternal(inflater, R.layout.activity_stu_school_record_left, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStuSchoolRecordLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStuSchoolRecordLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStuSchoolRecordLeftBinding>inflateInternal(inflater, R.layout.activity_stu_school_record_left, null, false, component);
  }

  public static ActivityStuSchoolRecordLeftBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStuSchoolRecordLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against R.layout.activity_stu_school_record_left and casts the result to this type.
    return (ActivityStuSchoolRecordLeftBinding)bind(component, view, R.layout.activity_stu_school_record_left);
  }
}
