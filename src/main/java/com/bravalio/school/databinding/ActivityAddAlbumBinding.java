/*
 * Exposes the views of the add-album layout as typed final fields and offers static factories that
 * either inflate that layout or wrap an already inflated view. Every factory ends in
 * ViewDataBinding: the plain overloads fill in DataBindingUtil.getDefaultComponent() and call
 * their deprecated twins, which pass R.layout.activity_add_album so the library can build the
 * matching concrete binding. The fields can only be filled through the protected constructor, so a
 * subclass has to supply views it has already found in the inflated tree.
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
 * View holder for R.layout.activity_add_album. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityAddAlbumBinding extends ViewDataBinding {
  @NonNull
  public final View activityAddAlbumBtnSave;

  @NonNull
  public final TextView activityAddAlbumEdAlbumDescription;

  @NonNull
  public final TextView activityAddAlbumEdAlbumName;

  @NonNull
  public final View activityAddAlbumTvCancel;

  protected ActivityAddAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, View activityAddAlbumBtnSave, TextView activityAddAlbumEdAlbumDescription, TextView activityAddAlbumEdAlbumName, View activityAddAlbumTvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddAlbumBtnSave = activityAddAlbumBtnSave;
    this.activityAddAlbumEdAlbumDescription = activityAddAlbumEdAlbumDescription;
    this.activityAddAlbumEdAlbumName = activityAddAlbumEdAlbumName;
    this.activityAddAlbumTvCancel = activityAddAlbumTvCancel;
  }

  @NonNull
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, attachToRoot true adds the new tree to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to create; the result is typed by the
    // explicit generic argument.
    return ViewDataBinding.<ActivityAddAlbumBinding>inflateInternal(inflater, R.layout.activity_add_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<ActivityAddAlbumBinding>inflateInternal(inflater, R.layout.activity_add_album, null, false, component);
  }

  @NonNull
  public static ActivityAddAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityAddAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_add_album layout; the library's
    // result is cast to this type, so the id passed here must name the layout this class wraps.
    return (ActivityAddAlbumBinding)bind(component, view, R.layout.activity_add_album);
  }
}
