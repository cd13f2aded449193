/*
 * Connects SubjectProjectManageActivity to its views: the constructor finds rv and tv_right under
 * the given root (the window's decor view by default), stores the list in the activity's rv field
 * and routes clicks on tv_right to onViewClicked. unbind reverses both and may run only once.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

/**
 * Binds SubjectProjectManageActivity's list and its add button, as ButterKnife's processor would
 * write it; unbind undoes both.
 */
public class SubjectProjectManageActivity_ViewBinding implements Unbinder {
  private SubjectProjectManageActivity target;

  private View viewTvRight;

  public SubjectProjectManageActivity_ViewBinding(SubjectProjectManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectProjectManageActivity_ViewBinding(final SubjectProjectManageActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Kept in a field so unbind can remove the listener; a missing view makes findRequiredView
    // throw, naming the method in its message.
    viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectProjectManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
