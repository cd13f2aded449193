/*
 * Loads a class's students for one subject and score type, lets the teacher give all of them the
 * same grade from four radio buttons, and submits every student's grade in one batch request. On
 * first display, onLazyLoadOnce reads the arguments, labels the buttons from the comma-separated
 * grade string, starts the load and sets up the list. The loaded mList is the state everything
 * shares: the adapter shows it, the radio listener overwrites each score in it, and the submit
 * button turns it into CommitBatEvaluate records. A ViewTipModule switches between the success and
 * failure views and reruns the load on retry.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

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
 * 按等级批量评价
 */
public class HUBGradeEvaluateFragment extends XYDBaseFragment<FragmentBatchGradeEvaluateBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Adapter over mList. initAdapter builds it while mList is still unset, so it only gets rows
     * through setNewData when the student list arrives.
     */
    private GradeEvaAdapter mAdapter;
    /**
     * Rows from the last successful load. The radio listener edits this same list and the submit
     * handler reads it, so the grade picked last is the one that gets sent.
     */
    private List<ScoreVal> mList;
    /**
     * Taken from the first getInstance argument and sent as classId, both on the load and on every
     * submitted record.
     */
    private String classId = "";
    /**
     * Sent as scoreType when loading, and stored as scoreType on each submitted record.
     */
    private String valType = "";
    private String sId = "";
    private String title = "";
    private String itemGrade;
    /**
     * Comma-separated radio labels, read in button order; the first four entries are used.
     */
    private String grade = "";

    /**
     * Default labels, which initView replaces with the first four entries of grade.
     */
    private String rb1Str = "优";
    private String rb2Str = "良";
    private String rb3Str = "及格";
    private String rb4Str = "不及格";
    private ViewTipModule mViewTipModule;

    /**
     * Stores the arguments under the keys that initView reads back. grade must be a
     * comma-separated string with at least four entries, for example "A,B,C,D".
     */
    public static HUBGradeEvaluateFragment getInstance(String type, String valType, String sId, String title, String grade) {
        HUBGradeEvaluateFragment fragment = new HUBGradeEvaluateFragment();
        Bundle b = new Bundle();
        b.putString("classId", type);
        b.putString("val_type", valType);
        b.putString("subject_id", sId);
        b.putString("subject_title", title);
        b.putString("subject_grade", grade);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_batch_grade_evaluate;
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs when the fragment is first shown. initView starts the network load before initAdapter
     * creates mAdapter. This works because Retrofit delivers the callback later on the main
     * thread, after both methods have returned.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initView();
        initAdapter();
    }

    private void initView() {
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");
            grade = getArguments().getString("subject_grade");

            // Splitting "A,B,C,D" gives A, B, C and D as the labels for rb1 to rb4. The adapter
            // also receives the whole string as itemGrade.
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

            requestData();

            // After a failed load, the tip view calls getData, which reruns the same request with
            // the same parameters.
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }

        // Checking a button writes its label into every loaded student's score at once, then
        // refreshes all rows. For example, checking rb3 with grade "A,B,C,D" sets each score to C.
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initAdapter() {
        mAdapter = new GradeEvaAdapter(R.layout.rv_item_grade_evaluate, mList, itemGrade);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);

    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Fetches the class's students for this subject and score type. On success, the parsed array
     * replaces mList, so later radio picks and submits act on the new rows.
     */
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("classId", classId);
        paramMap.put("scoreType", valType);
        paramMap.put("sid", sId);
        service.getArrayData(HandBookServerUrl.getStuListByHealthy(), paramMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {

                            mList = JsonUtil.jsonToListJudgeNotEmpty(response, ScoreVal[].class);
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                                // No paging is used: the whole list comes in one response, so
                                // load-more is marked finished, matching the empty
                                // onLoadMoreRequested.
                                mAdapter.loadMoreEnd(false);
                            } else {
                                // An empty result clears the rows and shows empty_view inside the
                                // list's parent.
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }

                            mViewTipModule.showSuccessState();
                        } catch (Exception e) {
                            // A parsing error shows its message and switches to the fail view,
                            // whose retry calls requestData again.
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                            mViewTipModule.showFailState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                        mViewTipModule.showFailState();
                    }
                });
    }

    /**
     * Builds one CommitBatEvaluate per row, in mList order. The id and score are copied only when
     * non-empty, so rows without a record id or without a chosen score leave those fields unset.
     * Student, subject, user, class and score type are set on every entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn: {
                List<CommitBatEvaluate> commitBatEvaluates = new ArrayList<>();
                String userId = AppHelper.getInstance().getUserId();
                for (int i = 0; i < mList.size(); i++) {
                    CommitBatEvaluate batEvaluate = new CommitBatEvaluate();
                    String id = mList.get(i).getId();
                    String val = mList.get(i).getScore();
                    if (!ObjectHelper.isEmpty(id)) {
                        batEvaluate.setId(id);
                    }
                    if (!ObjectHelper.isEmpty(val)) {
                        batEvaluate.setScore(val);
                    }
                    batEvaluate.setStuId(mList.get(i).getStuId());
                    batEvaluate.setStuName(mList.get(i).getStuName());
                    batEvaluate.setSid(sId);
                    batEvaluate.setSname(title);
                    batEvaluate.setUid(userId);
                    batEvaluate.setClassId(classId);
                    batEvaluate.setScoreType(valType);
                    // Here i always equals the current list size, so this appends.
                    commitBatEvaluates.add(i, batEvaluate);
                }
                showLoading();
                commit(commitBatEvaluates);
                break;
            }
        }
    }

    /**
     * Posts all entries in one request. A resultCode of 0 counts as success; any other code shows
     * the server's message. Every path dismisses the loading shown by onClick, including a null
     * body, which throws inside the try and lands in the catch.
     */
    private void commit(List<CommitBatEvaluate> batEvaluates) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        service.getObjData(HandBookServerUrl.batValueHealthy(), batEvaluates)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        try {
                            if (response.body().getResultCode() == 0) {
                                ToastUtil.INSTANCE.success("评价成功!", Toast.LENGTH_SHORT);
                                dismissLoading();

                            } else {
                                ToastUtil.INSTANCE.error(response.body().getMessage(), Toast.LENGTH_SHORT);
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                        dismissLoading();
                    }
                });
    }
}
