// Stand-in for the single-date callback of AndroidPicker's CalendarPicker.
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnSingleDatePickListener {
    void onSingleDatePicked(Date date);
}
