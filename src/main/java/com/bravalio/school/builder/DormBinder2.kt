/*
 * Binds one attendance summary item into a card layout for a multi-view RecyclerView adapter, and
 * turns taps on the card into navigation. The adapter uses canBindData to pick this binder, create
 * inflates the layout and lets ViewHolder look up its views once, and bind fills those views with
 * the item's counts and attaches fresh click listeners. Each listener passes the bound item to
 * gotoPage or gotoPage2, which copy its identifying fields into a Bundle and open a statistics or
 * detail activity chosen by the item's dataType.
 */
package com.bravalio.school.builder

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
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.model.mj_attendance.ui.QsGradeInfoAct
import com.bravalio.school.model.mj_attendance.ui.QsGradeStatisticsAct
import com.bravalio.school.model.mj_attendance.ui.QsSchoolInfoAct
import com.bravalio.school.model.mj_attendance.ui.QsSchoolStatisticsAct
import com.bravalio.school.util.ActivityUtil

/**
 * mContext is cast to Activity inside every click handler, so it must be an Activity; any other
 * Context makes the tap throw ClassCastException.
 */
class DormBinder2(private val mContext: Context) : ItemBinder<QsAttend2Bean, DormBinder2.ViewHolder>() {

    private val colors = intArrayOf(R.color.color_ff606d,R.color.orange_ff9b42,R.color.color_098eff,R.color.color_44d651)
    override fun create(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View =
            inflater.inflate(R.layout.item_home_dorm2, parent, false);
        return ViewHolder(view)
    }

    /**
     * Listeners are set again on every bind so that a recycled holder always navigates with the
     * item it currently shows, not one it showed earlier.
     */
    override fun bind(holder: ViewHolder, item: QsAttend2Bean) {
        holder.tvAttendTime.text = item.checkDate + "("
        holder.tvAttendTime2.text = item.nowTime.toString()
        holder.tvZcCount.text = item.sumStuNum.toString()
        holder.tvYcCount.text = "异常考勤：" + item.ycCount + "人"
        // The bar is scaled against the total head count, e.g. sumStuNum 40 and zcCount 36 draw 36
        // out of 40.
        val max = item.sumStuNum
        val progress = item.zcCount
        holder.proZq.setMaxValue(max)
        holder.proZq.setProgress(progress)
        holder.tvZqTotal.text = item.zcCount.toString()
        holder.tvWgNum.text = item.wgCount.toString()
        holder.tvWcNum.text = item.wcCount.toString()
        holder.tvWdkNum.text = item.wdCount.toString()
        holder.tvQjNum.text = item.qjCount.toString()
        // Each status area passes its own status code along with the item's name, or an empty
        // title when name is null; the code ends up under the "status" key for the detail screen.
        holder.proZq.setOnClickListener { gotoPage2(item.name?:"","zc",item) }
        holder.llWg.setOnClickListener { gotoPage2(item.name?:"","wg",item) }
        holder.llWc.setOnClickListener { gotoPage2(item.name?:"","wc",item) }
        holder.llWd.setOnClickListener { gotoPage2(item.name?:"","wd",item) }
        holder.llQj.setOnClickListener { gotoPage2(item.name?:"","qj",item) }
        // Tapping anywhere else on the card opens the summary screen rather than a status detail
        // screen.
        holder.itemView.setOnClickListener { gotoPage(item) }
    }


    /**
     * Only QsAttend2Bean items are accepted, so the adapter never hands this binder another item
     * type.
     */
    override fun canBindData(item: Any): Boolean {
        return (item is QsAttend2Bean)
    }

    /**
     * Views are found once when the holder is created and then reused on every bind of that
     * holder.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<QsAttend2Bean>(itemView) {

        val tvZcCount: AppCompatTextView = itemView.findViewById(R.id.tv_zc_count)
        val tvYcCount: AppCompatTextView = itemView.findViewById(R.id.tv_yc_count)
        val tvAttendTime: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time)
        val tvAttendTime2: AppCompatTextView = itemView.findViewById(R.id.tv_attend_time2)
        val proZq: QMUIProgressBar = itemView.findViewById(R.id.pro_zq)
        val tvZqTotal: AppCompatTextView = itemView.findViewById(R.id.tv_zq_total)
        val llWg: LinearLayout = itemView.findViewById(R.id.ll_wg)
        val tvWgNum: TextView = itemView.findViewById(R.id.tv_wg_num)
        val llWc: LinearLayout = itemView.findViewById(R.id.ll_wc)
        val tvWcNum: TextView = itemView.findViewById(R.id.tv_wc_num)
        val llWd: LinearLayout = itemView.findViewById(R.id.ll_wd)
        val tvWdkNum: TextView = itemView.findViewById(R.id.tv_wdk_num)
        val llQj: LinearLayout = itemView.findViewById(R.id.ll_qj)
        val tvQjNum: TextView = itemView.findViewById(R.id.tv_qj_num)
    }

    /**
     * dataType "school" or "grade" opens QsSchoolStatisticsAct and every other value, null
     * included since TextUtils.equals returns false for it, opens QsGradeStatisticsAct. Both
     * branches send the same keys, each with null turned into an empty string.
     */
    private fun gotoPage(item: QsAttend2Bean){
        if(TextUtils.equals(item.dataType,"school") || TextUtils.equals(item.dataType,"grade")){
            val bundle = Bundle()
            bundle.putString("name", item.name?:"")
            bundle.putString("dataType", item.dataType?:"")
            bundle.putString("schId", item.schId?:"")
            bundle.putString("id", item.id?:"")
            bundle.putString("checkDate", item.checkDate?:"")
            bundle.putString("type", item.type?:"")
            ActivityUtil.goForward(mContext as Activity, QsSchoolStatisticsAct::class.java, bundle, false)
        }else{
            val bundle = Bundle()
            bundle.putString("name", item.name?:"")
            bundle.putString("dataType", item.dataType?:"")
            bundle.putString("schId", item.schId?:"")
            bundle.putString("id", item.id?:"")
            bundle.putString("checkDate", item.checkDate?:"")
            bundle.putString("type", item.type?:"")
            ActivityUtil.goForward(mContext as Activity, QsGradeStatisticsAct::class.java, bundle, false)
        }
    }

    /**
     * Same routing rule as gotoPage, but to the detail activities and with an extra "status" key;
     * here the item's fields are stored as they are, so a null field is stored as null instead of
     * an empty string.
     */
    private fun gotoPage2(title:String, status: String, item: QsAttend2Bean){
        val bundle = Bundle()
        if(TextUtils.equals(item.dataType,"school") || TextUtils.equals(item.dataType,"grade")){
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(mContext as Activity, QsSchoolInfoAct::class.java, bundle, false)
        }else{
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(mContext as Activity, QsGradeInfoAct::class.java, bundle, false)
        }
    }
}
