/*
 * Lets a teacher pick a term from a server-supplied list and confirm that choice with the server.
 * Tapping the term field requests the terms for userType "teacher" and, if any come back, opens a
 * single-level picker. Choosing an entry shows its name and stores its classId and termId in
 * fields. The confirm button reads those fields, so it proceeds only after a picker selection, and
 * a zero result code closes the screen. Each network failure or thrown exception ends as a toast
 * with its message.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityChooseTermBinding;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择学期
 */
public class ChooseTermActivity extends XYDBaseActivity<ActivityChooseTermBinding> implements View.OnClickListener {

    private List<TermChoose> mList;
    /**
     * Both are assigned together in the picker callback and read by the confirm button; they stay
     * null until the user picks a term.
     */
    private String classId, termId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_term;
    }

    @Override
    protected void initData() {
        initTopView("学期选择");
    }

    @Override
    protected void initListener() {
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.tvTerm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Only classId is checked because termId is assigned in the same picker callback.
                if (ObjectHelper.isEmpty(classId)) {
                    Toasty.info(me, "请选择当前学期!").show();
                } else {
                    confirmTerm(classId, termId);
                }
                break;
            case R.id.tv_term:
                // The server is queried again on each tap, so the picker shows the list from the
                // latest reply.
                queryTerm();
                break;
        }
    }

    private void queryTerm() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the shared uid parameter map and adds the user type.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("userType", "teacher");
        service.getArrayData(HandBookServerUrl.getQueryTerm(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // An empty list is treated as the teacher having no access, so a warning toast
                    // is shown instead of the picker.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    if (mList.size() > 0) {
                        showPickerView(mList);
                    } else {
                        Toasty.warning(me, "您暂未开启权限,请联系管理员!").show();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    /**
     * Sends the chosen class and term with the uid parameters. Success shows the server message
     * and finishes; otherwise the message is shown and the user can pick again.
     */
    private void confirmTerm(String classId, String termId) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("classId", classId);
        map.put("termId", termId);
        service.getObjData(HandBookServerUrl.getConfirmTerm(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    if (response.body().getResultCode() == 0) {
                        Toasty.success(me, response.body().getMessage()).show();
                        finish();
                    } else {
                        Toasty.error(me, response.body().getMessage()).show();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    private void showPickerView(final List<TermChoose> mTermList) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName());
                // options1 is the index into the single-level list, and options2 and options3 are
                // not used. Picking the entry at index 1 shows its term name and copies that
                // entry's classId and termId.
                classId = mTermList.get(options1).getClassId();
                termId = mTermList.get(options1).getTermId();
            }
        })
                .setTitleText("学期选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))//设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .build();
        // queryTerm passes mList in as mTermList, so the rows shown here line up with the indexes
        // read in the select callback.
        pvOptions.setPicker(mList);//一级选择器
        pvOptions.show();
    }
}
