/*
 * Lets the user grade each health item with four radio buttons. The button labels come from the
 * item's own comma-separated grade string, or from a built-in four-label default. The chosen label
 * itself is stored as the score. On bind, the score is matched against the labels to restore the
 * check.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.HealthyUp;
import com.bravalio.school.util.ObjectHelper;

import java.util.List;

public class StudentHealthyUpGradeEvaluateAdapter extends BaseQuickAdapter<HealthyUp.ChildSubBean
        , BaseViewHolder> {

    public StudentHealthyUpGradeEvaluateAdapter(int layoutResId, List<HealthyUp.ChildSubBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final HealthyUp.ChildSubBean item) {

        helper.setText(R.id.tv_title, item.getName());

        final RadioGroup radioGroup = helper.getView(R.id.radio_group);
        RadioButton rb1 = helper.getView(R.id.rb1);
        RadioButton rb2 = helper.getView(R.id.rb2);
        RadioButton rb3 = helper.getView(R.id.rb3);
        RadioButton rb4 = helper.getView(R.id.rb4);


        String gradeStr = "";
        // A non-empty grade must hold at least four comma-separated parts, or the indexing below
        // throws ArrayIndexOutOfBoundsException. Parts after the fourth are ignored; for example
        // "A,B,C,D,E" gives labels A to D.
        if (!ObjectHelper.isEmpty(item.getGrade())) {
            gradeStr = item.getGrade();
        } else {
            gradeStr = "优,良,及格,不及格";
        }
        final String rb1Str = gradeStr.split(",")[0];
        final String rb2Str = gradeStr.split(",")[1];
        final String rb3Str = gradeStr.split(",")[2];
        final String rb4Str = gradeStr.split(",")[3];

        rb1.setText(rb1Str);
        rb2.setText(rb2Str);
        rb3.setText(rb3Str);
        rb4.setText(rb4Str);

        // The old listener is removed before clearing, so the clear does not touch whichever item
        // this recycled row showed before.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();

        // The score is compared with the label text, not a position. A score that matches none of
        // the four labels leaves all buttons unchecked. If two labels are equal, the later button
        // ends up checked.
        if (!ObjectHelper.isEmpty(item.getScore())) {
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


        // Added after the check is restored, so restoring does not call setScore. There is no
        // default branch, so a cleared group leaves the score unchanged.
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

                }

            }
        });


    }


}
