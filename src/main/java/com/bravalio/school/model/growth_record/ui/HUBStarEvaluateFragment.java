/*
 * Shows one subject's students as a list, lets a teacher give all of them the same one-to-five
 * score at once, and posts every row's score as one batch. getInstance packs the class id, score
 * type, subject id and title into the arguments. On the first lazy load, initView reads them,
 * wires the submit button and radio group and starts requestData, and initAdapter binds an adapter
 * to the recycler view. requestData replaces mList with the parsed student rows and hands them to
 * the adapter, so the radio group's score changes and the batch built in onClick both use the row
 * objects that are shown. onClick turns mList into CommitBatEvaluate items, and commit sends them
 * while a loading indicator is shown.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.FragmentHealthUpBatchStarEvaluateBinding;
import com.bravalio.school.model.growth_record.adapter.StarEvaAdapter;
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
 * 健康向上 - 批量五角星评价
 */

public class HUBStarEvaluateFragment extends XYDBaseFragment<FragmentHealthUpBatchStarEvaluateBinding>
        implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These are the request and submit parameters read in initView; they keep these empty defaults
     * only when the fragment has no arguments at all.
     */
    private String classId = "";
    private String valType = "";
    private String sId = "";
    private String title = "";
    private StarEvaAdapter mAdapter;
    /**
     * Null until the first response arrives, and both the radio group and submit do nothing while
     * it is null; after a load it holds the same ScoreVal objects the adapter displays.
     */
    private List<ScoreVal> mList;
    private ViewTipModule mViewTipModule;

    /**
     * The bundle keys used here must match the ones initView reads back.
     */
    public static HUBStarEvaluateFragment getInstance(String classId, String valType, String sId, String title) {
        HUBStarEvaluateFragment sf = new HUBStarEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("val_type", valType);
        bundle.putString("subject_id", sId);
        bundle.putString("subject_title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initView();
        initAdapter();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_health_up_batch_star_evaluate;
    }

    @Override
    protected void initData() {
    }

    private void initView() {
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");

            bindingView.submitBtn.setOnClickListener(this);
            // The request runs asynchronously, and its callback uses mViewTipModule and mAdapter,
            // which are assigned right after this call, in this method and in initAdapter.
            requestData();
            // Its retry callback reloads the same list with the same parameters.
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // the list is not loaded yet
                if (mList == null) {
                    return;
                }
                // Each button sets the same score on every row: for example, checking rb3 for a
                // class of 30 students turns all 30 scores into "3". Any other id leaves the
                // scores as they are, but the list is still redrawn.
                switch (checkedId) {
                    case R.id.rb1:
                        for (int i=0; i<mList.size(); i++) {
                            mList.get(i).setScore("1");
                        }
                        break;
                    case R.id.rb2:
                        for (int i=0; i<mList.size(); i++) {
                            mList.get(i).setScore("2");
                        }
                        break;
                    case R.id.rb3:
                        for (int i=0; i<mList.size(); i++) {
                            mList.get(i).setScore("3");
                        }
                        break;
                    case R.id.rb4:

                        for (int i=0; i<mList.size(); i++) {
                            mList.get(i).setScore("4");
                        }
                        break;
                    case R.id.rb5:
                        for (int i=0; i<mList.size(); i++) {
                            mList.get(i).setScore("5");
                        }
                        break;
                }
                // Scores are changed on the row objects themselves, so the adapter must be told to
                // rebind the visible rows.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // mList is still null here; rows are supplied later by setNewData in requestData.
        mAdapter = new StarEvaAdapter(R.layout.rv_item_health_up_star_evaluate,mList);
        // Load-more is wired, but onLoadMoreRequested does nothing, because requestData fetches
        // the whole list in one response.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("classId", classId);
        parameter.put("scoreType", valType);
        parameter.put("sid", sId);
        service.getArrayData(HandBookServerUrl.getStuListByHealthy(), parameter).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Each load or retry assigns a new list to mList, so scores picked with the
                    // radio group before a reload are discarded.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, ScoreVal[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        // The whole class arrives in one response, so loading is marked finished
                        // at once.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // mList stays the empty parsed list here, so pressing submit would send an
                        // empty batch.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view,(ViewGroup) bindingView.rv.getParent());
                    }
                    // The success state is shown for an empty list too. A parse exception or a
                    // network failure shows the fail state, whose button loads the list again.
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(),0);
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(),0);
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Left empty, because no page parameter exists and requestData always returns the full list.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // the list is not loaded yet
                if (mList == null) {
                    break;
                }
                // Builds one item per row in list order; i always equals list.size() when add is
                // called, so add(i, cBe) appends.
                List<CommitBatEvaluate> list = new ArrayList<>();
                String uid = AppHelper.getInstance().getUserId();
                for (int i=0;i<mList.size();i++) {
                    CommitBatEvaluate cBe = new CommitBatEvaluate();
                    String id = mList.get(i).getId();
                    String score = mList.get(i).getScore();
                    // An empty id or score is not copied, so the item keeps whatever default
                    // CommitBatEvaluate has for that field; rows with neither value are still
                    // included in the batch.
                    if (!ObjectHelper.isEmpty(id)) {
                        cBe.setId(id);
                    }
                    if (!ObjectHelper.isEmpty(score)) {
                        cBe.setScore(score);
                    }
                    cBe.setStuId(mList.get(i).getStuId());
                    cBe.setStuName(mList.get(i).getStuName());
                    // The subject, user, class and score type are the same for every item; only
                    // the student fields, the id and the score vary per row.
                    cBe.setSid(sId);
                    cBe.setSname(title);
                    cBe.setUid(uid);
                    cBe.setClassId(classId);
                    cBe.setScoreType(valType);
                    list.add(i, cBe);
                }
                // commit hides this indicator on every outcome: a zero result code, any other
                // code, or a network failure.
                showLoading();
                commit(list);
                break;
        }
    }

    private void commit(List<CommitBatEvaluate> list) {
        // The whole batch goes in one call to batValueHealthy. Nothing is reloaded afterwards, so
        // the screen keeps showing the scores as they were submitted.
        RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(HandBookServerUrl.batValueHealthy(), list).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A result code of 0 means the batch was saved; any other code shows the server's
                // message, and an HTTP error without a body its status message.
                if (response.body() != null && response.body().getResultCode() == 0) {
                    ToastUtil.INSTANCE.success("评价成功!", 0);
                    dismissLoading();
                } else {
                    ToastUtil.INSTANCE.error(response.body() != null ? response.body().getMessage() : response.message(),0);
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(),0);
                dismissLoading();
            }
        });
    }
}
