/*
 * Binds teacher attendance summary records to list rows. Every row shows the name and rule name.
 * currentTab then selects one of three time blocks (rl_zx, rl_cx or rl_wdk) and fills that block's
 * time text from checkFmTime.
 */
package com.galvavia.school.model.teacher_attend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.teacher_attend.bean.TeacherAttendHomeBean

class TeacherAttendHomeAdapter(layoutResId: Int, data: List<TeacherAttendHomeBean.RecordsBean>?) :
    BaseQuickAdapter<TeacherAttendHomeBean.RecordsBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Read on every bind. 0 shows rl_zx, 1 shows rl_cx and 2 shows rl_wdk. Any other value leaves
     * visibility and times untouched. Rows already bound keep their layout until they are rebound.
     */
    var currentTab = 0

    override fun convert(helper: BaseViewHolder, item: TeacherAttendHomeBean.RecordsBean?) {
        helper.setText(R.id.tv_name, item?.name ?: "")
        helper.setText(R.id.tv_rule_name, item?.checkRuleName)

        // A missing record or time shows "--:--" in whichever block the tab selects.
        val timeStr = item?.checkFmTime ?: "--:--"

        when (currentTab) {
            0 -> {
                helper.setGone(R.id.rl_zx, true)
                helper.setGone(R.id.rl_cx, false)
                helper.setGone(R.id.rl_wdk, false)
                helper.setText(R.id.tv_time_zx, timeStr)
            }

            1 -> {
                helper.setGone(R.id.rl_zx, false)
                helper.setGone(R.id.rl_cx, true)
                helper.setGone(R.id.rl_wdk, false)
                helper.setText(R.id.tv_time_cx, timeStr)
            }

            2 -> {
                helper.setGone(R.id.rl_zx, false)
                helper.setGone(R.id.rl_cx, false)
                helper.setGone(R.id.rl_wdk, true)
                helper.setText(R.id.tv_time_wdk, timeStr)
            }
        }
    }
}
