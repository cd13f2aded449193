/*
 * Lets a teacher rate each health item from one to five stars using five radio buttons. The item's
 * teacher code "1" to "5" is turned into a button to check on bind. The listener attached
 * afterwards writes the code for any newly checked button back into the item. Detaching the
 * listener before clearing and restoring keeps the rebind of a recycled row from changing any
 * item's data.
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

public class StudentHealthyUpStarEvaluateAdapter extends
        BaseQuickAdapter<HealthyUp.ChildSubBean, BaseViewHolder> {
    public StudentHealthyUpStarEvaluateAdapter(int layoutResId, List<HealthyUp.ChildSubBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final HealthyUp.ChildSubBean item) {

        helper.setText(R.id.tv_title, item.getName());

        final RadioGroup radioGroup = helper.getView(R.id.radio_group);
        final RadioButton rb1 = helper.getView(R.id.rb1);
        final RadioButton rb2 = helper.getView(R.id.rb2);
        final RadioButton rb3 = helper.getView(R.id.rb3);
        final RadioButton rb4 = helper.getView(R.id.rb4);
        final RadioButton rb5 = helper.getView(R.id.rb5);

        // Without detaching first, clearCheck on a recycled row would call the listener bound to
        // the previous item.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();

        // An empty code leaves no button checked.
        if (!ObjectHelper.isEmpty(item.getTeacher())) {


            // Codes are mapped to a zero-based button index: "4" gives 3, which checks rb4. A code
            // outside "1" to "5" keeps -1, and no case in the next switch matches it.
            int starNum = -1;
            switch (item.getTeacher()) {
                case "1":
                    starNum = 0;
                    break;
                case "2":
                    starNum = 1;
                    break;
                case "3":
                    starNum = 2;
                    break;
                case "4":
                    starNum = 3;
                    break;
                case "5":
                    starNum = 4;
                    break;

            }

            switch (starNum) {
                case 0:
                    rb1.setChecked(true);
                    break;
                case 1:

                    rb2.setChecked(true);
                    break;
                case 2:

                    rb3.setChecked(true);
                    break;
                case 3:

                    rb4.setChecked(true);
                    break;
                case 4:

                    rb5.setChecked(true);
                    break;
            }


        }

        // There is no default branch, so clearing the group never changes the stored teacher code;
        // only rb1 to rb5 write "1" to "5".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        item.setTeacher("1");
                        break;

                    case R.id.rb2:

                        item.setTeacher("2");
                        break;

                    case R.id.rb3:

                        item.setTeacher("3");
                        break;
                    case R.id.rb4:

                        item.setTeacher("4");
                        break;
                    case R.id.rb5:

                        item.setTeacher("5");
                        break;
                }

            }
        });


    }


}
