/*
 * Binds a door-attendance summary bean to one row of a multi-view list, showing the check date,
 * the normal count, the abnormal total and four progress bars for the late, early-leave,
 * not-arrived and leave categories. Each bind fills the views cached by ViewHolder and attaches
 * click listeners. Clicking the whole row opens a statistics screen, and clicking a category
 * section opens a detail screen with that category's status code. For both, a dataType of "school"
 * or "grade" picks the school-level screen, and any other value picks the grade-level one.
 */
package com.galvavia.school.builder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.galvavia.school.model.mj_attendance.ui.MjGradeInfoAct
import com.galvavia.school.model.mj_attendance.ui.MjGradeStatisticsAct
import com.galvavia.school.model.mj_attendance.ui.MjSchoolInfoAct
import com.galvavia.school.model.mj_attendance.ui.MjSchoolStatisticsAct
import com.galvavia.school.util.ActivityUtil
import com.qmuiteam.qmui.widget.QMUIProgressBar

/**
 * mContext must be an Activity, because every click handler casts it to Activity before
 * navigating; any other Context makes that cast throw on click.
 */
class DoorAttendBinder(private val mContext: Context) :
    ItemBinder<DoorAttend2Bean, DoorAttendBinder.ViewHolder>() {

    /**
     * Only DoorAttend2Bean instances are claimed, so the adapter gives items of any other type to
     * other binders.
     */
    override fun canBindData(item: Any): Boolean {
        return item is DoorAttend2Bean
    }

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        // The view is inflated without a parent, so it is not attached here; the adapter adds it
        // to the list itself.
        val itemView = inflater!!.inflate(R.layout.item_home_door_attend, null)
        return ViewHolder(itemView)
    }

    override fun bind(holder: ViewHolder, item: DoorAttend2Bean) {
        // The date text ends with an opening parenthesis, and nowTime is written into the separate
        // view that sits next to it.
        holder.tvAttendTime.text = "${item.checkDate}("
        holder.tvAttendTime2.text = "${item.nowTime}"
        holder.tvZcCount.text = "${item.zcCount}"

        // The abnormal total is the sum of the four category counts and becomes the maximum of all
        // four bars, so each bar shows its category's share of the abnormal total. For example,
        // counts 3, 1, 4 and 2 give 10, so the late bar fills 3 of 10.
        val ycCount = item.cdCount + item.ztCount + item.wdCount + item.qjCount
        holder.tvYcCount.text = "异常考勤：${ycCount}人"

        holder.mProgressViewLate.setMaxValue(ycCount)
        holder.mProgressViewLate.setProgress(item.cdCount)
        // The bar label shows the raw count rather than a percentage; the percentage beside it
        // comes from the bean's own ratio field, not from these counts.
        holder.mProgressViewLate.setQMUIProgressBarTextGenerator { _, value, _ -> value.toString() }
        holder.tvLatePercent.text =
            "${item.cdCountRatio}%"

        holder.mProgressViewEarly.setMaxValue(ycCount)
        holder.mProgressViewEarly.setProgress(item.ztCount)
        holder.mProgressViewEarly.setQMUIProgressBarTextGenerator { _, value, _ -> value.toString() }
        holder.tvLateEarlyPercent.text =
            "${item.ztCountRatio}%"

        holder.mProgressViewNo.setMaxValue(ycCount)
        holder.mProgressViewNo.setProgress(item.wdCount)
        holder.mProgressViewNo.setQMUIProgressBarTextGenerator { _, value, _ -> value.toString() }
        holder.tvNoAttendPercent.text =
            "${item.wdCountRatio}%"

        holder.mProgressViewLeave.setMaxValue(ycCount)
        holder.mProgressViewLeave.setProgress(item.qjCount)
        holder.mProgressViewLeave.setQMUIProgressBarTextGenerator { _, value, _ -> value.toString() }
        holder.tvLeavePercent.text =
            "${item.qjCountRatio}%"

        // Listeners are set again on every bind, so a recycled row always navigates with the item
        // it currently shows.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // TextUtils.equals accepts null, so a null dataType falls into the else branch and
            // opens the grade statistics screen. Both branches put the same six keys.
            if (TextUtils.equals(item.dataType, "school") || TextUtils.equals(
                    item.dataType,
                    "grade"
                )
            ) {
                bundle.putString("name", item.name)
                bundle.putString("dataType", item.dataType)
                bundle.putString("schId", item.schId)
                bundle.putString("id", item.id)
                bundle.putString("checkDate", item.checkDate)
                bundle.putString("type", item.type)
                ActivityUtil.goForward(
                    mContext as Activity, MjSchoolStatisticsAct::class.java, bundle, false
                )
            } else {
                bundle.putString("name", item.name)
                bundle.putString("dataType", item.dataType)
                bundle.putString("schId", item.schId)
                bundle.putString("id", item.id)
                bundle.putString("checkDate", item.checkDate)
                bundle.putString("type", item.type)
                ActivityUtil.goForward(
                    mContext as Activity, MjGradeStatisticsAct::class.java, bundle, false
                )
            }
        }
        // Each category section passes its own status code ("cd", "zt", "wd" or "qj") together
        // with the item's name as the title.
        holder.rlLate.setOnClickListener {
            gotoPage(item.name, "cd", item)
        }
        holder.rlEarly.setOnClickListener {
            gotoPage(item.name, "zt", item)
        }
        holder.rlNoAttend.setOnClickListener {
            gotoPage(item.name, "wd", item)
        }
        holder.rlLeave.setOnClickListener {
            gotoPage(item.name, "qj", item)
        }
    }

    /**
     * Uses the same school-or-grade routing as the row click but opens the info screens, and also
     * adds the "status" key so the detail screen knows which category to list.
     */
    private fun gotoPage(title: String?, status: String?, item: DoorAttend2Bean) {
        val bundle = Bundle()
        if (TextUtils.equals(item.dataType, "school") || TextUtils.equals(
                item.dataType,
                "grade"
            )
        ) {
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(
                mContext as Activity, MjSchoolInfoAct::class.java, bundle, false
            )
        } else {
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(
                mContext as Activity, MjGradeInfoAct::class.java, bundle, false
            )
        }
    }

    /**
     * Views are looked up once when the holder is created, so bind() only sets text, progress and
     * listeners on the cached references.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<DoorAttend2Bean>(itemView) {
        val tvAttendTime: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time)
        val tvAttendTime2: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time2)

        val tvZcCount: AppCompatTextView = itemView.findViewById(R.id.tv_zc_count)//正常考勤数
        val tvYcCount: AppCompatTextView = itemView.findViewById(R.id.tv_yc_count)//异常考勤数

        val rlLate: RelativeLayout = itemView.findViewById(R.id.rl_late)//迟到
        val mProgressViewLate: QMUIProgressBar = itemView.findViewById(R.id.prov_late)//迟到
        val tvLatePercent: AppCompatTextView = itemView.findViewById(R.id.tv_late_percent)//迟到%数

        val rlEarly: RelativeLayout = itemView.findViewById(R.id.rl_early)//早退
        val mProgressViewEarly: QMUIProgressBar = itemView.findViewById(R.id.prov_early)//早退
        val tvLateEarlyPercent: AppCompatTextView = itemView.findViewById(R.id.tv_late_early_percent)//早退%数

        val rlNoAttend: RelativeLayout = itemView.findViewById(R.id.rl_no_attend)//未到
        val mProgressViewNo: QMUIProgressBar = itemView.findViewById(R.id.prov_no_attend)//未到
        val tvNoAttendPercent: AppCompatTextView = itemView.findViewById(R.id.tv_no_attend_percent)//未到%数

        val rlLeave: RelativeLayout = itemView.findViewById(R.id.rl_leave)//请假
        val mProgressViewLeave: QMUIProgressBar = itemView.findViewById(R.id.prov_leave)//请假
        val tvLeavePercent: AppCompatTextView = itemView.findViewById(R.id.tv_leave_percent)//请假%数
    }
}
