/*
 * Stock-out form screen built on the same activity_property_in layout as the stock-in screen.
 * initData writes stock-out wording into its labels and hints, and the ll_more row opens a type
 * picker.
 */
package com.bravalio.school.model.property.ui;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityPropertyInBinding;

public class PropertyOutActivity extends XYDBaseActivity<ActivityPropertyInBinding> implements View.OnClickListener {

    @Override
    protected void initData() {
        initTopView("出库");
        // The shared layout has no stock-out wording of its own, so each label and hint is
        // overwritten here. These are the counterparts of the stock-in texts.
        bindingView.tvType.setText("选择类型");
        bindingView.tvNumNote.setText("出库数量");
        bindingView.tvRemarksNote.setText("出库备注");
        bindingView.tvPersonNote.setText("出库人");
        bindingView.etNum.setHint("请填写要出库的数量");
        bindingView.etRemarks.setHint("请填写备注说明");
    }

    @Override
    protected void initListener() {
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.llMore.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_in;
    }

    @Override
    public void onClick(View v) {
        // ll_more is the only handled id; tvConfirm is registered as a click target but has no
        // case, so tapping it falls through.
        switch (v.getId()){
            case R.id.ll_more:
                showTypePickerView();
                break;
        }
    }


    private void showTypePickerView(){
        // Built fresh on each tap with no option list supplied here. Selection resets tvType to
        // the fixed type label, and title, divider, centre text and both buttons share main_color.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                bindingView.tvType.setText("选择类型");
            }
        })
                .setTitleText("选择类型")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20).build();
        pickerView.show();
    }
}
