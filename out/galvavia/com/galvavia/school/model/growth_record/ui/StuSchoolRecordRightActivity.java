/*
 * Shows a list of scoring items for one student and submits the entered scores to the server.
 * initData reads the student name, student id, ctId and a serialized ScoreVal list from the intent
 * extras, then hands that list to a NumEvaAdapter. onClick turns the same list into a
 * CommitEvaluate request, and commit posts it asynchronously. On a result code of 0 the screen
 * closes and broadcasts an EventBus string so another screen can refresh.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityStuSchoolRecordRightBinding;
import com.galvavia.school.model.growth_record.adapter.NumEvaAdapter;
import com.galvavia.school.model.growth_record.bean.CommitEvaluate;
import com.galvavia.school.model.growth_record.bean.ScoreVal;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuSchoolRecordRightActivity extends XYDBaseActivity<ActivityStuSchoolRecordRightBinding> implements View.OnClickListener {
    private String studentName = "";
    private String studentId = "";
    private String ctId = "";
    /**
     * The same list instance is passed to the adapter and later read in onClick, so whatever
     * values its items hold at submit time are what gets sent.
     */
    private List<ScoreVal> mList;
    private NumEvaAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_school_record_right;
    }

    @Override
    protected void initData() {
        initTopView("项目成绩评分");
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is loaded and the adapter is never created.
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            ctId = bundle.getString("ctId");
            // This is an unchecked cast of the Serializable extra; the element type is not
            // verified at runtime.
            mList = (List<ScoreVal>) bundle.getSerializable("subject");
            initAdapter();
        }
    }

    @Override
    protected void initListener() {
        bindingView.submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                CommitEvaluate commitEvaluate = new CommitEvaluate();
                commitEvaluate.setUid(AppHelper.getInstance().getUserId());
                commitEvaluate.setStuId(studentId);
                commitEvaluate.setCtId(ctId);
                commitEvaluate.setStuName(studentName);
                List<CommitEvaluate.DataBean> dataBeanList = new ArrayList<>();
                // One DataBean is built per ScoreVal, in list order; the id, value type and name
                // are always copied, and only the score is conditional.
                for (int i = 0; i < mList.size(); i++) {
                    CommitEvaluate.DataBean dataBean = new CommitEvaluate.DataBean();
                    dataBean.setSid(mList.get(i).getId());
                    // only send a score when one was entered
                    if (!ObjectHelper.isEmpty(mList.get(i).getScore())) {
                        dataBean.setScore(mList.get(i).getScore());
                    }

                    dataBean.setScoreType(mList.get(i).getValType());
                    dataBean.setSname(mList.get(i).getName());
                    dataBeanList.add(dataBean);
                }
                commitEvaluate.setData(dataBeanList);
                // The loading indicator shown here is dismissed on every outcome in commit:
                // success, error code, exception or network failure.
                showLoading();
                commit(commitEvaluate);
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        mAdapter = new NumEvaAdapter(R.layout.rv_item_num_evaluate, mList);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        // The adapter is given the same list again through setNewData after being constructed with
        // it.
        mAdapter.setNewData(mList);
    }

    private void commit(CommitEvaluate commitEvaluate) {
        CommonService newsService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Call<ResponseBody<JsonObject>> call = newsService.getObjData(HandBookServerUrl.valStudyByStu(), commitEvaluate);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // A result code of 0 is treated as success; any other code shows the server's
                    // message. A null body throws inside the try and is reported through the
                    // catch.
                    if (response.body().getResultCode() == 0) {
                        Toasty.success(me, "评价成功!").show();
                        dismissLoading();
                        // The event is posted after finish(), so subscribers receiving String
                        // events learn of the submission even though this screen is closing.
                        finish();
                        EventBus.getDefault().post("refreshStuSchoolRecordActivity");
                    } else {
                        Toasty.error(me, response.body().getMessage()).show();
                        dismissLoading();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable e) {
                // Transport-level failures only show the error text and keep the screen open, so
                // the user can submit again.
                Toasty.error(me, e.getMessage()).show();
                dismissLoading();
            }
        });
    }
}
