/*
 * Connects a DocumentDetailActivity to its layout: the constructor looks up six views by id,
 * stores them in the activity's fields and attaches debounced click handlers that call the
 * activity's toDispose and toFileList, and unbind reverses that work. Each lookup is required, so
 * a layout lacking any of these ids fails binding with an exception naming the field or method.
 * The two click-bearing views are kept in fields here because unbind must reach them to detach
 * their listeners after the activity's own references are cleared.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravalio.school.R;

/**
 * @describe xml中注入
 */

public class DocumentDetailActivity_ViewBinding implements Unbinder {
    private DocumentDetailActivity target;

    /**
     * Views that carry a click listener, held only so unbind can clear them.
     */
    private View view2131296527;
    private View view2131296533;

    /**
     * Binds against the activity's window decor view, so the content view must already be set.
     */
    public DocumentDetailActivity_ViewBinding(DocumentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocumentDetailActivity_ViewBinding(final DocumentDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.beforeProcessPersonText = Utils.findRequiredViewAsType(source, R.id.before_process_person_text, "field 'beforeProcessPersonText'", TextView.class);
        target.beforeProcessContentText = Utils.findRequiredViewAsType(source, R.id.before_process_content_text, "field 'beforeProcessContentText'", TextView.class);
        target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_web_view, "field 'detailWebView'", WebView.class);
        target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", ListView.class);
        // One lookup serves both the disposeBtn field and the toDispose handler, and castView then
        // checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.dispose_btn, "field 'disposeBtn' and method 'toDispose'");
        target.disposeBtn = Utils.castView(view, R.id.dispose_btn, "field 'disposeBtn'", TextView.class);
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDispose();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right_btn, "method 'toFileList'");
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFileList();
            }
        });
    }

    @Override
    public void unbind() {
        DocumentDetailActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.beforeProcessPersonText = null;
        target.beforeProcessContentText = null;
        target.detailWebView = null;
        target.dataListView = null;
        target.disposeBtn = null;

        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
    }
}
