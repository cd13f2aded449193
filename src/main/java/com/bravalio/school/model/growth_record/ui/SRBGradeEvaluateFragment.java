/*
 * Shows a class's students for one subject, lets the user give all of them the same grade at once,
 * and uploads the batch. onLazyLoadOnce reads the arguments, splits the grade string into four
 * radio labels, enqueues the student-list request and builds the adapter. mList is the shared
 * state. The adapter shows it, the radio listener rewrites it in place, and onClick turns it into
 * one CommitBatEvaluate per student. Each new response replaces mList, so grades picked before it
 * are discarded.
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
import com.orhanobut.logger.Logger;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.FragmentBatchGradeEvaluateBinding;
import com.bravalio.school.model.growth_record.adapter.GradeEvaAdapter;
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
 * 批量等级评价
 */


public class SRBGradeEvaluateFragment extends XYDBaseFragment<FragmentBatchGradeEvaluateBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Switches the page between its data and fail states; its retry callback runs requestData
     * again.
     */
    private ViewTipModule mViewTipModule;
    private GradeEvaAdapter mAdapter;
    /**
     * Students from the last successful response, in server order. It stays null until one arrives
     * and is replaced as a whole by each new response.
     */
    private List<ScoreVal> mList;

    /**
     * Filled from the arguments in initView and sent unchanged, both as request parameters and in
     * every submitted record.
     */
    private String classId = "";
    private String valType = "";
    private String sId = "";
    private String title = "";
    private String grade = "";
    private String itemGrade;

    /**
     * Labels for the four radio buttons; these defaults last only until initView overwrites them
     * from the grade argument.
     */
    private String rb1Str = "优";
    private String rb2Str = "良";
    private String rb3Str = "及格";
    private String rb4Str = "不及格";

    /**
     * Stores the values under the Bundle keys that initView reads back, so the keys in both places
     * must match. grade is expected to hold at least four comma-separated labels, e.g. "A,B,C,D".
     */
    public static SRBGradeEvaluateFragment getInstance(String classId, String valType, String sId, String title, String grade) {
        SRBGradeEvaluateFragment fragment = new SRBGradeEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("val_type", valType);
        bundle.putString("subject_id", sId);
        bundle.putString("subject_title", title);
        bundle.putString("subject_grade", grade);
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

    /**
     * Every step except the radio listener needs arguments; without them no request is made and
     * the labels keep their defaults.
     */
    private void initView() {
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");
            grade = getArguments().getString("subject_grade");

            bindingView.tvName.setText("姓名");

            // Takes the first four parts of grade by position, e.g. "A,B,C,D" sets rb1 to A and
            // rb4 to D. grade must be non-null with at least four parts, or this line throws.
            rb1Str = grade.split(",")[0];
            rb2Str = grade.split(",")[1];
            rb3Str = grade.split(",")[2];
            rb4Str = grade.split(",")[3];

            bindingView.rb1.setText(rb1Str);
            bindingView.rb2.setText(rb2Str);
            bindingView.rb3.setText(rb3Str);
            bindingView.rb4.setText(rb4Str);

            itemGrade = grade;

            bindingView.submitBtn.setOnClickListener(this);
            // requestData only enqueues the call; its callbacks run later and use mViewTipModule,
            // which is assigned just below.
            requestData();
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }

        // 控制四个单选
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's label is written into every loaded student's score,
                // replacing grades set per row. mList must already be loaded when a button is
                // checked.
                switch (checkedId) {
                    case R.id.rb1:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb1Str);
                        }
                        break;
                    case R.id.rb2:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb2Str);
                        }
                        break;
                    case R.id.rb3:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb3Str);
                        }
                        break;
                    case R.id.rb4:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore(rb4Str);
                        }
                        break;
                    default:
                        break;
                }
                // Redraws all rows so each shows its new score; this also runs in the default
                // case, where nothing changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // mList is still null here if the request has not answered yet; the callback later
        // supplies the rows through setNewData.
        mAdapter = new GradeEvaAdapter(R.layout.rv_item_grade_evaluate, mList, itemGrade);
        // The fragment is registered as the load-more listener, but onLoadMoreRequested does
        // nothing and each response calls loadMoreEnd, so the list is one page.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * Fetches the students of classId for subject sId and score type valType, then rebuilds the
     * list from the reply.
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
                            Logger.json(response.body().getResult().toString());
                            // Replaces mList with the parsed students. Any exception here, such as
                            // one from a missing body, goes to the catch, which shows the fail
                            // state.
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
                            // Also reached for an empty list. The catch and onFailure show the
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

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_batch_grade_evaluate;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Turns every entry of mList into one record, pairing the student with this fragment's
     * subject, class and score type and the signed-in user id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            List<CommitBatEvaluate> list = new ArrayList<>();
            String uId = AppHelper.getInstance().getUserId();

            for (int i = 0; i < mList.size(); i++) {
                CommitBatEvaluate commitBatEvaluate = new CommitBatEvaluate();
                String id = mList.get(i).getId();
                String score = mList.get(i).getScore();
                // id and score are set only when not empty. A student with no existing record or
                // no grade leaves those fields unset in the upload.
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
                // i always equals the list's size here, so this appends and keeps mList's order.
                list.add(i, commitBatEvaluate);
            }
            // The loading indicator stays up until commit's callback dismisses it, which it does
            // on every path.
            showLoading();
            commit(list);
        }
    }

    /**
     * Sends the whole batch in one call. Result code 0 counts as success; any other code shows the
     * server's message.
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
