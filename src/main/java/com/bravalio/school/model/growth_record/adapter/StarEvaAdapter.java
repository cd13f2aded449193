/*
 * Lets the user rate each student on a five-button radio row. The item's score string "1" to "5"
 * is kept in sync with the checked button both ways. On bind, the stored score picks a child of
 * the group by position. On change, the checked button's id writes the score back.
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

public class StarEvaAdapter extends BaseQuickAdapter<ScoreVal, BaseViewHolder> {

    public StarEvaAdapter(int layoutResId, List<ScoreVal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreVal item) {
        helper.setText(R.id.tv_name, item.getStuName());


        final RadioGroup radioGroup = helper.getView(R.id.radio_group);
        // The listener is detached before clearCheck; otherwise clearing would fire the old
        // listener with id -1 and overwrite the item's score with "-1".
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();

        if (!ObjectHelper.isEmpty(item.getScore())) {
            String abilityLevel = item.getScore();

            int selectId = -1;
            // Buttons are found by child position, not id, and only even positions are used: score
            // "3" selects child 4, score "5" selects child 8. Each of those children must be a
            // RadioButton for the cast below.
            switch (abilityLevel) {
                case "1":
                    selectId = 0;
                    break;
                case "2":
                    selectId = 2;
                    break;
                case "3":
                    selectId = 4;
                    break;
                case "4":
                    selectId = 6;
                    break;
                case "5":
                    selectId = 8;
                    break;
            }

            // A score outside "1" to "5" leaves selectId at -1 and no button checked.
            if (selectId > -1) {
                ((RadioButton) radioGroup.getChildAt(selectId)).setChecked(true);
            } else {
                radioGroup.clearCheck();
            }
        } else {
            radioGroup.clearCheck();
        }


        // Attached only after the stored score is shown, so restoring the check does not write
        // back into the item.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        item.setScore("1");
                        break;
                    case R.id.rb2:
                        item.setScore("2");
                        break;
                    case R.id.rb3:
                        item.setScore("3");
                        break;
                    case R.id.rb4:
                        item.setScore("4");
                        break;
                    case R.id.rb5:
                        item.setScore("5");
                        break;
                    // A checked id other than rb1 to rb5 stores "-1", the same value used for no
                    // selection.
                    default:
                        item.setScore("-1");
                        break;
                }
            }
        });


    }


}
