/*
 * Fills one list row per subject record: the subject's name and score go into two text views, and
 * its sub-subjects are joined into one multi-line string for a third view. A null score on a
 * subject or sub-subject shows as empty text rather than the word null.
 */
package com.bravalio.school.model.growth_record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.StudentSchoolRecord;

import java.util.List;

/**
 * One row per subject of a pupil's school record: its name and score, then one line per
 * sub-subject with its score.
 */
public class StudentSchoolRecordAdapter extends BaseQuickAdapter<StudentSchoolRecord, BaseViewHolder> {

    public StudentSchoolRecordAdapter(int layoutResId, List<StudentSchoolRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentSchoolRecord item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_score, item.getScore() == null ? "" : item.getScore());
        StringBuilder sub = new StringBuilder();
        // A null child list leaves tv_sub blank instead of failing.
        if (item.getChildSub() != null) {
            for (StudentSchoolRecord.ChildSubBean child : item.getChildSub()) {
                // The newline goes between entries, not before the first, so children "Math" 90
                // and "Art" with no score give "Math: 90\nArt: ".
                if (sub.length() > 0) {
                    sub.append('\n');
                }
                sub.append(child.getName()).append(": ").append(child.getScore() == null ? "" : child.getScore());
            }
        }
        helper.setText(R.id.tv_sub, sub);
    }
}
