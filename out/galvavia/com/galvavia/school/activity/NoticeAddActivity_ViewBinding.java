/*
 * Wires the twelve view fields and five click handlers of NoticeAddActivity to views found by id
 * under a source view, and undoes all of it in unbind. Each clickable view is also kept in its own
 * field, so unbind can remove its listener later. Every handler is a DebouncingOnClickListener,
 * which ignores repeated clicks that arrive in quick succession. The three checkbox handlers get
 * the clicked view cast to CheckBox. isSendToMe_cb gets a handler but no activity field.
 */
package com.galvavia.school.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class NoticeAddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, and a second unbind throws.
     */
    private NoticeAddActivity target;

    /**
     * Holds choose_person_btn so that unbind can remove its click listener.
     */
    private View view2131296491;

    /**
     * Holds the isSendAll checkbox so that unbind can remove its click listener.
     */
    private View view2131296800;

    /**
     * Holds the isSendMsg checkbox so that unbind can remove its click listener.
     */
    private View view2131296802;

    /**
     * Holds submit_btn so that unbind can remove its click listener.
     */
    private View view2131297429;

    /**
     * Holds isSendToMe_cb, the only clickable view here that has no matching activity field.
     */
    private View view2131296803;

    @UiThread
    public NoticeAddActivity_ViewBinding(NoticeAddActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeAddActivity_ViewBinding(final NoticeAddActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.choosePeopleText = Utils.findRequiredViewAsType(source, R.id.choose_people_text, "field 'choosePeopleText'", TextView.class);
        // findRequiredView is followed by castView because the untyped view is also needed for the
        // listener and for unbinding. The message names both the field and the method, so a
        // missing view reports both.
        view = Utils.findRequiredView(source, R.id.choose_person_btn, "field 'choosePersonBtn' and method 'toChooseColleague'");
        target.choosePersonBtn = Utils.castView(view, R.id.choose_person_btn, "field 'choosePersonBtn'", ImageView.class);
        view2131296491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChooseColleague();
            }
        });
        target.choosePersonLayout = Utils.findRequiredViewAsType(source, R.id.choose_person_layout, "field 'choosePersonLayout'", LinearLayout.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", EditText.class);
        target.isSendAllLayout = Utils.findRequiredViewAsType(source, R.id.isSendAll_layout, "field 'isSendAllLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.isSendAll, "field 'isSendAll' and method 'isSendAll'");
        target.isSendAll = Utils.castView(view, R.id.isSendAll, "field 'isSendAll'", CheckBox.class);
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to CheckBox for the handler's parameter. Its
                // string arguments only label the error if the cast fails.
                target.isSendAll(Utils.<CheckBox>castParam(p0, "doClick", 0, "isSendAll", 0));
            }
        });
        target.noNoticeTipText = Utils.findRequiredViewAsType(source, R.id.no_notice_tip_text, "field 'noNoticeTipText'", TextView.class);
        target.isSendToMeLayout = Utils.findRequiredViewAsType(source, R.id.isSendToMe_layout, "field 'isSendToMeLayout'", LinearLayout.class);
        target.msgCountText = Utils.findRequiredViewAsType(source, R.id.msg_count_text, "field 'msgCountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.isSendMsg, "field 'isSendMsg' and method 'onCheckBoxClicked'");
        target.isSendMsg = Utils.castView(view, R.id.isSendMsg, "field 'isSendMsg'", CheckBox.class);
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClicked(Utils.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'doAdd'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        view2131297429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAdd();
            }
        });
        // Only a handler is bound here, and the message names the method alone because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.isSendToMe_cb, "method 'isSendToMe'");
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isSendToMe(Utils.<CheckBox>castParam(p0, "doClick", 0, "isSendToMe", 0));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The twelve view fields are cleared first, and the five stored views follow below.
        target.titleText = null;
        target.choosePeopleText = null;
        target.choosePersonBtn = null;
        target.choosePersonLayout = null;
        target.contentText = null;
        target.isSendAllLayout = null;
        target.isSendAll = null;
        target.noNoticeTipText = null;
        target.isSendToMeLayout = null;
        target.msgCountText = null;
        target.isSendMsg = null;
        target.submitBtn = null;

        // Each stored view drops its listener, because every anonymous listener keeps a reference
        // to target.
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131297429.setOnClickListener(null);
        view2131297429 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
