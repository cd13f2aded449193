/*
 * A settings-management screen with ten clickable rows. ButterKnife binds them after
 * setContentView so the views exist, and only the rl3 row acts, opening
 * SubjectProjectManageActivity.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.util.ActivityUtil;

public class ManageHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_home);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("设置管理");
    }

    /**
     * The other nine ids reach this method but match no case, so tapping them does nothing.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9, R.id.rl10})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl3:
                //学科项目管理
                ActivityUtil.goForward(mActivity, SubjectProjectManageActivity.class, null,false);
                break;
        }
    }
}
