/*
 * Lets a teacher pick a term for a class and confirm it with the server. Tapping the term field
 * calls queryTerm, which fetches the terms for the current user with userType "teacher". If any
 * come back, it opens a one-column picker, and choosing an entry shows its term name and stores
 * its classId and termId in fields. The confirm button sends those two ids to confirmTerm, which
 * closes the screen on a zero result code and otherwise shows the server message.
 */
package com.bravalio.school.model.clazz_album.ui;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityChooseTermBinding;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseTermActivity extends XYDBaseActivity<ActivityChooseTermBinding> implements View.OnClickListener {
    /**
     * Replaced on every queryTerm response, so it holds the latest fetched list.
     */
    private List<TermChoose> mList;
    /**
     * Both stay null until the user picks an entry, and they are set together from the same list
     * item.
     */
    private String classId ;
    private String termId ;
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // Only classId is tested, since both ids are filled at the same moment in the
                // picker callback; before any pick the user gets an info toast and nothing is
                // sent.
                if(ObjectHelper.isEmpty(classId))
                    ToastUtil.INSTANCE.info("请选择当前学期!",0);
                else
                    confirmTerm(classId,termId);
                break;
            case R.id.tv_term:
                queryTerm();
                break;

        }
    }

    /**
     * The parameter shadows the field of the same name, so the picker and its callback use exactly
     * the list passed in, which queryTerm supplies as the freshly loaded field.
     */
    private void showPickerView(final List<TermChoose> mList) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ChooseTermActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                bindingView.tvTerm.setText(mList.get(options1).getTermName());
                classId = mList.get(options1).getClassId();
                termId = mList.get(options1).getTermId();
            }
        }).setTitleText("学期选择").setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .build();
        // A new picker is built on each call, so every tap on the field refetches the terms and
        // shows a fresh picker.
        pvOptions.setPicker(mList);

        pvOptions.show();
    }

    private void queryTerm() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the user id map that ParameterHelper builds and adds userType, so the
        // request carries both.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("userType","teacher");
        commonService.getArrayData(HandBookServerUrl.getQueryTerm(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Any exception from parsing the response is caught below and shown as an
                    // error toast; an empty list leads to a warning toast instead of an empty
                    // picker.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    if(mList.size() > 0)
                        showPickerView(mList);
                    else ToastUtil.INSTANCE.warning("您暂未开启权限,请联系管理员!",0);


                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
            }
        });
    }

    private void confirmTerm(String classId,String termId) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The chosen classId and termId go into the user id map, so the server receives all three
        // values in one request.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("classId",classId);
        map.put("termId",termId);
        commonService.getObjData(HandBookServerUrl.getConfirmTerm(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // If body() is null for an unsuccessful status, the call here throws and the
                    // catch shows the exception message.
                    if (response.body().getResultCode() == 0) {
                        ToastUtil.INSTANCE.success(response.body().getMessage(), 0);
                        finish();
                    }else {
                        ToastUtil.INSTANCE.error(response.body().getMessage(), 0);
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_term;
    }
}
