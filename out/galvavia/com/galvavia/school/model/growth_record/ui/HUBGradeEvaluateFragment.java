/*
 * Shows the class's students for one subject and lets the teacher give each a grade, then saves
 * all grades in one request. Arguments from getInstance are read in initView, which fills four
 * radio buttons from the comma-separated grade string and starts the student-list request. The
 * shared mList is null until that response arrives. The radio group then writes the chosen grade
 * into every ScoreVal in mList, and the adapter shows the same objects. On submit, each ScoreVal
 * becomes a CommitBatEvaluate that carries the subject and class, and commit posts the whole list.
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 批量评语 - 等第评价
 */
public class HUBGradeEvaluateFragment extends XYDBaseFragment<FragmentBatchGradeEvaluateBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Toggles the main layout between success and fail states; the fail state's retry callback
     * calls requestData again.
     */
    private ViewTipModule mViewTipModule;

    private GradeEvaAdapter mAdapter;
    private List<ScoreVal> mList;

    private String classId = "";
    private String valType = "";
    private String sId = "";
    private String title = "";
    private String grade = "";
    /**
     * These four defaults are shown only when there are no arguments; initView replaces them with
     * the grade string's parts.
     */
    private String rb1Str = "优";
    private String rb2Str = "良";
    private String rb3Str = "及格";
    private String rb4Str = "不及格";

    /**
     * The full comma-separated grade string, handed to GradeEvaAdapter so each row can offer the
     * same choices.
     */
    private String itemGrade;

    /**
     * Packs the five values into the fragment's arguments under the keys initView reads back, so
     * they survive fragment re-creation.
     */
    public static HUBGradeEvaluateFragment getInstance(String classId, String val_type, String subject_id, String subject_title, String subject_grade){
        HUBGradeEvaluateFragment fragment = new HUBGradeEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("val_type", val_type);
        bundle.putString("subject_id", subject_id);
        bundle.putString("subject_title", subject_title);
        bundle.putString("subject_grade", subject_grade);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView runs before initAdapter, but mAdapter is still set before any network callback can
     * use it, because the request in initView completes asynchronously on a later main-thread
     * pass.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initView();
        initAdapter();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_batch_grade_evaluate;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the arguments, sets up the radio buttons and the submit button, and starts loading;
     * the radio listener is attached even without arguments.
     */
    private void initView(){
        if (null != getArguments()){
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");
            grade = getArguments().getString("subject_grade");
            // The grade string must hold at least four comma-separated values, or the indexing
            // here throws; for "A,B,C,D", rb1Str is "A" and rb4Str is "D".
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
            // The request is started before mViewTipModule is assigned; this works because the
            // callback that uses the module runs later.
            requestData();
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }

        // Applies one grade to the whole class at once by overwriting the score of every loaded
        // ScoreVal; choosing rb3 with 30 students sets all 30 to rb3Str.
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Before the first response there is nothing to grade, and mAdapter may not hold a
                // list yet.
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
                }
                // A single full refresh is enough because only the scores of existing rows
                // changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter(){
        // mList is usually still null here; the real list is supplied later through setNewData.
        mAdapter = new GradeEvaAdapter(R.layout.rv_item_grade_evaluate, mList, itemGrade);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * Fetches the students with their current scores for this class, score type and subject, and
     * replaces mList with the result.
     */
    private void requestData(){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, String> para = new HashMap<>();
        para.put("classId", classId);
        para.put("scoreType", valType);
        para.put("sid", sId);
        service.getArrayData(HandBookServerUrl.getStuListByHealthy(), para).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try{
                    // Any parse or empty-body problem throws here and is handled by the catch
                    // below, which toasts the message and shows the fail state.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, ScoreVal[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        // The whole list comes in one response, so paging is ended straight away.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // An empty result clears the rows and shows the empty layout inside the
                        // recycler's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Reached only when parsing succeeds; errors show a toast and the fail state,
                    // whose button loads the list again.
                    mViewTipModule.showSuccessState();
                } catch (Exception e){
                    Toasty.error(mActivity, e.getMessage()).show();
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(mActivity, t.getMessage()).show();
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Nothing further is loaded, since requestData delivers every student at once.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Builds one CommitBatEvaluate per loaded student, in list order, and sends them together.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn){
            if (mList == null) {
                return;
            }
            List<CommitBatEvaluate> list = new ArrayList<>();
            String uid = AppHelper.getInstance().getUserId();
            for (int i = 0; i < mList.size(); i++) {
                CommitBatEvaluate commitBatEvaluate = new CommitBatEvaluate();
                String id = mList.get(i).getId();
                String score = mList.get(i).getScore();
                // Id and score are copied only when non-empty, so a student with no saved record
                // or no chosen grade leaves those fields unset.
                if (!ObjectHelper.isEmpty(id)){
                    commitBatEvaluate.setId(id);
                }
                if (!ObjectHelper.isEmpty(score)){
                    commitBatEvaluate.setScore(score);
                }
                commitBatEvaluate.setStuId(mList.get(i).getStuId());
                commitBatEvaluate.setStuName(mList.get(i).getStuName());
                commitBatEvaluate.setSid(sId);
                commitBatEvaluate.setSname(title);
                commitBatEvaluate.setUid(uid);
                commitBatEvaluate.setClassId(classId);
                commitBatEvaluate.setScoreType(valType);
                // Inserting at index i appends, since i always equals the list's current size.
                list.add(i, commitBatEvaluate);
            }

            showLoading();
            commit(list);
        }
    }

    /**
     * Posts the batch and always dismisses the loading dialog, whether the call succeeds, is
     * rejected or fails.
     */
    private void commit(List<CommitBatEvaluate> list){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        service.getObjData(HandBookServerUrl.batValueHealthy(), list).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try{
                    // A result code of 0 means the server accepted the batch; any other code shows
                    // the server's message. A missing body throws inside the try and is reported
                    // by the catch.
                    if (response.body().getResultCode() == 0){
                        Toasty.success(mActivity,"评价成功!").show();
                        dismissLoading();
                    }else {
                        Toasty.error(mActivity, response.body().getMessage()).show();
                        dismissLoading();
                    }
                } catch (Exception e){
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
