/*
 * Holds typed references to the views of act_search_people_home: two ImageViews, a Button, a
 * camera PreviewView and a RelativeLayout, all set by a subclass constructor. The static inflate
 * and bind overloads each end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The non-deprecated ones supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_search_people_home. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActSearchPeopleHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnIvPz;

  @NonNull
  public final Button btnIvPzAgain;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final RelativeLayout rlAlbum;

  /**
   * Stores the views in the order the subclass casts them. Swapping two arguments of the same
   * type, such as btnIvPz and ivTop, would still compile but bind the wrong views.
   */
  protected ActSearchPeopleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnIvPz, Button btnIvPzAgain, ImageView ivTop, PreviewView preview, RelativeLayout rlAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIvPz = btnIvPz;
    this.btnIvPzAgain = btnIvPzAgain;
    this.ivTop = ivTop;
    this.preview = preview;
    this.rlAlbum = rlAlbum;
  }

  /**
   * When attachToRoot is true the inflated root is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActSearchPeopleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActSearchPeopleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_search_people_home and returns the binding built for it, cast by the
    // type argument.
    return ViewDataBinding.<ActSearchPeopleHomeBinding>inflateInternal(inflater, R.layout.act_search_people_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same as passing null and false.
   */
  @NonNull
  public static ActSearchPeopleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActSearchPeopleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSearchPeopleHomeBinding>inflateInternal(inflater, R.layout.act_search_people_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActSearchPeopleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActSearchPeopleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_search_people_home, so that the binding looked up
    // for it is of this type.
    return (ActSearchPeopleHomeBinding)bind(component, view, R.layout.act_search_people_home);
  }
}
