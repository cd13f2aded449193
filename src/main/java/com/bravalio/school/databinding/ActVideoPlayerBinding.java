/*
 * Gives typed access to the single StandardGSYVideoPlayer view in the act_video_player layout; the
 * player class comes from the GSYVideoPlayer library. The static inflate methods create a new tree
 * from the layout, and bind wraps one already inflated. All of them hand the layout id to
 * ViewDataBinding and return its binding as this type, and the non-deprecated overloads always use
 * the default binding component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_video_player. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActVideoPlayerBinding extends ViewDataBinding {
  /**
   * Taken from the view with id video_player; the layout's root is reachable separately through
   * getRoot().
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  protected ActVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVideoPlayerBinding>inflateInternal(inflater, R.layout.act_video_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree stays detached until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActVideoPlayerBinding>inflateInternal(inflater, R.layout.act_video_player, null, false, component);
  }

  /**
   * view must be the root of an inflated act_video_player layout, because the result is cast to
   * this type.
   */
  @NonNull
  public static ActVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActVideoPlayerBinding)bind(component, view, R.layout.act_video_player);
  }
}
