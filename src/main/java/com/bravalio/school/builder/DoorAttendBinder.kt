/*
 * Binds one DoorAttend2Bean to an attendance card in a multi-view adapter list and sends taps on
 * that card to detail screens. create inflates the card and ViewHolder caches its views, then bind
 * fills in dates, counts and four progress bars and attaches click listeners. Tapping the whole
 * card opens a statistics screen, and tapping one of the four rows calls gotoPage with that row's
 * status code. In both paths dataType chooses between the school and grade versions of the target
 * screen.
 */
package com.bravalio.school.builder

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
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.model.mj_attendance.ui.MjGradeInfoAct
import com.bravalio.school.model.mj_attendance.ui.MjGradeStatisticsAct
import com.bravalio.school.model.mj_attendance.ui.MjSchoolInfoAct
import com.bravalio.school.model.mj_attendance.ui.MjSchoolStatisticsAct
import com.bravalio.school.util.ActivityUtil

/**
 * mContext is cast to Activity on every click, so it must be an Activity or the tap throws
 * ClassCastException.
 */
class DoorAttendBinder(private val mContext: Context) : ItemBinder<DoorAttend2Bean, DoorAttendBinder.ViewHolder>() {

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        // The !! asserts the inflater, so a null inflater from the adapter throws here.
        val view = inflater!!.inflate(R.layout.item_home_door_attend, null)
        return ViewHolder(view)
    }

    override fun bind(holder: ViewHolder, item: DoorAttend2Bean) {
        holder.tvAttendTime.text = "${item.checkDate}("
        holder.tvAttendTime2.text = "${item.nowTime}"
        holder.tvZcCount.text = "${item.zcCount}"
        // The four bars share one maximum, the sum of the four abnormal counts, and zcCount is not
        // part of it; for example cd 2, zt 1, wd 3 and qj 4 give a total of 10, so the late bar
        // fills 2 of 10 and the header shows 10.
        val total = item.cdCount + item.ztCount + item.wdCount + item.qjCount
        holder.tvYcCount.text = "异常考勤：${total}人"

        holder.mProgressViewLate.maxValue = total
        holder.mProgressViewLate.progress = item.cdCount
        // The generator prints the raw value, so each bar shows a head count, while the percentage
        // beside it comes straight from the bean's ratio field and is not computed from progress
        // over total.
        holder.mProgressViewLate.setQMUIProgressBarTextGenerator { progressBar, value, maxValue -> "$value" }
        holder.tvLatePercent.text = "${item.cdCountRatio}%"

        holder.mProgressViewEarly.maxValue = total
        holder.mProgressViewEarly.progress = item.ztCount
        holder.mProgressViewEarly.setQMUIProgressBarTextGenerator { progressBar, value, maxValue -> "$value" }
        holder.tvLateEarlyPercent.text = "${item.ztCountRatio}%"

        holder.mProgressViewNo.maxValue = total
        holder.mProgressViewNo.progress = item.wdCount
        holder.mProgressViewNo.setQMUIProgressBarTextGenerator { progressBar, value, maxValue -> "$value" }
        holder.tvNoAttendPercent.text = "${item.wdCountRatio}%"

        holder.mProgressViewLeave.maxValue = total
        holder.mProgressViewLeave.progress = item.qjCount
        holder.mProgressViewLeave.setQMUIProgressBarTextGenerator { progressBar, value, maxValue -> "$value" }
        holder.tvLeavePercent.text = "${item.qjCountRatio}%"

        // Both branches put the same six keys in the bundle and differ only in the target screen;
        // a null or any other dataType goes to the grade screen, because TextUtils.equals returns
        // false for it.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            if (TextUtils.equals(item.dataType, "school") || TextUtils.equals(item.dataType, "grade")) {
                bundle.putString("name", item.name)
                bundle.putString("dataType", item.dataType)
                bundle.putString("schId", item.schId)
                bundle.putString("id", item.id)
                bundle.putString("checkDate", item.checkDate)
                bundle.putString("type", item.type)
                ActivityUtil.goForward(mContext as Activity, MjSchoolStatisticsAct::class.java, bundle, false)
            } else {
                bundle.putString("name", item.name)
                bundle.putString("dataType", item.dataType)
                bundle.putString("schId", item.schId)
                bundle.putString("id", item.id)
                bundle.putString("checkDate", item.checkDate)
                bundle.putString("type", item.type)
                ActivityUtil.goForward(mContext as Activity, MjGradeStatisticsAct::class.java, bundle, false)
            }
        }

        // Each row passes a fixed status code, which gotoPage forwards as the status extra
        // together with item.name as the title.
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
     * Builds the same extras as the card click plus status, then opens MjSchoolInfoAct for school
     * or grade data and MjGradeInfoAct otherwise; false is passed straight through to
     * ActivityUtil.goForward.
     */
    private fun gotoPage(title: String?, status: String, item: DoorAttend2Bean) {
        val bundle = Bundle()
        if (TextUtils.equals(item.dataType, "school") || TextUtils.equals(item.dataType, "grade")) {
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(mContext as Activity, MjSchoolInfoAct::class.java, bundle, false)
        } else {
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(mContext as Activity, MjGradeInfoAct::class.java, bundle, false)
        }
    }

    /**
     * Returns true only for DoorAttend2Bean instances, and this is how the binder claims its items
     * from the adapter.
     */
    override fun canBindData(item: Any): Boolean {
        return item is DoorAttend2Bean
    }

    /**
     * Looks up every view once when the holder is created, so bind only sets values; each id must
     * exist in item_home_door_attend, because a missing one throws when it is assigned to a
     * non-null property.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<DoorAttend2Bean>(itemView) {
        val tvZcCount: AppCompatTextView = itemView.findViewById(R.id.tv_zc_count)
        val tvYcCount: AppCompatTextView = itemView.findViewById(R.id.tv_yc_count)
        val tvAttendTime: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time)
        val tvAttendTime2: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time2)

        val rlLate: RelativeLayout = itemView.findViewById(R.id.rl_late)
        val mProgressViewLate: QMUIProgressBar = itemView.findViewById(R.id.prov_late)
        val tvLatePercent: AppCompatTextView = itemView.findViewById(R.id.tv_late_percent)

        val rlEarly: RelativeLayout = itemView.findViewById(R.id.rl_early)
        val mProgressViewEarly: QMUIProgressBar = itemView.findViewById(R.id.prov_early)
        val tvLateEarlyPercent: AppCompatTextView = itemView.findViewById(R.id.tv_late_early_percent)

        val rlNoAttend: RelativeLayout = itemView.findViewById(R.id.rl_no_attend)
        val mProgressViewNo: QMUIProgressBar = itemView.findViewById(R.id.prov_no_attend)
        val tvNoAttendPercent: AppCompatTextView = itemView.findViewById(R.id.tv_no_attend_percent)

        val rlLeave: RelativeLayout = itemView.findViewById(R.id.rl_leave)
        val mProgressViewLeave: QMUIProgressBar = itemView.findViewById(R.id.prov_leave)
        val tvLeavePercent: AppCompatTextView = itemView.findViewById(R.id.tv_leave_percent)
    }
}
