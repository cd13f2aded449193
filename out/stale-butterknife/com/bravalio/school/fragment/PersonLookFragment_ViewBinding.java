/*
 * Binds the single RecyclerView that PersonLookFragment uses under the data_list_view id and
 * clears it on unbind. Unbinding twice throws, because target is nulled on the first call.
 */
package com.bravalio.school.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

public class PersonLookFragment_ViewBinding implements Unbinder {
  private PersonLookFragment target;

  @UiThread
  public PersonLookFragment_ViewBinding(PersonLookFragment target, View source) {
    this.target = target;

    // throws if the layout lacks this id or the view found is not a RecyclerView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
