/*
 * Shows one student's healthy-growth record for a school term and routes the teacher to the
 * screens that edit it. After the term list loads, the last term is chosen and that student's
 * records for it are fetched. The three returned groups are flattened into header and detail rows
 * for a multi-type list. Tapping a header's action opens the star evaluation, grade evaluation or
 * comment edit screen, passing the student, the term id and that group's data. The term picker,
 * which stays disabled until the first successful data load, changes ctId and reloads. An EventBus
 * String message "refreshStudentHealthyUpActivity" also triggers a reload.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityCommonCzscModuleNoEditBinding;
import com.galvavia.school.model.growth_record.adapter.HealthyUpMultipleItemQuickAdapter;
import com.galvavia.school.model.growth_record.bean.HealthyUp;
import com.galvavia.school.model.growth_record.bean.HealthyUpMultipleItem;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description: 健康向上 详情
 */
public class StuHealthyUpActivity extends XYDBaseActivity<ActivityCommonCzscModuleNoEditBinding> implements View.OnClickListener {
    /**
     * Flattened rows shown by mAdapter; a new list replaces it on each successful load, and the
     * child-click handler indexes it by adapter position.
     */
    private List<HealthyUpMultipleItem> multipleItemList;

    /**
     * Text comment of the third group, or the placeholder "暂未填写" when it is empty; handed to the
     * edit screen, which checks for the same placeholder.
     */
    private String scoreStr;
    /**
     * Name and id of the third group, rewritten on each load and forwarded to the edit screen as
     * sName and sId.
     */
    private String sName;
    private String sId;
    //学生名字
    private String studentName = "";
    //班级名字
    private String clazzName = "";
    //学生Id
    private String studentId = "";

    private HealthyUpMultipleItemQuickAdapter mAdapter;

    /**
     * Terms from queryTerm, in the same order as the picker options, so the picker's options1
     * indexes straight into this list.
     */
    private List<TermChoose> mTermList;

    /**
     * Picker position of the current term: the last index after queryTerm, then whatever the user
     * picks, so the picker reopens on the current choice.
     */
    private int selectIndex;
    /**
     * Id of the selected term, sent as ctId in requestData and forwarded to every child screen.
     */
    private String ctId = "";

    /**
     * Detail items of the first group, used by the star evaluation screen; empty self values are
     * defaulted to "0" while loading.
     */
    private List<HealthyUp.ChildSubBean> mList1;
    /**
     * Detail items of the second group, passed as-is to the grade evaluation screen.
     */
    private List<HealthyUp.ChildSubBean> mList2;

    /**
     * Switches the list area between loading, success and no-data states; its retry callback
     * reruns requestData.
     */
    private ViewTipModule mViewTipModule;

    /**
     * Registers with EventBus here so updata can receive refresh posts; onDestroy holds the
     * matching unregister.
     */
    @Override
    protected int getLayoutId() {
        //注册订阅者
        EventBus.getDefault().register(this);
        return R.layout.activity_common_czsc_module_no_edit;
    }

    @Override
    protected void initData() {
        initTopView("健康向上");
        // Keeps the term picker disabled until requestData succeeds, because mTermList and ctId
        // are not filled before then.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.ivIcon.setImageResource(R.mipmap.healthy_icon);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up: no adapter, no term query and no mViewTipModule.
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
            bindingView.tvName.setText(studentName);
            bindingView.tvClassName.setText(clazzName);
            initAdapter();
            queryTerm();
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv,new ViewTipModule.Callback() {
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

    private void initAdapter() {
        mAdapter = new HealthyUpMultipleItemQuickAdapter(me, multipleItemList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);

        // Header rows carry an action label as their title, and the target screen is chosen only
        // by comparing that label, so detail rows open nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("student_id", studentId);
                bundle.putString("student_name", studentName);
                bundle.putString("ctId", ctId);

                // First group header: opens star evaluation with mList1 passed as the serializable
                // "score" extra.
                if ("去评价".equals(multipleItemList.get(position).getTitleStr())) {
                    //走星级评阅接口
                    bundle.putSerializable("score", (Serializable) mList1);
                    ActivityUtil.goForward(me, StuHealthyUpStarEvaluateActivity.class, bundle, false);
                }

                // Second group header: opens grade evaluation with mList2 as "score".
                if ("去填写".equals(multipleItemList.get(position).getTitleStr())) {
                    //走等级评阅接口
                    bundle.putSerializable("score", (Serializable) mList2);
                    ActivityUtil.goForward(me, StuHealthyUpGradeEvaluateActivity.class, bundle, false);
                }

                // Third group header: opens the comment editor with the comment text, plus the
                // group's id and name for the save request.
                if ("去编辑".equals(multipleItemList.get(position).getTitleStr())) {
                    //走评语接口
                    bundle.putString("score", scoreStr);
                    bundle.putString("sId", sId);
                    bundle.putString("sName", sName);
                    ActivityUtil.goForward(me, StuHealthyUpEditActivity.class, bundle, false);
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_class:
                showPickerView();
                break;
        }
    }

    /**
     * 学期弹出框
     */
    private void showPickerView() {
        // On confirm, the title shows the term name followed by its start and end year in
        // parentheses. The picked term's id becomes ctId, the loading state is shown, and the
        // index is kept for the next opening before data is requested again.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //title
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                ctId = mTermList.get(options1).getId();
                mViewTipModule.showLodingState();

                //当前位置
                selectIndex = options1;
                //请求数据
                requestData();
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


    /**
     * 方法说明：查询所有学期信息
     */
    private void queryTerm() {
        CommonService jczyService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Term query uses the uid-based parameters plus userType set to "teacher".
        Map parameter = ParameterHelper.getUidMap();
        parameter.put("userType", "teacher");
        Call<ResponseBody<JsonArray>> responseBodyCall = jczyService.getArrayData(HandBookServerUrl.getQueryTerm(), parameter);
        responseBodyCall.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // An empty result shows the no-permission hint instead of loading data; a
                    // parse error or other exception shows its message as a toast.
                    mTermList = (List<TermChoose>) JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // Defaults to the last term: with three terms, index 2 fills the title, ctId
                    // and selectIndex.
                    if (mTermList.size() > 0) {
                        //title
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        //当前位置
                        selectIndex = mTermList.size() - 1;
                        //请求数据
                        requestData();
                    } else {
                        Toasty.info(me, "您暂未开启该权限!").show();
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
     * 方法说明：查询内容数据
     */
    private void requestData() {
        CommonService sctjService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Record query uses the school-based parameters plus the student id and the current term
        // id.
        Map parameter = ParameterHelper.getSchIdMap();
        parameter.put("stuId", studentId);
        parameter.put("ctId", ctId);
        Call<ResponseBody<JsonArray>> responseBodyCall = sctjService.getArrayData(HandBookServerUrl.getHealthByStu(), parameter);
        responseBodyCall.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Groups are read by fixed position: index 0 holds star items, 1 grade items,
                    // 2 the text comment.
                    List<HealthyUp> list = (List<HealthyUp>) JsonUtil.jsonToListJudgeNotEmpty(response, HealthyUp[].class);
                    multipleItemList = new ArrayList<>();

                    // Row types built below: 1 is a header with an action label, 2 a star item, 3
                    // a grade item, and 4 the comment text.
                    if (list.size() > 0) {
                        //去评价
                        multipleItemList.add(new HealthyUpMultipleItem(1, list.get(0).getName(), "去评价", true));
                        mList1 = list.get(0).getChildSub();
                        if (!ObjectHelper.isEmpty(mList1)) {
                            for (int i = 0; i < mList1.size(); i++) {
                                // An empty self value is replaced with "0" in mList1, so both the
                                // star rows and the star evaluation screen see "0" rather than an
                                // empty value.
                                if (ObjectHelper.isEmpty(mList1.get(i).getSelf())) {
                                    mList1.get(i).setSelf("0");
                                }
                                multipleItemList.add(new HealthyUpMultipleItem(2, mList1.get(i)));
                            }
                        }

                        //去填写
                        multipleItemList.add(new HealthyUpMultipleItem(1, list.get(1).getName(), "去填写", true));
                        mList2 = list.get(1).getChildSub();
                        if (!ObjectHelper.isEmpty(mList2)) {
                            for (int i = 0; i < mList2.size(); i++) {
                                multipleItemList.add(new HealthyUpMultipleItem(3, mList2.get(i)));
                            }
                        }

                        //去编辑
                        multipleItemList.add(new HealthyUpMultipleItem(1, list.get(2).getName(), "去编辑", true));
                        // When the comment is empty, the placeholder is stored, and the edit
                        // screen compares against that same text before prefilling.
                        if (ObjectHelper.isEmpty(list.get(2).getScore())) {
                            scoreStr = "暂未填写";
                        }else {
                            scoreStr = list.get(2).getScore();
                        }
                        // Comment text shown as a type 4 row with an empty action label, so
                        // tapping it opens nothing.
                        multipleItemList.add(new HealthyUpMultipleItem(4, scoreStr, "", true));

                        sName = list.get(2).getName();
                        sId = list.get(2).getId();
                        // Swaps in the new rows, then enables the picker and shows the content
                        // state.
                        mAdapter.setNewData(multipleItemList);
                        bindingView.rlChooseClass.setEnabled(true);
                        mViewTipModule.showSuccessState();
                    } else {
                        // An empty response shows the no-data state; the rows and the picker's
                        // enabled state are left as they were.
                        mViewTipModule.showNoDataState();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or building rows shows its message; the previous
                    // rows and view state remain.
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
     * 方法说明：刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String msg) {
        // Only this exact string triggers a reload; the comment edit screen posts it after a
        // successful save.
        if (msg.equals("refreshStudentHealthyUpActivity")){
            //执行保存成功后的动作
            mViewTipModule.showLodingState();
            requestData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in getLayoutId, so the closed activity no longer
        // receives refresh posts.
        EventBus.getDefault().unregister(this);
    }
}
