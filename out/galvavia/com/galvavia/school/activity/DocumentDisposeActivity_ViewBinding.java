/*
 * Connects DocumentDisposeActivity to its layout: it looks up each required view by id, assigns it
 * to the activity's field and attaches click listeners that forward to the activity's handler
 * methods. The one-argument constructor searches the window's decor view. The clicked views are
 * kept in fields so unbind can detach their listeners later. unbind clears every reference and can
 * run only once.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class DocumentDisposeActivity_ViewBinding implements Unbinder {
    private DocumentDisposeActivity target;

    private View view2131624164;
    private View view2131624171;
    private View view2131624172;
    private View view2131624169;
    private View view2131624168;

    public DocumentDisposeActivity_ViewBinding(DocumentDisposeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocumentDisposeActivity_ViewBinding(final DocumentDisposeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field it was meant for.
        target.choosePeopleText = Utils.findRequiredViewAsType(source, R.id.choose_people_text, "field 'choosePeopleText'", TextView.class);
        target.chooseAccessoryText = Utils.findRequiredViewAsType(source, R.id.choose_accessory_text, "field 'chooseAccessoryText'", TextView.class);
        target.disposeText = Utils.findRequiredViewAsType(source, R.id.dispose_text, "field 'disposeText'", EditText.class);
        target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
        target.choosePersonLayout = Utils.findRequiredViewAsType(source, R.id.choose_person_layout, "field 'choosePersonLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.choose_person_btn, "method 'choosePerson'");
        view2131624164 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the main thread
        // returns to its queue, which cuts down on double taps of the same button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCenterLeft, "method 'toCenterLeft'");
        view2131624171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCenterLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCenterRight, "method 'toCenterRight'");
        view2131624172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCenterRight();
            }
        });
        // castParam checks that the clicked view is a CheckBox before handing it to
        // onCheckBoxClicked, and fails with a message naming that method if it is not.
        view = Utils.findRequiredView(source, R.id.isSendMsg, "method 'onCheckBoxClicked'");
        view2131624169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClicked(Utils.castParam(p0, "doClick", 0, "onCheckBoxClicked", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'toSubmit'");
        view2131624168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        DocumentDisposeActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choosePeopleText = null;
        target.chooseAccessoryText = null;
        target.disposeText = null;
        target.dataListView = null;
        target.choosePersonLayout = null;

        // Removing each listener drops the view's reference to the activity held through the
        // anonymous listener.
        view2131624164.setOnClickListener(null);
        view2131624164 = null;
        view2131624171.setOnClickListener(null);
        view2131624171 = null;
        view2131624172.setOnClickListener(null);
        view2131624172 = null;
        view2131624169.setOnClickListener(null);
        view2131624169 = null;
        view2131624168.setOnClickListener(null);
        view2131624168 = null;
    }
}
