/*
 * Shows a student's growth-record home screen: it reads the student's name, class and id from the
 * launching intent, shows the name and class, and opens one of nine detail screens when the
 * matching row is tapped, passing those same three values on. On start it asks the school server
 * for term data. If the first term has no id, it sends the user to choose a term. If the list is
 * empty, it warns that permission is missing and shows the fail state; otherwise it shows the
 * success state. The tip module built in initData switches between those states and runs the term
 * query again through its callback.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityStudentHomeBinding;
import com.bravalio.school.model.clazz_album.ui.ChooseTermActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuHomeActivity extends XYDBaseActivity<ActivityStudentHomeBinding> implements View.OnClickListener {

    private ViewTipModule mViewTipModule;

    /**
     * These start empty, so the name and class views show blank text when the activity is launched
     * without extras; a bundle that exists but lacks a key sets the field to null instead.
     */
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These keys are the same ones onClick writes back, so every detail screen reads the
            // student under identical names.
            studentName = bundle.getString("student_name");
            clazzName = bundle.getString("className");
            studentId = bundle.getString("student_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_home;
    }

    @Override
    protected void initData() {
        initTopView("个人成长记录 ");
        bindingView.tvName.setText(studentName);
        bindingView.tvClass.setText(clazzName);
        queryTerm();

        // The module gets the main and data layouts plus a getData hook that re-runs queryTerm, so
        // a retry it offers repeats the same request.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                queryTerm();
            }
        });
    }


    @Override
    protected void initListener() {
        bindingView.rlHealthy.setOnClickListener(this);
        bindingView.rlScore.setOnClickListener(this);
        bindingView.rlTeacherMessage.setOnClickListener(this);
        bindingView.rlStudentHonor.setOnClickListener(this);
        bindingView.rlGrowRoad.setOnClickListener(this);
        bindingView.rlStudentShow.setOnClickListener(this);
        bindingView.rlOwnReflect.setOnClickListener(this);
        bindingView.rlParentsMessage.setOnClickListener(this);
        bindingView.rlMateMessage.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The bundle is filled before the id is checked, so every row gets the same three values,
        // and the default branch just discards it.
        Bundle bundle = new Bundle();
        bundle.putString("student_name", studentName);
        bundle.putString("className", clazzName);
        bundle.putString("student_id", studentId);
        // Each of the nine row ids maps to exactly one detail activity, and all are opened with
        // goForward's last argument false.
        switch (view.getId()) {
            case R.id.rl_healthy:
                ActivityUtil.goForward(me, StuHealthyUpActivity.class, bundle, false);
                break;
            case R.id.rl_score:
                ActivityUtil.goForward(me, StuSchoolRecordActivity.class, bundle, false);
                break;
            case R.id.rl_teacher_message:
                ActivityUtil.goForward(me, StuTeacherMsgActivity.class, bundle, false);
                break;

            case R.id.rl_student_honor:
                ActivityUtil.goForward(me, StuHonorActivity.class, bundle, false);
                break;


            case R.id.rl_grow_road:
                ActivityUtil.goForward(me, StuGrowRoadActivity.class, bundle, false);
                break;

            case R.id.rl_student_show:
                ActivityUtil.goForward(me, StuShowActivity.class, bundle, false);
                break;

            case R.id.rl_own_reflect:
                ActivityUtil.goForward(me, StuOwnReflectActivity.class, bundle, false);
                break;


            case R.id.rl_parents_message:
                ActivityUtil.goForward(me, StuParentsMsgActivity.class, bundle, false);
                break;


            case R.id.rl_mate_message:
                ActivityUtil.goForward(me, StuMateMsgActivity.class, bundle, false);
                break;

            default:
                break;
        }
    }

    /**
     * 查询学期，如果当前未设置学期信息，则跳转到界面让用户设置学期
     */
    private void queryTerm() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> uidMap = ParameterHelper.getUidMap();
        // The shared uid parameters gain a userType of teacher before the term request goes out.
        uidMap.put("userType", "teacher");
        service.getArrayData(HandBookServerUrl.getQueryTerm(), uidMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        List<TermChoose> termChooseList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                        if (termChooseList.size() > 0) {
                            // Only the first term's id decides the branch: with three terms whose
                            // first has an empty id, the user is still sent to choose a term, and
                            // goForward gets true rather than the false used for row taps.
                            if (ObjectHelper.isEmpty(termChooseList.get(0).getId())) {
                                ActivityUtil.goForward(me, ChooseTermActivity.class, null, true);
                            } else {
                                mViewTipModule.showSuccessState(); //进入展示页面
                            }
                        } else {
                            // An empty term list is treated as missing permission, so a warning
                            // toast comes before the fail state.
                            ToastUtil.INSTANCE.warning("您暂未开启权限,请联系管理员!", 0);
                            mViewTipModule.showFailState();
                        }
                    }

                    // A network failure shows the fail state too, from which retry queries again.
                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        mViewTipModule.showFailState();
                    }
                });
    }
}
