// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout (AndroidPicker): one
// option wheel, an android.widget.NumberPicker, with the look settings the app makes.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

public class OptionWheelLayout extends FrameLayout {
    private final NumberPicker wheel;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data, int position) {
        String[] texts = new String[Math.max(1, data == null ? 0 : data.size())];
        texts[0] = "";
        for (int i = 0; data != null && i < data.size(); i++) {
            Object item = data.get(i);
            texts[i] = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(position, texts.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    public int getSelectedPosition() {
        return wheel.getValue();
    }

    /** Lines around the selected item: NumberPicker always draws them. */
    public void setIndicatorEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setSelectionDividerHeight(enabled ? 2 : 0);
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextColor(color);
    }

    /** A band behind the selected item: NumberPicker has none, so nothing changes. */
    public void setCurtainEnabled(boolean enabled) {
    }

    /** Fading of the items away from the selection: NumberPicker always fades them. */
    public void setAtmosphericEnabled(boolean enabled) {
    }
}
