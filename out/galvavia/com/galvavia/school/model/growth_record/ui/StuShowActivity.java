/*
 * Shows one student's hobbies, special talents and pictures for a chosen term, loaded from the
 * school server. initData reads the student's name, id and class from the intent extras, builds
 * the list adapter and calls queryTerm. queryTerm fetches the terms, takes the last one as the
 * default and then calls requestData. requestData sends the student id and the current term id,
 * turns the reply into multi-type rows and hands them to the adapter. The term row opens a picker
 * over mTermList; a choice updates ctId and selectIndex and reloads, so these three fields are the
 * state shared by the picker, the term query and the data request.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.galvavia.school.databinding.ActivityCommonCzscModuleNoEditBinding;
import com.galvavia.school.model.growth_record.adapter.StudentShowMultipleItemQuickAdapter;
import com.galvavia.school.model.growth_record.bean.Special;
import com.galvavia.school.model.growth_record.bean.StudentShow;
import com.galvavia.school.model.growth_record.bean.StudentShowMultipleItem;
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
 * Handles its own clicks; initListener registers only the term row.
 */
public class StuShowActivity extends XYDBaseActivity<ActivityCommonCzscModuleNoEditBinding> implements View.OnClickListener {
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    /**
     * Id of the term being shown, sent as ctId in every requestData call; it is set only from the
     * term query's default or from a picker choice.
     */
    private String ctId = "";
    /**
     * Terms returned by queryTerm, in server order; picker positions and the default index into
     * this list.
     */
    private List<TermChoose> mTermList;
    /**
     * Position in mTermList of the current term, given to the picker so it opens on that term;
     * after the term query it is the last index, e.g. 2 for three terms.
     */
    private int selectIndex;
    private StudentShowMultipleItemQuickAdapter mAdapter;
    /**
     * Rows for the adapter; still null when the adapter is built, then replaced by a fresh list on
     * each successful response.
     */
    private List<StudentShowMultipleItem> studentShowMultipleItemList;
    /**
     * Switches the main layout and list between loading, success and fail states.
     */
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_czsc_module_no_edit;
    }

    @Override
    protected void initData() {
        initTopView("自我展示");
        bindingView.ivIcon.setImageResource(R.mipmap.student_show_icon);
        // The term row stays disabled until the first data load finishes. mTermList is always set before
        // that happens, so the picker never opens on a null list.
        bindingView.rlChooseClass.setEnabled(false);
        // Without extras nothing is loaded and the term row stays disabled, because only
        // requestData's callbacks enable it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");

            bindingView.tvName.setText(studentName);
            bindingView.tvClassName.setText(clazzName);
            // initAdapter runs before queryTerm starts the load that later calls
            // mAdapter.setNewData.
            initAdapter();
            queryTerm();
            // The getData callback re-runs requestData with the current ctId, so a reload uses the
            // term picked last.
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }
    }

    @Override
    protected void initListener() {
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the term row is handled; any other id falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_choose_class:
                showPickerView();
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        // Rows arrive later through setNewData once requestData succeeds.
        mAdapter = new StudentShowMultipleItemQuickAdapter(me, studentShowMultipleItemList);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * Builds a new picker on each open with selectIndex preselected; options1 is the chosen
     * position in mTermList.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                // The label is termName, then startYear-endYear in brackets, then the year suffix;
                // ctId and selectIndex then refer to the same entry, so the next open preselects
                // it and requestData loads it.
                ctId = mTermList.get(options1).getId();
                // requestData itself does not show loading, so the loading state is set here
                // before the reload.
                mViewTipModule.showLodingState();
                selectIndex = options1;
                requestData();
            }
        }).setTitleText("学期选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(mTermList);
        pvOptions.show();
    }

    /**
     * Loads the terms for a teacher-type user from the uid parameters plus userType.
     */
    private void queryTerm() {
        CommonService newsService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("userType", "teacher");
        Call<ResponseBody<JsonArray>> call = newsService.getArrayData(HandBookServerUrl.getQueryTerm(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // With at least one term, the last is the default: for three terms, index 2
                    // supplies the label, ctId and selectIndex, and the data load starts. With
                    // none, only a notice appears and the row stays disabled.
                    if (mTermList.size() > 0) {
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        requestData();
                    } else {
                        Toasty.info(me, "您暂未开启该权限!").show();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the terms shows its message, and no
                    // data request is made.
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable e) {
                // On a network failure only the message is shown; the term row stays disabled and
                // no data is requested.
                Toasty.error(me, e.getMessage()).show();
            }
        });
    }

    /**
     * Fetches the student's show data for ctId. Every response ends with the term row enabled and
     * the tip module in the success or fail state.
     */
    private void requestData() {
        CommonService newsService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // A plain map is used here, without the uid parameters that queryTerm adds.
        Map<String, String> map = new HashMap<>();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        Call<ResponseBody<JsonObject>> call = newsService.getObjData(HandBookServerUrl.getMyShow(), map);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    StudentShow showData = JsonUtil.toBean(response.body(), StudentShow.class);
                    // On an empty result the old rows are replaced by the empty row.
                    if (!ObjectHelper.isEmpty(showData)) {
                        // All three lists are read with size(), so each must be non-null; a null
                        // list throws and the catch treats it as a failure.
                        List<StudentShow.SpecialBean> specialBeans = showData.getSpecial();
                        List<StudentShow.HobbyBean> hobbyBeans = showData.getHobby();
                        List<StudentShow.PicsBean> picsBeans = showData.getPics();

                        studentShowMultipleItemList = new ArrayList<>();
                        //都为空
                        if ((hobbyBeans.size() == 0) && (specialBeans.size() == 0) && (picsBeans.size() == 0)) {
                            // Row type 3 is the empty row, added when all three lists are empty.
                            StudentShowMultipleItem mulEmptyItem = new StudentShowMultipleItem(3);
                            studentShowMultipleItemList.add(mulEmptyItem);
                        } else {
                            //兴趣爱好不为空，特长不为空，作品照片不为空
                            if (hobbyBeans.size() > 0) {
                                List<Special> specialList = new ArrayList<>();
                                for (int i = 0; i < hobbyBeans.size(); i++) {
                                    Special special = new Special();
                                    // Each hobby's content becomes a Special title, so hobbies and
                                    // specials share the type-1 row and are told apart by the tag
                                    // string.
                                    special.setTitle(hobbyBeans.get(i).getContent());
                                    specialList.add(special);
                                }
                                StudentShowMultipleItem hobbyItem = new StudentShowMultipleItem(1, specialList, "hobby");
                                studentShowMultipleItemList.add(hobbyItem);
                            }

                            if (specialBeans.size() > 0) {
                                List<Special> specialList = new ArrayList<>();
                                for (int i = 0; i < specialBeans.size(); i++) {
                                    Special special = new Special();
                                    special.setTitle(specialBeans.get(i).getContent());
                                    specialList.add(special);
                                }
                                StudentShowMultipleItem specialItem = new StudentShowMultipleItem(1, specialList, "special");
                                studentShowMultipleItemList.add(specialItem);
                            }

                            if (picsBeans.size() > 0) {
                                // Pictures are passed on as received, with no conversion.
                                StudentShowMultipleItem productItem = new StudentShowMultipleItem(2, picsBeans);
                                studentShowMultipleItemList.add(productItem);
                            }
                        }

                        // setNewData replaces every row, and scrolling to 0 shows the new term
                        // from the top.
                        mAdapter.setNewData(studentShowMultipleItemList);
                        bindingView.rv.scrollToPosition(0);
                        bindingView.rlChooseClass.setEnabled(true);
                        // The empty path below sets the success state too and the error paths the
                        // fail state, so loading always ends and the load can be tried again.
                        mViewTipModule.showSuccessState();
                    } else {
                        // An empty parse result shows only the empty row.
                        studentShowMultipleItemList = new ArrayList<>();
                        studentShowMultipleItemList.add(new StudentShowMultipleItem(3));
                        mAdapter.setNewData(studentShowMultipleItemList);
                        bindingView.rlChooseClass.setEnabled(true);
                        mViewTipModule.showSuccessState();
                    }
                } catch (Exception e) {
                    // Parsing or building errors re-enable the term row so another term can be
                    // picked.
                    Toasty.error(me, e.getMessage()).show();
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable e) {
                // Network failures end the same way as parse errors: a message, the row enabled
                // and the fail state.
                Toasty.error(me, e.getMessage()).show();
                bindingView.rlChooseClass.setEnabled(true);
                mViewTipModule.showFailState();
            }
        });
    }
}
