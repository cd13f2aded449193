/*
 * Gives typed access to the two views of act_send_msg_record, a RecyclerView and a
 * SmartRefreshLayout, which a subclass constructor assigns once. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from it. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent()
 * and forwards to its deprecated counterpart.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_send_msg_record. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActSendMsgRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * A SmartRefreshLayout from the com.scwang library. This binding only holds it and sets no
   * refresh or load listeners.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0 because nothing is
   * observed.
   */
  protected ActSendMsgRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActSendMsgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActSendMsgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSendMsgRecordBinding>inflateInternal(inflater, R.layout.act_send_msg_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActSendMsgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActSendMsgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as inflate(inflater, null, false).
    return ViewDataBinding.<ActSendMsgRecordBinding>inflateInternal(inflater, R.layout.act_send_msg_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static ActSendMsgRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActSendMsgRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_send_msg_record, so that the binding for it is of
    // this type.
    return (ActSendMsgRecordBinding)bind(component, view, R.layout.act_send_msg_record);
  }
}
