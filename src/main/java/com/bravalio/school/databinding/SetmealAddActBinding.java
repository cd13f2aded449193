/*
 * Base type for the setmeal_add_act binding. It keeps final references to seven views of that
 * layout and offers static factories that either inflate the layout or attach to an already
 * inflated root. Each shorter overload forwards to the one taking a component, passing
 * DataBindingUtil's default component. Those overloads hand R.layout.setmeal_add_act to
 * ViewDataBinding, which builds the concrete subclass and fills these fields through the protected
 * constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.setmeal_add_act. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class SetmealAddActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseFoodLayout;

  @NonNull
  public final Button choosePhotoBtn;

  @NonNull
  public final RecyclerView choosedFoodListView;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final EditText priceText;

  @NonNull
  public final EditText titleText;

  /**
   * Called only from the subclass, with views it has already found in the tree; _localFieldCount
   * is the number of observed fields, which SetmealAddActBindingImpl passes as 0.
   */
  protected SetmealAddActBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chooseFoodLayout, Button choosePhotoBtn, RecyclerView choosedFoodListView, Button commitBtn, ImageView mainImage, EditText priceText, EditText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFoodLayout = chooseFoodLayout;
    this.choosePhotoBtn = choosePhotoBtn;
    this.choosedFoodListView = choosedFoodListView;
    this.commitBtn = commitBtn;
    this.mainImage = mainImage;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @NonNull
  public static SetmealAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static SetmealAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetmealAddActBinding>inflateInternal(inflater, R.layout.setmeal_add_act, root, attachToRoot, component);
  }

  @NonNull
  public static SetmealAddActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static SetmealAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetmealAddActBinding>inflateInternal(inflater, R.layout.setmeal_add_act, null, false, component);
  }

  @NonNull
  public static SetmealAddActBinding bind(@NonNull View view) {
    // For a tree inflated elsewhere, for example by setContentView; the view must be the root of a
    // setmeal_add_act tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static SetmealAddActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the binding built here a SetmealAddActBinding.
    return (SetmealAddActBinding)bind(component, view, R.layout.setmeal_add_act);
  }
}
