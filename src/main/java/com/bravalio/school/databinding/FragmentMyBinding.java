/*
 * Exposes the views of R.layout.fragment_my as typed final fields and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The non-deprecated
 * overloads fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, which build the
 * concrete subclass. Fields are set only by the protected constructor, so they never change after
 * construction.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

/**
 * View holder for R.layout.fragment_my. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * The 22 view fields below appear in the same order as the constructor parameters. A subclass
   * passes views by position, so adding or reordering a field means changing both lists together.
   */
  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final ImageView ivCompanyTel;

  @NonNull
  public final ImageView ivCustomerServiceTel;

  @NonNull
  public final LinearLayout llMyIntegral;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlChangeAccount;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlCsTel;

  @NonNull
  public final RelativeLayout rlDoorFace;

  @NonNull
  public final RelativeLayout rlEvaluationScore;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlIntegralShop;

  @NonNull
  public final RelativeLayout rlJfExchange;

  @NonNull
  public final RelativeLayout rlQsManage;

  @NonNull
  public final RelativeLayout rlStock;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvCompanyTel;

  @NonNull
  public final TextView tvCustomerServiceTel;

  @NonNull
  public final TextView tvUserIntegral;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount, the number of observable fields the subclass tracks, goes to ViewDataBinding
   * before any view field is set. No argument is checked for null here.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExitLogin, ImageView ivCompanyTel, ImageView ivCustomerServiceTel, LinearLayout llMyIntegral, RelativeLayout rlAboutUs, RelativeLayout rlChangeAccount, RelativeLayout rlCheckUpdate, RelativeLayout rlCsTel, RelativeLayout rlDoorFace, RelativeLayout rlEvaluationScore, RelativeLayout rlHelp, RelativeLayout rlIntegralShop, RelativeLayout rlJfExchange, RelativeLayout rlQsManage, RelativeLayout rlStock, RelativeLayout rlUpdatePwd, RelativeLayout rlVideo, TextView tvCompanyTel, TextView tvCustomerServiceTel, TextView tvUserIntegral, TextView tvUserName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitLogin = btnExitLogin;
    this.ivCompanyTel = ivCompanyTel;
    this.ivCustomerServiceTel = ivCustomerServiceTel;
    this.llMyIntegral = llMyIntegral;
    this.rlAboutUs = rlAboutUs;
    this.rlChangeAccount = rlChangeAccount;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlCsTel = rlCsTel;
    this.rlDoorFace = rlDoorFace;
    this.rlEvaluationScore = rlEvaluationScore;
    this.rlHelp = rlHelp;
    this.rlIntegralShop = rlIntegralShop;
    this.rlJfExchange = rlJfExchange;
    this.rlQsManage = rlQsManage;
    this.rlStock = rlStock;
    this.rlUpdatePwd = rlUpdatePwd;
    this.rlVideo = rlVideo;
    this.tvCompanyTel = tvCompanyTel;
    this.tvCustomerServiceTel = tvCustomerServiceTel;
    this.tvUserIntegral = tvUserIntegral;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters for the layout's top view. With a null root, nothing is attached.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my and wraps the result. The explicit type argument makes the
    // return type FragmentMyBinding without a cast.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view is left unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same no-parent inflation as the one-argument overload.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my instead of inflating the layout again.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is declared to return the base type, so its result is cast
    // to this class.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
