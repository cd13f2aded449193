/*
 * Loads a school's health subject groups and shows them as an expandable two-level list. initData
 * sets the title, builds the adapter over a still-null list, reads the school id from AppHelper
 * and the class id from the intent, and starts getHealthySubjectList. It then creates the retry
 * module, which calls the same request again. Each group in the response becomes an ExpandHead
 * carrying the class id, and each of its subjects becomes an ExpandLevel1Item child.
 */
package com.galvavia.school.model.growth_record.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityHealthUpBinding;
import com.galvavia.school.model.growth_record.adapter.ExpandableHealthyUpAdapter;
import com.galvavia.school.model.growth_record.bean.ExpandHead;
import com.galvavia.school.model.growth_record.bean.ExpandLevel1Item;
import com.galvavia.school.model.growth_record.bean.HealthySubjectList;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthUpActivity extends XYDBaseActivity<ActivityHealthUpBinding> {

    /**
     * Null until a non-empty response arrives, then rebuilt from scratch on each one.
     */
    private ArrayList<MultiItemEntity> mList;

    private ExpandableHealthyUpAdapter mAdapter;
    private String schId;
    private String classId;

    private ViewTipModule mViewTipModule;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_up;
    }

    @Override
    protected void initData() {
        initTopView("健康向上");
        initAdapter();
        schId = AppHelper.getInstance().getSchId();
        // Read before the request is enqueued. It reaches the list only by being copied into each
        // ExpandHead.
        classId = getIntent().getStringExtra("classId");
        getHealthySubjectList(schId);

        // Created after the request is enqueued. This works because the response callback runs
        // later, once this line has finished.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getHealthySubjectList(schId);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void initAdapter() {
        mAdapter = new ExpandableHealthyUpAdapter(mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    //评价项目单科列表
    private void getHealthySubjectList(String schId) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, String> map = new HashMap<>();
        map.put("schId", schId);

        String url = HandBookServerUrl.getHealthySubjectList();
        commonService.getArrayData(url, map).enqueue(new Callback<ResponseBody<JsonArray>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    List<HealthySubjectList> list = JsonUtil.jsonToListJudgeNotEmpty(response, HealthySubjectList[].class);
                    if (list.size() > 0) {
                        // A fresh list on each response means a retry does not duplicate groups.
                        mList = new ArrayList<>();
                        for (int i=0; i<list.size(); i++) {
                            String module = list.get(i).getName();
                            String valType = list.get(i).getValType();
                            String id = list.get(i).getId();
                            ExpandHead expandHead = new ExpandHead(module, valType, classId, id);
                            List<HealthySubjectList.SubjectsBean> subjectsBeanList = list.get(i).getSubjects();
                            for (int j=0; j<subjectsBeanList.size(); j++) {
                                String title = subjectsBeanList.get(j).getName();
                                String title_type = subjectsBeanList.get(j).getValType();
                                String title_id = subjectsBeanList.get(j).getId();
                                // The fallback grade scale used when a subject sends no grade. A
                                // subject with an empty grade gets these four levels; one with its
                                // own grade string keeps it.
                                String grade = "优,良,及格,不及格";
                                if (!ObjectHelper.isEmpty(subjectsBeanList.get(j).getGrade())) {
                                    grade = subjectsBeanList.get(j).getGrade();
                                }
                                expandHead.addSubItem(new ExpandLevel1Item(module, title, title_type, title_id, grade));
                            }
                            // A group is added even when it has no subjects, giving a header with
                            // no children.
                            mList.add(expandHead);
                        }
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    mViewTipModule.showFailState();
                }
            }

            // Only a toast is shown here. The tip module's state is left as it was.
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }
}
