/*
 * Connects a PersonLookFragment to its layout by finding the RecyclerView with id data_list_view
 * in source and storing it in mListView; unbind clears that field.
 */
package com.galvavia.school.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class PersonLookFragment_ViewBinding implements Unbinder {
  private PersonLookFragment target;

  @UiThread
  public PersonLookFragment_ViewBinding(PersonLookFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLookFragment target = this.target;
    // Throws on a second unbind because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
