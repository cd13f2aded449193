// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): one wheel per
// field switched on by setType (year, month, day, hour, minute, second), limited to the range;
// submit hands the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start, end;
    private final String[] labels;
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, Style style, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end, String[] labels) {
        super(context, style);
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        this.labels = labels;
        clamp();
    }

    @Override
    protected void buildWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            final int index = i;
            pickers[i] = addWheel(new String[]{""}, 0);
            pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                int min = min(index);
                current.set(FIELDS[index], min + newVal);
                // Keeps the day valid when the month or year changes, e.g. 31 March to February.
                if (index < 2) {
                    current.set(Calendar.DAY_OF_MONTH, Math.min(current.get(Calendar.DAY_OF_MONTH),
                            daysIn(current)));
                }
                clamp();
                refresh();
            });
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) continue;
            int min = min(i);
            int max = max(i);
            String[] texts = new String[max - min + 1];
            String label = labels != null && labels.length > i && labels[i] != null ? labels[i] : "";
            for (int v = min; v <= max; v++) {
                texts[v - min] = (i == 1 ? v + 1 : v) + label;
            }
            setTexts(pickers[i], texts, current.get(FIELDS[i]) - min);
        }
    }

    /** Smallest value of field i that stays in range given the fields above it. */
    private int min(int i) {
        int floor = i == 2 ? 1 : 0;
        if (i == 0) return start.get(Calendar.YEAR);
        if (start != null && sameAbove(start, i)) return start.get(FIELDS[i]);
        return floor;
    }

    private int max(int i) {
        int ceil;
        switch (i) {
            case 0: return end.get(Calendar.YEAR);
            case 1: ceil = Calendar.DECEMBER; break;
            case 2: ceil = daysIn(current); break;
            case 3: ceil = 23; break;
            default: ceil = 59;
        }
        if (sameAbove(end, i)) return Math.min(ceil, end.get(FIELDS[i]));
        return ceil;
    }

    /** True when current matches bound in every field above field i. */
    private boolean sameAbove(Calendar bound, int i) {
        for (int k = 0; k < i; k++) {
            if (current.get(FIELDS[k]) != bound.get(FIELDS[k])) return false;
        }
        return true;
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    private static int daysIn(Calendar c) {
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void returnData() {
        Calendar result = (Calendar) current.clone();
        // Fields without a wheel are not chosen: seconds and below are cleared.
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i] && i >= 3) result.set(FIELDS[i], 0);
        }
        result.set(Calendar.MILLISECOND, 0);
        if (listener != null) listener.onTimeSelect(result.getTime(), submitView);
    }
}
