/*
 * Connects a NoticeDetailActivity to the views of its layout and sends clicks on the preview
 * button to its toPreviewFile method. The constructor looks up each view by resource id under a
 * root view and stores it in a field of the activity. A view that is missing or of the wrong type
 * makes that lookup fail rather than leave a null field. unbind reverses this: it clears every
 * bound field and detaches the button listener. It may run only once per binding.
 */
package com.bravalio.school.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravalio.school.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Keeps the preview button so that unbind can remove the click listener it attached.
   */
  private View view2131297123;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mFileNameText = Utils.findRequiredViewAsType(source, R.id.file_name_text, "field 'mFileNameText'", TextView.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", LinearLayout.class);
    view2131297123 = Utils.findRequiredView(source, R.id.preview_btn, "method 'toPreviewFile'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // toPreviewFile twice.
    view2131297123.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreviewFile();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleText = null;
    target.timeText = null;
    target.contentText = null;
    target.tabLayout = null;
    target.mFileNameText = null;
    target.mFileLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer holds the activity in memory.
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
  }
}
