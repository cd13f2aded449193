/*
 * Gives typed access to the four identified views of activity_photo_view: a ViewPager and three
 * text views for back, edit and index. Callers get an instance by inflating the layout through an
 * inflate overload or by wrapping an existing view with bind. The concrete subclass fills the
 * final fields in its constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_photo_view. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIndex;

  /**
   * Stores pager and the three text views exactly in parameter order. The subclass passes them
   * from slots 1 to 4 and declares zero observed fields.
   */
  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, TextView tvBack, TextView tvEdit, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
    this.tvIndex = tvIndex;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is false, root only lends
   * layout parameters and the new tree stays detached.
   */
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_photo_view rather than creating a new one.
   */
  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoViewBinding)bind(component, view, R.layout.activity_photo_view);
  }
}
