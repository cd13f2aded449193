/*
 * Progress bar that prints its current progress number at the end of the filled part, with text
 * colour and size read from the TextProgressBar2 styleable. The setProgress override refreshes the
 * label text and its position on every progress change. onDraw paints the label after the bar.
 */
package com.bravalio.school.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.bravalio.school.R;

/**
 * 自定义进度条
 */
public class TextProgressBar2 extends ProgressBar { 

    private String text;
    private Paint mPaint;
    private float textSize;
    private int textColor;
    private float rate;

    public TextProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TextProgressBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }

    private void initView(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar2);
        // In this styleable, index 1 is the text size and index 0 the colour; the defaults are 15
        // px and black.
        textSize = typedArray.getDimension(1,15);
        textColor = typedArray.getColor(0, Color.BLACK);
        mPaint = new Paint();  
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        typedArray.recycle();
    }

    private void setText(int progress) {
        rate  = 1.0f * progress / getMax();
        text = progress + "";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = 0,y = 0;
        Rect rect = new Rect();
        mPaint.getTextBounds(text,0,text.length(),rect);

        x = (int) (getWidth()*rate);
        // Only a completely full bar reaches this case. The label is pulled back inside the right
        // edge by its width plus 20 px: width 300 and a text right edge of 40 give x = 240.
        if(x == getWidth()){
            x = getWidth() - rect.right - 20;
        }
        
        // The bounds' top is negative above the baseline, so this puts the top of the glyphs at
        // one quarter of the view's height.
        y = this.getHeight()/4 - rect.top;
        mPaint.setTextSize(textSize);
        canvas.drawText(text,x,y,mPaint);
    }
}
