/*
 * Custom view drawing a 270-degree ring that is open at the bottom: a grey track and, over it, a
 * gradient-stroked arc whose length is value/maxValue of the track. Measurement keeps the view
 * square, and onSizeChanged fits the arc rectangle inside the padding and rebuilds the gradient
 * shader. onDraw only draws from that state. The value setters store and invalidate, and a colour
 * change also rebuilds the shader.
 */
package com.bravalio.school.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a grey background arc and, over it, the part value/maxValue of the arc drawn
 * in the gradient colours.
 */
public class CircleProgress extends View {
    /**
     * Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 runs from lower
     * left over the top to lower right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int defaultSize;
    private float maxValue = 100f;
    private float value;
    private int[] gradientColors = {Color.GREEN, Color.GREEN};

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 100dp and the stroke 8dp, both converted with the screen density;
        // at density 2 these are 200px and 16px.
        defaultSize = (int) (100 * density);
        float arcWidth = 8 * density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(arcWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(defaultSize, widthMeasureSpec);
        int h = resolveSize(defaultSize, heightMeasureSpec);
        // The smaller resolved side is used for both sides so the ring stays circular; e.g. a
        // 300x200 limit gives 200x200.
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes are centred on the path, so each side is inset by half the stroke width; without
        // it the outer half of the ring would be clipped.
        float inset = arcPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
        updateShader();
    }

    private void updateShader() {
        // Before the first size change the rect is empty, so setGradientColors then only stores
        // the colours, and the shader is built later in onSizeChanged.
        if (rect.isEmpty()) {
            return;
        }
        SweepGradient shader = new SweepGradient(rect.centerX(), rect.centerY(), gradientColors, null);
        Matrix matrix = new Matrix();
        // A SweepGradient starts at 3 o'clock; rotating it by START_ANGLE around the centre makes
        // the first colour begin where the arc begins.
        matrix.setRotate(START_ANGLE, rect.centerX(), rect.centerY());
        shader.setLocalMatrix(matrix);
        arcPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // The ratio is clamped to 0..1 and a non-positive max gives 0, so value 150 of 100 fills
        // the whole 270 degrees and value 50 fills 135.
        float percent = maxValue > 0 ? Math.max(0f, Math.min(value / maxValue, 1f)) : 0f;
        // Nothing is drawn over the track when there is no progress.
        if (percent > 0) {
            canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE * percent, false, arcPaint);
        }
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setGradientColors(int[] gradientColors) {
        // SweepGradient requires at least two colours, like the default pair; the shader is
        // rebuilt at once if the size is already known.
        this.gradientColors = gradientColors;
        updateShader();
        invalidate();
    }
}
