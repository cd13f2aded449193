/*
 * Progress bar that draws a label ending a margin to the left of the progress end; setText sets
 * the progress, the position ratio and the label together, and onDraw places the label from them.
 */
package com.galvavia.school.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ProgressBar

import com.galvavia.school.R

/**
 * 进度条，在当前进度末端的左侧绘制文字
 */
class TextProgressBar4: ProgressBar {
    private var textSize:Float = 0.toFloat()
    private var textColor: Int = 0
    private var text: String? = ""
    private var mPaint: Paint? = null
    /**
     * Only setText updates this progress/max ratio, so assigning progress directly leaves the
     * label at its old position.
     */
    private var rate:Float = 0.toFloat()
    private var textMargin: Int = 20

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {

        val a = context?.obtainStyledAttributes(attrs, R.styleable.TextProgressBar2)
        // Index 1 is the text size and index 0 the color.
        textSize = a?.getDimension(1, 15f) ?: 0f
        textColor = a?.getColor(0, Color.BLACK) ?: 0
        //上面两行是从自定义控件属性集中取出字的大小和画笔颜色
        //初始化画笔

        mPaint = Paint()
        mPaint?.isAntiAlias = true
        mPaint?.color = textColor
        //画笔颜色
        mPaint?.textSize = textSize
        //paint的字体大小
        a?.recycle()
    }

    /**
     * 设置数值
     *
     * @param progress
     */
    fun setText(progress: Int) {
        this.progress = progress
        rate = progress.toFloat() / this.max.toFloat()
        text = "$progress"
    }
    fun setText(progress: Int,text: String) {
        this.progress = progress
        rate = progress.toFloat() / this.max.toFloat()
        this.text = text
    }

    fun setTextMargin(margin: Int){
        this.textMargin = margin
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if ( !TextUtils.isEmpty(text)){
            val mRect = Rect()
            mPaint?.getTextBounds(text, 0, text!!.length, mRect)
            // The text's right edge sits textMargin px left of the progress end: width 400, rate
            // 0.5, text right 30 and margin 20 give x 150; low rates give a negative x.
            var textLeftMargin = this.width * rate - mRect.right - textMargin// 缩进  left为可显示范围左边到文字末尾的距离
            // rect.top is negative above the baseline, so this baseline puts the text's top at the
            // vertical centre: height 60 and top -20 give baseline 50.
            val textTopMargin = this.height / 2 - mRect.top//上下轴 top为左下角y到最顶上的距离
            mPaint?.textSize = textSize
            canvas.drawText(text!!, textLeftMargin, textTopMargin.toFloat(), mPaint!!)
            //绘制文本
        }


    }
}
