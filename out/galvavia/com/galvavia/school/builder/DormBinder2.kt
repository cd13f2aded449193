/*
 * Binds one QsAttend2Bean attendance summary into a dashboard card. The card shows the date and
 * time, the total student count, a labelled abnormal count, a progress bar of normal against total
 * students, and four per-status counts. Each tap picks a target screen from the bean's dataType:
 * "school" and "grade" both go to the school-level activities, and every other value, null
 * included, goes to the grade-level ones. A whole-card tap goes through gotoPage to a statistics
 * screen. A tap on the bar or on a status row goes through gotoPage2, with a status code, to an
 * info screen.
 */
package com.galvavia.school.builder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.QsAttend2Bean
import com.galvavia.school.model.mj_attendance.ui.QsGradeInfoAct
import com.galvavia.school.model.mj_attendance.ui.QsGradeStatisticsAct
import com.galvavia.school.model.mj_attendance.ui.QsSchoolInfoAct
import com.galvavia.school.model.mj_attendance.ui.QsSchoolStatisticsAct
import com.galvavia.school.util.ActivityUtil
import com.qmuiteam.qmui.widget.QMUIProgressBar

/**
 * The adapter creates one binder and reuses it for every matching row, so per-item data lives only
 * in the holder and in the click listeners set during bind. The stored context is cast to Activity
 * on each navigation, so the binder must be built with an Activity context.
 */
class DormBinder2(private val mContext: Context) : ItemBinder<QsAttend2Bean, DormBinder2.ViewHolder>() {

    private val colors = intArrayOf(
        R.color.color_ff606d, R.color.orange_ff9b42,
        R.color.color_098eff, R.color.color_44d651
    )

    override fun create(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(inflater.inflate(R.layout.item_home_dorm2, parent, false))
    }

    /**
     * All listeners are reassigned on every bind, so a recycled holder never keeps click targets
     * captured from a previous item.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewHolder, item: QsAttend2Bean) {
        holder.tvAttendTime.text = "${item.checkDate}("
        holder.tvAttendTime2.text = "${item.nowTime}"
        holder.tvZcCount.text = "${item.sumStuNum}"
        holder.tvYcCount.text = "异常考勤：${item.ycCount}人"

        // sumStuNum sets the bar's maximum and zcCount its progress; for example, 40 students with
        // 36 normal fills the bar to 36 of 40.
        holder.proZq.setMaxValue(item.sumStuNum)
        holder.proZq.setProgress(item.zcCount)
        holder.tvZqTotal.text = "${item.zcCount}"

        holder.tvWgNum.text= "${item.wgCount}"
        holder.tvWcNum.text= "${item.wcCount}"
        holder.tvWdkNum.text = "${item.wdCount}"
        holder.tvQjNum.text = "${item.qjCount}"

        // A tap on the bar sends status "zc"; a null name is passed on as an empty title.
        holder.proZq.setOnClickListener {
            gotoPage2(item.name ?: "", "zc", item)
        }
        holder.llWg.setOnClickListener {
            gotoPage2(item.name ?: "", "wg", item)
        }
        holder.llWc.setOnClickListener {
            gotoPage2(item.name ?: "", "wc", item)
        }
        holder.llWd.setOnClickListener {
            gotoPage2(item.name ?: "", "wd", item)
        }
        holder.llQj.setOnClickListener {
            gotoPage2(item.name ?: "", "qj", item)
        }
        // A tap anywhere else on the card opens the statistics screen and carries no status.
        holder.itemView.setOnClickListener { gotoPage(item) }
    }

    /**
     * The adapter calls this to choose this binder for an item; only QsAttend2Bean instances
     * match.
     */
    override fun canBindData(item: Any): Boolean {
        return item is QsAttend2Bean
    }

    /**
     * Both branches put the same six string extras, each null replaced by an empty string, and
     * differ only in the target activity.
     */
    private fun gotoPage(todayRhythm: QsAttend2Bean) {
        if (TextUtils.equals(todayRhythm.dataType, "school") ||TextUtils.equals(todayRhythm.dataType, "grade")) {//我的学校
            val bundle = Bundle()
            bundle.putString("name", todayRhythm.name ?: "")
            bundle.putString("dataType", todayRhythm.dataType ?: "")
            bundle.putString("schId", todayRhythm.schId ?: "")
            bundle.putString("id", todayRhythm.id ?: "")
            bundle.putString("checkDate", todayRhythm.checkDate ?: "")
            bundle.putString("type",todayRhythm.type ?:"")
            ActivityUtil.goForward(
                mContext as Activity,
                QsSchoolStatisticsAct::class.java,
                bundle,
                false
            )
        } else {
            val bundle = Bundle()
            bundle.putString("name", todayRhythm.name ?: "")
            bundle.putString("dataType", todayRhythm.dataType ?: "")
            bundle.putString("schId", todayRhythm.schId ?: "")
            bundle.putString("id", todayRhythm.id ?: "")
            bundle.putString("checkDate", todayRhythm.checkDate ?: "")
            bundle.putString("type",todayRhythm.type ?:"")
            ActivityUtil.goForward(
                mContext as Activity,
                QsGradeStatisticsAct::class.java,
                bundle,
                false
            )
        }
    }


    //正常：zc，未归：wg 未出：wc,未到：wd,请假：qj
    private fun gotoPage2(title: String, status: String, todayRhythm: QsAttend2Bean) {
        // Unlike gotoPage, the bean fields go in unchanged, so a null field becomes a null extra.
        // The name comes from the caller's title rather than the bean, and a "status" extra is
        // added.
        val bundle = Bundle()
        if (TextUtils.equals(
                todayRhythm.dataType,
                "school"
            ) || TextUtils.equals(
                todayRhythm.dataType,
                "grade"
            )
        ) {
            //我的学校
            bundle.putString("name", title)
            bundle.putString("dataType", todayRhythm.dataType)
            bundle.putString("schId", todayRhythm.schId)
            bundle.putString("type", todayRhythm.type)
            bundle.putString("id", todayRhythm.id)
            bundle.putString("checkDate", todayRhythm.checkDate)
            bundle.putString("status", status)//状态
            ActivityUtil.goForward(
                mContext as Activity,
                QsSchoolInfoAct::class.java,
                bundle,
                false
            )
        } else {
            bundle.putString("name", title)
            bundle.putString("dataType", todayRhythm.dataType)
            bundle.putString("schId", todayRhythm.schId)
            bundle.putString("type", todayRhythm.type)
            bundle.putString("id", todayRhythm.id)
            bundle.putString("checkDate", todayRhythm.checkDate)
            bundle.putString("status", status)//状态
            ActivityUtil.goForward(
                mContext as Activity,
                QsGradeInfoAct::class.java,
                bundle,
                false
            )
        }
    }

    /**
     * All views are looked up once when the holder is built. A missing id in item_home_dorm2
     * therefore fails at construction instead of during bind.
     */
    class ViewHolder(itemView: View) :
        ItemViewHolder<QsAttend2Bean>(itemView) {
        val tvZcCount: AppCompatTextView = itemView.findViewById(R.id.tv_zc_count)
        val tvYcCount: AppCompatTextView = itemView.findViewById(R.id.tv_yc_count)
        val tvAttendTime: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time)
        val tvAttendTime2: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time2)

        val proZq: QMUIProgressBar = itemView.findViewById(R.id.pro_zq)
        val tvZqTotal: AppCompatTextView = itemView.findViewById(R.id.tv_zq_total)

        //未归
        val llWg: LinearLayout = itemView.findViewById(R.id.ll_wg)
        val tvWgNum: TextView = itemView.findViewById(R.id.tv_wg_num)

        //未出
        val llWc: LinearLayout = itemView.findViewById(R.id.ll_wc)
        val tvWcNum: TextView = itemView.findViewById(R.id.tv_wc_num)

        //未到
        val llWd: LinearLayout = itemView.findViewById(R.id.ll_wd)
        /**
         * Paired with llWd, this view shows wdCount.
         */
        val tvWdkNum: TextView = itemView.findViewById(R.id.tv_wdk_num)

        //请假
        val llQj: LinearLayout = itemView.findViewById(R.id.ll_qj)
        val tvQjNum: TextView = itemView.findViewById(R.id.tv_qj_num)

    }
}
