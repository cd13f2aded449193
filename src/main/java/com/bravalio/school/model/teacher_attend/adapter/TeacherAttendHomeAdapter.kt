/*
 * Binds teacher attendance summary rows, always showing the name and rule name. It also shows one
 * of three time blocks, picked by the adapter-wide currentTab rather than by each record.
 * setCurrentTab only stores the value, so rows already on screen keep their old block until they
 * are bound again.
 */
package com.bravalio.school.model.teacher_attend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.teacher_attend.bean.TeacherAttendHomeBean.RecordsBean

/**
 * @Description:  教师考勤 ---- 教师考勤 adapter
 */
class TeacherAttendHomeAdapter(layoutResId: Int, data: MutableList<RecordsBean>?) :
    BaseQuickAdapter<RecordsBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Selects the block per row: 0 shows rl_zx, 1 shows rl_cx and 2 shows rl_wdk, while the other
     * two blocks are hidden.
     */
    private var currentTab = 0

    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
    }

    override fun convert(helper: BaseViewHolder, item: RecordsBean?) {
        // A null name is shown as an empty string.
        helper.setText(R.id.tv_name, item?.name ?: "")
        helper.setText(R.id.tv_rule_name, item?.checkRuleName)
        when (currentTab) {
            //已正常
            0 -> {
                helper.setGone(R.id.rl_zx, true)
                helper.setGone(R.id.rl_cx, false)
                helper.setGone(R.id.rl_wdk, false)
                // A null checkFmTime is shown as "--:--". The same fallback is used in each tab.
                helper.setText(R.id.tv_time_zx, item?.checkFmTime ?: "--:--")
            }
            //迟到早退
            1 -> {
                helper.setGone(R.id.rl_zx, false)
                helper.setGone(R.id.rl_cx, true)
                helper.setGone(R.id.rl_wdk, false)
                helper.setText(R.id.tv_time_cx, item?.checkFmTime ?: "--:--")
            }
            //未打卡
            2 -> {
                helper.setGone(R.id.rl_zx, false)
                helper.setGone(R.id.rl_cx, false)
                helper.setGone(R.id.rl_wdk, true)
                helper.setText(R.id.tv_time_wdk, item?.checkFmTime ?: "--:--")
            }
        }
    }
}
