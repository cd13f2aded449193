// Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart v3.1.0): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
