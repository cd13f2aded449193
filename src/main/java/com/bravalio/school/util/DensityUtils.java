package com.bravalio.school.util;

import android.content.Context;

/**
 * 单位转换
 */
public class DensityUtils {

    /** dp转px */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
