/*
 * Declares the typed view fields for the screen behind R.layout.activity_update_children, and the
 * static entry points that create or attach such a binding. The class is abstract: its constructor
 * only stores the views it is given, and the inflate and bind methods go through ViewDataBinding
 * and DataBindingUtil, which return the concrete binding for this layout. The inflate overloads
 * differ only in whether a parent and attach flag are given and whether a binding component is
 * given. When no component is given, DataBindingUtil's default component is used. The bind
 * overloads attach to a view that was already inflated from this layout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * Each public field is final and set once in the constructor, so callers reach a view directly
 * instead of looking it up by id.
 */
public abstract class ActivityUpdateChildrenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etIdCard;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFoodCard;

  @NonNull
  public final EditText kaoqinEt;

  @NonNull
  public final LinearLayout llEditPhone;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout rlCardPhoto;

  @NonNull
  public final LinearLayout rlFace;

  @NonNull
  public final LinearLayout rlIdCard;

  @NonNull
  public final LinearLayout rlZzd;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvCardInput;

  @NonNull
  public final TextView tvFaceInput;

  @NonNull
  public final TextView tvIdCardInput;

  @NonNull
  public final AppCompatTextView tvZzd;

  @NonNull
  public final TextView userNameText;

  /**
   * The local field count is handed to ViewDataBinding unchanged, and the sixteen views are
   * assigned in the parameter order, so a subclass must pass its views in exactly this order.
   */
  protected ActivityUpdateChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etIdCard, ImageView ivFace, ImageView ivFoodCard, EditText kaoqinEt,
      LinearLayout llEditPhone, EditText phoneEt, LinearLayout rlCardPhoto, LinearLayout rlFace,
      LinearLayout rlIdCard, LinearLayout rlZzd, Button submitBtn, TextView tvCardInput,
      TextView tvFaceInput, TextView tvIdCardInput, AppCompatTextView tvZzd, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.ivFace = ivFace;
    this.ivFoodCard = ivFoodCard;
    this.kaoqinEt = kaoqinEt;
    this.llEditPhone = llEditPhone;
    this.phoneEt = phoneEt;
    this.rlCardPhoto = rlCardPhoto;
    this.rlFace = rlFace;
    this.rlIdCard = rlIdCard;
    this.rlZzd = rlZzd;
    this.submitBtn = submitBtn;
    this.tvCardInput = tvCardInput;
    this.tvFaceInput = tvFaceInput;
    this.tvIdCardInput = tvIdCardInput;
    this.tvZzd = tvZzd;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ActivityUpdateChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; in every case the returned
    // binding owns the new views.
    return ViewDataBinding.<ActivityUpdateChildrenBinding>inflateInternal(inflater, R.layout.activity_update_children, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it goes through the path that inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters of the layout's root element cannot be resolved
    // against one, and the caller must add the view to a container itself.
    return ViewDataBinding.<ActivityUpdateChildrenBinding>inflateInternal(inflater, R.layout.activity_update_children, null, false, component);
  }

  public static ActivityUpdateChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view came from R.layout.activity_update_children, which the
    // layout id passed here is meant to check.
    return (ActivityUpdateChildrenBinding)bind(component, view, R.layout.activity_update_children);
  }
}
