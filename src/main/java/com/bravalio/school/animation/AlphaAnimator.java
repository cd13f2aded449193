/*
 * Builds an ObjectAnimator animating a float property of a view, returning itself for chaining.
 */
package com.bravalio.school.animation;

import android.animation.ObjectAnimator;
import android.view.View;

//透明度渐变动画
public class AlphaAnimator extends PropertyAnimator {

    @Override
    public AlphaAnimator generate(View v, String property, float... value) {
        animator = ObjectAnimator.ofFloat(v, property, value);
        return this;
    }

}
