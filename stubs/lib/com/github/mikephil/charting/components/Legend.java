// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart v3.1.0): the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
