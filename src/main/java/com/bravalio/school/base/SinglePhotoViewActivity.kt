/*
 * Shows one image full screen: reads the imageUrl extra, loads it into the photo view with Coil,
 * and closes when the back view is tapped.
 */
package com.bravalio.school.base

import coil.Coil
import coil.request.ImageRequest
import com.orhanobut.logger.Logger
import com.bravalio.school.R
import com.bravalio.school.databinding.ActivityPhotoView2Binding
import java.io.File

class SinglePhotoViewActivity : XYDBaseActivity<ActivityPhotoView2Binding>() {

    /**
     * Stays empty when the intent carries no extras or no imageUrl key.
     */
    private var imageUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_view2
    }

    override fun initData() {

        val bundle = intent.extras
        if (bundle != null) {
            imageUrl = bundle.getString("imageUrl", "")
        }

        Logger.i("imageUrl = $imageUrl")

        // Values starting with "http" load as URLs, and that test already covers https. Anything
        // else, including an empty string, is treated as a file path.
        val data = if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) imageUrl else File(imageUrl)
        Coil.imageLoader(bindingView.photoView.context).enqueue(ImageRequest.Builder(bindingView.photoView.context)
                .data(data)
                .target(bindingView.photoView)
                .placeholder(if (imageUrl.isEmpty()) 0 else R.mipmap.icon_loading_img)
        .build())
    }

    override fun initListener() {
        bindingView?.tvBack?.setOnClickListener {
            finish()
        }
    }

}
