/*
 * Provides typed handles to the views of act_take_picture, an ImageView and two Buttons, which a
 * subclass constructor assigns once. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each
 * non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_take_picture. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActTakePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Button tvBtn;

  @NonNull
  public final Button tvConfirmBtn;

  /**
   * tvBtn and tvConfirmBtn are both Buttons, so swapping them in a call would compile but bind
   * each field to the other view.
   */
  protected ActTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, Button tvBtn, Button tvConfirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvBtn = tvBtn;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTakePictureBinding>inflateInternal(inflater, R.layout.act_take_picture, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as inflate(inflater, null, false).
    return ViewDataBinding.<ActTakePictureBinding>inflateInternal(inflater, R.layout.act_take_picture, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_take_picture, so that the binding for it is
    // of this type.
    return (ActTakePictureBinding)bind(component, view, R.layout.act_take_picture);
  }
}
