/*
 * Shows one batch "健康向上" evaluation page per class the user has, in a tabbed ViewPager. initData
 * reads the subject fields from the intent extras, shows title and subtitle, requests the class
 * list, and sets up a ViewTipModule whose getData callback repeats that request. A non-empty class
 * list becomes one fragment per class, star type for valType "1" and grade type for "3", passed to
 * initAdapter. An empty list shows the no-data state and a network failure the fail state.
 * myClassListList is shared between the response and the pager's tab titles.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityHealthUpBatchEvaluateBinding;
import com.galvavia.school.model.growth_record.bean.MyClassList;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 健康向上 批量评价
 */

public class HUBEvaluateActivity extends XYDBaseActivity<ActivityHealthUpBatchEvaluateBinding> {
    private ViewTipModule mViewTipModule;
    /**
     * Class list from the latest response; getPageTitle indexes it, so it has to line up with the
     * fragment list built from it.
     */
    private List<MyClassList> myClassListList;
    /**
     * Empty defaults that are overwritten from the extras bundle; Bundle.getString returns null
     * for a missing key.
     */
    private String valType = "",sId = "",title = "",subTitle = "",grade = "";

    @Override
    protected void initData() {
        initTopView("批量填写健康向上");
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested and the page keeps its empty layout.
        if(bundle != null){
            valType = bundle.getString("val_type");
            sId = bundle.getString("subject_id");
            subTitle = bundle.getString("subject_title");
            title = bundle.getString("subject");
            grade = bundle.getString("subject_grade");

            bindingView.tvTitle.setText(title);
            bindingView.tvSubTitle.setText(subTitle);
            getMyClassList();
            // Whenever the module calls getData the class list is fetched again.
            mViewTipModule = new ViewTipModule(me,bindingView.mainLayout,bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    getMyClassList();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_up_batch_evaluate;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取班级列表
     */
    private void getMyClassList(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the user-id parameters are sent, so the classes are those of the current user.
        Map<String, Object> stringMap = ParameterHelper.getUidMap();
        Call<ResponseBody<JsonArray>> call = service.getArrayData(HandBookServerUrl.getMyClassList(), stringMap);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                myClassListList = JsonUtil.jsonToListJudgeNotEmpty(response, MyClassList[].class);
                if(myClassListList.size() > 0){
                    // valType picks the fragment type; for any value other than "1" or "3" no
                    // pager adapter is set, yet the success state is still shown below.
                    if(valType.equals("1")){
                        List<Fragment> fragmentList = new ArrayList<>();
                        // One fragment per class in the same order, e.g. three classes give three
                        // pages, page i being class i.
                        for (int i = 0; i < myClassListList.size(); i++) {
                            fragmentList.add(HUBStarEvaluateFragment.getInstance(myClassListList.get(i).getClassId(),valType,sId,subTitle));
                        }
                        initAdapter(fragmentList);
                    }
                    if(valType.equals("3")){
                        List<Fragment> fragmentList = new ArrayList<>();
                        for (int i = 0; i < myClassListList.size(); i++) {
                            // The grade fragment also receives the grade extra.
                            fragmentList.add(HUBGradeEvaluateFragment.getInstance(myClassListList.get(i).getClassId(),valType,sId,subTitle,grade));
                        }
                        initAdapter(fragmentList);
                    }
                    mViewTipModule.showSuccessState();
                }else{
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
     *  初始化适配器
     *  @param mFragments 每个班级对应的评价页面
     */
    private void initAdapter(List<? extends Fragment> mFragments){
        // Built on the activity's fragment manager, so the pager's pages are activity-level
        // fragments.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the class at the same index, which holds because the fragment list was
                // built one-to-one from myClassListList.
                return myClassListList.get(position).getName();
            }
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        bindingView.viewpager.setAdapter(fragmentPagerAdapter);
        // Opens on the first class.
        bindingView.viewpager.setCurrentItem(0);
        // Links the tab strip to the pager after its adapter is set.
        bindingView.tabLayout.setViewPager(bindingView.viewpager);
    }
}
