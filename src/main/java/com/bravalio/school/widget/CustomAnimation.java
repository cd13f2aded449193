/*
 * List item animation for the adapter library: each item view grows to 110% on both axes and
 * returns to its normal size, through two animators that the adapter plays.
 */
package com.bravalio.school.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * 列表项加载动画：轻微放大后复原
 */
public class CustomAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        };
    }
}
