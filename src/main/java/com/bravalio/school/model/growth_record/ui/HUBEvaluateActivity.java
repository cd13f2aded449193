/*
 * Fetches the signed-in user's class list and shows one pager tab per class, each tab holding a
 * batch-evaluation fragment for that class. The subject extras read in initGetBundle are copied
 * into every fragment. val_type decides which fragment kind is built: "1" builds star fragments,
 * and "3" builds grade fragments that also get the grade string. Tab titles are read from
 * myClassListList by position, so that list and the fragment list share order and length. The tip
 * module's retry callback reruns the same class request.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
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
import com.bravalio.school.databinding.ActivityHealthUpBatchEvaluateBinding;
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
 * 批量评价健康向上
 */
public class HUBEvaluateActivity extends XYDBaseActivity<ActivityHealthUpBatchEvaluateBinding> {

    /**
     * Selects the fragment kind for each class; any value other than "1" or "3" builds no pages.
     */
    private String valType = "";
    private String sId = "";
    private String title = "";
    private String subTitle = "";
    /**
     * Comma-separated grade labels, passed only to the grade fragments.
     */
    private String grade = "";
    private ViewTipModule mViewTipModule;
    /**
     * Kept after the response so the pager adapter can title each tab with the class name at the
     * same index.
     */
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
    protected int getLayoutId() {
        return R.layout.activity_health_up_batch_evaluate;
    }

    @Override
    protected void initData() {
        initTopView("批量填写健康向上");
        bindingView.tvTitle.setText(title);
        bindingView.tvSubTitle.setText(subTitle);
        // The request is only enqueued here. Retrofit delivers its callback later on the main
        // thread, after initData returns, so mViewTipModule has been assigned by the time the
        // response arrives.
        getMyClassList();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getMyClassList();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取班级
     */
    private void getMyClassList() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the user id parameters are sent, so the result holds the classes tied to the
        // current user.
        Map<String, Object> paramMap = ParameterHelper.getUidMap();
        service.getArrayData(HandBookServerUrl.getMyClassList(), paramMap).
                enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        myClassListList = JsonUtil.jsonToListJudgeNotEmpty(response, MyClassList[].class);
                        // An empty class list shows the no-data state and leaves the pager
                        // untouched.
                        if (myClassListList.size() > 0) {
                            if (valType.equals("1")) {
                                List<Fragment> mFragments = new ArrayList<>();
                                for (int i = 0; i < myClassListList.size(); i++) {
                                    // One fragment per class, in list order; for example, three
                                    // classes give three tabs whose pages differ only by class id.
                                    mFragments.add(HUBStarEvaluateFragment.getInstance(myClassListList.get(i).getClassId(), valType, sId, subTitle));
                                }
                                initAdapter(mFragments);
                            }

                            if (valType.equals("3")) {
                                List<Fragment> mFragments = new ArrayList<>();
                                for (int i = 0; i < myClassListList.size(); i++) {
                                    mFragments.add(HUBGradeEvaluateFragment.getInstance(myClassListList.get(i).getClassId(), valType, sId, subTitle, grade));
                                }
                                initAdapter(mFragments);
                            }
                            // Success is shown after the adapter is set, whichever val_type was
                            // given.
                            mViewTipModule.showSuccessState();
                        } else {
                            mViewTipModule.showNoDataState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        mViewTipModule.showFailState();
                    }
                });
    }

    private void initAdapter(List<? extends Fragment> mFragments) {

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the shared class list, so position 0 is titled with the first class the
                // server returned.
                return myClassListList.get(position).getName();
            }
        };
        bindingView.viewpager.setAdapter(mAdapter);
        bindingView.viewpager.setCurrentItem(0);
        // The tab strip is bound after the adapter is set, so it can build its tabs from the
        // pager's pages.
        bindingView.tabLayout.setViewPager(bindingView.viewpager);
    }

}
