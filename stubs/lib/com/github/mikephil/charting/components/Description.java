// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart v3.1.0): the chart's description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
