/*
 * Loads a class's students with their score values for one subject and score type, shows them in a
 * list, and posts the whole list back as one batch evaluation when the submit button is tapped.
 * Arguments set by getInstance are read in initView on the first lazy load; initView starts the
 * fetch, and initAdapter then builds the adapter. The fetched ScoreVal list is kept in mList and
 * handed to the adapter, and submit turns each of those objects into a CommitBatEvaluate row. A
 * ViewTipModule switches between loading, data and fail layouts, and its retry button repeats the
 * fetch.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.FragmentBatchNumEvaluateBinding;
import com.galvavia.school.model.growth_record.adapter.NumEvaAdapter;
import com.galvavia.school.model.growth_record.bean.CommitBatEvaluate;
import com.galvavia.school.model.growth_record.bean.ScoreVal;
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
 * 数值评价Fragment
 */
public class SRBNumEvaluateFragment extends XYDBaseFragment<FragmentBatchNumEvaluateBinding> implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {

    /**
     * Null until the first successful load, then the same ScoreVal objects given to the adapter;
     * submit reads rows from it.
     */
    private List<ScoreVal> mList;
    private NumEvaAdapter mAdapter;
    /**
     * Empty until initView copies them from the arguments; all four are sent with each request,
     * and sId and title go into every submitted row as sid and sname.
     */
    private String classId = "", valType = "", sId = "", title = "";
    /**
     * Built in initView after the first request has started, so only the request callbacks use it.
     */
    private ViewTipModule mViewTipModule;

    /**
     * The keys must match the ones initView reads: "classId", "val_type", "subject_id" and
     * "subject_title".
     */
    public static SRBNumEvaluateFragment getInstance(String classId, String valType,String sId,String title) {
        SRBNumEvaluateFragment fragment = new SRBNumEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("val_type", valType);
        bundle.putString("subject_id", sId);
        bundle.putString("subject_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_batch_num_evaluate;
    }

    @Override
    protected void initData() {

    }

    /**
     * Setup runs once, on the first lazy load; initView starts the request before initAdapter
     * builds mAdapter, so the response handler relies on arriving after both have run.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initView();
        initAdapter();
    }

    private void initView() {
        // With no arguments nothing is wired: the submit button gets no listener, no load starts
        // and mViewTipModule stays null.
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");
            bindingView.submitBtn.setOnClickListener(this);
            requestData();
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }
    }

    private void initAdapter() {
        // mList is still null here, so the adapter starts empty until requestData supplies rows.
        mAdapter = new NumEvaAdapter(R.layout.rv_item_num_evaluate, mList);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * Left empty: the whole list comes in one request, and loadMoreEnd marks the end after each
     * load.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Before a load has succeeded, submit does nothing; an empty loaded list passes
                // this check and is posted as an empty batch.
                if (mList == null) {
                    break;
                }
                List<CommitBatEvaluate> cList = new ArrayList<>();
                // The user id is read once per submit and put on every row.
                String uid = AppHelper.getInstance().getUserId();
                for (int i = 0; i < mList.size(); i++) {
                    CommitBatEvaluate commitBatEvaluate = new CommitBatEvaluate();
                    String id = mList.get(i).getId();
                    String score = mList.get(i).getScore();
                    // A blank id or score is not copied, so that field stays unset on the row.
                    if(!ObjectHelper.isEmpty(id)){
                        commitBatEvaluate.setId(id);
                    }
                    if(!ObjectHelper.isEmpty(score)){
                        commitBatEvaluate.setScore(score);
                    }
                    commitBatEvaluate.setStuId(mList.get(i).getStuId());
                    commitBatEvaluate.setStuName(mList.get(i).getStuName());
                    commitBatEvaluate.setSid(sId);
                    commitBatEvaluate.setSname(title);
                    commitBatEvaluate.setUid(uid);
                    commitBatEvaluate.setClassId(classId);
                    commitBatEvaluate.setScoreType(valType);
                    // Since i equals cList's size at each step, this appends, keeping rows in the
                    // order of mList.
                    cList.add(i, commitBatEvaluate);
                }
                // Each path in commit's callbacks calls dismissLoading, so this loading indicator
                // always ends.
                showLoading();
                commit(cList);
                break;
        }
    }

    /**
     * Used for the first load and by the retry button; the class, score type and subject select
     * which students are returned.
     */
    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("scoreType", valType);
        map.put("sid", sId);
        commonService.getArrayData(HandBookServerUrl.getStuListByStudy(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Any exception while parsing or applying the response is caught below and
                    // shown as a toast plus the fail state.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, ScoreVal[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        // With false, BaseQuickAdapter keeps its end-of-list footer visible, and
                        // no further page is requested.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // Clearing the data first removes old rows when a reload returns nothing;
                        // the empty view goes into the RecyclerView's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Both branches count as success, so an empty result still shows the data
                    // layout.
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(mActivity, e.getMessage()).show();
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A failed load shows the error and the fail state, whose button loads the list
                // again.
                Toasty.error(mActivity, t.getMessage()).show();
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Sends the whole batch as the request body in a single call.
     */
    private void commit(List<CommitBatEvaluate> cList) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        commonService.getObjData(HandBookServerUrl.batValueStudy(), cList).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // Result code 0 means success; any other code shows the server's message, and
                    // a null body throws here and is reported by the catch.
                    if(response.body().getResultCode() == 0){
                        Toasty.success(mActivity, "评价成功!").show();
                        dismissLoading();
                    } else {
                        Toasty.error(mActivity, response.body().getMessage()).show();
                        dismissLoading();
                    }
                }catch (Exception e){
                    Toasty.error(mActivity, e.getMessage()).show();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(mActivity, t.getMessage()).show();
                dismissLoading();
            }
        });
    }
}
