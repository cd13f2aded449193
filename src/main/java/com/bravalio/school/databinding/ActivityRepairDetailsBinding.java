/*
 * Gives typed access to the views of the activity_repair_details layout without repeated
 * findViewById calls. Instances come from the static inflate methods, which build a new hierarchy,
 * or from bind, which wraps one that already exists. The shorter overloads supply
 * DataBindingUtil's default component and defer to the deprecated ones that take it explicitly.
 * Every path ends in ViewDataBinding, which picks the concrete subclass for this layout id and
 * passes the found views into the protected constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_repair_details. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityRepairDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llDealWith;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvCreate;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTurn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * A subclass passes the views in exactly this order. The two RecyclerViews share a type, and so
   * do the ten TextViews, so swapping two of them still compiles but points a field at the wrong
   * view.
   */
  protected ActivityRepairDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCall, LinearLayout llDealWith, RelativeLayout rlBottom, RecyclerView rvCreate, RecyclerView rvFlow, TextView tvAddr, TextView tvClass, TextView tvComment, TextView tvComplete, TextView tvDetailContent, TextView tvTimeDay, TextView tvTimeHour, TextView tvTurn, TextView tvType, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.llDealWith = llDealWith;
    this.rlBottom = rlBottom;
    this.rvCreate = rvCreate;
    this.rvFlow = rvFlow;
    this.tvAddr = tvAddr;
    this.tvClass = tvClass;
    this.tvComment = tvComment;
    this.tvComplete = tvComplete;
    this.tvDetailContent = tvDetailContent;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTurn = tvTurn;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  /**
   * Inflates a new copy of the layout; root supplies layout parameters and, when attachToRoot is
   * true, also receives the hierarchy as its child.
   */
  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One base-class call inflates the layout by id and builds its binding; the component is
    // passed through unchanged and may be null.
    return ViewDataBinding.<ActivityRepairDetailsBinding>inflateInternal(inflater, R.layout.activity_repair_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to the screen
   * itself, for example through setContentView.
   */
  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairDetailsBinding>inflateInternal(inflater, R.layout.activity_repair_details, null, false, component);
  }

  /**
   * Wraps a hierarchy that was already inflated from this layout rather than making a new one; the
   * view passed in should be its root.
   */
  @NonNull
  public static ActivityRepairDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRepairDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepairDetailsBinding)bind(component, view, R.layout.activity_repair_details);
  }
}
