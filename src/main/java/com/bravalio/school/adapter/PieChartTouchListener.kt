/*
 * A touch listener for a PieChart whose onTouch does no work: it returns false for every event
 * without acting on it, so it consumes no gesture.
 */
package com.bravalio.school.adapter

import android.view.MotionEvent
import android.view.View

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.listener.ChartTouchListener

class PieChartTouchListener(chart: PieChart) : ChartTouchListener<PieChart>(chart) {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        //取消饼图点击激活
        return false
    }
}
