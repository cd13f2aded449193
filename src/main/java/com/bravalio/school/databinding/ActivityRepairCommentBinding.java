/*
 * Provides a binding for R.layout.activity_repair_comment that exposes its six views: an anonymous
 * checkbox, a remarks field, a rating bar, an image list and two text views. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal with this layout id, and each bind overload resolves
 * to ViewDataBinding.bind with it. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The fields are final and assigned only by the protected
 * constructor, from views the subclass has already found.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xl.ratingbar.MyRatingBar;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_repair_comment. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityRepairCommentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAnonymous;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEtNum;

  /**
   * Argument order must match the slot order used by ActivityRepairCommentBindingImpl (slots 1 to
   * 6); if two TextView arguments were swapped, tvCommit and tvEtNum would hold each other's views
   * with no type error.
   */
  protected ActivityRepairCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAnonymous, EditText etRemarks, MyRatingBar ratingBar, RecyclerView rvImgs, TextView tvCommit, TextView tvEtNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAnonymous = cbAnonymous;
    this.etRemarks = etRemarks;
    this.ratingBar = ratingBar;
    this.rvImgs = rvImgs;
    this.tvCommit = tvCommit;
    this.tvEtNum = tvEtNum;
  }

  @NonNull
  public static ActivityRepairCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses a non-null root only for layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityRepairCommentBinding>inflateInternal(inflater, R.layout.activity_repair_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepairCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivityRepairCommentBinding>inflateInternal(inflater, R.layout.activity_repair_comment, null, false, component);
  }

  @NonNull
  public static ActivityRepairCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRepairCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of R.layout.activity_repair_comment for the cast to succeed.
    return (ActivityRepairCommentBinding)bind(component, view, R.layout.activity_repair_comment);
  }
}
