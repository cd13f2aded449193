/*
 * Shows a date picker dialog as soon as an instance is constructed and passes the chosen date to a
 * listener as a zero-padded year-month-day string. The constructor takes a 1-based month and
 * converts it to the picker's 0-based month. The listener is read only when a date is set, so it
 * can be attached after construction.
 */
package com.bravalio.school.widget;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.fourmob.datetimepicker.date.DatePickerDialog;

public class CommonChoseDate {

    private FragmentManager fragmentManager;
    private int years;
    private int month;
    private int day;
    private DatePickerDialog mDatePicker;

    private CommonChoseDate.OnCallBack mOnCommonChoseDateListener;

    /**
     * The month here is 1-based; the dialog opens right away, so each instance shows one picker.
     */
    public CommonChoseDate(Activity context, FragmentManager fragmentManager, int years, int month, int day) {
        this.fragmentManager = fragmentManager;
        this.years = years;
        this.month = month;
        this.day = day;
        initDatePicker();
    }

    public CommonChoseDate.OnCallBack getmOnCommonChoseDateListener() {
        return mOnCommonChoseDateListener;
    }

    public void setmOnCommonChoseDateListener(CommonChoseDate.OnCallBack mOnCommonChoseDateListener) {
        this.mOnCommonChoseDateListener = mOnCommonChoseDateListener;
    }

    private void initDatePicker() {
        /*
         * 弹出日期选择控件，选择日期
         */
        mDatePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

                String month, day;
                // The picker's month is 0-based, so one is added before padding; with year Y,
                // monthOfYear 2 and dayOfMonth 5, the result is Y-03-05.
                if (monthOfYear + 1 < 10) {
                    month = "0" + (monthOfYear + 1);
                } else {
                    month = (monthOfYear + 1) + "";
                }
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = "" + dayOfMonth;
                }
                String date = year + "-" + month + "-" + day;
                // Without a listener, the selection is dropped.
                if (mOnCommonChoseDateListener != null) {
                    mOnCommonChoseDateListener.onBeginTimeClick(date);
                }

            }
        }, this.years, this.month - 1, this.day, false);
        mDatePicker.setVibrate(false);//设置是否震动
        // Selectable years are limited to 1985 through 2036.
        mDatePicker.setYearRange(1985, 2036);
        mDatePicker.setCloseOnSingleTapDay(false);//设置点击是否关闭
        mDatePicker.show(fragmentManager, "datepicker");
    }

    /**
     * 外部传入监听回调
     */
    public interface OnCallBack {
        /**
         * Receives the formatted date string for any selected day.
         */
        void onBeginTimeClick(String time);
    }



}
