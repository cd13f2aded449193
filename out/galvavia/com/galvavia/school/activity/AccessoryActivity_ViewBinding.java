/*
 * Connects the header's right button to AccessoryActivity.downloadFile through a debouncing click
 * listener, and unbind undoes that link. The one-argument constructor searches the activity's
 * decor view for the button.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavia.school.R;

public class AccessoryActivity_ViewBinding implements Unbinder {
    private AccessoryActivity target;

    private View headerRightBtn;

    public AccessoryActivity_ViewBinding(AccessoryActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public AccessoryActivity_ViewBinding(final AccessoryActivity target, View source) {
        this.target = target;

        // findRequiredView fails if the layout lacks header_right_btn; the text names the bound
        // method for that error.
        headerRightBtn =Utils.findRequiredView(source, R.id.header_right_btn, "method 'downloadFile'");
        headerRightBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadFile();
            }
        });
    }
    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        
        headerRightBtn.setOnClickListener(null);
        headerRightBtn = null;
    }
}
