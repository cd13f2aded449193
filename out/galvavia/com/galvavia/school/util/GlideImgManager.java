/*
 * Loads image URLs into ImageViews through Glide with a loading placeholder and an error image,
 * optionally applying a circle or rounded transformation chosen by an int code. Both loaders are
 * static, so the lazily created instance from getInstance is not needed to call them.
 */
package com.galvavia.school.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

public class GlideImgManager {

    private GlideImgManager() {
    }

    private static GlideImgManager instance;

    public static GlideImgManager getInstance() {

        if (instance == null) {
            instance = new GlideImgManager();
        }
        return instance;
    }

    /**
     * The loading image shows while the URL loads, and the error image replaces it if the load
     * fails.
     */
    public static void glideLoader(Context context, String url, @DrawableRes int error,
                                   @DrawableRes int loading, ImageView mImageView) {
        Glide.with(context)
                .load(url)
                .placeholder(loading)
                .error(error)
                .into(mImageView);
    }

    /**
     * All branches build the same request and differ only in the transformation; cases 1 and 2
     * pass 10 and 20 to GlideRoundTransform, and an imgType outside 0 to 3 leaves mImageView
     * untouched.
     */
    public static void glideLoader(Context context, String url, @DrawableRes int error,
                                   @DrawableRes int loading, ImageView mImageView, int imgType) {
        //0圆形，1小圆角，2大圆角，3不做变换，其他值不加载
        switch (imgType) {
            case 0:
                Glide.with(context).load(url).placeholder(loading).error(error).transform(new GlideCircleTransform(context)).into(mImageView);
                break;
            case 1:
                Glide.with(context).load(url).placeholder(loading).error(error).transform(new GlideRoundTransform(context, 10)).into(mImageView);
                break;
            case 2:
                Glide.with(context).load(url).placeholder(loading).error(error).transform(new GlideRoundTransform(context, 20)).into(mImageView);
                break;
            case 3:
                Glide.with(context).load(url).placeholder(loading).error(error).into(mImageView);
                break;
        }
    }
}
