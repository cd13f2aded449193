// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart v3.1.0).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
