/*
 * Binds one HomeCarInfo item into a home-screen card for a multi-view adapter. The adapter calls
 * canBindData to pick this binder, then create to inflate the card, and then bind to fill it. bind
 * fills two ring gauges with the in and out frequencies, measured against the total frequency. It
 * fills two text bars with the in and out car counts, measured against the registered total. It
 * also sets taps on the card's top and bottom to open two management screens. The stored context
 * must be an Activity, because the click handlers cast it to one.
 */
package com.bravalio.school.builder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.ahamed.multiviewadapter.BaseViewHolder
import com.ahamed.multiviewadapter.ItemBinder
import com.bravalio.school.R
import com.bravalio.school.activity.CarManage2Act
import com.bravalio.school.activity.CarManageAct
import com.bravalio.school.bean.HomeCarInfo
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.widget.CircleProgress
import com.bravalio.school.widget.TextProgressBar4

class HomeCarManageBinder(private val mContext: Context) : ItemBinder<HomeCarInfo, HomeCarManageBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder, item: HomeCarInfo?) {
        holder?.tvCarCount?.setText("${item?.allfrequency}")
        // The ring's maximum is allfrequency when it is positive, and 100 otherwise, so the
        // maximum is never zero. For example, a null or 0 allfrequency gives a maximum of 100 with
        // a value of 0.
        holder?.cpIn?.setMaxValue(if ((item?.allfrequency?.toFloat()?:0f) > 0f && item != null) item.allfrequency.toFloat() else 100f)
        // The same color is passed as both gradient stops.
        holder?.cpIn?.setGradientColors(intArrayOf(-0xd9e7ca, -0xd9e7ca))
        // A null intofrequency shows 0, as a null outfrequency on the out ring does.
        holder?.cpIn?.setValue(item?.intofrequency?.toFloat()?:0f)
        holder?.tvInNum?.text = "${item?.intofrequency}"
        holder?.cpOut?.setMaxValue(if ((item?.allfrequency?.toFloat()?:0f) > 0f && item != null) item.allfrequency.toFloat() else 100f)
        holder?.cpOut?.setGradientColors(intArrayOf(-0x64be, -0x64be))
        holder?.cpOut?.setValue(item?.outfrequency?.toFloat()?:0f)
        holder?.tvOutNum?.text = "${item?.outfrequency}"

        holder?.tvRegistrationCount?.text = "${item?.allcar}"
        // Both bars share the registered total as their maximum, which falls back to 0 when the
        // item or allcar is null.
        holder?.tp1?.setMax(item?.allcar?:0)
        holder?.tp1?.setTextMargin(50)
        holder?.tp2?.setMax(item?.allcar?:0)
        holder?.tp2?.setTextMargin(50)
        val allcar = item?.allcar?:0
        val incar = item?.incar?:0
        val outcar = item?.outcar?:0
        // Above 90% occupancy the "in" bar is capped so the "out" label stays visible
        if(incar.toFloat() / allcar > 0.9 && outcar > 0){
            holder?.tp2?.setText((allcar*0.9).toInt(),"$incar")
            holder?.tp1?.setText(allcar,"$outcar")
        }else if(incar.toFloat() / allcar > 0.9 && outcar == 0){
            holder?.tp2?.setText(allcar,"$incar")
            holder?.tp1?.setText(outcar,"")
        }else if(incar > 0 && outcar > 0){
            // Example: allcar 100, incar 40, outcar 10 sets tp2 to 40 labelled "40" and tp1 to 100
            // labelled "10".
            holder?.tp2?.setText(incar,"$incar")
            holder?.tp1?.setText(allcar,"$outcar")
        }else if(incar > 0 && outcar == 0){
            // With no cars out, the in bar fills to allcar, and the out bar gets 0 with an empty
            // label.
            holder?.tp2?.setText(allcar,"$incar")
            holder?.tp1?.setText(outcar,"")
        }else if(incar == 0 && outcar > 0){
            holder?.tp2?.setText(incar,"")
            holder?.tp1?.setText(allcar,"$outcar")
        }else if(incar == 0 && outcar == 0){
            holder?.tp2?.setText(incar,"")
            holder?.tp1?.setText(outcar,"")
        }

        // The cast runs only on tap, so a non-Activity context fails at click time rather than at
        // bind time.
        holder?.llTop?.setOnClickListener { ActivityUtil.goForward(mContext as Activity, CarManageAct::class.java, false) }
        holder?.llBottom?.setOnClickListener { ActivityUtil.goForward(mContext as Activity, CarManage2Act::class.java, false) }
    }

    /**
     * attachToRoot is false, so the adapter, not the inflater, adds the view to the parent.
     */
    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        return ViewHolder(
            inflater?.inflate(
                R.layout.item_home_car_manage,
                parent,
                false
            )
        )
    }

    override fun canBindData(item: Any?): Boolean {
        return item is HomeCarInfo
    }

    /**
     * Views are looked up once per holder. Only llTop and llBottom tolerate a null itemView; the
     * !! lookups throw during construction if itemView is null.
     */
    class ViewHolder(itemView: View?) : BaseViewHolder<HomeCarInfo>(itemView) {
        val llTop: LinearLayout? = itemView?.findViewById(R.id.ll_top)
        val tvCarCount: AppCompatTextView = itemView!!.findViewById(R.id.tv_car_count)
        val cpIn: CircleProgress = itemView!!.findViewById(R.id.cp_in)
        val tvInNum: AppCompatTextView = itemView!!.findViewById(R.id.tv_car_in_num)
        val cpOut: CircleProgress = itemView!!.findViewById(R.id.cp_out)
        val tvOutNum: AppCompatTextView = itemView!!.findViewById(R.id.tv_car_out_num)
        val llBottom: LinearLayout? = itemView?.findViewById(R.id.ll_bottom)
        val tvRegistrationCount: AppCompatTextView = itemView!!.findViewById(R.id.tv_car_registration_count)
        val tp1: TextProgressBar4 = itemView!!.findViewById(R.id.tp1)
        val tp2: TextProgressBar4 = itemView!!.findViewById(R.id.tp2)
    }
}
