/*
 * Binds banner images for the home screen carousel with Coil, loading each entry string as given,
 * except the marker value "local", which maps to a bundled drawable.
 */
package com.bravalio.school.fragment

import coil.load
import com.bravalio.school.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(list: ArrayList<String>) : BannerImageAdapter<String>(list) {


    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        // Typed Any? so it can hold either the incoming string or a drawable resource id; a null
        // entry is passed to load unchanged.
        var bannerImageUrl :Any? = data
        if(data == "local"){
            //使用本地默认图
            bannerImageUrl = R.mipmap.home_banner
        }
        //这里以Coil 为例
        holder?.imageView?.let {
            it.load(bannerImageUrl)
        }

    }
}
