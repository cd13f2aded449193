/*
 * Shows a web page in a WebView, with the title and address read from the "title" and "webUrl"
 * extras. initData expects initGetBundle to have filled mTitle and mUrl, and a missing URL loads
 * as an empty string.
 */
package com.bravalio.school.activity

import android.webkit.WebSettings
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.CommonWebBinding

class CommonWebActivity : XYDBaseActivity<CommonWebBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.common_web
    }

    private var mTitle: String? = null
    private var mUrl: String? = null

    override fun initGetBundle() {
        super.initGetBundle()
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                mTitle = bundle.getString("title")
                mUrl = bundle.getString("webUrl") ?: ""
            }
        }
    }

    override fun initListener() {
    }
    override fun initData() {
        initTopBarQmui(mTitle)
        val wSet = bindingView.contentWeb.settings
        // Single-column layout, JavaScript on and file access off are set before the URL is
        // loaded.
        wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wSet.javaScriptEnabled = true
        wSet.allowFileAccess = false
        bindingView.contentWeb.loadUrl(mUrl ?: "")
    }

}
