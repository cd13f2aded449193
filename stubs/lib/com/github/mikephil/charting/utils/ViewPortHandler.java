// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart v3.1.0, a chart renderer): the
// chart's drawing area; nothing is drawn here, so it holds no state.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
