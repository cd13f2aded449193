/*
 * Loads a URL passed in the intent into a WebView that it creates and adds over the whole bound
 * root.
 */
package com.bravalio.school.base

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bravalio.school.R
import com.bravalio.school.databinding.CommonWebNoheadBinding

/**
 * Shows the page of the "webUrl" extra full screen, without a header.
 */
class CommonWebNoHeadActivity : XYDBaseActivity<CommonWebNoheadBinding>() {

    private var mUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.common_web_nohead
    }

    override fun initGetBundle() {
        // A missing extra becomes an empty string.
        mUrl = intent?.extras?.getString("webUrl") ?: ""
    }

    override fun initListener() {
    }

    override fun initData() {
        val webView = WebView(me)
        (bindingView.root as ViewGroup).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val wSet = webView.settings
        wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wSet.javaScriptEnabled = true
        wSet.allowFileAccess = false
        // A plain WebViewClient makes links open inside this WebView instead of in another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(mUrl ?: "")
    }

}
