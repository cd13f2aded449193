/*
 * Batch entry of study results for one subject across every class returned for the current user.
 * The subject details come from intent extras. initData fills the header texts and fetches the
 * class list, then builds one page per class in a ViewPager with a tab strip. valType picks the
 * page type: "3" makes grade-choice pages that receive the grade list, and "4" makes numeric-score
 * pages. myClassListList is shared with the pager adapter, which reads tab titles from it by
 * position.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivitySchoolRecordBatchEvaluateBinding;
import com.bravalio.school.model.growth_record.bean.MyClassList;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学习成绩 - 批量评价
 */

public class SRBEvaluateActivity extends XYDBaseActivity<ActivitySchoolRecordBatchEvaluateBinding> {
    /**
     * These defaults remain if there are no extras. Bundle.getString returns null for a missing
     * key, so each field can become null.
     */
    private String valType = "";
    private String sId = "";
    private String title = "";
    private String subTitle = "";
    private String grade = "";
    private ViewTipModule mViewTipModule;
    private List<MyClassList> myClassListList;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            valType = bundle.getString("val_type");
            sId = bundle.getString("subject_id");
            subTitle = bundle.getString("subject_title");
            title = bundle.getString("subject");
            grade = bundle.getString("subject_grade");
        }

    }

    @Override
    protected void initData() {
        initTopView("批量填写学习成绩");
        bindingView.tvTitle.setText(title);
        bindingView.tvSubTitle.setText(subTitle);
        // Shows the first character of the title; for example, "Math" shows "M".
        bindingView.tvSubject.setText(title.substring(0,1));

        getMyClassList();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getMyClassList();
            }
        });

    }

    private void getMyClassList() {
        CommonService service = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        // The request parameters come from ParameterHelper.getUidMap.
        Map<String, Object> parameter = ParameterHelper.getUidMap();
        service.getArrayData(HandBookServerUrl.getMyClassList(), parameter).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                myClassListList = JsonUtil.jsonToListJudgeNotEmpty(response, MyClassList[].class);
                // One fragment is built per class, in list order. A valType other than "3" or "4"
                // builds no pages but still switches to the success state.
                if (myClassListList.size() > 0) {
                    // 等第
                    if ("3".equals(valType)) {
                        List<Fragment> mFragments = new ArrayList<>();
                        for (int i = 0; i < myClassListList.size(); i++) {
                            mFragments.add(SRBGradeEvaluateFragment.getInstance(myClassListList.get(i).getClassId(), valType, sId, subTitle, grade));
                        }
                        initAdapter(mFragments);
                    }
                    // 分数
                    if ("4".equals(valType)) {
                        List<Fragment> mFragments = new ArrayList<>();
                        for (int i = 0; i < myClassListList.size(); i++) {
                            mFragments.add(SRBNumEvaluateFragment.getInstance(myClassListList.get(i).getClassId(), valType, sId, subTitle));
                        }
                        initAdapter(mFragments);
                    }
                    mViewTipModule.showSuccessState();
                } else {
                    // An empty class list shows the no-data state, and a failure below shows the
                    // fail state. Both let the module's retry call getMyClassList again.
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * getPageTitle indexes myClassListList by the same position as mFragments, so both must have
     * the same length and order. The loops above build them that way.
     */
    private void initAdapter(List<? extends Fragment> mFragments) {
        FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return myClassListList.get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        bindingView.viewpager.setAdapter(mPagerAdapter);
        // The pager starts on the first class, and the tab strip is bound only after the adapter
        // is set so it can read the page titles.
        bindingView.viewpager.setCurrentItem(0);
        bindingView.tabLayout.setViewPager(bindingView.viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_record_batch_evaluate;
    }

    @Override
    protected void initListener() {

    }
}
