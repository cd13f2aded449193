/*
 * Assigns the homework detail screen's seven text and layout views to the activity's fields. It
 * also attaches handlers so the score button calls toScore and the remind layout calls
 * onViewClicked. Those two views have no field in the activity, so their references live here
 * until unbind removes the listeners. unbind also nulls the seven fields and throws if called a
 * second time.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  private HomeworkDetailActivity target;

  /**
   * Held only so unbind can take off the click listeners set in the constructor.
   */
  private View scoreBtnView;
  private View remindLayoutView;

  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and the first missing id or wrong-typed view throws, leaving
   * later fields unset.
   */
  public HomeworkDetailActivity_ViewBinding(final HomeworkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.titlePrefixText = Utils.findRequiredViewAsType(source, R.id.title_prefix_text, "field 'titlePrefixText'", TextView.class);
    target.hasFileLayout = Utils.findRequiredViewAsType(source, R.id.hasFile_layout, "field 'hasFileLayout'", LinearLayout.class);
    target.homeworkImagesLayout = Utils.findRequiredViewAsType(source, R.id.homework_images_layout, "field 'homeworkImagesLayout'", LinearLayout.class);
    target.senderNameText = Utils.findRequiredViewAsType(source, R.id.sender_name_text, "field 'senderNameText'", TextView.class);
    // This view is looked up only for its click handler, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.score_btn, "method 'toScore'");
    scoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_layout, "method 'onViewClicked'");
    remindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // target was nulled by the first call, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.titleText = null;
    target.timeText = null;
    target.titlePrefixText = null;
    target.hasFileLayout = null;
    target.homeworkImagesLayout = null;
    target.senderNameText = null;

    scoreBtnView.setOnClickListener(null);
    scoreBtnView = null;
    remindLayoutView.setOnClickListener(null);
    remindLayoutView = null;
  }
}
