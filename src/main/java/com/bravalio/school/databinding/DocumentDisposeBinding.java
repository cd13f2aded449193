/*
 * Gives typed, final references to the twelve identified views of the document_dispose layout, and
 * creates instances by inflating or binding that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.document_dispose, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the constructor, which a
 * subclass calls after it has located the views.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public abstract class DocumentDisposeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnCenterLeft;

  @NonNull
  public final RadioButton btnCenterRight;

  @NonNull
  public final TextView chooseAccessoryText;

  @NonNull
  public final ImageView chooseFileBtn;

  @NonNull
  public final TextView choosePeopleText;

  @NonNull
  public final ImageView choosePersonBtn;

  @NonNull
  public final LinearLayout choosePersonLayout;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final EditText disposeText;

  @NonNull
  public final CheckBox isSendMsg;

  @NonNull
  public final AppCompatTextView msgCountText;

  @NonNull
  public final TextView submitBtn;

  /**
   * Each view is stored exactly as passed. Several parameters share a type (the two RadioButtons,
   * the TextViews), so swapping two of them still compiles but points a field at the wrong view.
   */
  protected DocumentDisposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnCenterLeft, RadioButton btnCenterRight, TextView chooseAccessoryText,
      ImageView chooseFileBtn, TextView choosePeopleText, ImageView choosePersonBtn,
      LinearLayout choosePersonLayout, ListView dataListView, EditText disposeText,
      CheckBox isSendMsg, AppCompatTextView msgCountText, TextView submitBtn) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenterLeft = btnCenterLeft;
    this.btnCenterRight = btnCenterRight;
    this.chooseAccessoryText = chooseAccessoryText;
    this.chooseFileBtn = chooseFileBtn;
    this.choosePeopleText = choosePeopleText;
    this.choosePersonBtn = choosePersonBtn;
    this.choosePersonLayout = choosePersonLayout;
    this.dataListView = dataListView;
    this.disposeText = disposeText;
    this.isSendMsg = isSendMsg;
    this.msgCountText = msgCountText;
    this.submitBtn = submitBtn;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static DocumentDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged to inflateInternal, together with this layout's id.
   */
  @Deprecated
  @NonNull
  public static DocumentDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocumentDisposeBinding>inflateInternal(inflater, R.layout.document_dispose, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root layout_ attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static DocumentDisposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocumentDisposeBinding>inflateInternal(inflater, R.layout.document_dispose, null, false, component);
  }

  /**
   * Wraps a view already inflated from document_dispose instead of inflating a new one.
   */
  public static DocumentDisposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentDisposeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a DocumentDisposeBinding subtype for
    // R.layout.document_dispose.
    return (DocumentDisposeBinding)bind(component, view, R.layout.document_dispose);
  }
}
