/*
 * Declares the typed view fields for the food-adding screen layout and the static factories that
 * produce a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.food_add_act, while bind wraps a view that is already inflated. The versions without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass that fills
 * the fields comes from the data binding library, so callers only see this abstract type.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.food_add_act. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FoodAddActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseFoodTypeLayout;

  @NonNull
  public final Button choosePhotoBtn;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final EditText priceText;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Called by the subclass with views it has already looked up; the local field count goes
   * straight to the base class.
   */
  protected FoodAddActBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chooseFoodTypeLayout, Button choosePhotoBtn, Button commitBtn, ImageView mainImage, EditText priceText, EditText titleText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFoodTypeLayout = chooseFoodTypeLayout;
    this.choosePhotoBtn = choosePhotoBtn;
    this.commitBtn = commitBtn;
    this.mainImage = mainImage;
    this.priceText = priceText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @NonNull
  public static FoodAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FoodAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodAddActBinding>inflateInternal(inflater, R.layout.food_add_act, root, attachToRoot, component);
  }

  @NonNull
  public static FoodAddActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FoodAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view gets no layout params from a parent.
    return ViewDataBinding.<FoodAddActBinding>inflateInternal(inflater, R.layout.food_add_act, null, false, component);
  }

  @NonNull
  public static FoodAddActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FoodAddActBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over an already inflated food_add_act view; the cast expects the library to
    // return this type for that layout id.
    return (FoodAddActBinding)bind(component, view, R.layout.food_add_act);
  }
}
