// Stand-in for co.lujun.androidtagview.TagView (AndroidTagView): one rounded, bordered text tag;
// taps and long presses go to the OnTagClickListener with the tag's position and text.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {
    /**
     * This stub calls only onTagClick and onTagLongClick; the library's tags also call
     * onTagCrossClick when their cross is tapped and onSelectedTagDrag while dragging.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final GradientDrawable shape = new GradientDrawable();
    private int tagBackgroundColor = Color.parseColor("#33F44336");

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#FF666666"));
        setPadding(Math.round(10 * density), Math.round(4 * density), Math.round(10 * density), Math.round(4 * density));
        shape.setCornerRadius(15 * density);
        shape.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#88F44336"));
        shape.setColor(tagBackgroundColor);
        setBackground(shape);
    }

    public void setTagBorderColor(int color) {
        shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        invalidate();
    }

    public int getTagBackgroundColor() {
        return tagBackgroundColor;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        shape.setColor(color);
        invalidate();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
