/*
 * Assigns DocumentFileActivity's list view from its layout when bound, failing if that id is
 * missing. unbind clears the field and throws if it is called a second time.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class DocumentFileActivity_ViewBinding implements Unbinder {
    private DocumentFileActivity target;

    public DocumentFileActivity_ViewBinding(DocumentFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocumentFileActivity_ViewBinding(DocumentFileActivity target, View source) {
        this.target = target;

        target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
    }

    @Override
    public void unbind() {
        DocumentFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataListView = null;
    }
}
