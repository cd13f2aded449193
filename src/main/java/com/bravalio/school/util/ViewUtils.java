/*
 * Sets one visibility on any number of views at once, and converts dp to pixels.
 */
package com.bravalio.school.util;

import android.content.Context;
import android.view.View;

/**
 * View显示隐藏
 */
public class ViewUtils {

    public static void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        // A null array and null entries are skipped, so callers may pass views that are absent
        // from the current layout.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /** dp转px */
    public static int dp2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 10dp at density 2.75 is
        // 27.5 + 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
