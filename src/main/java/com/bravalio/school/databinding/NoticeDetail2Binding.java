/*
 * Holds the eight id'd views of R.layout.notice_detail2, including a ViewPager and a third-party
 * SlidingTabLayout, and provides factories that inflate that layout or look up its binding. The
 * views arrive once through the constructor from a generated subclass. Each non-deprecated factory
 * adds DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.notice_detail2.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.notice_detail2. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class NoticeDetail2Binding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileNameText;

  /**
   * The ViewPager found at R.id.id_stickynavlayout_viewpager; the field name is derived from that
   * id.
   */
  @NonNull
  public final ViewPager idStickynavlayoutViewpager;

  @NonNull
  public final Button previewBtn;

  /**
   * A SlidingTabLayout from the com.flyco.tablayout library. The layout must declare that class at
   * R.id.tab_layout for the subclass's cast to succeed.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes bindings[1] through bindings[8] in this exact order; the three TextView
   * parameters could be swapped silently without a compile error.
   */
  protected NoticeDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, LinearLayout fileLayout, TextView fileNameText, ViewPager idStickynavlayoutViewpager, Button previewBtn, SlidingTabLayout tabLayout, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.fileLayout = fileLayout;
    this.fileNameText = fileNameText;
    this.idStickynavlayoutViewpager = idStickynavlayoutViewpager;
    this.previewBtn = previewBtn;
    this.tabLayout = tabLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static NoticeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater: the layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static NoticeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.notice_detail2 and returns the binding made for it.
    return ViewDataBinding.<NoticeDetail2Binding>inflateInternal(inflater, R.layout.notice_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds getRoot() to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static NoticeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoticeDetail2Binding>inflateInternal(inflater, R.layout.notice_detail2, null, false, component);
  }

  @NonNull
  public static NoticeDetail2Binding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from R.layout.notice_detail2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static NoticeDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.notice_detail2 producing a NoticeDetail2Binding.
    return (NoticeDetail2Binding)bind(component, view, R.layout.notice_detail2);
  }
}
