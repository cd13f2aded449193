/*
 * Shows a student's health items as a list for grade rating and sends the rating to the server.
 * initGetBundle reads the items and student identifiers from the intent, initAdapter binds the
 * list to a RecyclerView, and initData fills the adapter and the title. Tapping save turns the
 * items into a CommitEvaluate and posts it through valHealthByStu, whose callback closes the
 * screen and broadcasts a refresh event on success.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityStudentHealthyUpStarEvaluateBinding;
import com.bravalio.school.model.growth_record.adapter.StudentHealthyUpGradeEvaluateAdapter;
import com.bravalio.school.model.growth_record.bean.CommitEvaluate;
import com.bravalio.school.model.growth_record.bean.HealthyUp;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuHealthyUpGradeEvaluateActivity extends XYDBaseActivity<ActivityStudentHealthyUpStarEvaluateBinding> implements View.OnClickListener {
    private StudentHealthyUpGradeEvaluateAdapter mAdapter;
    private List<HealthyUp.ChildSubBean> mList;
    /**
     * These empty defaults survive only when the intent has no extras; once a Bundle exists,
     * getString returns null for a missing key and overwrites them.
     */
    private String studentName = "";
    private String ctId = "";
    private String studentId = "";
    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = (List<HealthyUp.ChildSubBean>) bundle.getSerializable("score");
            studentName=bundle.getString("student_name");
            studentId=bundle.getString("student_id");
            ctId=bundle.getString("ctId");
        }
    }

    @Override
    protected void initData() {
        initTopView("等级评价");
        // Needs initAdapter to have created mAdapter already; the mList handed over here is the
        // list that onClick later walks.
        mAdapter.setNewData(mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_healthy_up_star_evaluate;
    }


    @Override
    protected void initListener() {
        bindingView.tvSave.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new StudentHealthyUpGradeEvaluateAdapter(R.layout.rv_item_student_healthy_up_grade_evaluate_activity, mList);
        mAdapter.openLoadAnimation(2);

        // The RecyclerView's own size does not change with adapter updates, so item changes need
        // no relayout of the list view.
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_save:
                CommitEvaluate commitEvaluate=new CommitEvaluate();
                commitEvaluate.setUid(AppHelper.getInstance().getUserId());
                commitEvaluate.setStuId(studentId);
                commitEvaluate.setCtId(ctId);
                commitEvaluate.setStuName(studentName);
                List<CommitEvaluate.DataBean> dataBeans=new ArrayList<>();
                // One entry per item, in list order: sid from id, scoreType from valType, sname
                // from name. For example, three items whose second has an empty score give three
                // entries, the second with no score set.
                for (int i = 0; i < mList.size(); i++) {
                    CommitEvaluate.DataBean commitDataBean =new CommitEvaluate.DataBean();
                    commitDataBean.setSid(mList.get(i).getId());
                    // In this screen the submitted score is the item's score field; an empty one
                    // skips setScore and leaves the bean's own default.
                    if(!ObjectHelper.isEmpty(mList.get(i).getScore())){
                        commitDataBean.setScore(mList.get(i).getScore());
                    }
                    commitDataBean.setScoreType(mList.get(i).getValType());
                    commitDataBean.setSname(mList.get(i).getName());
                    dataBeans.add(commitDataBean);
                }
                commitEvaluate.setData(dataBeans);
                showLoading();
                valHealthByStu(commitEvaluate);
                break;
        }
    }

    private void valHealthByStu(CommitEvaluate commitEvaluate) {
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getObjData(HandBookServerUrl.valHealthByStu(), commitEvaluate)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        // Retrofit returns a null body for non-2xx replies, so that case ends in
                        // the catch below and its message is toasted.
                        try {
                            // Only result code 0 counts as success; any other code shows the
                            // server message and keeps the screen open for another try.
                            if (response.body().getResultCode() == 0) { //请求成功时
                                ToastUtil.INSTANCE.success("评价成功!", 0);
                                dismissLoading();
                                finish();
                                // The refresh notice is a plain String event on the default bus;
                                // finish() only requests closing, so posting after it still runs.
                                EventBus.getDefault().post("refreshStudentHealthyUpActivity");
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
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                        dismissLoading();
                    }
                });
    }
}
