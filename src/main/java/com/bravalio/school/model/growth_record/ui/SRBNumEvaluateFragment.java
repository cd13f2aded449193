/*
 * Shows a class's students for one subject with a score per student and uploads them all in one
 * batch. getInstance packs four arguments. onLazyLoadOnce reads them, enqueues the student-list
 * request and builds NumEvaAdapter. Each response replaces mList. onClick reads every item's
 * current score into one CommitBatEvaluate per student, and commit posts the list. Unlike the
 * grade variant, there is no grade string and no control that sets every score at once.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.FragmentBatchNumEvaluateBinding;
import com.bravalio.school.model.growth_record.adapter.NumEvaAdapter;
import com.bravalio.school.model.growth_record.bean.CommitBatEvaluate;
import com.bravalio.school.model.growth_record.bean.ScoreVal;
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
 * 批量数字评价
 */


public class SRBNumEvaluateFragment extends XYDBaseFragment<FragmentBatchNumEvaluateBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private ViewTipModule mViewTipModule;
    private NumEvaAdapter mAdapter;
    /**
     * Null until the first successful response. The adapter shows it and onClick reads it, so a
     * new response drops any changes made to the previous items.
     */
    private List<ScoreVal> mList;

    /**
     * Read from the arguments in initView and sent both as request parameters and in each
     * submitted record.
     */
    private String classId = "";
    private String valType = "";
    private String sId = "";
    private String title = "";


    /**
     * The Bundle keys must match the ones initView reads back.
     */
    public static SRBNumEvaluateFragment getInstance(String classId, String valType, String sId, String title) {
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
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

        initView();
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        // Without arguments nothing is requested, the submit button gets no listener, and
        // mViewTipModule stays null.
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");

            bindingView.submitBtn.setOnClickListener(this);
            requestData();
            // Retrying from the fail state goes through getData back into requestData.
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }
    }

    private void initAdapter() {
        // mList may still be null at this point; the data arrives later through setNewData.
        mAdapter = new NumEvaAdapter(R.layout.rv_item_num_evaluate, mList);
        // onLoadMoreRequested is empty and each response calls loadMoreEnd, so the list is a
        // single page.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_batch_num_evaluate;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        // Builds one record per entry of mList in the same order. Each record takes the item's
        // current score and adds the subject, class, score type and signed-in user id.
        if (v.getId() == R.id.submit_btn) {
            List<CommitBatEvaluate> list = new ArrayList<>();
            String uId = AppHelper.getInstance().getUserId();

            for (int i = 0; i < mList.size(); i++) {
                CommitBatEvaluate commitBatEvaluate = new CommitBatEvaluate();
                String id = mList.get(i).getId();
                String score = mList.get(i).getScore();
                // An empty id or score is left unset. For example, a student not yet scored is
                // sent with only the student's id and name and the shared fields.
                if (!ObjectHelper.isEmpty(id)) {
                    commitBatEvaluate.setId(id);
                }
                if (!ObjectHelper.isEmpty(score)) {
                    commitBatEvaluate.setScore(score);
                }
                commitBatEvaluate.setStuId(mList.get(i).getStuId());
                commitBatEvaluate.setStuName(mList.get(i).getStuName());
                commitBatEvaluate.setSid(sId);
                commitBatEvaluate.setSname(title);
                commitBatEvaluate.setUid(uId);
                commitBatEvaluate.setClassId(classId);
                commitBatEvaluate.setScoreType(valType);
                // i equals the list's size at each step, so this appends.
                list.add(i, commitBatEvaluate);
            }
            // commit dismisses the loading indicator on success, on an error code, on an exception
            // and on a network failure.
            showLoading();
            commit(list);
        }
    }

    /**
     * Requests the students by classId, scoreType and sid, and rebuilds the list from the reply.
     */
    private void requestData() {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map paramsMap = new HashMap();
        paramsMap.put("classId", classId);
        paramsMap.put("scoreType", valType);
        paramsMap.put("sid", sId);
        mService.getArrayData(HandBookServerUrl.getStuListByStudy(), paramsMap)
                .enqueue(new Callback<com.bravalio.school.data.ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<com.bravalio.school.data.ResponseBody<JsonArray>> call, Response<com.bravalio.school.data.ResponseBody<JsonArray>> response) {
                        try {
                            // Parse errors or a missing body land in the catch, which shows the
                            // fail state.
                            mList = JsonUtil.jsonToListJudgeNotEmpty(response, ScoreVal[].class);
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreEnd(false);
                            } else {
                                // An empty reply clears the rows and attaches the empty view to
                                // the RecyclerView's parent.
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                            // Also reached for an empty list. Exceptions and failures show the
                            // fail state, whose button loads the list again.
                            mViewTipModule.showSuccessState();
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                            mViewTipModule.showFailState();
                        }
                    }

                    @Override
                    public void onFailure(Call<com.bravalio.school.data.ResponseBody<JsonArray>> call, Throwable t) {
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                        mViewTipModule.showFailState();
                    }
                });
    }

    /**
     * One upload for all students. Result code 0 is success; any other code shows the server's
     * message.
     */
    private void commit(List<CommitBatEvaluate> list) {
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getObjData(HandBookServerUrl.batValueStudy(), list)
                .enqueue(new Callback<com.bravalio.school.data.ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<com.bravalio.school.data.ResponseBody<JsonObject>> call, Response<com.bravalio.school.data.ResponseBody<JsonObject>> response) {
                        try {
                            if (response.body().getResultCode() == 0) {
                                ToastUtil.INSTANCE.success("评价成功!", 0);
                                dismissLoading();
                            } else {
                                ToastUtil.INSTANCE.error(response.body().getMessage(), 0);
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            // Reached, for example, when the body is null. The error is shown and
                            // the loading indicator is removed, so submit can be pressed again.
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<com.bravalio.school.data.ResponseBody<JsonObject>> call, Throwable t) {
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                        dismissLoading();
                    }
                });
    }
}
