// Stand-in for com.github.gzuliyujiang.calendarpicker.core.ColorScheme (AndroidPicker): the
// colours of the calendar picker.
package com.github.gzuliyujiang.calendarpicker.core;

import android.graphics.Color;

public class ColorScheme {
    private int daySelectBackgroundColor = Color.parseColor("#FF0099CC");
    private int dayStressTextColor = Color.parseColor("#FFFF6600");

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public ColorScheme dayStressTextColor(int color) {
        dayStressTextColor = color;
        return this;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }
}
