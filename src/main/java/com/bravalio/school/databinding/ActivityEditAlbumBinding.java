/*
 * Declares typed fields for the seven id-tagged views of the album edit screen: two text inputs, a
 * cover image and its container, a delete button, and two text views. It also provides the static
 * factories that inflate or attach a binding for R.layout.activity_edit_album. Overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated overloads, which
 * call inflateInternal or the superclass bind with that layout id.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.activity_edit_album. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActivityEditAlbumBinding extends ViewDataBinding {
  @NonNull
  public final EditText edAlbumDescription;

  @NonNull
  public final EditText edAlbumName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final android.widget.Button btnDelete;

  @NonNull
  public final android.widget.RelativeLayout rlCover;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * The fields are assigned in a different order from the parameters. Only the parameter order
   * matters to callers, since each final field is set exactly once before the constructor returns.
   */
  protected ActivityEditAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edAlbumDescription, EditText edAlbumName, ImageView ivCover, android.widget.Button btnDelete, android.widget.RelativeLayout rlCover, android.widget.TextView tvCancel, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSave = tvSave;
    this.tvCancel = tvCancel;
    this.rlCover = rlCover;
    this.btnDelete = btnDelete;
    this.edAlbumDescription = edAlbumDescription;
    this.edAlbumName = edAlbumName;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views join root; when it is false, root, if present,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAlbumBinding>inflateInternal(inflater, R.layout.activity_edit_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached.
    return ViewDataBinding.<ActivityEditAlbumBinding>inflateInternal(inflater, R.layout.activity_edit_album, null, false, component);
  }

  @NonNull
  public static ActivityEditAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityEditAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_edit_album; the layout id tells the superclass
    // which binding to create for it.
    return (ActivityEditAlbumBinding)bind(component, view, R.layout.activity_edit_album);
  }
}
