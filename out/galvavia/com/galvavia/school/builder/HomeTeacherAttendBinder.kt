/*
 * Fills a home-screen list item from a TeacherAttendBean: a total, a three-slice ring chart and
 * three per-category figures with a ratio, and tapping the item opens TeacherAttendHome. The list
 * adapter calls canBindData to route TeacherAttendBean items here, create to inflate the item
 * layout into a ViewHolder that looks up its views once, and bind to fill those views. A null item
 * shows zeros. Slice colours come from the colors field, in the same order as the zx, lx and wd
 * entries.
 */
package com.galvavia.school.builder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.galvavia.school.R
import com.galvavia.school.bean.TeacherAttendBean
import com.galvavia.school.model.teacher_attend.ui.TeacherAttendHome
import com.galvavia.school.util.ActivityUtil

/**
 * The click handler casts this context to Activity, so it must be an Activity instance.
 */
class HomeTeacherAttendBinder(private val context: Context) :
    ItemBinder<TeacherAttendBean, HomeTeacherAttendBinder.ViewHolder>() {

    override fun bind(holder: ViewHolder?, item: TeacherAttendBean?) {
        holder?.tvNum?.text = (item?.sumNum ?: 0).toString()

        //饼状图
        holder?.mPieChart?.let {
            it.setUsePercentValues(true)
            it.description.isEnabled = false
            it.setDragDecelerationEnabled(false)
            //设置摩擦力
            it.setDragDecelerationFrictionCoef(1f)

            it.setDrawHoleEnabled(true)
            it.setHoleColor(Color.WHITE)
            // Hole radius is a percentage of the chart radius, so 80 leaves a thin ring.
            it.holeRadius = 80f
            it.setDrawCenterText(false)
            //禁止旋转
            it.isRotationEnabled = false
            //子项不高亮显示(高亮区域无文字显示)
            it.isHighlightPerTapEnabled = false
            //图上文字标注
            it.setEntryLabelColor(Color.WHITE)
            it.setEntryLabelTextSize(8f)
            //去掉底部说明
            it.legend?.isEnabled = false
            //数据集
            val values1 = ArrayList<PieEntry>()
            // Entry order zx, lx, wd pairs with the colors array order. The labels are empty, so
            // no text is drawn on the slices. Slices are sized by share of the sum: zx 6, lx 3, wd
            // 1 give 60%, 30% and 10% of the ring.
            values1.add(PieEntry(item?.zxCount ?: 0f, ""))
            values1.add(PieEntry(item?.lxCount ?: 0f, ""))
            values1.add(PieEntry(item?.wdCount ?: 0f, ""))
            //颜色
            val dataSet = PieDataSet(values1, "")
            dataSet.setDrawIcons(false)
            dataSet.setDrawValues(false)
            // This overload takes colour resource ids and resolves them through the context.
            dataSet.setColors(colors, it.context)

            val pieData = PieData(dataSet)
            pieData.setValueTextColor(Color.WHITE)
            it.setData(pieData)
            it.invalidate()

            // The replacement listener returns false for every event, so the chart handles no
            // gestures of its own.
            it.setOnTouchListener(object : ChartTouchListener<PieChart>(it) {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    return false
                }
            })
        }

        // The ratio is shown exactly as stored, with a percent sign appended.
        holder?.tvZxl?.text = if (item != null) "${item.zxCountRatio}%" else "0%"
        // The counts are Float values, so 5 is shown as "5.0".
        holder?.tvZx?.text = (item?.zxCount ?: 0f).toString()
        holder?.tvLx?.text = (item?.lxCount ?: 0f).toString()
        holder?.tvWd?.text = (item?.wdCount ?: 0f).toString()

        holder?.itemView?.setOnClickListener {
            ActivityUtil.goForward(context as Activity, TeacherAttendHome::class.java, null, false)
        }
    }

    override fun canBindData(item: Any?): Boolean {
        return item is TeacherAttendBean
    }

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {


        // Passing false for attachToRoot leaves attaching the view to the RecyclerView.
        return ViewHolder(inflater?.inflate(R.layout.home_teacher_attend_item, parent, false))
    }

    /**
     * Views are looked up once per holder; itemView must be non-null, or the !! throws.
     */
    class ViewHolder(itemView: View?) :
        ItemViewHolder<TeacherAttendBean>(itemView) {
        val tvNum: AppCompatTextView = itemView!!.findViewById(R.id.tv_total_num)
        val mPieChart: PieChart = itemView!!.findViewById(R.id.pie_chart1)
        val tvZxl: AppCompatTextView = itemView!!.findViewById(R.id.tv_zxl)
        val tvZx: AppCompatTextView = itemView!!.findViewById(R.id.tv_zx)
        val tvLx: AppCompatTextView = itemView!!.findViewById(R.id.tv_lx)
        val tvWd: AppCompatTextView = itemView!!.findViewById(R.id.tv_wd)
    }

    /**
     * These are resource ids, not ARGB values, which is why setColors is given a context.
     */
    private val colors = intArrayOf(
        R.color.color_00cc99,
        R.color.orange_ff9b42,
        R.color.color_00a0e9
    )

}
