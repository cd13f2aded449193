/*
 * Draws a white bold text label over a horizontal ProgressBar and offers four background
 * drawables, chosen by a type code. Callers pass a progress value and a label through
 * setProgressValue or setSingleProgress. Both store the label and its position as a fraction of
 * the width, and onDraw reads them to paint the text after the bar itself is drawn. The type set
 * by setProgressType picks the drawable and also decides how far along the fill the label sits.
 */
package com.bravalio.school.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.bravalio.school.R;

public class TextProgressBar extends ProgressBar {

    public static final int Bg_Unpunched = 0;
    public static final int Bg_Abnormal = 1;
    public static final int Bg_Normal = 2;
    public static final int Bg_Grade = 3;
    /**
     * No case in setProgressType matches this value, so passing it changes only the label
     * placement rule, not the drawable.
     */
    public static final int TYPE_GRAVITY_RIGHT = 4;

    private Paint mPaint;
    private String text = "";

    private int type = TextProgressBar.Bg_Grade;
    private float rate;
    /**
     * Fraction of the filled length where the label's centre sits, for every type except Bg_Grade.
     */
    private float textRange = 0.8F;

    private Context context;

    public TextProgressBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        // Paint text size is in raw pixels and is not scaled by screen density.
        mPaint.setTextSize(30);
        mPaint.setFakeBoldText(true);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas(canvas);
    }

    private void canvas(Canvas canvas){
        Rect rect = new Rect();
        mPaint.getTextBounds(text,0,text == null ? 0 : text.length(), rect);
        int x =0,y = 0;

        if(type == Bg_Grade){  //梯度
            // The Grade type centres the label at half the filled length: width 400 and rate 0.5
            // give x = 100 minus the text's centre offset.
            x = (int) (getWidth() *rate * 0.5) - rect.centerX();
        } else {
            // Other types scale by textRange instead: with the default 0.8, width 400 and rate 0.5
            // give x = 160 minus the centre offset.
            x = (int) (getWidth() *rate *  textRange) - rect.centerX();
        }

        // Subtracting the bounds' centre Y moves the baseline so the glyphs sit vertically centred
        // in the view.
        y = this.getHeight()/2 - rect.centerY();
        canvas.drawText(text,x,y,mPaint);
    }


    public void setProgressType(int type){
        this.type = type;
        switch (type) {
            case Bg_Unpunched:
                setProgressDrawable(getResources().getDrawable(R.drawable.progress_unpunched_bg));
                break;
            case Bg_Abnormal:
                setProgressDrawable(getResources().getDrawable(R.drawable.progress_abnormal_bg));
                break;
            case Bg_Normal:
                setProgressDrawable(getResources().getDrawable(R.drawable.progress_normal_bg));
                break;
            case Bg_Grade:
                setProgressDrawable(getResources().getDrawable(R.drawable.progress_grade_bg));
                break;
        }
    }

    public void setCustomDrawable(int drawableId){
        setProgressDrawable(getResources().getDrawable(drawableId));
    }

    public void setTextColor (int colorId){
        mPaint.setColor(getResources().getColor(colorId));
    }

    public void setTextRange(float textRange){
        this.textRange = textRange;
    }

    public void setProgressValue(int progress,String text){
        setText(progress, text);
        // At or past max, only the secondary progress moves, to max. Below max, primary runs one
        // ahead of secondary: 30 of 100 gives primary 31 and secondary 30.
        if (progress>=getMax()){
            setSecondaryProgress(getMax());
        }else {
            setProgress(progress + 1);
            setSecondaryProgress(progress);
        }
    }

    public void setSingleProgress(int progress, String text){
        setText(progress, text);
        setProgress(progress);
    }

    /**
     * Reads the secondary value, which setProgressValue sets to the caller's progress, or to max
     * when progress reaches it; setSingleProgress does not change it.
     */
    public int getCurrentProgressValue(){
        return getSecondaryProgress();
    }

    private void setText(int progress,String text){
        // Rate is progress divided by max with no clamp, so a value above max places the label
        // beyond the end of the fill.
        rate = (float) progress / (float) getMax();
        this.text = text == null ? "null" :text;
    }

}
