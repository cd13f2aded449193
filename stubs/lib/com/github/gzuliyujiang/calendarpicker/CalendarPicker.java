// Stand-in for com.github.gzuliyujiang.calendarpicker.CalendarPicker (AndroidPicker): a bottom
// dialog with an android.widget.CalendarView limited to the range; tapping a day hands it to
// the OnSingleDatePickListener and closes the dialog.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarPicker extends Dialog {
    private final TextView header;
    private final CalendarView calendarView;
    private ColorScheme colorScheme = new ColorScheme();
    private OnSingleDatePickListener listener;

    public CalendarPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        header = new TextView(activity);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setGravity(Gravity.CENTER);
        header.setTextSize(16);
        root.addView(header);
        calendarView = new CalendarView(activity);
        root.addView(calendarView);
        setContentView(root);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            dismiss();
            if (listener != null) listener.onSingleDatePicked(picked.getTime());
        });
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        calendarView.setMinDate(minDate.getTime());
        calendarView.setMaxDate(maxDate.getTime());
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setSelectedDate(long timeInMillis) {
        long time = Math.max(calendarView.getMinDate(), Math.min(timeInMillis, calendarView.getMaxDate()));
        calendarView.setDate(time, false, true);
    }

    public void setOnSingleDatePickListener(OnSingleDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Only daySelectBackgroundColor of the scheme is used, and only for the header. The
        // library colours its own day grid with the whole scheme.
        header.setBackgroundColor(colorScheme.daySelectBackgroundColor());
        header.setTextColor(Color.WHITE);
        header.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(calendarView.getDate())));
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        super.show();
    }
}
