/*
 * Binds only the required dataListView of a DocumentFileActivity, failing at bind time if the
 * layout has no such ListView. unbind nulls that field once and throws on a second call; with no
 * click handlers, no views need to be kept beyond the target.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalio.school.R;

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
