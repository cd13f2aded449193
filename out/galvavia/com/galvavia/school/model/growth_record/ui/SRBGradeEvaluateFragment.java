/*
 * Loads the students of one class for one subject and score type, lets the user give every student
 * the same grade with four radio buttons, and posts the whole list back as one batch. Setup starts
 * in onLazyLoadOnce: initView reads the arguments, labels the buttons from the grade string and
 * starts the list request, then initAdapter binds the recycler view. The loaded list is shared
 * state: the request callback replaces it, the radio listener rewrites each score in it, and the
 * submit handler turns it into upload records. ViewTipModule switches between the success and fail
 * views and reloads the list from the fail view.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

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
import com.galvavia.school.databinding.FragmentBatchGradeEvaluateBinding;
import com.galvavia.school.model.growth_record.adapter.GradeEvaAdapter;
import com.galvavia.school.model.growth_record.bean.CommitBatEvaluate;
import com.galvavia.school.model.growth_record.bean.ScoreVal;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * -------------------------------------------------
 * description：成绩评定
 * -------------------------------------------------
 */
public class SRBGradeEvaluateFragment extends XYDBaseFragment<FragmentBatchGradeEvaluateBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled from the fragment arguments in initView; classId, valType and sId are sent with the
     * list request and with each submitted record.
     */
    private String classId = "";
    private String valType = "";
    private String sId = "";
    private String title = "";
    private String grade = "";
    /**
     * Whole comma-separated grade string, passed to the adapter; stays null if the fragment has no
     * arguments.
     */
    private String itemGrade;
    /**
     * Fallback labels, kept only when there are no arguments; otherwise replaced by the first four
     * names in the grade string.
     */
    private String rb1Str = "优";
    private String rb2Str = "良";
    private String rb3Str = "及格";
    private String rb4Str = "不及格";
    /**
     * Null until the first list response arrives; the radio and submit handlers both do nothing
     * while it is null.
     */
    private List<ScoreVal> mList;
    private GradeEvaAdapter mAdapter;

    private ViewTipModule mViewTipModule;


    /**
     * Packs the five values under the keys initView reads back; subGrade must hold at least four
     * comma-separated names, e.g. "A,B,C,D", because initView reads indexes 0 to 3 of the split.
     */
    public static SRBGradeEvaluateFragment getInstance(String id,String type,String subId,String subTitle,String subGrade) {

        SRBGradeEvaluateFragment fragment = new SRBGradeEvaluateFragment();

        Bundle bundle = new Bundle();
        bundle.putString("classId", id);
        bundle.putString("val_type", type);
        bundle.putString("subject_id", subId);
        bundle.putString("subject_title", subTitle);
        bundle.putString("subject_grade", subGrade);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override protected int getRootLayoutResID() { return R.layout.fragment_batch_grade_evaluate; }

    /**
     * initView starts the list request before initAdapter creates mAdapter; the response callback
     * uses mAdapter and mViewTipModule, so both must exist by the time it runs.
     */
    @Override protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initView();
        initAdapter();
    }

    @Override protected void initData() {

    }


    private void initView() {

        if (getArguments() != null) {

            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");
            grade = getArguments().getString("subject_grade");

            bindingView.tvName.setText("姓名");

            // grade 为逗号分隔的四个等级名称
            rb1Str = grade.split(",")[0];
            rb2Str = grade.split(",")[1];
            rb3Str = grade.split(",")[2];
            rb4Str = grade.split(",")[3];

            // With grade "A,B,C,D" the four buttons read A, B, C and D; names after the fourth are
            // not shown.
            bindingView.rb1.setText(rb1Str);
            bindingView.rb2.setText(rb2Str);
            bindingView.rb3.setText(rb3Str);
            bindingView.rb4.setText(rb4Str);

            // The adapter receives the full string rather than the four separate labels.
            itemGrade = grade;

            bindingView.submitBtn.setOnClickListener(this);

            requestData();


            // The retry callback reloads the same class, subject and score type when the user asks
            // from the fail view.
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override public void getData() {
                    requestData();
                }
            });

        }

        // Registered even without arguments, in which case the default labels apply. Picking a
        // button overwrites every student's score with that label, e.g. choosing rb2 sets each
        // item to rb2Str, then redraws the whole list.
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (mList == null) {
                    return;
                }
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

                // One full refresh after the loop; mList is the list last passed to setNewData, so
                // the adapter shows the new scores.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initAdapter() {

        // mList is normally still null here because the request has not answered; the rows arrive
        // later through setNewData.
        mAdapter = new GradeEvaAdapter(R.layout.rv_item_grade_evaluate, mList, itemGrade);
        // Each response calls loadMoreEnd, so the whole list comes from a single request.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);

    }


    private void requestData() {

        CommonService myService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();

        // Keys are classId, scoreType and sid, taken from the fields stored by initView.
        map.put("classId", classId);
        map.put("scoreType", valType);
        map.put("sid", sId);

        myService.getArrayData(HandBookServerUrl.getStuListByStudy(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    Logger.json(response.body().getResult().toString());

                    // Replaces mList with a new list on every load, so radio choices made before a
                    // reload are lost.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response,ScoreVal[].class);

                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        // false keeps the end-of-list footer visible rather than hiding it.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // Clearing the adapter data lets the empty view show; mList itself stays
                        // as the empty parsed list, so a submit then sends an empty batch.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }

                    // Reached for both a filled and an empty list. Exceptions above raise a toast
                    // and show the fail state, whose button loads the list again.
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    // Any error in parsing or display, including a missing response body, lands
                    // here.
                    Toasty.error(mActivity, e.getMessage()).show();
                    mViewTipModule.showFailState();
                }
            }

            @Override public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(mActivity, t.getMessage()).show();
                mViewTipModule.showFailState();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {

    }


    @Override public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit_btn:

                // No list loaded yet: nothing is sent and no loading view is shown.
                if (mList == null) {
                    break;
                }

                List<CommitBatEvaluate> commitList = new ArrayList<>();
                // Read once and stamped on every record as the evaluating user.
                String uId = AppHelper.getInstance().getUserId();

                for (int i = 0; i < mList.size(); i++) {

                    CommitBatEvaluate evaluate = new CommitBatEvaluate();

                    String id = mList.get(i).getId();
                    String score = mList.get(i).getScore();

                    // Id and score are set only when non-empty, so a student with no saved record
                    // or no chosen grade leaves those fields unset.
                    if (!ObjectHelper.isEmpty(id)) {
                        evaluate.setId(id);
                    }

                    if (!ObjectHelper.isEmpty(score)) {
                        evaluate.setScore(score);
                    }

                    ScoreVal bean = mList.get(i);

                    evaluate.setStuId(bean.getStuId());
                    evaluate.setStuName(bean.getStuName());
                    evaluate.setSid(sId);
                    evaluate.setSname(title);
                    evaluate.setUid(uId);
                    evaluate.setClassId(classId);
                    evaluate.setScoreType(valType);

                    // Index i always equals the current size, so this appends and keeps the
                    // records in the same order as mList.
                    commitList.add(i, evaluate);

                }

                // Every path in commit dismisses this loading view: success, server error,
                // exception and network failure.
                showLoading();

                commit(commitList);

                break;

            default:
                break;

        }
    }

    private void commit(List<CommitBatEvaluate> data) {

        CommonService myService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        myService.getObjData(HandBookServerUrl.batValueStudy(), data).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {

                    // A result code of 0 means the batch was accepted; any other code shows the
                    // server's message instead.
                    if (response.body().getResultCode() == 0) {

                        Toasty.success(mActivity, "评价成功!").show();


                        dismissLoading();
                    } else {
                        Toasty.error(mActivity, response.body().getMessage()).show();
                        dismissLoading();
                    }
                } catch (Exception e) {
                    Toasty.error(mActivity, e.getMessage()).show();
                    dismissLoading();
                }
            }

            // Network or conversion failure; mList is left unchanged, so the user can submit the
            // same grades again.
            @Override public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(mActivity, t.getMessage()).show();
                dismissLoading();
            }
        });
    }
}
