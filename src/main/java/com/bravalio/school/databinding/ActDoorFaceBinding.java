/*
 * Gives typed access to act_door_face's views: a confirm button, an ImageView, a RelativeLayout
 * and two LinearLayout containers. Callers either inflate the layout or bind an existing root.
 * ViewDataBinding resolves either request by this layout's id and constructs the subclass, which
 * fills the five fields once. The fields are final and are not replaced later.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_door_face. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActDoorFaceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llHeadTip;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Fields are stored in argument order. The two LinearLayout parameters are distinguished only by
   * position, so the subclass must pass llHeadTip before llTip.
   */
  protected ActDoorFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView ivHead, LinearLayout llHeadTip, LinearLayout llTip, RelativeLayout rlHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivHead = ivHead;
    this.llHeadTip = llHeadTip;
    this.llTip = llTip;
    this.rlHead = rlHead;
  }

  @NonNull
  public static ActDoorFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActDoorFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates using root for layout params. If attachToRoot is true, the tree is also added to
    // root.
    return ViewDataBinding.<ActDoorFaceBinding>inflateInternal(inflater, R.layout.act_door_face, root, attachToRoot, component);
  }

  @NonNull
  public static ActDoorFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActDoorFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root element's layout_* attributes are dropped, and the
    // caller must place getRoot() in a container.
    return ViewDataBinding.<ActDoorFaceBinding>inflateInternal(inflater, R.layout.act_door_face, null, false, component);
  }

  @NonNull
  public static ActDoorFaceBinding bind(@NonNull View view) {
    // Default-component shortcut for bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActDoorFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing act_door_face root instead of inflating; the layout id picks the binding
    // built for it.
    return (ActDoorFaceBinding)bind(component, view, R.layout.act_door_face);
  }
}
