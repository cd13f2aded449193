/*
 * Screen titled "批量选择模板" with a back button, whose cancel and save views share one click handler
 * that branches on the view id.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;

public class ChooseTemplateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_template);
        // Binding must come after setContentView so that tv_cancel and tv_save exist in the
        // inflated layout.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("批量选择模板");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_save:
                break;
        }
    }
}
