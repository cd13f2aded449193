/*
 * Progress bar with a text label whose position and the bar's fill are set separately: rate places
 * the label and valueRate tracks the fill. The public setText overloads set the label, both
 * fractions and the progress in one call. While drawing, if the fill would end too close to the
 * start of the label, onDraw extends the fill by 50 px. It stores the new value in currentPro,
 * applies it to the bar and reports it to the registered ProgressChangeListener.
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

import com.orhanobut.logger.Logger;
import com.bravalio.school.R;

/**
 *  自定义进度条
 */
public class TextProgressBar3 extends ProgressBar {

    private String text;
    private Paint mPaint;
    private float textSize;
    private int textColor;
    /**
     * Fraction of the width where the label starts; onDraw adds 10 px to it.
     */
    private float rate;
    /**
     * Fraction of the width the fill covers; onDraw may raise it.
     */
    private float valueRate;
    private ProgressChangeListener mProgressChangeListener;
    private int currentPro;

    public interface ProgressChangeListener{
        void change(int pro);
    }

    public TextProgressBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TextProgressBar3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs){
        // Reuses the TextProgressBar2 styleable with the same indices: 1 is the text size and 0
        // the colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar2);
        textSize = typedArray.getDimension(1,15);
        textColor = typedArray.getColor(0, Color.BLACK);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        typedArray.recycle();
    }

    private void setText(int progress) {
        currentPro = progress;
        rate  = 1.0f * progress / getMax();
        text = progress + "";
    }
    /**
     * The label shows progress and the fill goes to progress, but the label is placed at valuePro.
     */
    public void setText(int progress,int valuePro) {
        text = progress + "";
        currentPro = progress;
        rate  = 1.0f * valuePro / getMax();
        valueRate  = 1.0f * progress / getMax();
        setProgress(progress);
    }
    public void setText(String valueStr, int progress,int valuePro) {
        text= valueStr;
        currentPro = progress;
        rate  = 1.0f * valuePro / getMax();
        valueRate  = 1.0f * currentPro / getMax();
        setProgress(currentPro);
    }
    public void setText(String valueStr, int progress) {
        text= valueStr;
        currentPro = progress;
        rate  = 1.0f * progress / getMax();
        valueRate  = 1.0f * progress / getMax();
        setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(text != null && text.length() > 0){
            int x = 0,y = 0;
            Rect rect = new Rect();
            mPaint.getTextBounds(text,0,text.length(),rect);

            int progressX = (int) (getWidth()*rate);
            x = progressX+10;
            int xWidth = (int) Math.ceil(getWidth()*valueRate);

            Logger.d("x = %d, progressXWidth = %d, text = %s",x,xWidth,text);

            // Runs when the fill's right end is less than 30 px past the start of the label.
            // Example with width 500, max 100 and both fractions 0.4: progressX is 200, x is 210
            // and xWidth is 200, so the gap is -10. progressX then becomes 250, valueRate 0.5 and
            // currentPro 50.
            if((xWidth - x) < 30){
                // Push the progress past the text position so the label stays readable
                progressX += 50;
                valueRate = 1.0f * progressX / getWidth();
                currentPro = (int) Math.ceil(valueRate*getMax());

                // Applies the new value to the bar but leaves rate as it was, so the label stays
                // in place while the fill grows.
                setCurrentPro(currentPro);

                // The listener is optional; when set, it receives the adjusted value each time
                // this branch runs.
                if(mProgressChangeListener!=null){
                    mProgressChangeListener.change(currentPro);
                }
            }

            y = this.getHeight()/4 - rect.top;
            mPaint.setTextSize(textSize);
            canvas.drawText(text,x,y,mPaint);
        }
    }

    public int getCurrentPro() {
        return currentPro;
    }

    /**
     * Changes the progress without touching rate, valueRate or the label text.
     */
    public void setCurrentPro(int currentPro) {
        this.currentPro = currentPro;
        setProgress(currentPro);
    }

    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        mProgressChangeListener = progressChangeListener;
    }
}
