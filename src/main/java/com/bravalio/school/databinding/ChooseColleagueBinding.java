/*
 * Exposes the colleague chooser layout's views: a group number input, a FrameLayout container, an
 * expandable member list, a RecyclerView and an included common header with its own
 * CommonHeaderBinding. The inflate and bind overloads that omit a component pass DataBindingUtil's
 * default one to deprecated versions. Those versions hand R.layout.choose_colleague to
 * ViewDataBinding. A concrete subclass fills the five final fields through the protected
 * constructor.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

/**
 * View holder for R.layout.choose_colleague. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ChooseColleagueBinding extends ViewDataBinding {
  @NonNull
  public final EditText groupNumberInput;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ExpandableListView memberListView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The included header is exposed as a binding, so its views are reached through topBar instead
   * of this class.
   */
  @NonNull
  public final CommonHeaderBinding topBar;

  /**
   * The Impl passes 1 for _localFieldCount because topBar is observed. It also passes topBar last,
   * taken from array index 1.
   */
  protected ChooseColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText groupNumberInput, FrameLayout mainLayout, ExpandableListView memberListView, RecyclerView rv, CommonHeaderBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNumberInput = groupNumberInput;
    this.mainLayout = mainLayout;
    this.memberListView = memberListView;
    this.rv = rv;
    this.topBar = topBar;
  }

  @NonNull
  public static ChooseColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooseColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent ends here with R.layout.choose_colleague.
    return ViewDataBinding.<ChooseColleagueBinding>inflateInternal(inflater, R.layout.choose_colleague, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ChooseColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns an unattached tree.
    return ViewDataBinding.<ChooseColleagueBinding>inflateInternal(inflater, R.layout.choose_colleague, null, false, component);
  }

  @NonNull
  public static ChooseColleagueBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ChooseColleagueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ChooseColleagueBinding)bind(component, view, R.layout.choose_colleague);
  }
}
