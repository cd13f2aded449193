// Stand-in for com.allen.library.SuperButton (SuperTextView library): a Button whose background
// is a rounded shape with a solid colour or a gradient, applied by setUseShape().
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    private Integer solidColor;
    private Integer gradientStartColor, gradientEndColor;
    private int gradientOrientation;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Solid fill; it replaces any gradient set before. */
    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        gradientStartColor = null;
        gradientEndColor = null;
        return this;
    }

    public SuperButton setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        solidColor = null;
        return this;
    }

    public SuperButton setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        solidColor = null;
        return this;
    }

    /** An index into GradientDrawable.Orientation: 0 top to bottom, 6 left to right. */
    public SuperButton setShapeGradientOrientation(int orientation) {
        gradientOrientation = orientation;
        return this;
    }

    /** Applies the shape set so far as the background. */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        if (gradientStartColor != null || gradientEndColor != null) {
            int start = gradientStartColor != null ? gradientStartColor : gradientEndColor;
            int end = gradientEndColor != null ? gradientEndColor : gradientStartColor;
            GradientDrawable.Orientation[] all = GradientDrawable.Orientation.values();
            shape.setOrientation(all[Math.max(0, Math.min(gradientOrientation, all.length - 1))]);
            shape.setColors(new int[]{start, end});
        } else if (solidColor != null) {
            shape.setColor(solidColor);
        }
        setBackground(shape);
    }
}
