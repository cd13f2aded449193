/*
 * Exposes the act_property_details layout's RecyclerView and its SmartRefreshLayout wrapper as the
 * fields rv and smartLayout. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view. The
 * overloads without a component use DataBindingUtil's default.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravalio.school.R;

public abstract class ActPropertyDetailsBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView rv;

	@NonNull
	public final SmartRefreshLayout smartLayout;

    /**
     * The argument order is rv then smartLayout; callers must pass views of exactly these types,
     * because the fields are final.
     */
    protected ActPropertyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
		this.rv = rv;
		this.smartLayout = smartLayout;
    }

	@NonNull
	public static ActPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot then has no parent to attach to.
        return ViewDataBinding.<ActPropertyDetailsBinding>inflateInternal(inflater, R.layout.act_property_details, root, attachToRoot, component);
    }

	@NonNull
	public static ActPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the result has no parent.
        return ViewDataBinding.<ActPropertyDetailsBinding>inflateInternal(inflater, R.layout.act_property_details, null, false, component);
    }

	public static ActPropertyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated

	public static ActPropertyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from act_property_details.
        return (ActPropertyDetailsBinding)bind(component, view, R.layout.act_property_details);
    }

}
