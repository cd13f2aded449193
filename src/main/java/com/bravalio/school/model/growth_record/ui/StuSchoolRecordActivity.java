/*
 * Shows one student's academic results for a chosen term and opens the two grading screens. On
 * start, queryTerm loads the terms and picks the last one, and requestData then loads that term's
 * records for the student. Each response fills the list and rebuilds leftList (one entry per
 * record) and rightList (every child subject), which onClick hands to StuSchoolRecordLeftActivity
 * or StuSchoolRecordRightActivity. After a successful submit the grading screen posts a string
 * over EventBus, and onRefresh reloads the current term. The shared fields ctId, sPaEdit and
 * selectIndex always describe the term now chosen.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityStudentSchoolRecordBinding;
import com.bravalio.school.model.growth_record.adapter.StudentSchoolRecordAdapter;
import com.bravalio.school.model.growth_record.bean.ScoreVal;
import com.bravalio.school.model.growth_record.bean.StudentSchoolRecord;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.DensityUtils;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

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

// 学员 学业成绩 activity
public class StuSchoolRecordActivity extends XYDBaseActivity<ActivityStudentSchoolRecordBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Records of the chosen term; replaced by each requestData response.
     */
    private List<StudentSchoolRecord> mList;
    private StudentSchoolRecordAdapter mAdapter;
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    private String ctId = "";

    /**
     * Terms from queryTerm; stays null until a term reply parses, which is how the retry callback
     * tells whether to load terms or details.
     */
    private List<TermChoose> mTermList;
    private String termStr = "";
    /**
     * Index of the chosen term in mTermList, used to open the picker on the current choice.
     */
    private int selectIndex;
    /**
     * Flag of the chosen term; isPaedit shows the grading bar only when it is "1".
     */
    private String sPaEdit = "";

    private List<ScoreVal> leftList;
    private List<ScoreVal> rightList;

    private ViewTipModule mViewTipModule;

    /**
     * Left empty: requestData loads all records of a term at once and then calls loadMoreEnd, so
     * there is no further page to request.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    protected int getLayoutId() {
        // Registers here so onRefresh can receive the string that StuSchoolRecordLeftActivity
        // posts after a successful submit; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_student_school_record;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // If a key is missing, getString gives null and replaces the empty-string default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
        }
    }

    @Override
    protected void initData() {
        initTopView("学习成绩");

        // 禁止选择班级
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);

        queryTerm();
        // On retry the tip module reloads details for the current ctId, or queries the terms
        // again if none have loaded.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                if (mTermList == null) {
                    queryTerm();
                } else {
                    requestData();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.tvLeft.setOnClickListener(this);
        bindingView.tvRight.setOnClickListener(this);
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new StudentSchoolRecordAdapter(R.layout.rv_item_student_school_record_sub, mList);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_left:
                // 修改左边
                // A term without records has no subjects to grade; the screen reads the first one.
                if (leftList == null || leftList.isEmpty()) {
                    break;
                }
                bundle = new Bundle();
                bundle.putString("student_name", studentName);
                bundle.putString("student_id", studentId);
                bundle.putString("ctId", ctId);
                // leftList holds one ScoreVal per top-level record. Each requestData response
                // rebuilds it, empty for a term without records.
                bundle.putSerializable("subject", (Serializable) leftList);

                ActivityUtil.goForward(me, StuSchoolRecordLeftActivity.class, bundle, false);
                break;
            case R.id.tv_right:
                // 修改右边
                bundle = new Bundle();
                bundle.putString("student_name", studentName);
                bundle.putString("student_id", studentId);
                bundle.putString("ctId", ctId);
                bundle.putSerializable("subject", (Serializable) rightList);
                ActivityUtil.goForward(me, StuSchoolRecordRightActivity.class, bundle, false);

                break;
            case R.id.rl_choose_class:
                showPickerView();
                break;
            default:
                break;
        }
    }

    private void showPickerView() {
        // Applies the picked term: it updates the label, ctId, sPaEdit and selectIndex, then
        // reloads.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                termStr = mTermList.get(options1).getTermName() + "("
                        + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年";

                bindingView.tvTerm.setText(termStr);

                // ctId must be set before requestData, which captures it to drop replies for a
                // term chosen earlier.
                ctId = mTermList.get(options1).getId();

                // Only stored here; isPaedit applies it when the details reply arrives.
                sPaEdit = mTermList.get(options1).getTcEdit();

                mViewTipModule.showLodingState();

                selectIndex = options1;

                requestData();
            }
        }).setTitleText("学期选择")//设置标题
                .setDividerColor(getResources().getColor(R.color.main_color))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.main_color))//设置选中项的颜色
                .setCancelColor(getResources().getColor(R.color.main_color))//设置取消按钮颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//设置确定按钮颜色
                .setTitleColor(getResources().getColor(R.color.main_color))//设置标题颜色
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)//初始化时显示的数据
                .build();

        pvOptions.setPicker(mTermList);//一级选择器
        pvOptions.show();

    }

    /**
     * 获取所有学期
     */
    private void queryTerm() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // The term list is requested for a teacher user.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("userType", "teacher");

        service.getArrayData(HandBookServerUrl.getQueryTerm(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // On a parse failure the catch shows a toast and mTermList keeps its old
                    // value.
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);

                    // The last term is chosen by default: with three terms, selectIndex becomes 2
                    // and ctId that term's id; the label reads termName(startYear-endYear)学年.
                    if (mTermList.size() > 0) {
                        // 默认取最后一条
                        termStr = mTermList.get(mTermList.size() - 1).getTermName() + "("
                                + mTermList.get(mTermList.size() - 1).getStartYear() + "-"
                                + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年";
                        bindingView.tvTerm.setText(termStr);
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        sPaEdit = mTermList.get(mTermList.size() - 1).getTcEdit();
                        selectIndex = mTermList.size() - 1;

                        requestData();
                    } else {
                        // No terms means no details request is made; only a warning is shown.
                        ToastUtil.INSTANCE.warning("您暂未开启该权限!", 0);
                    }

                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // mTermList is still null here on first load, so retry from the fail state calls
                // queryTerm again.
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * 是否显示评等级
     */
    private void isPaedit(String str) {
        // Only the exact string "1" shows the bar; any other value, null included, hides it.
        if ("1".equals(str)) {
            // The 50dp bottom padding keeps the last rows clear of the grading bar.
            bindingView.rv.setPadding(0, 0, 0, DensityUtils.dip2px(me, 50));
            bindingView.llEvaluate.setVisibility(View.VISIBLE);
        } else {
            bindingView.rv.setPadding(0, 0, 0, 0);
            bindingView.llEvaluate.setVisibility(View.GONE);
        }
    }


    /**
     * 获取综合学生的学习成绩详情
     */
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // The request is keyed by the student and the term now in ctId.
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        // A reply for a term that is no longer chosen is dropped, so it cannot overwrite the list
        // of the term now shown.
        final String requestCtId = ctId;

        service.getArrayData(HandBookServerUrl.getStudyByStu(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                if (!TextUtils.equals(requestCtId, ctId)) {
                    return;
                }
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, StudentSchoolRecord[].class);

                    if (mList.size() > 0) {
                        // Back to the top, so a new term is not shown at the old scroll position.
                        mAdapter.setNewData(mList);
                        bindingView.rv.scrollToPosition(0);
                        // Marks the list as complete, matching the empty onLoadMoreRequested.
                        mAdapter.loadMoreEnd(false);

                        // 给left right 赋值
                        leftList = new ArrayList<>();
                        rightList = new ArrayList<>();

                        for (int i = 0; i < mList.size(); i++) {
                            // left
                            ScoreVal leftBean = new ScoreVal();
                            leftBean.setGrade(mList.get(i).getGrade());
                            leftBean.setId(mList.get(i).getId());
                            leftBean.setName(mList.get(i).getName());
                            leftBean.setScore(mList.get(i).getScore());
                            leftBean.setValType(mList.get(i).getValType());
                            leftList.add(leftBean);

                            // right
                            List<StudentSchoolRecord.ChildSubBean> childApp = mList.get(i).getChildSub();
                            // Children are appended in order: records with 2 and 3 child subjects
                            // give 5 entries in rightList.
                            for (int m = 0; m < childApp.size(); m++) {
                                ScoreVal bean = new ScoreVal();
                                bean.setGrade(childApp.get(m).getGrade());
                                bean.setId(childApp.get(m).getId());
                                bean.setName(childApp.get(m).getName());
                                bean.setScore(childApp.get(m).getScore());
                                bean.setValType(childApp.get(m).getValType());
                                rightList.add(bean);
                            }
                        }
                    } else {
                        // An empty term clears the rows, and the subjects of the term before, and
                        // shows the empty view.
                        leftList = new ArrayList<>();
                        rightList = new ArrayList<>();
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }

                    // Applied after each successful reply, so the bar matches the term that was
                    // actually loaded.
                    isPaedit(sPaEdit);

                    // Enables the term picker once a term has loaded.
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    // The fail state ends the loading; its button loads the term again.
                    mViewTipModule.showFailState();
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A failure for a term no longer chosen is ignored for the same reason as in
                // onResponse.
                if (!TextUtils.equals(requestCtId, ctId)) {
                    return;
                }
                mViewTipModule.showFailState();
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onRefresh(String str) {
        // Only this exact string starts a reload; other strings on the bus are ignored.
        if (str.equals("refreshStuSchoolRecordActivity")) {
            mViewTipModule.showLodingState();
            // Reloads the term in ctId, so newly saved grades show without leaving the screen.
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
}
