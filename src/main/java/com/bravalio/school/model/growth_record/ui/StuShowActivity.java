/*
 * Shows one student's self-presentation for a chosen school term as a list of rows. The student's
 * name, id and class come from the intent extras. initData fills the header and asks the server
 * for the term list. The last term in that list is then chosen, and its id is sent with the
 * student id to fetch hobbies, specialties and pictures. The reply becomes rows of three kinds for
 * the adapter, ViewTipModule switches between loading, failure and content views, and picking
 * another term in the chooser, enabled after a data reply is handled, repeats the data request.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.bravalio.school.databinding.ActivityCommonCzscModuleNoEditBinding;
import com.bravalio.school.model.growth_record.adapter.StudentShowMultipleItemQuickAdapter;
import com.bravalio.school.model.growth_record.bean.Special;
import com.bravalio.school.model.growth_record.bean.StudentShow;
import com.bravalio.school.model.growth_record.bean.StudentShowMultipleItem;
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
 * Implements the click listener itself, so the one clickable view, the term chooser row, is routed
 * through onClick.
 */
public class StuShowActivity extends XYDBaseActivity<ActivityCommonCzscModuleNoEditBinding> implements View.OnClickListener {
    private StudentShowMultipleItemQuickAdapter mAdapter;
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    /**
     * Id of the selected term, sent as ctId; it stays empty until the term list has loaded.
     */
    private String ctId = "";
    /**
     * Terms as returned by the server; null until the first term reply is parsed, which the retry
     * callback uses to choose between reloading terms and reloading data.
     */
    private List<TermChoose> mTermList;
    /**
     * Index into mTermList of the term now shown; the picker opens with this row preselected.
     */
    private int selectIndex;
    private ViewTipModule mViewTipModule;
    /**
     * Rows last handed to the adapter; each data reply builds a new list instead of editing this
     * one.
     */
    private List<StudentShowMultipleItem> studentShowMultipleItemList;


    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Bundle.getString returns null for a missing key, so an absent extra replaces the empty
        // default with null.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.studentName = extras.getString("student_name");
            this.studentId = extras.getString("student_id");
            this.clazzName = extras.getString("className");
        }
    }

    @Override
    protected void initData() {
        this.initTopView("自我展示");
        this.bindingView.ivIcon.setImageResource(R.mipmap.student_show_icon);
        // Disabled so the picker cannot open before mTermList exists; requestData enables it once
        // a reply has been handled.
        this.bindingView.rlChooseClass.setEnabled(false);
        this.bindingView.tvName.setText(this.studentName);
        this.bindingView.tvClassName.setText(this.clazzName);
        this.queryTerm();
        // Without terms there is no ctId to request data for, which is why the retry checks
        // mTermList first.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // Before the terms have loaded, the retry asks for them again.
                if (mTermList == null) {
                    StuShowActivity.this.queryTerm();
                } else {
                    StuShowActivity.this.requestData();
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // Only the chooser row gets this listener, and it starts disabled, so clicks do nothing
        // until data has loaded.
        this.bindingView.rlChooseClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_class: {
                this.showPickerView();
            }
            break;
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The adapter receives whatever list the field holds at this point; later replies replace
        // its data through setNewData.
        mAdapter = new StudentShowMultipleItemQuickAdapter(this.me, studentShowMultipleItemList);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this.me));
        bindingView.rv.setAdapter(this.mAdapter);
    }

    private void showPickerView() {
        // A new picker is built on each click, preselected at selectIndex, so it opens on the term
        // currently shown.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The label is the term name, then (startYear-endYear), then the
                        // school-year suffix, the same format queryTerm uses.
                        bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                        ctId = mTermList.get(options1).getId();
                        // The loading state is shown before the request, so the old rows stay
                        // covered until the new term's reply arrives.
                        mViewTipModule.showLodingState();
                        selectIndex = options1;
                        StuShowActivity.this.requestData();
                    }
                })
                .setTitleText("学期选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(mTermList);
        pvOptions.show();
    }

    private void queryTerm() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> param = ParameterHelper.getUidMap();
        // The term list is requested with the uid parameters plus a fixed userType of teacher.
        param.put("userType", "teacher");
        service.getArrayData(HandBookServerUrl.getQueryTerm(), param).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // With three terms, for example, index 2 is chosen: its label is shown, its id
                    // becomes ctId and selectIndex becomes 2 before the data request starts.
                    if (mTermList.size() > 0) {
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        StuShowActivity.this.requestData();
                    } else {
                        // No terms means no data request is made, so the chooser stays disabled.
                        ToastUtil.INSTANCE.error("您暂未开启该权限!", 0);
                    }
                } catch (Exception e) {
                    // A parse or display error here is only reported by toast; the view state is
                    // not changed.
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                mViewTipModule.showFailState();
            }
        });
    }


    private void requestData() {
        // Only the student id and term id are sent; unlike queryTerm, this request does not start
        // from the uid map.
        Map<String, Object> param = new HashMap<>();
        param.put("stuId", studentId);
        param.put("ctId", ctId);
        RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(HandBookServerUrl.getMyShow(), param).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    StudentShow studentShow = JsonUtil.toBean(response.body(), StudentShow.class);
                    // An empty result shows the single type-3 row in place of the previous rows.
                    if (!ObjectHelper.isEmpty(studentShow)) {
                        List<StudentShow.SpecialBean> specialBeanList = studentShow.getSpecial();
                        List<StudentShow.HobbyBean> hobbyBeanList = studentShow.getHobby();
                        List<StudentShow.PicsBean> picsBeanList = studentShow.getPics();
                        studentShowMultipleItemList = new ArrayList<>();
                        // The no-data row is used only when all three lists are empty.
                        if (hobbyBeanList.size() == 0 && specialBeanList.size() == 0 && picsBeanList.size() == 0) {
                            studentShowMultipleItemList.add(new StudentShowMultipleItem(StudentShowMultipleItem.NODATA));
                        } else {
                            // Rows are added in a fixed order: hobbies, specialties, then
                            // pictures. Hobbies and specialties both become Special items titled
                            // with their content, share the SPECIAL row type and are told apart by
                            // the hobby or special tag. For example, two hobbies, no specialties
                            // and one picture give two rows: a SPECIAL row tagged hobby with two
                            // titles, then a PIC row.
                            if (hobbyBeanList.size() > 0) {
                                List<Special> mList = new ArrayList<>();
                                for (int i = 0; i < hobbyBeanList.size(); i++) {
                                    Special mSpecial = new Special();
                                    mSpecial.setTitle(hobbyBeanList.get(i).getContent());
                                    mList.add(mSpecial);
                                }
                                studentShowMultipleItemList.add(new StudentShowMultipleItem(StudentShowMultipleItem.SPECIAL, mList, "hobby"));
                            }
                            if (specialBeanList.size() > 0) {
                                List<Special> mList = new ArrayList<>();
                                for (int i = 0; i < specialBeanList.size(); i++) {
                                    Special mSpecial = new Special();
                                    mSpecial.setTitle(specialBeanList.get(i).getContent());
                                    mList.add(mSpecial);
                                }
                                studentShowMultipleItemList.add(new StudentShowMultipleItem(StudentShowMultipleItem.SPECIAL, mList, "special"));
                            }
                            if (picsBeanList.size() > 0) {
                                studentShowMultipleItemList.add(new StudentShowMultipleItem(StudentShowMultipleItem.PIC, picsBeanList));
                            }

                        }
                        mAdapter.setNewData(studentShowMultipleItemList);
                        // Scrolling back to the top keeps a newly picked term from opening at the
                        // previous scroll position.
                        bindingView.rv.scrollToPosition(0);
                        // Enabling the chooser here is what first lets the picker open; the empty
                        // branch below does the same.
                        bindingView.rlChooseClass.setEnabled(true);
                        mViewTipModule.showSuccessState();
                    } else {
                        // Shows the same no-data row as when all three lists are empty, but this
                        // path does not scroll the list.
                        studentShowMultipleItemList = new ArrayList<>();
                        studentShowMultipleItemList.add(new StudentShowMultipleItem(StudentShowMultipleItem.NODATA));
                        mAdapter.setNewData(studentShowMultipleItemList);
                        bindingView.rlChooseClass.setEnabled(true);
                        mViewTipModule.showSuccessState();
                    }
                } catch (Exception e) {
                    // The fail state ends the loading; its button loads the term again.
                    mViewTipModule.showFailState();
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network failure leaves the rows and the chooser as they were and shows the
                // fail view with its retry.
                mViewTipModule.showFailState();
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_czsc_module_no_edit;
    }

}
