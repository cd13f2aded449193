/*
 * Converts dp to pixels by delegating to ViewUtils.dp2px, which rounds to nearest.
 */
package com.bravalio.school.util;

import android.content.Context;

/**
 * 单位转换
 */
public class DensityUtils {

    /** dp转px */
    public static int dip2px(Context context, int dpValue) {
        return ViewUtils.dp2px(context, dpValue);
    }
}
