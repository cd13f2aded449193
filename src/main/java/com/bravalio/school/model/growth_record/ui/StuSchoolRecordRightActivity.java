/*
 * Lets the user fill in scores for a list of items passed in by the launching Intent and submits
 * them all in one request. initGetBundle reads the student, the ctId and the serialized "subject"
 * list. initAdapter binds that same list to the RecyclerView. The submit click copies each
 * ScoreVal into a CommitEvaluate.DataBean and posts it to HandBookServerUrl.valStudyByStu(). On
 * result code 0 it closes the screen and posts an EventBus string so subscribers can refresh.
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
import com.bravalio.school.databinding.ActivityStuSchoolRecordRightBinding;
import com.bravalio.school.model.growth_record.adapter.NumEvaAdapter;
import com.bravalio.school.model.growth_record.bean.CommitEvaluate;
import com.bravalio.school.model.growth_record.bean.ScoreVal;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuSchoolRecordRightActivity extends XYDBaseActivity<ActivityStuSchoolRecordRightBinding> implements View.OnClickListener{

    private NumEvaAdapter mAdapter;
    /**
     * The adapter and the submit loop share this one list, so the loop reads scores from the same
     * ScoreVal objects the rows display.
     */
    private List<ScoreVal> mList;
    private String studentName = "";
    private String studentId = "";
    private String ctId = "";

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // If there are no extras, the fields keep "" and mList stays null. If the extras lack a
        // key, Bundle.getString returns null for it.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.studentName = extras.getString("student_name");
            this.studentId = extras.getString("student_id");
            this.ctId = extras.getString("ctId");
            this.mList = (List<ScoreVal>) extras.getSerializable("subject");
        }
    }

    @Override
    protected void initData() {
        this.initTopView("项目成绩评分");
        // This depends on initAdapter having already created mAdapter; it would be null otherwise.
        this.mAdapter.setNewData(mList);
    }

    @Override
    protected void initListener() {
        this.bindingView.submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit_btn:{
                CommitEvaluate mCommitEvaluate = new CommitEvaluate();
                mCommitEvaluate.setUid(AppHelper.getInstance().getUserId());
                mCommitEvaluate.setStuId(studentId);
                mCommitEvaluate.setCtId(ctId);
                mCommitEvaluate.setStuName(studentName);
                List<CommitEvaluate.DataBean> data = new ArrayList<>();
                // Builds one DataBean per item, in list order. For three ScoreVal items, data gets
                // three beans with matching sid, scoreType and sname.
                for (int i = 0; i < mList.size(); i++) {
                    CommitEvaluate.DataBean bean = new CommitEvaluate.DataBean();
                    bean.setSid(mList.get(i).getId());
                    // Empty scores are not copied, so that bean keeps whatever score
                    // CommitEvaluate.DataBean starts with.
                    if(!ObjectHelper.isEmpty(mList.get(i).getScore())){
                        bean.setScore(mList.get(i).getScore());
                    }
                    bean.setScoreType(mList.get(i).getValType());
                    bean.setSname(mList.get(i).getName());
                    data.add(bean);
                }
                mCommitEvaluate.setData(data);
                // Every path through commit's callbacks calls dismissLoading, including failures
                // and exceptions, so the loading indicator never stays on.
                this.showLoading();
                this.commit(mCommitEvaluate);
            }
            break;
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new NumEvaAdapter(R.layout.rv_item_num_evaluate, mList);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this.me));
        bindingView.rv.setAdapter(this.mAdapter);
    }

    private void  commit(CommitEvaluate mCommitEvaluate){
        RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(HandBookServerUrl.valStudyByStu(),mCommitEvaluate).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // A missing body makes response.body() throw; the catch below turns that into
                    // an error toast.
                    if(response.body().getResultCode() == 0){
                        ToastUtil.INSTANCE.success("评价成功!",0);
                        dismissLoading();
                        finish();
                        // The screen finishes before the event is posted; only subscribers that
                        // match this exact string react to it.
                        EventBus.getDefault().post("refreshStuSchoolRecordActivity");
                    }else{
                        ToastUtil.INSTANCE.error(response.body().getMessage(),0);
                        dismissLoading();
                    }
                }catch (Exception e){
                    ToastUtil.INSTANCE.error(e.getMessage(),0);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_school_record_right;
    }
}
