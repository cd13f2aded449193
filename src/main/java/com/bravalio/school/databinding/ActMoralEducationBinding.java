/*
 * Gives typed access to the twelve views of act_moral_education: three QMUIRoundButton buttons, an
 * EditText, a TagContainerLayout, two RelativeLayout containers, two RecyclerView lists and three
 * TextView labels. The static factories either inflate that layout or attach to an existing view
 * of it, all through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.act_moral_education. The non-deprecated forms only supply
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the final fields are
 * set, so a subclass must resolve every view before calling it.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import co.lujun.androidtagview.TagContainerLayout;

import com.bravalio.school.R;

/**
 * View holder for R.layout.act_moral_education. Each public field is a view from that layout, set
 * once at construction.
 */
public abstract class ActMoralEducationBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCommit;

  @NonNull
  public final QMUIRoundButton btnPfjl;

  @NonNull
  public final QMUIRoundButton btnWdbj;

  @NonNull
  public final EditText etIllustrate;

  @NonNull
  public final TagContainerLayout floatLayout;

  @NonNull
  public final RelativeLayout rlAddPic;

  @NonNull
  public final RelativeLayout rlChooseClass;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * The twelve view arguments arrive in the same order as the fields and are stored without
   * checks; _localFieldCount goes to the base class, which sizes its observed-field tracking from
   * it.
   */
  protected ActMoralEducationBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnCommit, QMUIRoundButton btnPfjl, QMUIRoundButton btnWdbj, EditText etIllustrate, TagContainerLayout floatLayout, RelativeLayout rlAddPic, RelativeLayout rlChooseClass, RecyclerView rv, RecyclerView rvPic, TextView tvClassName, TextView tvName, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnPfjl = btnPfjl;
    this.btnWdbj = btnWdbj;
    this.etIllustrate = etIllustrate;
    this.floatLayout = floatLayout;
    this.rlAddPic = rlAddPic;
    this.rlChooseClass = rlChooseClass;
    this.rv = rv;
    this.rvPic = rvPic;
    this.tvClassName = tvClassName;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ActMoralEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root only supplies layout
    // parameters unless attachToRoot is true, in which case the inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMoralEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMoralEducationBinding>inflateInternal(inflater, R.layout.act_moral_education, root, attachToRoot, component);
  }

  @NonNull
  public static ActMoralEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActMoralEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<ActMoralEducationBinding>inflateInternal(inflater, R.layout.act_moral_education, null, false, component);
  }

  @NonNull
  public static ActMoralEducationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMoralEducationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_moral_education; a view from another layout
    // would not yield this type.
    return (ActMoralEducationBinding)bind(component, view, R.layout.act_moral_education);
  }
}
