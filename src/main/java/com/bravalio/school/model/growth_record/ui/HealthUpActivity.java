/*
 * Loads a school's subjects and shows them as an expandable two-level list, where each top-level
 * subject holds its sub-items. initGetBundle takes the class id from the intent, initData sets the
 * title, reads the school id and starts getHealthySubjectList, and initAdapter binds the adapter.
 * getHealthySubjectList turns the response into ExpandHead and ExpandLevel1Item entries that carry
 * the ids, value types and grade labels the adapter uses, then hands them over with setNewData.
 */
package com.bravalio.school.model.growth_record.ui;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityHealthUpBinding;
import com.bravalio.school.model.growth_record.adapter.ExpandableHealthyUpAdapter;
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
 * 健康向上
 */

public class HealthUpActivity extends XYDBaseActivity<ActivityHealthUpBinding> {
    private String schId;
    private ExpandableHealthyUpAdapter mAdapter;
    /**
     * Rebuilt from scratch on every non-empty load, so a retry replaces earlier entries instead of
     * adding to them.
     */
    private ArrayList<MultiItemEntity> mList;
    /**
     * Copied into every ExpandHead so each group carries the class it belongs to; it is null if
     * the intent has no "classId" extra.
     */
    private String classId;
    private ViewTipModule mViewTipModule;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();

        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
    }

    @Override
    protected void initData() {
        initTopView("健康向上");

        schId = AppHelper.getInstance().getSchId();
        getHealthySubjectList(schId);

        // The retry callback fetches again with the same school id.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getHealthySubjectList(schId);
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // mList may still be null here; the data comes later through setNewData.
        mAdapter = new ExpandableHealthyUpAdapter(mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void getHealthySubjectList(String schId) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("schId", schId);
        service.getArrayData(HandBookServerUrl.getHealthySubjectList(), parameter).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    List<HealthySubjectList> list = JsonUtil.jsonToListJudgeNotEmpty(response, HealthySubjectList[].class);
                    if (list.size() > 0) {
                        mList = new ArrayList<>();
                        for (int i=0; i<list.size(); i++) {
                            String name = list.get(i).getName();
                            String subValType = list.get(i).getValType();
                            String subId = list.get(i).getId();

                            // Each head carries the subject's own name, value type and id, plus
                            // the class id taken from the intent.
                            ExpandHead expandHead = new ExpandHead(name, subValType, classId, subId);
                            List<HealthySubjectList.SubjectsBean> subjects = list.get(i).getSubjects();
                            for (int j = 0; j < subjects.size(); j++) {
                                String title = subjects.get(j).getName();
                                String subTitle = subjects.get(j).getValType();
                                String id = subjects.get(j).getId();
                                // A sub-item with an empty grade gets these four comma-separated
                                // labels; a non-empty value from the server replaces them as a
                                // whole.
                                String grade = "优,良,及格,不及格";
                                if (!ObjectHelper.isEmpty(subjects.get(j).getGrade())) {
                                    grade = subjects.get(j).getGrade();
                                }
                                // The parent subject's name is passed along with the sub-item's
                                // own name, value type, id and grade.
                                ExpandLevel1Item item = new ExpandLevel1Item(name, title, subTitle, id, grade);
                                expandHead.addSubItem(item);
                            }
                            mList.add(expandHead);
                        }
                        mAdapter.setNewData(mList);
                    } else {
                        // With no subjects, the adapter is cleared and an empty view is placed in
                        // the recycler view's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view,(ViewGroup) bindingView.rv.getParent());
                    }
                    // On a parse exception a toast and the fail state are shown; its button loads
                    // the subjects again.
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(),0);
                    mViewTipModule.showFailState();
                }

            }

            // Only a toast is shown here; the tip module's state is left unchanged by this path.
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(),0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_up;
    }

    @Override
    protected void initListener() {

    }
}
