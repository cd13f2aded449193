/*
 * Shows the school's study subjects as a two-level expandable list: one head per subject group,
 * with that group's subjects beneath it. initData reads the school id, requests the subject groups
 * and sets up a retry that repeats the same request. The response is turned into one ExpandHead
 * per group, holding one ExpandLevel1Item per subject, and the flat list of heads is passed to the
 * adapter.
 */
package com.bravalio.school.model.growth_record.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivitySchoolRecordBinding;
import com.bravalio.school.model.growth_record.adapter.ExpandableSchoolRecordAdapter;
import com.bravalio.school.model.growth_record.bean.ExpandHead;
import com.bravalio.school.model.growth_record.bean.ExpandLevel1Item;
import com.bravalio.school.model.growth_record.bean.HealthySubjectList;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function: 学校学习成绩
 */


public class SchoolRecordActivity extends XYDBaseActivity<ActivitySchoolRecordBinding> {

    private ViewTipModule mViewTipModule;

    private ExpandableSchoolRecordAdapter mAdapter;

    /**
     * Rebuilt from scratch on each non-empty response; it holds only the group heads, and the
     * subjects are attached as their sub-items.
     */
    private ArrayList<MultiItemEntity> mList;

    /**
     * Read from the app helper in initData and reused by the retry callback.
     */
    private String schId;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Sets the page title, loads the subjects for the current school, then creates the tip
        // module over the list.
        initTopView("学习成绩");
        schId = AppHelper.getInstance().getSchId();
        getStudySubjectList(schId);
        // The tip module calls getData to send the same request again for the same school.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getStudySubjectList(schId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_record;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mList is null here unless a response has already arrived; the data is supplied later
        // through setNewData.
        mAdapter = new ExpandableSchoolRecordAdapter(mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * 获取学校学习科目
     *
     * @param schId
     */
    private void getStudySubjectList(String schId) {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map param = new HashMap();
        param.put("schId", schId);
        mService.getArrayData(HandBookServerUrl.getStudySubjectList(), param)
                .enqueue(new Callback<com.bravalio.school.data.ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<com.bravalio.school.data.ResponseBody<JsonArray>> call, Response<com.bravalio.school.data.ResponseBody<JsonArray>> response) {
                        try {
                            // Each element is one subject group with its own list of subjects.
                            List<HealthySubjectList> listSc = JsonUtil.jsonToListJudgeNotEmpty(response, HealthySubjectList[].class);
                            if (listSc.size() > 0) {
                                // A new list on each response keeps retries from doubling the
                                // groups.
                                mList = new ArrayList<>();
                                for (int i = 0; i < listSc.size(); i++) {
                                    HealthySubjectList healthySubjectList = listSc.get(i);
                                    String name = healthySubjectList.getName();
                                    String valType = healthySubjectList.getValType();
                                    String id = healthySubjectList.getId();
                                    List<HealthySubjectList.SubjectsBean> scList = healthySubjectList.getSubjects();
                                    // The head records the group's name, score type, id and grade,
                                    // plus its subject count, which is taken from the list before
                                    // any sub-items are added.
                                    ExpandHead expandRecordBean = new ExpandHead(name, valType, scList.size(), id, healthySubjectList.getGrade());
                                    for (int j = 0; j < scList.size(); j++) {
                                        String name1 = scList.get(j).getName();
                                        String valType1 = scList.get(j).getValType();
                                        String id1 = scList.get(j).getId();
                                        // A subject with an empty grade falls back to this
                                        // four-label string. For example, a subject whose grade is
                                        // blank gets "A,B,C,E", while one with "X,Y,Z,W" keeps its
                                        // own.
                                        String grade1 = "A,B,C,E";
                                        if (ObjectHelper.isNotEmpty(scList.get(j).getGrade())) {
                                            grade1 = scList.get(j).getGrade();
                                        }
                                        // Each item carries its parent group's name along with its
                                        // own name, score type, id and grade.
                                        ExpandLevel1Item expandLevel1Item = new ExpandLevel1Item(name, name1, valType1, id1, grade1);
                                        expandRecordBean.addSubItem(expandLevel1Item);
                                    }
                                    mList.add(expandRecordBean);
                                }
                                // Only the heads go into the adapter's list.
                                mAdapter.setNewData(mList);
                            } else {
                                // When there are no groups, the adapter is cleared and the empty
                                // layout is shown in the list's parent.
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                            // Only reached when building the list succeeds; an exception skips
                            // this and shows a toast instead.
                            mViewTipModule.showSuccessState();
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.bravalio.school.data.ResponseBody<JsonArray>> call, Throwable t) {
                        // A network failure shows the error message only.
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                    }
                });
    }
}
