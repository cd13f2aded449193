/*
 * Wraps one ObjectAnimator so that duration and start can be chained after a subclass's generate
 * has filled it.
 */
package com.bravalio.school.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Base of the chained property animations: generate(...).duration(ms).start().
 */
public abstract class PropertyAnimator {
    protected ObjectAnimator animator;

    public abstract PropertyAnimator generate(View v, String property, float... value);

    /**
     * animator is null until generate runs, so duration and start must come after it.
     */
    public PropertyAnimator duration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }
}
