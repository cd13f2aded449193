/*
 * Screen for managing subject projects: onCreate sets the layout, binds the rv list with
 * ButterKnife, sets up the header and calls initAdapter.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.util.ActivityUtil;

/**
 * 学科项目管理
 */
public class SubjectProjectManageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_project_manage);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学科项目管理");
        initAdapter();
    }

    private void initAdapter() {
    }

    /**
     * Tapping the header's right-hand text opens AddSubjectActivity with no bundle.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        ActivityUtil.goForward(mActivity,AddSubjectActivity.class,null,false);
    }
}
