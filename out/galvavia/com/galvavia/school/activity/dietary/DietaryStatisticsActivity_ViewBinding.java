/*
 * Connects DietaryStatisticsActivity to its layout in ButterKnife's pattern. The constructor finds
 * each required view under a root view, casts it into the matching activity field and, for the
 * seven clickable views, installs a debouncing click listener that calls the activity's handler.
 * It keeps those seven views in its own fields so that unbind can later detach their listeners.
 * unbind clears the activity fields and listeners and may run only once per binding.
 */
package com.galvavia.school.activity.dietary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class DietaryStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private DietaryStatisticsActivity target;

    private View rbTodayView;
    private View rbWeekView;
    private View rbMonthView;
    private View rbCustomView;
    private View tvBeginDateView;
    private View tvEndDateView;
    private View tvCustomSearchView;

    public DietaryStatisticsActivity_ViewBinding(DietaryStatisticsActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DietaryStatisticsActivity_ViewBinding(final DietaryStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception whose message names the field and the handler when the id is not
        // found under source, so a missing view is reported at bind time.
        view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onRadioButtonClicked'");
        target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
        rbTodayView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Casts the clicked view to RadioButton for the handler's parameter; a failed cast
                // reports doClick and onRadioButtonClicked in its message.
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_week, "field 'rbWeek' and method 'onRadioButtonClicked'");
        target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
        rbWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_month, "field 'rbMonth' and method 'onRadioButtonClicked'");
        target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
        rbMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_custom, "field 'rbCustom' and method 'onRadioButtonClicked'");
        target.rbCustom = Utils.castView(view, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
        rbCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        // Views without a click handler are looked up and cast in one call and need no stored
        // reference for unbind.
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_begin_date, "field 'tvBeginDate' and method 'toDate'");
        target.tvBeginDate = Utils.castView(view, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
        tvBeginDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // toDate takes no parameter, so the clicked view is not forwarded.
                target.toDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'toTime'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_search, "field 'tvCustomSearch' and method 'customSearch'");
        target.tvCustomSearch = Utils.castView(view, R.id.tv_custom_search, "field 'tvCustomSearch'", TextView.class);
        tvCustomSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customSearch();
            }
        });
        // Looked up last; a missing id here still fails only after the listeners above have
        // already been installed.
        target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DietaryStatisticsActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from keeping the views after unbinding.
        target.rbToday = null;
        target.rbWeek = null;
        target.rbMonth = null;
        target.rbCustom = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.tabGroup = null;
        target.tvBeginDate = null;
        target.tvEndDate = null;
        target.tvCustomSearch = null;
        target.customLayout = null;
        target.mainLayout = null;
        target.flContainer = null;

        // Removing the listeners drops the views' references to these anonymous listeners, which
        // capture the activity.
        rbTodayView.setOnClickListener(null);
        rbTodayView = null;
        rbWeekView.setOnClickListener(null);
        rbWeekView = null;
        rbMonthView.setOnClickListener(null);
        rbMonthView = null;
        rbCustomView.setOnClickListener(null);
        rbCustomView = null;
        tvBeginDateView.setOnClickListener(null);
        tvBeginDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        tvCustomSearchView.setOnClickListener(null);
        tvCustomSearchView = null;
    }
}
