/*
 * Gives typed access to the views of the album info layout and supplies static factories that
 * either inflate that layout or attach to a view tree already inflated from it. Every factory
 * funnels into a ViewDataBinding helper keyed by R.layout.activity_album_info, which picks and
 * builds the concrete subclass. Overloads without a component argument pass DataBindingUtil's
 * default component. The constructor only stores the views it is given, so finding them in the
 * tree is the subclass's job.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public abstract class ActivityAlbumInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBatchManage;

  @NonNull
  public final TextView tvEditAlbum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located and cast, in alphabetical field order rather than layout order.
   * _localFieldCount goes to the base class as the number of observed fields it must track.
   */
  protected ActivityAlbumInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton headerBackBtn, ImageView ivCamera, FrameLayout mainLayout, RecyclerView rv,
      TextView tvBatchManage, TextView tvEditAlbum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackBtn = headerBackBtn;
    this.ivCamera = ivCamera;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvBatchManage = tvBatchManage;
    this.tvEditAlbum = tvEditAlbum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAlbumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, adding the new tree to root only when attachToRoot
    // is true, and returns the binding the library created for it.
    return ViewDataBinding.<ActivityAlbumInfoBinding>inflateInternal(inflater, R.layout.activity_album_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root gets no layout params from a parent
    // and the caller must add it or set it as content.
    return ViewDataBinding.<ActivityAlbumInfoBinding>inflateInternal(inflater, R.layout.activity_album_info, null, false, component);
  }

  public static ActivityAlbumInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityAlbumInfoBinding)bind(component, view, R.layout.activity_album_info);
  }
}
