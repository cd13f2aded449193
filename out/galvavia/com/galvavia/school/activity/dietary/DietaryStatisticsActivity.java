/*
 * Shows meal-order statistics as two switchable fragments in one container, with a row of radio
 * buttons choosing the date range they display. A chosen range lives in beginTimeStr and
 * endTimeStr and is posted over EventBus as a VpEvent carrying the active tab index (0 left, 1
 * right) and both date strings. Switching tabs reposts the current range, so the newly shown
 * fragment gets it too. initView must run after ButterKnife.bind because it writes to bound views.
 * The date pickers only write into the two date labels, and customSearch later reads those labels
 * back.
 */
package com.galvavia.school.activity.dietary;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.galvavia.school.R;
import com.galvavia.school.activity.NoticeListActivity;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.event.VpEvent;
import com.galvavia.school.fragment.DietaryStatisLeftFragment;
import com.galvavia.school.fragment.DietaryStatisRightFragment;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.util.ViewUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class DietaryStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_custom_search)
    TextView tvCustomSearch;
    @BindView(R.id.custom_layout)
    LinearLayout customLayout;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    ViewTipModule mViewTipModule;
    private FragmentManager fragmentManager;
    /**
     * Captured once in initView, so the today, week and month ranges are computed from the moment
     * the screen opened, not from the moment of the click.
     */
    private DateTime dateTime;
    private DietaryStatisLeftFragment leftFragment;
    private String formatDateStr, beginTimeStr, endTimeStr;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    private DietaryStatisRightFragment rightFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dietary_statistics);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("点餐统计");
        initView();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Both pickers start on the current date and only set label text; nothing is posted until
        // customSearch runs.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
                // The picker's month is zero-based, hence the +1; parts are not zero-padded, so
                // month index 2 and day 5 give "-3-5", unlike the yyyy-MM-dd text set below.
                tvBeginDate.setText(i + "-" + (i1 + 1) + "-" + i2);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                tvEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        dateTime = new DateTime();
        // Joda pattern used for every preset range, so the initial labels and posted strings share
        // one shape.
        formatDateStr = "yyyy-MM-dd";
        beginTimeStr = dateTime.toString(formatDateStr);
        endTimeStr = dateTime.toString(formatDateStr);
        tvBeginDate.setText(beginTimeStr);
        tvEndDate.setText(endTimeStr);
        tabGroup.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Shows the left fragment first and posts today's range for it.
        setChioceItem(0);
    }

    /**
     * The first call for an index creates the fragment and adds it to flContainer; later calls
     * only show the existing instance, so each fragment keeps its state across tab switches.
     * Everything is hidden first, so at most one fragment is visible after the commit. Indexes
     * other than 0 and 1 leave all fragments hidden and post nothing.
     */
    private void setChioceItem(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (index) {
            case 0:
                if (leftFragment == null) {
                    leftFragment = new DietaryStatisLeftFragment();
                    fragmentTransaction.add(R.id.flContainer, leftFragment);
                } else {
                    fragmentTransaction.show(leftFragment);
                }
                EventBus.getDefault().post(new VpEvent(0, beginTimeStr, endTimeStr));
                break;
            case 1:
                if (rightFragment == null) {
                    rightFragment = new DietaryStatisRightFragment();
                    fragmentTransaction.add(R.id.flContainer, rightFragment);
                } else {
                    fragmentTransaction.show(rightFragment);
                }
                EventBus.getDefault().post(new VpEvent(1, beginTimeStr, endTimeStr));
                break;
            default:
                break;
        }
        fragmentTransaction.commit(); // 提交
    }

    // 当选中其中一个选项时，别的选项自动设置为未选状态，这里将所有的Fragment置为隐藏状态。
    public void hideAllFragment(FragmentTransaction transaction) {
        if (leftFragment != null) {
            transaction.hide(leftFragment);
        }
        if (rightFragment != null) {
            transaction.hide(rightFragment);
        }
    }

    /**
     * Required by SwipeRefreshLayout.OnRefreshListener; a refresh does nothing here.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Only acts when the clicked button ends up checked. The preset buttons recompute the range,
     * post it for the active tab and close the custom panel. The custom button only toggles the
     * panel and posts nothing; that happens in customSearch.
     */
    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_month, R.id.rb_custom})
    public void onRadioButtonClicked(RadioButton button) {
        boolean checked = button.isChecked();
        // Check which radio button was clicked
        boolean checked1 = rbLeft.isChecked();
        boolean checked2 = rbRight.isChecked();
        // 1 when the right tab is checked, otherwise 0, matching the indexes setChioceItem uses.
        int leftRight = checked2 ? 1 : 0;
        if (checked) {
            switch (button.getId()) {
                case R.id.rb_today:
                    beginTimeStr = dateTime.toString(formatDateStr);
                    endTimeStr = dateTime.toString(formatDateStr);
                    EventBus.getDefault().post(new VpEvent(leftRight, beginTimeStr, endTimeStr));
                    outCustom();
                    break;
                case R.id.rb_week:
                    // Joda weeks are ISO, so day 1 is Monday and day 7 is Sunday; on a Wednesday
                    // this gives that week's Monday through Sunday.
                    beginTimeStr = dateTime.withDayOfWeek(1).toString(formatDateStr);
                    endTimeStr = dateTime.withDayOfWeek(7).toString(formatDateStr);
                    EventBus.getDefault().post(new VpEvent(leftRight, beginTimeStr, endTimeStr));
                    outCustom();
                    break;
                case R.id.rb_month:
                    beginTimeStr = dateTime.withDayOfMonth(1).toString(formatDateStr);
                    // Last day of the current month, so for a 30-day month the range runs from day
                    // 1 to day 30.
                    endTimeStr = dateTime.dayOfMonth().withMaximumValue().toString(formatDateStr);
                    EventBus.getDefault().post(new VpEvent(leftRight, beginTimeStr, endTimeStr));
                    outCustom();
                    break;
                case R.id.rb_custom:
                    if (customLayout.getVisibility() == View.VISIBLE) {
                        outCustom();
                    } else {
                        inCustom();
                    }
                    break;
            }
        }
    }

    /**
     * Makes the panel visible before animating it in, so the slide-in is drawn.
     */
    void inCustom() {
        Animation openAnim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(customLayout);
        customLayout.startAnimation(openAnim);
    }

    void outCustom() {
        // Guarded so the preset cases can call this unconditionally without replaying the close
        // animation on a hidden panel.
        if (customLayout.getVisibility() == View.VISIBLE) {
            Animation closeAnim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
            ViewUtils.gone(customLayout);
            customLayout.startAnimation(closeAnim);
        }
    }

    @OnClick(R.id.tv_begin_date)
    void toDate() {
        datePickerDialog.setVibrate(false);
        // Both pickers are configured identically on every open and share one fragment tag.
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), NoticeListActivity.DATEPICKER_TAG);
    }

    @OnClick(R.id.tv_end_date)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), NoticeListActivity.DATEPICKER_TAG);
    }

    @OnClick(R.id.tv_custom_search)
    void customSearch() {
        boolean checked = rbLeft.isChecked();
        boolean checked1 = rbRight.isChecked();
        int leftRight = checked1 ? 1 : 0;
        // Sends exactly what the labels show: today's date in yyyy-MM-dd until a picker changes
        // it, then the unpadded picker text.
        beginTimeStr = tvBeginDate.getText().toString();
        endTimeStr = tvEndDate.getText().toString();
        EventBus.getDefault().post(new VpEvent(leftRight, beginTimeStr, endTimeStr));
        outCustom();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Installed on tabGroup in initView; any other checked id leaves the fragments unchanged.
        switch (checkedId) {
            case R.id.rb_left:
                setChioceItem(0);
                break;
            case R.id.rb_right:
                setChioceItem(1);
                break;
        }
    }
}
