/*
 * Binds AddSubjectActivity's three view fields by id inside a root view and routes save clicks to
 * onViewClicked through a debouncing listener. unbind reverses this. The one-argument constructor
 * uses the window's decor view as the root, so it needs setContentView to have run first, as
 * onCreate does before ButterKnife.bind.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class AddSubjectActivity_ViewBinding implements Unbinder {
    private AddSubjectActivity target;

    /**
     * Holds the save view so that unbind can remove its click listener.
     */
    private View view7f090713;

    public AddSubjectActivity_ViewBinding(AddSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSubjectActivity_ViewBinding(final AddSubjectActivity target, View source) {
        this.target = target;

        View view;
        target.edSubject = Utils.findRequiredViewAsType(source, R.id.ed_subject, "field 'edSubject'", EditText.class);
        target.rvAddSubject = Utils.findRequiredViewAsType(source, R.id.rv_add_subject, "field 'rvAddSubject'", RecyclerView.class);
        // findRequiredView throws if the layout lacks tv_save, so a missing view fails at bind
        // time instead of later.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f090713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddSubjectActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSubject = null;
        target.rvAddSubject = null;
        target.tvSave = null;

        view7f090713.setOnClickListener(null);
        view7f090713 = null;
    }
}
