/*
 * Exposes the single PhotoView of the act_photo_views layout as the field photo. The inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal, and the shorter forms supply
 * DataBindingUtil's default component. The bind overloads attach the binding to a view that
 * already exists.
 */
package com.bravalio.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravalio.school.R;

public abstract class ActPhotoViewsBinding extends ViewDataBinding {

	@NonNull
	public final PhotoView photo;

    /**
     * photo is final and is set only here from the subclass's located view.
     */
    protected ActPhotoViewsBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photo) {
        super(_bindingComponent, _root, _localFieldCount);
		this.photo = photo;
    }

	@NonNull
	public static ActPhotoViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActPhotoViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActPhotoViewsBinding>inflateInternal(inflater, R.layout.act_photo_views, root, attachToRoot, component);
    }

	@NonNull
	public static ActPhotoViewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated

	public static ActPhotoViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated root is returned unattached.
        return ViewDataBinding.<ActPhotoViewsBinding>inflateInternal(inflater, R.layout.act_photo_views, null, false, component);
    }

	public static ActPhotoViewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated

	public static ActPhotoViewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for views inflated from act_photo_views; the cast assumes that layout.
        return (ActPhotoViewsBinding)bind(component, view, R.layout.act_photo_views);
    }

}
