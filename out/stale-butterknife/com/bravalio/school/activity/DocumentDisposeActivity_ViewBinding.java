/*
 * Binds a DocumentDisposeActivity to its view tree: six fields are filled by optional lookups, and
 * five views get debounced click handlers that forward to choosePerson, toCenterLeft,
 * toCenterRight, onCheckBoxClicked and toSubmit. Optional lookups leave a field null when its id
 * is absent from the layout, so the activity must tolerate null there. Every click target is
 * required, and binding fails with an exception if one is missing. Each clickable view is
 * remembered in its own field so unbind can detach the listener, and unbind clears the activity
 * fields first.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public final class DocumentDisposeActivity_ViewBinding implements Unbinder {
  private DocumentDisposeActivity target;

  private View view2131296330;

  private View view2131296417;

  private View view2131296418;

  private View view2131296685;

  private View view2131296528;

  /**
   * Uses the window decor view as the search root, so the content view must be set before this
   * runs.
   */
  public DocumentDisposeActivity_ViewBinding(DocumentDisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentDisposeActivity_ViewBinding(final DocumentDisposeActivity target,
      View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null for an absent id but still throws if the view it finds
    // is not the requested type.
    target.choosePeopleText = Utils.findOptionalViewAsType(source, R.id.choose_people_text, "field 'choosePeopleText'", TextView.class);
    target.chooseAccessoryText = Utils.findOptionalViewAsType(source, R.id.choose_accessory_text, "field 'chooseAccessoryText'", TextView.class);
    target.disposeText = Utils.findOptionalViewAsType(source, R.id.dispose_text, "field 'disposeText'", EditText.class);
    target.dataListView = Utils.findOptionalViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
    target.choosePersonLayout = Utils.findOptionalViewAsType(source, R.id.choose_person_layout, "field 'choosePersonLayout'", LinearLayout.class);
    target.msgCountText = Utils.findOptionalViewAsType(source, R.id.msg_count_text, "field 'msgCountText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_person_btn, "method 'choosePerson'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCenterLeft, "method 'toCenterLeft'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenterLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCenterRight, "method 'toCenterRight'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenterRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.isSendMsg, "method 'onCheckBoxClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into a CheckBox for onCheckBoxClicked; if the isSendMsg
        // view is not a CheckBox, the click throws instead of calling the handler.
        target.onCheckBoxClicked(Utils.castParam(p0, "doClick", 0, "onCheckBoxClicked", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'toSubmit'");
    view2131296528 = view;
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
    // Guards against a repeated unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosePeopleText = null;
    target.chooseAccessoryText = null;
    target.disposeText = null;
    target.dataListView = null;
    target.choosePersonLayout = null;
    target.msgCountText = null;

    // The listener views are non-null here because each was a required lookup in the constructor.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
