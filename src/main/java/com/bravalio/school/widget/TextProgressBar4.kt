/*
 * Draws a progress bar with a text label that follows the end of the filled part. setText stores
 * the progress, the fill fraction and the label, and onDraw places the label just left of where
 * the fill ends.
 */
package com.bravalio.school.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar
import com.bravalio.school.R

/**
 * 进度条
 */
class TextProgressBar4 : ProgressBar {
    private var mPaint: Paint? = null
    /**
     * Fill fraction progress/max, saved by setText and used by onDraw for the label's x; with max
     * 0, float division gives Infinity or NaN.
     */
    private var rate = 0f
    private var textSize = 0f
    private var textColor = 0
    private var text = ""
    /**
     * Gap in pixels between the label's right edge and the end of the fill.
     */
    private var textMargin = 20

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * This constructor also sets up the paint.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        // Index 1 is read as the text size (default 15) and index 0 as the colour (default black);
        // a null context leaves both at 0.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.TextProgressBar2)
        textSize = typedArray?.getDimension(1, 15f) ?: 0f
        textColor = typedArray?.getColor(0, Color.BLACK) ?: 0
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.color = textColor
        mPaint!!.textSize = textSize
        typedArray?.recycle()
    }

    fun setText(progress: Int) {
        //在此处设置显示文本的方法
        setProgress(progress)
        rate = progress.toFloat() / max.toFloat()
        text = progress.toString()
    }

    fun setText(progress: Int, text: String) {
        //在此处设置显示文本的方法
        setProgress(progress)
        rate = progress.toFloat() / max.toFloat()
        this.text = text
    }

    fun setTextMargin(margin: Int) {
        this.textMargin = margin
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isNotEmpty()) {
            val rect = Rect()
            mPaint!!.getTextBounds(text, 0, text.length, rect)
            // Example: width 400, rate 0.5, text bounds right 30 and margin 20 give x = 200 - 30 -
            // 20 = 150.
            val x: Float = width * rate - rect.right - textMargin
            // rect.top is negative above the baseline, so this puts the top of the label on the
            // vertical centre.
            val y: Int = (this.height / 2) - rect.top
            mPaint!!.textSize = textSize
            canvas.drawText(text, x, y.toFloat(), mPaint!!)
        }
    }
}
