/*
 * Exposes twelve views and one nested binding from R.layout.send_msg as final fields, with static
 * inflate and bind factories for that layout. The factories without a component supply
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts. Those counterparts
 * pass R.layout.send_msg to ViewDataBinding. A concrete subclass created by the library passes
 * every field value to the protected constructor, which stores them unchanged.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.send_msg. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class SendMsgBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseClassBtn;

  @NonNull
  public final ImageView chooseImageBtn;

  @NonNull
  public final Button choosePersonBtn;

  @NonNull
  public final TextView chooseTipText;

  @NonNull
  public final EditText contentEt;

  /**
   * Unlike the other fields, this one is a CommonHeaderBinding, not a widget.
   */
  @NonNull
  public final CommonHeaderBinding header;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ListView selectedMemberList;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Button sendImageBtn;

  @NonNull
  public final LinearLayout sendImageLayout;

  @NonNull
  public final Button sendTextBtn;

  @NonNull
  public final LinearLayout sendTextLayout;

  /**
   * The thirteen parameters after _localFieldCount follow the field order. The five Button
   * parameters share one type, as do the two TextView and the two LinearLayout ones, so swaps
   * within those groups compile but store views in the wrong fields.
   */
  protected SendMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, Button chooseClassBtn, ImageView chooseImageBtn, Button choosePersonBtn, TextView chooseTipText, EditText contentEt, CommonHeaderBinding header, TextView numberText, ListView selectedMemberList, Button sendBtn, Button sendImageBtn, LinearLayout sendImageLayout, Button sendTextBtn, LinearLayout sendTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseClassBtn = chooseClassBtn;
    this.chooseImageBtn = chooseImageBtn;
    this.choosePersonBtn = choosePersonBtn;
    this.chooseTipText = chooseTipText;
    this.contentEt = contentEt;
    this.header = header;
    this.numberText = numberText;
    this.selectedMemberList = selectedMemberList;
    this.sendBtn = sendBtn;
    this.sendImageBtn = sendImageBtn;
    this.sendImageLayout = sendImageLayout;
    this.sendTextBtn = sendTextBtn;
    this.sendTextLayout = sendTextLayout;
  }

  @NonNull
  public static SendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static SendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendMsgBinding>inflateInternal(inflater, R.layout.send_msg, root, attachToRoot, component);
  }

  @NonNull
  public static SendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static SendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new view is left detached.
    return ViewDataBinding.<SendMsgBinding>inflateInternal(inflater, R.layout.send_msg, null, false, component);
  }

  @NonNull
  public static SendMsgBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating one; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static SendMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result to SendMsgBinding.
    return (SendMsgBinding)bind(component, view, R.layout.send_msg);
  }
}
