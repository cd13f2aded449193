/*
 * Loads images into an ImageView with Coil, always through the shared loader that Coil.imageLoader
 * returns for the view's context. The overloads differ in their source, a resource id or a URL
 * string, and in their extras: placeholder and error drawables, and a circle or rounded-corner
 * transform chosen by tag. Every overload does nothing when the view is null.
 */
package com.bravalio.school.util

import android.content.Context
import android.widget.ImageView

import coil.Coil
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

object GlideImgManager {
    @JvmStatic
    fun glideLoader(imgId: Int, iv: ImageView?) {
        if (iv != null) {
            // Coil ties the request to the view, so a newer load into the same view replaces this
            // one.
            iv.load(imgId, Coil.imageLoader(iv.context))
        }
    }

    @JvmStatic
    fun glideLoader(context: Context?, url: String?, erroImg: Int, emptyImg: Int, iv: ImageView?) {
        if (iv != null) {
            // emptyImg shows while the URL loads, and erroImg replaces it if the load fails.
            iv.load(url, Coil.imageLoader(iv.context)) {
                placeholder(emptyImg)//加载中占位图
                error(erroImg)//发生错误时的占位图
            }
        }
    }

    /**
     * tag: 0、3 圆形裁剪；1 圆角10；2 圆角20；其他值不加载
     */
    @JvmStatic
    fun glideLoader(
        context: Context?, url: String?, erroImg: Int, emptyImg: Int,
        iv: ImageView?, tag: Int
    ) {
        // Tags 0 and 3 give the same circle crop, and tags 1 and 2 round each corner by 10 or 20
        // pixels. Any other tag, such as 5, starts no load at all, so the view gets no placeholder
        // either.
        when (tag) {
            0 -> {
                if (iv != null) {
                    iv.load(url, Coil.imageLoader(iv.context)) {
                        transformations(CircleCropTransformation())
                        placeholder(emptyImg)//加载中占位图
                        error(erroImg)//发生错误时的占位图
                    }
                }
            }
            1 -> {
                if (iv != null) {
                    iv.load(url, Coil.imageLoader(iv.context)) {
                        // The four radii are equal and given in pixels, not dp.
                        transformations(RoundedCornersTransformation(10f,10f,10f,10f))
                        placeholder(emptyImg)//加载中占位图
                        error(erroImg)//发生错误时的占位图
                    }
                }
            }
            2 -> {
                if (iv != null) {
                    iv.load(url, Coil.imageLoader(iv.context)) {
                        transformations(RoundedCornersTransformation(20f,20f,20f,20f))
                        placeholder(emptyImg)//加载中占位图
                        error(erroImg)//发生错误时的占位图
                    }
                }
            }
            3 -> {
                if (iv != null) {
                    iv.load(url, Coil.imageLoader(iv.context)) {
                        transformations(CircleCropTransformation())
                        placeholder(emptyImg)//加载中占位图
                        error(erroImg)//发生错误时的占位图
                    }
                }
            }
            else -> {}
        }
    }

    @JvmStatic
    fun glideLoader(url: String?, iv: ImageView?) {
        if (iv != null) {
            // Loads with no placeholder, no error drawable and no transform.
            iv.load(url, Coil.imageLoader(iv.context))
        }
    }
}
