/*
 * Stock-in form screen. It reuses the activity_property_in layout that PropertyOutActivity also
 * uses, so initData writes the stock-in labels and hints into it. Tapping ll_more opens an option
 * picker for the type.
 */
package com.bravalio.school.model.property.ui;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityPropertyInBinding;

public class PropertyInActivity extends XYDBaseActivity<ActivityPropertyInBinding> implements View.OnClickListener {

    @Override
    protected void initData() {
        initTopView("入库");
        // Labels and hints are set in code because the layout is shared; the stock-out screen
        // writes its own wording into the same views.
        bindingView.tvType.setText("选择类型");
        bindingView.tvNumNote.setText("录入数量");
        bindingView.tvRemarksNote.setText("入库备注");
        bindingView.tvPersonNote.setText("入库人");
        bindingView.etNum.setHint("请填写要录入的数量");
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
        // Only ll_more has a case here; taps on tvConfirm reach this method but match nothing.
        switch (v.getId()){
            case R.id.ll_more:
                showTypePickerView();
                break;
        }
    }


    private void showTypePickerView(){
        // No option list is passed to the picker in this method, and its select callback writes
        // the fixed type label into tvType. Every accent colour uses main_color, with a content
        // text size of 20.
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
