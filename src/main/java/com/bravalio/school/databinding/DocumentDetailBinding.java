/*
 * Gives typed access to the document_detail layout: text fields, a WebView, a button, and a nested
 * binding for an included common_list layout. inflate loads the layout through
 * ViewDataBinding.inflateInternal and bind wraps an existing tree; the subclass locates the views
 * and the included binding and passes them in. The short overloads forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.document_detail. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class DocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView beforeProcessContentText;

  @NonNull
  public final TextView beforeProcessPersonText;

  /**
   * A platform WebView rather than a TextView, so detail content is shown as web content.
   */
  @NonNull
  public final WebView detailWebView;

  @NonNull
  public final Button disposeBtn;

  /**
   * A binding for the included common_list layout rather than a view; that layout's views are
   * reached through this object.
   */
  @NonNull
  public final CommonListBinding layoutInclude;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the field names. Three TextViews share a type, so
   * passing them in the wrong order would still compile but bind the wrong views.
   */
  protected DocumentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView beforeProcessContentText, TextView beforeProcessPersonText, WebView detailWebView, Button disposeBtn, CommonListBinding layoutInclude, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeProcessContentText = beforeProcessContentText;
    this.beforeProcessPersonText = beforeProcessPersonText;
    this.detailWebView = detailWebView;
    this.disposeBtn = disposeBtn;
    this.layoutInclude = layoutInclude;
    this.titleText = titleText;
  }

  /**
   * root provides layout parameters, and the views are added to it only if attachToRoot is true.
   */
  @NonNull
  public static DocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocumentDetailBinding>inflateInternal(inflater, R.layout.document_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static DocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocumentDetailBinding>inflateInternal(inflater, R.layout.document_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from document_detail.
   */
  @NonNull
  public static DocumentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DocumentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the inherited bind returns.
    return (DocumentDetailBinding)bind(component, view, R.layout.document_detail);
  }
}
