/*
 * Holds typed references to the four views of the act_order_data layout: a round button, a tab
 * strip, a text view and a view pager. Callers use these as fields instead of looking each view up
 * by id. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout resource,
 * and the bind overloads attach a binding to a view that is already inflated. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bravalio.school.R;

public abstract class ActOrderDataBinding extends ViewDataBinding {

	@NonNull
	public final QMUIRoundButton btnData;

	@NonNull
	public final TabLayout tabSegment;

	@NonNull
	public final AppCompatTextView tvClazz;

	@NonNull
	public final QMUIViewPager viewPager;

    /**
     * The view references come in already located, and the fields are final, so they cannot change
     * after this constructor returns.
     */
    protected ActOrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnData, TabLayout tabSegment, AppCompatTextView tvClazz, QMUIViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
		this.btnData = btnData;
		this.tabSegment = tabSegment;
		this.tvClazz = tvClazz;
		this.viewPager = viewPager;
    }

	@NonNull
	public static ActOrderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActOrderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActOrderDataBinding>inflateInternal(inflater, R.layout.act_order_data, root, attachToRoot, component);
    }

	@NonNull
	public static ActOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActOrderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view has no parent and no parent
        // layout parameters.
        return ViewDataBinding.<ActOrderDataBinding>inflateInternal(inflater, R.layout.act_order_data, null, false, component);
    }

	public static ActOrderDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated

	public static ActOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from act_order_data and casts the
        // result to this type.
        return (ActOrderDataBinding)bind(component, view, R.layout.act_order_data);
    }

}
