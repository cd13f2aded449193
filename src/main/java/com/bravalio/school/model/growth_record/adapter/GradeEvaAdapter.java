/*
 * Lists students, each with a choice of four grades whose labels come from one comma-separated
 * string shared by every row. Binding restores the item's saved score as the checked button, then
 * attaches a listener that writes the chosen label back to the item as its score.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.ScoreVal;
import com.bravalio.school.util.ObjectHelper;

import java.util.List;

public class GradeEvaAdapter extends BaseQuickAdapter<ScoreVal, BaseViewHolder> {

    /**
     * Comma-separated grade labels, read on every bind. It needs at least four parts: "A,B,C,D"
     * gives rb1 "A" through rb4 "D", while fewer parts throw ArrayIndexOutOfBoundsException.
     */
    public String itemGrade;

    public GradeEvaAdapter(int layoutResId, List<ScoreVal> data, String itemGrade) {
        super(layoutResId, data);
        this.itemGrade = itemGrade;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreVal item) {

        // Falls back to the student name when the item has no name of its own.
        if (ObjectHelper.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getStuName());
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }

        RadioGroup radioGroup = helper.getView(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(null);//用于清除之前绑定的事件,否则在加载radiogroup状态时，会导致混乱不堪

        RadioButton rb1 = helper.getView(R.id.rb1);
        RadioButton rb2 = helper.getView(R.id.rb2);
        RadioButton rb3 = helper.getView(R.id.rb3);
        RadioButton rb4 = helper.getView(R.id.rb4);

        // Only the first four parts are used, so with "A,B,C,D,E" the label "E" never appears.
        final String rb1Str = itemGrade.split(",")[0];
        final String rb2Str = itemGrade.split(",")[1];
        final String rb3Str = itemGrade.split(",")[2];
        final String rb4Str = itemGrade.split(",")[3];

        rb1.setText(rb1Str);
        rb2.setText(rb2Str);
        rb3.setText(rb3Str);
        rb4.setText(rb4Str);

        // The buttons are checked while no listener is attached, so restoring them does not call
        // setScore. A score that matches no label leaves the group unchecked.
        radioGroup.clearCheck();
        if (ObjectHelper.isNotEmpty(item.getScore())) {

            // The match is exact and case-sensitive: with labels "A,B,C,D" and score "B", only rb2
            // is checked.
            if (item.getScore().equals(rb1Str)) {
                rb1.setChecked(true);
            }
            if (item.getScore().equals(rb2Str)) {
                rb2.setChecked(true);
            }
            if (item.getScore().equals(rb3Str)) {
                rb3.setChecked(true);
            }
            if (item.getScore().equals(rb4Str)) {
                rb4.setChecked(true);
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        item.setScore(rb1Str);
                        break;
                    case R.id.rb2:
                        item.setScore(rb2Str);
                        break;
                    case R.id.rb3:
                        item.setScore(rb3Str);
                        break;
                    case R.id.rb4:
                        item.setScore(rb4Str);
                        break;
                    // Any other checked id, including the -1 that RadioGroup reports when it is
                    // cleared while this listener is attached, stores the fourth label.
                    default:
                        item.setScore(rb4Str);
                        break;
                }
            }
        });
    }
}
