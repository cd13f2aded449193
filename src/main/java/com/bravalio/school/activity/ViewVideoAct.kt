package com.bravalio.school.activity

import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActViewVideoBinding

/**
 * 视频查看, opened from the "my" tab. Its layout holds only the header: the camera streams it
 * would show come from a video device service that this build does not have.
 */
class ViewVideoAct : XYDBaseActivity<ActViewVideoBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.act_view_video
    }

    override fun initData() {
        initTopView("视频查看")
    }

    override fun initListener() {
    }
}
