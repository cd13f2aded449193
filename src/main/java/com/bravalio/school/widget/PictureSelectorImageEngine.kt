/*
 * Plugs Coil into PictureSelector so the picker loads its previews, album covers and grid
 * thumbnails with the app's shared Coil image loader.
 */
package com.bravalio.school.widget

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading, done with Coil like the rest of the app.
 */
class PictureSelectorImageEngine : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url, Coil.imageLoader(context))
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView.load(url, Coil.imageLoader(context)) {
            // Caps the decoded size at the bounds the picker asks for.
            size(maxWidth, maxHeight)
        }
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url, Coil.imageLoader(context))
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url, Coil.imageLoader(context))
    }

    /**
     * Pause and resume do nothing, so Coil requests keep running while the picker scrolls.
     */
    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}
