// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart v3.1.0).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
