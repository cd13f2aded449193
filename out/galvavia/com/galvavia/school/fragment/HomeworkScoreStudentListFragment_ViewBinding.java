/*
 * Generated ButterKnife binding: the constructor fills the fragment's three view fields and wires
 * the submit button to doAdd, and unbind clears them again and may run only once.
 */
package com.galvavia.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class HomeworkScoreStudentListFragment_ViewBinding implements Unbinder {
    private HomeworkScoreStudentListFragment target;

    /**
     * Keeps the submit button so that unbind can remove its click listener.
     */
    private View view7f090589;

    public HomeworkScoreStudentListFragment_ViewBinding(final HomeworkScoreStudentListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must contain all three views.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
        target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mDataListView'", ListView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doAdd'");
        view7f090589 = view;
        // DebouncingOnClickListener ignores a click that arrives straight after another, which
        // limits duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAdd();
            }
        });
    }

    @Override
    public void unbind() {
        HomeworkScoreStudentListFragment target = this.target;
        // The first call sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.mDataListView = null;
        target.dataLayout = null;

        view7f090589.setOnClickListener(null);
        view7f090589 = null;
    }
}
