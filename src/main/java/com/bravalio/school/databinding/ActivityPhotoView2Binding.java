/*
 * Gives typed access to the two identified views of the activity_photo_view2 layout: a zoomable
 * PhotoView from the PhotoView library and a back text view. An inflate overload builds the tree
 * from the layout, and bind wraps an existing one. Either way, the concrete subclass assigns both
 * final fields once in its constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_photo_view2. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityPhotoView2Binding extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView photoView;

  @NonNull
  public final TextView tvBack;

  /**
   * Receives photoView and tvBack from slots 1 and 2 of the subclass's bindings array and stores
   * them unchanged.
   */
  protected ActivityPhotoView2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.github.chrisbanes.photoview.PhotoView photoView, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.tvBack = tvBack;
  }

  /**
   * Falls through to the four-argument overload with the default component. That overload inflates
   * R.layout.activity_photo_view2 and attaches it to root only if attachToRoot is true.
   */
  @NonNull
  public static ActivityPhotoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoView2Binding>inflateInternal(inflater, R.layout.activity_photo_view2, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the tree is built detached from any hierarchy.
   */
  @NonNull
  public static ActivityPhotoView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoView2Binding>inflateInternal(inflater, R.layout.activity_photo_view2, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_photo_view2 and casts the result to this type.
   */
  @NonNull
  public static ActivityPhotoView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityPhotoView2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoView2Binding)bind(component, view, R.layout.activity_photo_view2);
  }
}
