/*
 * Shows one wage record as a list of labelled amounts. initData reads the WageInfo passed in the
 * launching intent, puts its title in the header and calls requestData. requestData splits the
 * record's content into title/content pairs and feeds them to the grid adapter built in
 * initAdapter.
 */
package com.bravalio.school.activity;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.WageInfo;
import com.bravalio.school.databinding.WageDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class WageDetailActivity extends XYDBaseActivity<WageDetailBinding> {
    QuickAdapter<WageInfo> mDataQuickAdapter;
    WageInfo wageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.wage_detail;
    }

    @Override
    protected void initData() {
        initTopBarQmui("工资明细");
        wageInfo = (WageInfo) getIntent().getSerializableExtra("wageInfo");
        bindingView.titleText.setText(wageInfo.title);

        requestData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WageInfo>(me, R.layout.wage_detail_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, WageInfo item) {
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.content_text, item.content);
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
    }

    /**
     * Parses locally with no network call, and expects mDataQuickAdapter to exist already, since
     * it appends to it.
     */
    void requestData() {
        // 明细按 "标题:内容" 以逗号分隔，跳过第一项
        String[] wageArr = wageInfo.content.split(",");
        List<WageInfo> tempWageList = new ArrayList<>();

        // Example: content "x,Base:3000,Bonus:500" yields two rows, Base/3000 and Bonus/500, and
        // "x" is skipped.
        for (int i = 1; i < wageArr.length; i++) {
            String[] wageStr = wageArr[i].split(":");

            WageInfo wageInfo = new WageInfo();
            wageInfo.title = wageStr[0];
            // A part with no colon gets empty content; for "a:b:c" only "b" is kept.
            wageInfo.content = wageStr.length > 1 ? wageStr[1] : "";
            tempWageList.add(wageInfo);
        }

        mDataQuickAdapter.addAll(tempWageList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
