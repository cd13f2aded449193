/*
 * Draws the view's image through a mask that subclasses supply: the drawable is painted into an
 * offscreen layer, then the mask bitmap is drawn over it with DST_IN, so image pixels stay only
 * where the mask is opaque. onDraw makes the mask lazily and caches it until the view's size
 * changes or the bitmap is recycled.
 */
package com.bravalio.school.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its drawable only where the mask of createMask() is opaque.
 */
public abstract class MaskedImage extends AppCompatImageView {
    private static final PorterDuffXfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Bitmap mask;
    private Paint paint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropped so the next onDraw calls createMask() again for the new size.
        mask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable or a zero size, nothing is drawn and createMask() is not called.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(false);
        }
        if (mask == null || mask.isRecycled()) {
            mask = createMask();
        }
        // The layer isolates the image, so DST_IN clips only the image and not what is already on
        // the canvas.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // A null mask from createMask() leaves the image unmasked.
        if (mask != null) {
            paint.setXfermode(MASK_XFERMODE);
            canvas.drawBitmap(mask, 0, 0, paint);
            paint.setXfermode(null);
        }
        canvas.restoreToCount(layer);
    }
}
