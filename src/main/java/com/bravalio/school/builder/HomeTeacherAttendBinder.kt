/*
 * Shows staff attendance in a home list row. The row has a total count, a ring-shaped pie chart of
 * three counts, those counts as text with a percentage, and a tap that opens TeacherAttendHome.
 * bind works through the same holder in steps: it sets the total, configures the chart's look,
 * gives the chart a new data set built from zxCount, lxCount and wdCount, fills the text views,
 * and sets the click handler. The chart's data is replaced on every bind, so a recycled row does
 * not keep the previous item's slices.
 */
package com.bravalio.school.builder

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
import com.bravalio.school.R
import com.bravalio.school.bean.TeacherAttendBean
import com.bravalio.school.model.teacher_attend.ui.TeacherAttendHome
import com.bravalio.school.util.ActivityUtil

class HomeTeacherAttendBinder(private val context: Context) :
    ItemBinder<TeacherAttendBean, HomeTeacherAttendBinder.ViewHolder>() {
    /**
     * These are color resource ids, not color values; setColors(int[], Context) resolves them.
     * Their order matches the entry order: zxCount, lxCount, wdCount.
     */
    private val colors = intArrayOf(
        R.color.color_00cc99,
        R.color.orange_ff9b42, R.color.color_00a0e9
    )

    override fun create(inflater: LayoutInflater?, parent: ViewGroup?): ViewHolder {
        // A null inflater passes null into ViewHolder, whose !! lookups then throw.
        return ViewHolder(inflater?.inflate(R.layout.home_teacher_attend_item, parent, false))
    }

    override fun bind(holder: ViewHolder?, item: TeacherAttendBean?) {
        holder?.also {
            // A missing item or a missing sumNum shows 0.
            it.tvNum.text = (item?.sumNum ?: 0).toString()
        }
        holder?.also {
            it.mPieChart.also { pie->
                pie.isUsePercentValues = true
                pie.description.isEnabled = false //不显示描述
                pie.isDragDecelerationEnabled = false //空闲状态手势操作非减速，即立即停止而不是像自转那样逐渐慢慢停止
                pie.dragDecelerationFrictionCoef = 1f

                pie.isDrawHoleEnabled = true //设置饼图是否中空
                pie.setHoleColor(Color.WHITE) //设置饼图中央空心颜色
                pie.holeRadius = 80f //设置饼图内圆大小
                pie.isDrawCenterText = false //绘制中心文字

                pie.isRotationEnabled = false // 禁止手动旋转
                pie.isHighlightPerTapEnabled = false //设置Piecahrt图表点击Piecahrt块后是否高亮显示

                pie.setEntryLabelColor(Color.WHITE)
                pie.setEntryLabelTextSize(8f)

                pie.legend.isEnabled = false
            }
        }

        holder?.also {
            val values = ArrayList<PieEntry>().also { list->
                list.add(PieEntry(item?.zxCount?.toFloat() ?: 0f, ""))
                list.add(PieEntry(item?.lxCount?.toFloat() ?: 0f, ""))
                list.add(PieEntry(item?.wdCount?.toFloat() ?: 0f, ""))
            }
            val set1 = PieDataSet(values, "")
            set1.setDrawIcons(false)
            set1.setDrawValues(false)

            // 设置颜色
            set1.setColors(colors, it.mPieChart.context)
            val data = PieData(set1)
            data.setValueTextColor(Color.WHITE)
            // Assigning new data and then invalidating makes the chart redraw with this item's
            // slices.
            it.mPieChart.data = data
            it.mPieChart.invalidate() // 更新视图
            // The chart's own touch handling is replaced by a listener that consumes no events.
            // Touches on the chart are therefore neither handled nor claimed by the chart.
            it.mPieChart.setOnTouchListener(
                object : ChartTouchListener<PieChart>(it.mPieChart) {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        return false
                    }
                })
        }

        //出勤
        holder?.also {
            // The ratio is shown as given with % appended; only a null item falls back to 0%.
            it.tvZxl.text = if (item==null) "0%" else "${item.zxCountRatio}%"
            it.tvZx.text = (item?.zxCount?:0).toString()
            it.tvLx.text = (item?.lxCount?:0).toString()
            it.tvWd.text = (item?.wdCount?:0).toString()
        }

        holder?.also {
            it.itemView.setOnClickListener {
                // The cast needs the binder to be built with an Activity context. The tap opens
                // TeacherAttendHome with no extras.
                ActivityUtil.goForward(context as Activity, TeacherAttendHome::class.java, null, false)
            }
        }
    }

    class ViewHolder(itemView: View?) : ItemViewHolder<TeacherAttendBean>(itemView) {

        /**
         * Each lookup uses !!, so the row layout must contain every one of these ids or building
         * the holder throws.
         */
        val tvNum: AppCompatTextView = itemView?.findViewById<AppCompatTextView>(R.id.tv_total_num)!!

        //教职工出勤
        val mPieChart: PieChart = itemView?.findViewById<PieChart>(R.id.pie_chart1)!!
        val tvZxl: AppCompatTextView = itemView?.findViewById<AppCompatTextView>(R.id.tv_zxl)!!
        val tvZx: AppCompatTextView = itemView?.findViewById<AppCompatTextView>(R.id.tv_zx)!!
        val tvLx: AppCompatTextView = itemView?.findViewById<AppCompatTextView>(R.id.tv_lx)!!
        val tvWd: AppCompatTextView = itemView?.findViewById<AppCompatTextView>(R.id.tv_wd)!!
    }

    override fun canBindData(item: Any?): Boolean {
        return item is TeacherAttendBean
    }
}
