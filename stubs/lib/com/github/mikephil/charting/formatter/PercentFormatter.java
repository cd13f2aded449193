// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (MPAndroidChart v3.1.0): one decimal and "%".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
