/*
 * Supplies MaskedImage with an oval mask that spans the view's full width and height, so the
 * picture is shown as a circle only when the view is square.
 */
package com.bravalio.school.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 自定义圆形头像控件
 */

public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Draws an opaque black oval on a transparent ARGB bitmap the size of the view, so the alpha
     * marks the visible area; a 100×60 view gets an ellipse 100 wide and 60 high. The view must be
     * laid out first, since a zero width or height makes createBitmap throw. If memory runs out,
     * the method returns null.
     */
    @Override
    public Bitmap createMask() {

        try {
            Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);

            float w = getWidth();
            float h = getHeight();
            canvas.drawOval(new RectF(0, 0, w, h), paint);

            return mask;
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            return null;
        }
    }
}
