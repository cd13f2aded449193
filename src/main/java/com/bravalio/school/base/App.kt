package com.bravalio.school.base

import android.app.Application
import android.content.Context
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.viewModel.BaseModel
import com.igexin.sdk.PushManager
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.tencent.bugly.Bugly
import com.tencent.mmkv.MMKV
import rxhttp.RxHttp

/**
 * The application: sets up storage, the app's helpers and RxHttp's server and token, and holds
 * the state that the screens share.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKV.initialize(this)
        ObjectBox.init(this)
        AppHelper.init(this)
        // The universal ImageLoader (homework screens), with memory and disc caching.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(
            DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build()).build())
        RxHttp.setDefaultDomain(BaseAppServerUrl.getAppServerUrl())
        // Login calls setAssemblyEnabled(false); every other request carries the token.
        RxHttp.setOnParamAssembly { param -> param.addHeader("Authorization", requestToken) }
    }

    companion object {
        lateinit var appContext: Context

        /** Set on login, cleared on logout. */
        var requestToken: String = ""

        val vm: BaseModel by lazy { BaseModel() }

        fun initBugly() {
            Bugly.init(appContext, "YOUR_BUGLY_APP_ID", false)
        }

        fun initGeTui() {
            PushManager.getInstance().initialize(appContext)
        }
    }
}
