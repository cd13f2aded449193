/*
 * Shows meal-ordering statistics in one of two fragments, which a radio tab group swaps inside a
 * single container. Preset radio buttons (today, week, month) turn the `DateTime` captured in
 * `initData` into a begin/end string pair. A custom panel with two date pickers and a search
 * button lets the user set that pair by hand. Each choice is posted over EventBus as a `VpEvent`
 * whose type is 0 for the left tab and 1 for the right. The listeners read `dateTime` and
 * `formatDateStr`, and `initData` sets both.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.bravalio.school.R;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityDietaryStatisticsBinding;
import com.bravalio.school.event.VpEvent;
import com.bravalio.school.fragment.DietaryStatisLeftFragment;
import com.bravalio.school.fragment.DietaryStatisRightFragment;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 点餐统计
 */
public class DietaryStatisticsActivity extends XYDBaseActivity<ActivityDietaryStatisticsBinding> {

    private ViewTipModule mViewTipModule;
    private DatePickerDialog datePickerDialog, datePickerDialogTwo;
    private FragmentManager fragmentManager;
    private DietaryStatisLeftFragment leftFragment;
    private DietaryStatisRightFragment rightFragment;


    /**
     * Captured once in `initData` and never refreshed, so every preset range is worked out from
     * the moment the screen was set up.
     */
    private DateTime dateTime;
    /**
     * Hold the last range that was chosen, so that switching tabs can post that same range again
     * to the fragment being shown.
     */
    private String formatDateStr, beginTimeStr, endTimeStr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dietary_statistics;
    }

    @Override
    protected void initData() {
        initTopBarQmui("点餐统计");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // The picker's month is zero-based, hence the +1. There is no zero padding, so
                // month 2, day 5 is written as "-3-5", unlike the yyyy-MM-dd text that `initData`
                // sets.
                bindingView.tvBeginDate.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                bindingView.tvEndDate.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd";
        // Begin and end start as the same day, so the first range is a single day.
        beginTimeStr = dateTime.toString(formatDateStr);
        endTimeStr = dateTime.toString(formatDateStr);
        bindingView.tvBeginDate.setText(beginTimeStr);
        bindingView.tvEndDate.setText(endTimeStr);
        fragmentManager = getSupportFragmentManager();
        // Must follow the assignments above, because it posts `beginTimeStr` and `endTimeStr` in
        // its event.
        setChioceItem(0);

    }

    @Override
    protected void initListener() {
        bindingView.rbToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Stays 0 when neither tab is checked, so the left fragment is the default
                    // target.
                    int type = 0;
                    if (bindingView.rbLeft.isChecked()) {
                        type = 0;
                    } else if (bindingView.rbRight.isChecked()) {
                        type = 1;
                    }
                    // A single-day range: begin and end are both the captured date.
                    beginTimeStr = dateTime.toString(formatDateStr);
                    endTimeStr = dateTime.toString(formatDateStr);
                    EventBus.getDefault().post(new VpEvent(type, beginTimeStr, endTimeStr));
                    // Closes the custom panel if it is open, so choosing a preset dismisses a
                    // half-finished custom entry.
                    outCustom();
                }
            }
        });
        bindingView.rbWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int type = 0;
                    if (bindingView.rbLeft.isChecked()) {
                        type = 0;
                    } else if (bindingView.rbRight.isChecked()) {
                        type = 1;
                    }
                    // In Joda's ISO week, day 1 is Monday and day 7 is Sunday, so this covers the
                    // Monday-to-Sunday week that contains the captured date.
                    beginTimeStr = dateTime.withDayOfWeek(1).toString(formatDateStr);
                    endTimeStr = dateTime.withDayOfWeek(7).toString(formatDateStr);
                    EventBus.getDefault().post(new VpEvent(type, beginTimeStr, endTimeStr));
                    outCustom();
                }
            }
        });
        bindingView.rbMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int type = 0;
                    if (bindingView.rbLeft.isChecked()) {
                        type = 0;
                    } else if (bindingView.rbRight.isChecked()) {
                        type = 1;
                    }
                    // Day 1 up to the month's highest day. For a 30-day month this gives the 1st
                    // through the 30th, and for February it gives the 28th or 29th.
                    beginTimeStr = dateTime.withDayOfMonth(1).toString(formatDateStr);
                    // Gives the last day of the month without hard-coding its length.
                    endTimeStr = dateTime.dayOfMonth().withMaximumValue().toString(formatDateStr);
                    EventBus.getDefault().post(new VpEvent(type, beginTimeStr, endTimeStr));
                    outCustom();
                }
            }
        });
        bindingView.rbCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int type = 0;
                    if (bindingView.rbLeft.isChecked()) {
                        type = 0;
                    } else if (bindingView.rbRight.isChecked()) {
                        type = 1;
                    }
                    // Only the panel's visibility changes here. No event is posted until the
                    // search button is pressed.
                    if (bindingView.customLayout.getVisibility() == View.VISIBLE) {
                        outCustom();
                    } else {
                        inCustom();
                    }
                }
            }
        });
        bindingView.tvBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is set up again each time it opens. The year range limits which years
                // can be picked.
                datePickerDialog.setVibrate(false);
                datePickerDialog.setYearRange(1985, 2036);
                datePickerDialog.setCloseOnSingleTapDay(false);
                // Both pickers use the same fragment tag, since they are opened one at a time.
                datePickerDialog.show(getSupportFragmentManager(), NoticeListActivity.DATEPICKER_TAG);
            }
        });
        bindingView.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialogTwo.setVibrate(false);
                datePickerDialogTwo.setYearRange(1985, 2036);
                datePickerDialogTwo.setCloseOnSingleTapDay(false);
                datePickerDialogTwo.show(getSupportFragmentManager(), NoticeListActivity.DATEPICKER_TAG);
            }
        });
        bindingView.tvCustomSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = 0;
                if (bindingView.rbLeft.isChecked()) {
                    type = 0;
                } else if (bindingView.rbRight.isChecked()) {
                    type = 1;
                }
                // The text is taken as shown. After a pick, this may be the unpadded form written
                // by the date-set callbacks.
                beginTimeStr = bindingView.tvBeginDate.getText().toString();
                endTimeStr = bindingView.tvEndDate.getText().toString();
                EventBus.getDefault().post(new VpEvent(type, beginTimeStr, endTimeStr));
                outCustom();
            }
        });

        bindingView.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the left button selects the right fragment.
                if (bindingView.rbLeft.getId() == checkedId) {
                    setChioceItem(0);
                } else {
                    setChioceItem(1);
                }
            }
        });


    }


    /**
     * fragment change
     *
     * @param index fragment index
     */
    private void setChioceItem(int index) {
        // Hiding and then adding or showing in one transaction means only the chosen fragment is
        // visible once it commits.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (index) {
            case 0:
                // Each fragment is created and added only once. Later visits call `show`, so the
                // existing instance is reused.
                if (leftFragment == null) {
                    leftFragment = new DietaryStatisLeftFragment();
                    transaction.add(R.id.flContainer, leftFragment);
                } else {
                    transaction.show(leftFragment);
                }
                // Sends the current range again with type 0, so that this tab's subscribers get
                // the range chosen before the switch.
                EventBus.getDefault().post(new VpEvent(0, beginTimeStr, endTimeStr));
                break;
            case 1:
                if (rightFragment == null) {
                    rightFragment = new DietaryStatisRightFragment();
                    transaction.add(R.id.flContainer, rightFragment);
                } else {
                    transaction.show(rightFragment);
                }
                // Same as the left case, but tagged with type 1 for the right fragment.
                EventBus.getDefault().post(new VpEvent(1, beginTimeStr, endTimeStr));
                break;
        }
        transaction.commit();
    }

    /**
     * hide all fragment
     *
     * @param transaction transaction the hide operations are added to
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        // A fragment that has never been selected is still null, so it is skipped.
        if (leftFragment != null) {
            transaction.hide(leftFragment);
        }
        if (rightFragment != null) {
            transaction.hide(rightFragment);
        }
    }


    private void inCustom() {
        // The panel is made visible first, so the slide-in animation plays on a shown view.
        Animation in = AnimationUtils.loadAnimation(me, R.anim.menu_slide_in);
        ViewUtils.visible(bindingView.customLayout);
        bindingView.customLayout.startAnimation(in);
    }

    /**
     * 退出menu动画
     */
    private void outCustom() {
        // Returning early when the panel is already hidden stops every preset choice from
        // replaying the slide-out animation.
        if (bindingView.customLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation out = AnimationUtils.loadAnimation(me, R.anim.menu_slide_out);
        // Visibility is set to gone before the slide-out starts, so the panel's visible state
        // changes at once.
        ViewUtils.gone(bindingView.customLayout);
        bindingView.customLayout.startAnimation(out);
    }


}
