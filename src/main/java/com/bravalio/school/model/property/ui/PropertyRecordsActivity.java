/*
 * Filter screen for stock-in and stock-out history. A direction tab group and a date-range group
 * share one onCheckedChanged, which logs the choice and shows the custom time row only for the
 * custom range. The type row opens an option picker, and the begin, end and confirm views only
 * write log lines when tapped.
 */
package com.bravalio.school.model.property.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActivityPropertyRecordsBinding;
import com.bravalio.school.util.LogUtil;
import com.bravalio.school.util.ViewUtils;

public class PropertyRecordsActivity extends XYDBaseActivity<ActivityPropertyRecordsBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Override
    protected void initData() {
        initTopView("出入库历史");
        bindingView.tvType.setText("选择类型");
        // The custom time row starts hidden; selecting rbCustom shows it, and the week or month
        // choices hide it again.
        ViewUtils.gone(bindingView.llTimeSelectLayout);
    }

    @Override
    protected void initListener() {
        bindingView.llMore.setOnClickListener(this);
        bindingView.tabGroup.setOnCheckedChangeListener(this);
        bindingView.rgDate.setOnCheckedChangeListener(this);
        bindingView.tvBeginTime.setOnClickListener(this);
        bindingView.tvEndTime.setOnClickListener(this);
        bindingView.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_records;
    }

    @Override
    public void onClick(View v) {
        // Each handled click is identified by view id; the time and confirm cases log and do
        // nothing more.
        switch (v.getId()){
            case R.id.ll_more:
                showTypePickerView();
                break;
            case R.id.tv_begin_time:
                LogUtil.d(TAG,"点击开始时间");
                break;
            case R.id.tv_end_time:
                LogUtil.d(TAG,"点击结束时间");
                break;
            case R.id.tv_confirm:
                LogUtil.d(TAG,"点击确定");
                break;
        }
    }

    /**
     * Both radio groups call this method. The branch is chosen by matching checkedId against each
     * button's id rather than by group. A cleared group reports -1, which matches no branch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Direction choices only log; they do not change which rows are visible.
        if(checkedId==bindingView.btnOut.getId()){
            LogUtil.d(TAG,"选择出库");
        }else if(checkedId==bindingView.btnIn.getId()){
            LogUtil.d(TAG,"选择入库");

        }else if(checkedId==bindingView.rbWeek.getId()){
            LogUtil.d(TAG,"选择本周");
            ViewUtils.gone(bindingView.llTimeSelectLayout);
        }else if(checkedId==bindingView.rbMonth.getId()){
            LogUtil.d(TAG,"选择本月");
            ViewUtils.gone(bindingView.llTimeSelectLayout);
        }else if(checkedId==bindingView.rbCustom.getId()){
            LogUtil.d(TAG,"选择自定义");
            ViewUtils.visible(bindingView.llTimeSelectLayout);
        }

    }

    private void showTypePickerView(){
        // Same picker setup as the stock screens: no option list is passed in this method, and its
        // select callback writes the fixed type label into tvType.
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
