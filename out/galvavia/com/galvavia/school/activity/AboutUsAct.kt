/*
 * Shows the about page and wires its three rows: one asks Beta to check for an upgrade, and two
 * open the agreement and privacy pages in a web activity that has no header.
 */
package com.galvavia.school.activity

import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.databinding.ActAboutUsBinding
import com.galvavia.school.sys.ActivityNav
import com.tencent.bugly.beta.Beta

/**
 * Describe: 关于我们
 * */
class AboutUsAct : XYDBaseActivity<ActAboutUsBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.act_about_us
    }
    override fun initData() {
        initTopBarQmui("关于我们");

    }

    override fun initListener() {
        bindingView.rlCheckUpdate.setOnClickListener { Beta.checkUpgrade() }
        // The current time in milliseconds goes into the query string, so every tap requests a
        // different URL.
        bindingView.rlFwxy.setOnClickListener {
            ActivityNav.startCommonWebNoHeadActivity(
                me,
                "https://privacy.campus-app.example/agreement-jiao.html?time=${System.currentTimeMillis()}")
        }
        bindingView.rlPrivacyPolicy.setOnClickListener {
            ActivityNav.startCommonWebNoHeadActivity(
                me,
                "https://privacy.campus-app.example/privacy-jiao.html?time=${System.currentTimeMillis()}")
        }
    }
}
