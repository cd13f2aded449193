// Stand-in for com.github.mikephil.charting.listener.ChartTouchListener (MPAndroidChart v3.1.0): a chart's touch
// handler, set with setOnTouchListener.
package com.github.mikephil.charting.listener;

import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener<T extends Chart<?>> implements View.OnTouchListener {
    protected T mChart;

    public ChartTouchListener(T chart) {
        mChart = chart;
    }
}
