/*
 * Shows a screen for entering scores for whole classes at once. It reads the subject from the
 * launching intent, fetches the current user's classes, and builds one evaluation page per class
 * in a tabbed view pager. The val_type extra picks the page kind: "3" gives
 * SRBGradeEvaluateFragment pages, which also receive the grade labels, and "4" gives
 * SRBNumEvaluateFragment pages. The ViewTipModule switches the screen between result states and
 * re-runs the class fetch when asked to retry.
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
import com.galvavia.school.databinding.ActivitySchoolRecordBatchEvaluateBinding;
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
 * -------------------------------------------------
 * description：班级成绩评价
 * -------------------------------------------------
 */

public class SRBEvaluateActivity extends XYDBaseActivity<ActivitySchoolRecordBatchEvaluateBinding> {

    /**
     * Created in initData and used by the class-list callbacks to show the success, no-data or
     * failure state, and to retry the fetch.
     */
    private ViewTipModule mViewTipModule;

    private String valType = "";
    private String sId="";
    private String title="";
    private String subTitle="";
    private String grade="";
    /**
     * Holds the classes from the last successful fetch. Page titles are read from it by position,
     * so it must stay in the same order as the fragment list.
     */
    private List<MyClassList> myClassListList;


    @Override protected void initData() {

        initTopView("批量填写学习成绩");

        // Every field and the fetch depend on these extras. Without them the screen keeps only its
        // header title and nothing is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            valType = bundle.getString("val_type");
            sId = bundle.getString("subject_id");
            subTitle = bundle.getString("subject_title");
            title = bundle.getString("subject");
            grade = bundle.getString("subject_grade");

            bindingView.tvTitle.setText(title);
            bindingView.tvSubTitle.setText(subTitle);
            // Shows only the first character of the subject name.
            bindingView.tvSubject.setText(title.substring(0,1));

            // The request is asynchronous, so its callbacks run after initData returns and find
            // mViewTipModule already assigned below.
            getMyClassList();

            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override public void getData() {
                    getMyClassList();
                }
            });

        }

    }

    @Override protected int getLayoutId() { return R.layout.activity_school_record_batch_evaluate; }

    @Override protected void initListener() {

    }

    private void getMyClassList(){
        CommonService myService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the user-id parameters are sent, so the server decides which classes belong to this
        // user.
        Map<String,Object> map = ParameterHelper.getUidMap();
        myService.getArrayData(HandBookServerUrl.getMyClassList(),map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                myClassListList = JsonUtil.jsonToListJudgeNotEmpty(response, MyClassList[].class);

                // A class list with at least one entry yields pages, and an empty one shows the
                // no-data state.
                if(myClassListList.size()>0) {

                    // 班级成绩评定
                    if("3".equals(valType)) {

                        // 班级成绩
                        List<SRBGradeEvaluateFragment> mFragments = new ArrayList<>();

                        // Builds one page per class in list order, so tab i matches class i. For
                        // example, three classes give three pages titled from entries 0, 1 and 2.
                        for (int i = 0; i < myClassListList.size(); i++) {
                            SRBGradeEvaluateFragment fragment = SRBGradeEvaluateFragment.getInstance(myClassListList.get(i).getClassId(),valType,sId,subTitle,grade);
                            mFragments.add(fragment);
                        }

                        initAdapter(mFragments);
                    }

                    // 班级成绩评定
                    if("4".equals(valType)) {

                        // 班级成绩
                        List<SRBNumEvaluateFragment> mFragments = new ArrayList<>();

                        for (int i = 0; i < myClassListList.size(); i++) {
                            SRBNumEvaluateFragment fragment = SRBNumEvaluateFragment.getInstance(myClassListList.get(i).getClassId(),valType,sId,subTitle);
                            mFragments.add(fragment);
                        }

                        initAdapter(mFragments);
                    }

                    // Reached for any val_type, including values other than "3" or "4", which
                    // leave the pager without an adapter.
                    mViewTipModule.showSuccessState();

                }else{
                    mViewTipModule.showNoDataState();
                }

            }

            @Override public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    private void initAdapter(final List<? extends Fragment> mFragments){

        // getCount and getItem read the given fragments, while getPageTitle reads myClassListList,
        // so both lists need the same length and order.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public int getCount() {
                return mFragments.size();
            }

            @Override public CharSequence getPageTitle(int position) {
                return  myClassListList.get(position).getName();
            }

            @Override public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        bindingView.viewpager.setAdapter(mAdapter); //必须先设置Adapter再设置页面
        bindingView.viewpager.setCurrentItem(0);
        // Tabs are bound last because they take their count and titles from the adapter set above.
        bindingView.tabLayout.setViewPager(bindingView.viewpager);
    }
}
