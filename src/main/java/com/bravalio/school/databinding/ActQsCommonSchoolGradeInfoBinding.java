/*
 * Gives typed access to the act_qs_common_school_grade_info layout: a search box, an "all" button,
 * a time picker row, a data area with a RecyclerView, and bottom tip views. includeLayout is a
 * nested binding for an included selector layout, not a plain view. The inflate overloads go
 * through ViewDataBinding.inflateInternal with this layout, and the bind overloads attach to an
 * existing view. The shorter overloads take DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bravalio.school.R;

public abstract class ActQsCommonSchoolGradeInfoBinding extends ViewDataBinding {

	@NonNull
	public final QMUIRoundButton btnAll;

	@NonNull
	public final RelativeLayout dataLayout;

	@NonNull
	public final AppCompatEditText etSearch;

	/**
	 * A nested binding rather than a view, so callers reach the selector layout's own fields
	 * through it.
	 */
	@NonNull
	public final CommonQsTypeSelectLayoutBinding includeLayout;

	@NonNull
	public final LinearLayout llSm;

	@NonNull
	public final LinearLayout llTimeSelectLayout;

	@NonNull
	public final LinearLayout mainLayout;

	@NonNull
	public final RecyclerView rv;

	@NonNull
	public final AppCompatTextView tvBottomTip;

	@NonNull
	public final AppCompatTextView tvTime;

    /**
     * _localFieldCount is passed to ViewDataBinding and tells it how many observed fields the
     * subclass tracks. The ten references follow the field order: btnAll, dataLayout, etSearch and
     * so on, ending with tvTime.
     */
    protected ActQsCommonSchoolGradeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnAll, RelativeLayout dataLayout, AppCompatEditText etSearch, CommonQsTypeSelectLayoutBinding includeLayout, LinearLayout llSm, LinearLayout llTimeSelectLayout, LinearLayout mainLayout, RecyclerView rv, AppCompatTextView tvBottomTip, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
		this.btnAll = btnAll;
		this.dataLayout = dataLayout;
		this.etSearch = etSearch;
		this.includeLayout = includeLayout;
		this.llSm = llSm;
		this.llTimeSelectLayout = llTimeSelectLayout;
		this.mainLayout = mainLayout;
		this.rv = rv;
		this.tvBottomTip = tvBottomTip;
		this.tvTime = tvTime;
    }

	@NonNull
	public static ActQsCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActQsCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated view.
        return ViewDataBinding.<ActQsCommonSchoolGradeInfoBinding>inflateInternal(inflater, R.layout.act_qs_common_school_grade_info, root, attachToRoot, component);
    }

	@NonNull
	public static ActQsCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActQsCommonSchoolGradeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so the root is returned unattached.
        return ViewDataBinding.<ActQsCommonSchoolGradeInfoBinding>inflateInternal(inflater, R.layout.act_qs_common_school_grade_info, null, false, component);
    }

	public static ActQsCommonSchoolGradeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated

	public static ActQsCommonSchoolGradeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from act_qs_common_school_grade_info.
        return (ActQsCommonSchoolGradeInfoBinding)bind(component, view, R.layout.act_qs_common_school_grade_info);
    }

}
