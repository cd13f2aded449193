/*
 * Shows a popup with a begin date, an end date and a confirm button, each date held as yyyy-MM-dd
 * text in a TextView. By default the range runs from Monday of the current week to today, or a
 * caller can pass both strings. Tapping either date parses its text into year, month and day, and
 * opens a CommonChoseDate seeded with them. That picker's callback writes the chosen string back
 * into the same view. Confirm hands both current texts to the registered listener and closes the
 * popup.
 */
package com.bravalio.school.widget;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bravalio.school.R;
import com.bravalio.school.util.MyTools;

import org.joda.time.DateTime;

import razerdp.basepopup.BasePopupWindow;

public class CommonChoseDateDialog extends BasePopupWindow {
    private OnPopupClickListener mOnPopupClickListener;
    private TextView mBeginTime;
    private TextView mEndTime;
    private TextView mConfirm;
    private FragmentManager fragmentManager;
    private Activity context;
    /**
     * Both strings are read only once, by initView, to fill the views. Later picks change the
     * views, not these fields.
     */
    private String endDate;
    private String beginDate;

    public CommonChoseDateDialog(Activity context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.context = context;
        // Default range: Monday of the current week up to today
        DateTime dateTime = new DateTime();
        endDate = dateTime.toString("yyyy-MM-dd");
        // withDayOfWeek(1) moves to the ISO Monday of the same week and keeps the time. On a
        // Thursday it steps back three days, and on a Monday begin and end are equal.
        beginDate = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd");
        initView();
    }

    /**
     * The given strings must be yyyy-MM-dd, since the click handlers parse the displayed text back
     * into numbers.
     */
    public CommonChoseDateDialog(String beginDate, String endDate, Activity context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.endDate = endDate;
        this.beginDate = beginDate;
        initView();
    }

    /**
     * Called by both constructors after the date fields are set, because its last steps write them
     * into the views.
     */
    private void initView(){
        mBeginTime = findViewById(R.id.tv_begin_time);
        mEndTime = findViewById(R.id.tv_end_time);
        mConfirm = findViewById(R.id.tv_confirm);
        mBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beginTime = MyTools.getTextViewStr(mBeginTime);
                // The text must split on "-" into at least three numeric parts, or parseInt or the
                // array index throws. A month part of "03" parses as 3.
                int y = Integer.parseInt(beginTime.split("-")[0]);
                int m = Integer.parseInt(beginTime.split("-")[1]);
                int d = Integer.parseInt(beginTime.split("-")[2]);
                // Each tap builds a new CommonChoseDate from the displayed date. The value it
                // returns through onBeginTimeClick replaces the begin text.
                CommonChoseDate commonChoseDate = new CommonChoseDate(context, fragmentManager, y, m, d);
                commonChoseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                    @Override
                    public void onBeginTimeClick(String time) {
                        mBeginTime.setText(time);
                    }
                });
            }
        });
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String endTime = MyTools.getTextViewStr(mEndTime);
                int y = Integer.parseInt(endTime.split("-")[0]);
                int m = Integer.parseInt(endTime.split("-")[1]);
                int d = Integer.parseInt(endTime.split("-")[2]);
                // Same flow as the begin date, but the callback writes into mEndTime, so the two
                // picks never touch each other's view.
                CommonChoseDate commonChoseDate = new CommonChoseDate(context, fragmentManager, y, m, d);
                commonChoseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                    @Override
                    public void onBeginTimeClick(String time) {
                        mEndTime.setText(time);
                    }
                });
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing and the popup stays open. Otherwise both
                // texts are read at tap time and the popup is dismissed after the callback
                // returns.
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onConfirmClick(v
                            , MyTools.getTextViewStr(mBeginTime)
                            , MyTools.getTextViewStr(mEndTime));
                    dismiss();
                }
            }
        });
        mBeginTime.setText(beginDate);
        mEndTime.setText(endDate);
        setAlignBackground(true);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical slide from 40dp above the resting spot down to it over 350 ms, slowing at the
        // end; x stays 0.
        TranslateAnimation trslatetionanimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, dipToPx(-40), Animation.ABSOLUTE, 0f);

        trslatetionanimation.setInterpolator(new DecelerateInterpolator());

        trslatetionanimation.setDuration(350);
        return trslatetionanimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse of the show animation: moves up 40dp while hiding, with the same duration and
        // interpolator.
        TranslateAnimation trslatetionanimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, dipToPx(-40));

        trslatetionanimation.setInterpolator(new DecelerateInterpolator());

        trslatetionanimation.setDuration(350);

        return trslatetionanimation;
    }

    @Override
    public View onCreateContentView() {
        // The layout must hold tv_begin_time, tv_end_time and tv_confirm, since initView sets
        // listeners on all three.
        return createPopupById(R.layout.popup_chose_date);
    }

    public OnPopupClickListener getOnCommentPopupClickListener() {
        return mOnPopupClickListener;
    }

    public void setOnCommentPopupClickListener(OnPopupClickListener onCommentPopupClickListener) {
        mOnPopupClickListener = onCommentPopupClickListener;
    }

    /**
     * Receives the texts exactly as displayed; nothing checks that begin comes before end.
     */
    public interface OnPopupClickListener {
        void onConfirmClick(View v, String beginTime, String endTime);
    }
}
