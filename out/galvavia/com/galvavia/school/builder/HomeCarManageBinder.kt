/*
 * Fills a home-screen car card from a HomeCarInfo item. It shows two circular gauges for entry and
 * exit counts against the total, a registration count, and two text progress bars for cars in and
 * out. create inflates the card, and the ViewHolder looks up each child view once. bind fills
 * those views for every item, and canBindData lets the adapter route only HomeCarInfo items here.
 */
package com.galvavia.school.builder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.ahamed.multiviewadapter.BaseViewHolder
import com.ahamed.multiviewadapter.ItemBinder
import com.galvavia.school.R
import com.galvavia.school.activity.CarManageAct
import com.galvavia.school.bean.HomeCarInfo
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.widget.CircleProgress
import com.galvavia.school.widget.TextProgressBar4

/**
 *     desc   : 车辆管理
 */
class HomeCarManageBinder(private val mContext: Context):ItemBinder<HomeCarInfo, HomeCarManageBinder.ViewHolder>(){

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        return ViewHolder(inflater?.inflate(R.layout.item_home_car_manage, parent, false))
    }

    override fun bind(holder: ViewHolder, item: HomeCarInfo?) {
        holder.tvCarCount.text = "${item?.allfrequency}"
        // The max falls back to 100 when allfrequency is null, zero or negative, so allfrequency 0
        // with intofrequency 5 draws 5 of 100.
        holder.cpIn.setMaxValue(if ((item?.allfrequency ?: 0) > 0) item?.allfrequency!!.toFloat() else 100f)
        holder.cpIn.setGradientColors(intArrayOf(0xFF266BCA.toInt(), 0xFF266BCA.toInt()))
        // A null intofrequency or outfrequency draws 0. The count texts show "null"
        // in that case.
        holder.cpIn.setValue(item?.intofrequency?.toFloat() ?: 0f)
        holder.tvInNum.text = "${item?.intofrequency}"
        holder.cpOut.setMaxValue(if ((item?.allfrequency ?: 0) > 0) item?.allfrequency!!.toFloat() else 100f)
        holder.cpOut.setGradientColors(intArrayOf(0xFFff9b42.toInt(), 0xFFff9b42.toInt()))
        holder.cpOut.setValue(item?.outfrequency?.toFloat() ?: 0f)
        holder.tvOutNum.text = "${item?.outfrequency}"
        holder.tvRegistrationCount.text = "${item?.allcar}"

        holder.tp1.setMax(item?.allcar ?: 0)
        holder.tp1.setTextMargin(50)
        holder.tp2.setMax(item?.allcar ?: 0)
        holder.tp2.setTextMargin(50)

        var allCar = item?.allcar ?: 0
        var inCar = item?.incar ?: 0
        var outCar = item?.outcar ?: 0

        // With allCar 0 this divides by zero: 0/0 gives NaN, which fails every > 0.9 test, while
        // inCar 3 gives Infinity, which passes.
        var scale = inCar.toFloat() / allCar
        // For example, allCar 100, inCar 95 and outCar 5 give scale 0.95, so tp2 is set to 90 with
        // the label "95" and tp1 to 100 with the label "5".
        if (scale > 0.9 && outCar > 0) {
            holder.tp2.setText((allCar * 0.9).toInt(), "$inCar")
            holder.tp1.setText(allCar, "$outCar")
        } else if (scale > 0.9 && outCar == 0) {
            holder.tp2.setText(allCar, "$inCar")
            // When no car is out, tp1 gets a progress of 0 and an empty label.
            holder.tp1.setText(outCar, "")
        } else if (inCar > 0 && outCar > 0) {
            holder.tp2.setText(inCar, "$inCar")
            holder.tp1.setText(allCar, "$outCar")
        } else if (inCar > 0 && outCar == 0) {
            holder.tp2.setText(allCar, "$inCar")
            holder.tp1.setText(outCar, "")
        } else if (inCar == 0 && outCar > 0) {
            holder.tp2.setText(inCar, "")
            holder.tp1.setText(allCar, "$outCar")
        } else if (inCar == 0 && outCar == 0) {
            holder.tp2.setText(inCar, "")
            holder.tp1.setText(allCar, "")
        }

        // The cast needs mContext to be an Activity, or the tap throws ClassCastException.
        holder.itemView.setOnClickListener {
            ActivityUtil.goForward(mContext as Activity, CarManageAct::class.java, false)
        }
    }

    override fun canBindData(item: Any?): Boolean {
        return item is HomeCarInfo
    }

    class ViewHolder(itemView: View?) : BaseViewHolder<HomeCarInfo>(itemView){
        /**
         * Each lookup uses !!, so a layout lacking any of these ids throws when the holder is
         * built.
         */
        val tvCarCount: AppCompatTextView = itemView?.findViewById(R.id.tv_car_count)!!
        val cpIn: CircleProgress = itemView?.findViewById(R.id.cp_in)!!
        val tvInNum: AppCompatTextView = itemView?.findViewById(R.id.tv_car_in_num)!!
        val cpOut: CircleProgress = itemView?.findViewById(R.id.cp_out)!!
        val tvOutNum: AppCompatTextView = itemView?.findViewById(R.id.tv_car_out_num)!!

        val tvRegistrationCount: AppCompatTextView = itemView?.findViewById(R.id.tv_car_registration_count)!!

        val tp1: TextProgressBar4 = itemView?.findViewById(R.id.tp1)!!
        val tp2: TextProgressBar4 = itemView?.findViewById(R.id.tp2)!!

    }

}
