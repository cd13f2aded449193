/*
 * Gives typed access to the act_qs_grade_detail layout: a search box, a time selector row with its
 * text view, a SmartRefreshLayout around a RecyclerView, and includeLayout, the binding of an
 * included selector layout. The inflate overloads use ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap a view inflated elsewhere. The short forms supply
 * DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActQsGradeDetailBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatEditText etSearch;

	/**
	 * Holds the included layout's binding instead of a view, so the selector's own fields are
	 * reached through it.
	 */
	@NonNull
	public final CommonQsTypeSelectLayoutBinding includeLayout;

	@NonNull
	public final LinearLayout llTimeSelectLayout;

	@NonNull
	public final RecyclerView rv;

	@NonNull
	public final SmartRefreshLayout smartLayout;

	@NonNull
	public final AppCompatTextView tvTime;

    /**
     * The six references arrive in field order, from etSearch to tvTime. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected ActQsGradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etSearch, CommonQsTypeSelectLayoutBinding includeLayout, LinearLayout llTimeSelectLayout, RecyclerView rv, SmartRefreshLayout smartLayout, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
		this.etSearch = etSearch;
		this.includeLayout = includeLayout;
		this.llTimeSelectLayout = llTimeSelectLayout;
		this.rv = rv;
		this.smartLayout = smartLayout;
		this.tvTime = tvTime;
    }

	@NonNull
	public static ActQsGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActQsGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the result is added to root; when false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActQsGradeDetailBinding>inflateInternal(inflater, R.layout.act_qs_grade_detail, root, attachToRoot, component);
    }

	@NonNull
	public static ActQsGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActQsGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is unattached.
        return ViewDataBinding.<ActQsGradeDetailBinding>inflateInternal(inflater, R.layout.act_qs_grade_detail, null, false, component);
    }

	public static ActQsGradeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated

	public static ActQsGradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from act_qs_grade_detail.
        return (ActQsGradeDetailBinding)bind(component, view, R.layout.act_qs_grade_detail);
    }

}
