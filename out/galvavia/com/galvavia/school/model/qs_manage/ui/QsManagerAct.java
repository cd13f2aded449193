/*
 * Room-number management screen with one tab per dormitory area. On start it shows a loading
 * indicator and posts the school id map to the dorm-area query. onFinished dismisses the
 * indicator. A successful response replaces the area list and builds one QsManagerFgt per area,
 * passing that area's id and the whole area list as JSON, then binds the pager and tab strip. The
 * header's right button opens QsManagerAdd.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvavia.school.R;
import com.galvavia.school.adapter.MyPagerAdapter;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.ActQsManageManagerBinding;
import com.galvavia.school.model.qs_manage.bean.AreaBean;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QsManagerAct extends XYDBaseActivity<ActQsManageManagerBinding> implements View.OnClickListener {
    private MyPagerAdapter mAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled only from the area query's response, and read when the fragments are built.
     */
    private List<AreaBean> listArea = new ArrayList<>();

    @Override
    protected void initData() {
        initTopView("寝室号管理");
        setHeaderRightBtn("添加学生");
        showLoading();
        getAreaDatas();
    }



    private void initFragments() {
        // Serialized once, so every tab's fragment gets the same full area list along with its own
        // id.
        String areaJson = JsonUtil.toJson(listArea);
        // Fragments and titles are added at the same index i, so tab titles line up with pages. An
        // empty response gives a pager with no pages.
        for (int i = 0; i < listArea.size(); i++) {
            fragments.add(QsManagerFgt.newInstance(listArea.get(i).getId(), areaJson));
            titles.add(listArea.get(i).getName());
        }
        // The pager adapter is created only after the areas arrive, since the pages depend on
        // them.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        bindingView.viewPager.setAdapter(mAdapter);
        bindingView.tabLayout.setViewPager(bindingView.viewPager);
    }

    @Override
    protected void initListener() {
        getTopRightLayoutBtn().setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_qs_manage_manager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the header's right button is handled here; initListener attaches this listener
            // to it alone.
            case R.id.header_right_layout:
                ActivityUtil.goForward(me, QsManagerAdd.class, false);
                break;

        }
    }

    private void getAreaDatas() {
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSgUrl())
                .addUrl(BaseAppServerUrl.getQueryDormArea())
                .addRequestBody(map)
                .getCallBack(new ResultCallback<List<AreaBean>>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Dismisses the loading indicator shown in initData.
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(List<AreaBean> response) {
                        super.onResponse(response);
                        listArea.clear();
                        listArea.addAll(response);
                        initFragments();
                    }
                });
    }
}
