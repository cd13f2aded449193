/*
 * Shows one image full screen: it reads "imageUrl" from the launching intent's extras, logs it,
 * loads it into the photo view with Glide, and finishes when the back view is tapped.
 */
package com.galvavia.school.base

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galvavia.school.R
import com.galvavia.school.databinding.ActivityPhotoView2Binding
import com.orhanobut.logger.Logger

class SinglePhotoViewActivity :XYDBaseActivity<ActivityPhotoView2Binding>(){
    private var imageUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_view2
    }

    override fun initData() {
        intent.extras?.let {
            imageUrl = it.getString("imageUrl","")
        }
        Logger.i("imageUrl = $imageUrl")
        // With an empty URL the placeholder is resource id 0 instead of the loading icon, because
        // there is nothing to wait for.
        Glide.with(me).load(imageUrl).placeholder(if (imageUrl.isEmpty()) 0 else R.mipmap.icon_loading_img).into(bindingView.photoView as ImageView)
    }


    override fun initListener() {
        bindingView!!.tvBack.setOnClickListener {
            finish()
        }
    }
}
