/*
 * Loads the school's study subject groups and shows them as an expandable two-level list. Each
 * group becomes an ExpandHead, and each of its subjects becomes an ExpandLevel1Item under it.
 * initData builds the adapter first and then requests the groups using the school id from
 * AppHelper. The tip module's retry callback repeats the same request. Each successful response
 * rebuilds mList from scratch and hands it to the adapter.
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
import com.galvavia.school.databinding.ActivitySchoolRecordBinding;
import com.galvavia.school.model.growth_record.adapter.ExpandableSchoolRecordAdapter;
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

/**
 * 学习评价记录
 */
public class SchoolRecordActivity extends XYDBaseActivity<ActivitySchoolRecordBinding> {

    private String schId;
    /**
     * Holds mixed head and child entries for the expandable adapter; rebuilt on every non-empty
     * response.
     */
    private ArrayList<MultiItemEntity> mList;
    private ExpandableSchoolRecordAdapter mAdapter;
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_record;
    }

    @Override
    protected void initData() {
        initTopView("学习成绩");
        initAdapter();
        schId = AppHelper.getInstance().getSchId();
        getStudySubjectList(schId);
        // The retry callback reuses the school id stored in schId, so a retry queries the same
        // school.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getStudySubjectList(schId);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void initAdapter() {
        mAdapter = new ExpandableSchoolRecordAdapter(mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void getStudySubjectList(String schoolId) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("schId", schoolId);
        commonService.getArrayData(HandBookServerUrl.getStudySubjectList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Any exception while parsing or building the list is shown as an error toast,
                    // and the success state is then not shown.
                    List<HealthySubjectList> mList2 = JsonUtil.jsonToListJudgeNotEmpty(response, HealthySubjectList[].class);
                    if (mList2.size() > 0) {
                        mList = new ArrayList<>();
                        for (int i = 0; i < mList2.size(); i++) {
                            HealthySubjectList list = mList2.get(i);
                            String title = list.getName();
                            String valType = list.getValType();
                            String subjectId = list.getId();
                            List<HealthySubjectList.SubjectsBean> mList3 = list.getSubjects();
                            // The head receives its child count, the group's id and grade and its
                            // value type, so it knows its children before they are added.
                            ExpandHead person = new ExpandHead(title, valType, mList3.size(),subjectId,list.getGrade());
                            for (int j = 0; j < mList3.size(); j++) {
                                String title2 = mList3.get(j).getName();
                                String valType2 = mList3.get(j).getValType();
                                String subjectId2 = mList3.get(j).getId();
                                // Child subjects without their own grade fall back to this fixed
                                // comma-separated set; a subject whose grade is non-empty keeps
                                // its own value instead.
                                String grade  = "A,B,C,E"; //评分数值
                                if(ObjectHelper.isNotEmpty(mList3.get(j).getGrade())){
                                    grade = mList3.get(j).getGrade();
                                }
                                // Each child also carries its parent group's title, along with its
                                // own name, value type, id and grade.
                                person.addSubItem(new ExpandLevel1Item(title, title2, valType2,subjectId2,grade));
                            }
                            mList.add(person);
                        }
                        mAdapter.setNewData(mList);
                    } else {
                        // With no groups the adapter is cleared and the empty layout is attached
                        // to the RecyclerView's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }
}
