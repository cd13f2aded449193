/*
 * Builds PropertyAnimator chains for common view properties, ready to run.
 */
package com.bravalio.school.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 常用属性动画
 */
public class CommonAnimator {

    /** 水平平移 */
    public static PropertyAnimator translateX(View v, float... value) {
        // An anonymous subclass whose generate is called at once, so the returned object already
        // holds its ObjectAnimator, as in translateX(v, 0f, 100f).duration(300).start().
        return new PropertyAnimator() {
            @Override
            public PropertyAnimator generate(View v, String property, float... value) {
                animator = ObjectAnimator.ofFloat(v, property, value);
                return this;
            }
        }.generate(v, "translationX", value);
    }
}
