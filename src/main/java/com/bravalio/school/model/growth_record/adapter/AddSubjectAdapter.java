/*
 * Binds each editable subject row so typing in its project field writes straight into its
 * AddSubject item, and reports taps on the delete icon as child clicks. Because rows are recycled,
 * each bind removes the previous bind's text watcher before attaching one tied to the new item.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.AddSubject;

public class AddSubjectAdapter extends BaseQuickAdapter<AddSubject, BaseViewHolder> {

    public AddSubjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddSubject item) {

        EditText projectEdit = helper.getView(R.id.ed_project);
        projectEdit.setTag(helper.getLayoutPosition());
        // The watcher from the last bind is stored under the field's own id as tag key; removing
        // it keeps edits in a reused row from landing on the item that row showed before.
        Object oldWatcher = projectEdit.getTag(R.id.ed_project);
        if (oldWatcher instanceof TextWatcher) {
            projectEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setProject(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        projectEdit.addTextChangedListener(watcher);
        projectEdit.setTag(R.id.ed_project, watcher);
        // The new watcher is already attached, so this setText fires onTextChanged and writes the
        // same text back into the item.
        projectEdit.setText(item.getProject());

        helper.addOnClickListener(R.id.iv_delete);
    }
}
