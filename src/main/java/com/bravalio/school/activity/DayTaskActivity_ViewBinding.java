/*
 * Binds a DayTaskActivity to its layout: thirteen required views are looked up and stored in the
 * activity's fields, and checkin_btn also gets a debounced click listener that calls doCheckIn. A
 * missing id or a view of the wrong type stops binding with an exception naming the field. unbind
 * nulls every field, then removes the button's listener through the view kept here, and throws if
 * the bindings were already cleared.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class DayTaskActivity_ViewBinding implements Unbinder {
    private DayTaskActivity target;

    /**
     * The check-in button, kept so unbind can detach its listener even after target.checkinBtn is
     * nulled.
     */
    private View view2131296543;

    /**
     * Searches the window decor view, so the content view must be set first.
     */
    public DayTaskActivity_ViewBinding(DayTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DayTaskActivity_ViewBinding(final DayTaskActivity target, View source) {
        this.target = target;

        View view;
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
        // One lookup feeds both the checkinBtn field and the doCheckIn handler, and castView
        // checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.checkin_btn, "field 'checkinBtn' and method 'doCheckIn'");
        target.checkinBtn = Utils.castView(view, R.id.checkin_btn, "field 'checkinBtn'", Button.class);
        view2131296543 = view;
        // Debouncing ignores extra clicks that arrive before the main thread re-enables clicks
        // after the first, so a quick double tap makes only one doCheckIn call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doCheckIn();
            }
        });
        target.fenText = Utils.findRequiredViewAsType(source, R.id.fen_text, "field 'fenText'", TextView.class);
        target.getFenLayout = Utils.findRequiredViewAsType(source, R.id.get_fen_layout, "field 'getFenLayout'", LinearLayout.class);
        target.dayText = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'dayText'", TextView.class);
        target.date1Text = Utils.findRequiredViewAsType(source, R.id.date1_text, "field 'date1Text'", TextView.class);
        target.date2Text = Utils.findRequiredViewAsType(source, R.id.date2_text, "field 'date2Text'", TextView.class);
        target.date3Text = Utils.findRequiredViewAsType(source, R.id.date3_text, "field 'date3Text'", TextView.class);
        target.date4Text = Utils.findRequiredViewAsType(source, R.id.date4_text, "field 'date4Text'", TextView.class);
        target.date5Text = Utils.findRequiredViewAsType(source, R.id.date5_text, "field 'date5Text'", TextView.class);
        target.date6Text = Utils.findRequiredViewAsType(source, R.id.date6_text, "field 'date6Text'", TextView.class);
        target.date7Text = Utils.findRequiredViewAsType(source, R.id.date7_text, "field 'date7Text'", TextView.class);
    }

    @Override
    public void unbind() {
        DayTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.dataLayout = null;
        target.checkinBtn = null;
        target.fenText = null;
        target.getFenLayout = null;
        target.dayText = null;
        target.date1Text = null;
        target.date2Text = null;
        target.date3Text = null;
        target.date4Text = null;
        target.date5Text = null;
        target.date6Text = null;
        target.date7Text = null;

        // Listener removal runs after the fields are cleared, using this class's own reference to
        // the button.
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
