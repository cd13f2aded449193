/*
 * Holds the three views of the batch teacher message layout (an EditText, a RecyclerView and a
 * FrameLayout) and provides static factories that inflate R.layout.activity_batch_teacher_msg or
 * bind an existing tree built from it. All factories go through ViewDataBinding helpers, which
 * pick the concrete subclass. The short overloads supply DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class ActivityBatchTeacherMsgBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView dataListView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Only stores the views; the subclass locates and casts them. _localFieldCount goes to the base
   * class as the count of observed fields.
   */
  protected ActivityBatchTeacherMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEt, RecyclerView dataListView,
      FrameLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.dataListView = dataListView;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ActivityBatchTeacherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchTeacherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller still has to
    // add the returned view.
    return ViewDataBinding.<ActivityBatchTeacherMsgBinding>inflateInternal(inflater, R.layout.activity_batch_teacher_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchTeacherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchTeacherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityBatchTeacherMsgBinding>inflateInternal(inflater, R.layout.activity_batch_teacher_msg, null, false, component);
  }

  public static ActivityBatchTeacherMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchTeacherMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the result is cast down to
    // this type.
    return (ActivityBatchTeacherMsgBinding)bind(component, view, R.layout.activity_batch_teacher_msg);
  }
}
