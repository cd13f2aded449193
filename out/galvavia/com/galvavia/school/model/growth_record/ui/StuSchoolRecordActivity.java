/*
 * Shows one student's academic scores for a chosen school term. initData reads the student from
 * the intent extras, sets up the list and requests the terms. The term response selects the last
 * term, stores its ctId and sPaEdit, then calls requestData. requestData fetches that term's
 * records, fills the adapter, and builds two ScoreVal lists that the left and right buttons pass
 * to detail screens. The EventBus registration in getLayoutId is undone in onDestroy, and while
 * registered the refresh event string reloads the current term.
 */
package com.galvavia.school.model.growth_record.ui;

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
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityStudentSchoolRecordBinding;
import com.galvavia.school.model.growth_record.adapter.StudentSchoolRecordAdapter;
import com.galvavia.school.model.growth_record.bean.ScoreVal;
import com.galvavia.school.model.growth_record.bean.StudentSchoolRecord;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.DensityUtils;
import com.galvavia.school.util.JsonUtil;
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
 * 成长档案 学业成绩
 */
public class StuSchoolRecordActivity extends XYDBaseActivity<ActivityStudentSchoolRecordBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Switches the page between loading, success and failure views; its retry callback picks which
     * request to repeat.
     */
    private ViewTipModule mViewTipModule;
    private StudentSchoolRecordAdapter mAdapter;
    /**
     * Null when the adapter is created and replaced by each successful records response.
     */
    private List<StudentSchoolRecord> mList;
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    /**
     * Id of the selected term. It is sent with every records request and compared in the callbacks
     * to drop responses for a term no longer selected.
     */
    private String ctId = "";
    private String termStr = "";
    /**
     * The selected term's edit flag; isPaedit shows the evaluation bar only when it is "1".
     */
    private String sPaEdit = "";
    /**
     * Stays null until a term response parses, which is how the retry callback tells a term
     * failure from a records failure.
     */
    private List<TermChoose> mTermList;
    /**
     * Position in mTermList of the current term, used as the picker's initial selection.
     */
    private int selectIndex;
    /**
     * One ScoreVal per top-level record, rebuilt on each successful records response and sent to
     * the left detail screen.
     */
    private List<ScoreVal> leftList;
    /**
     * Every childSub entry of every record, flattened in record order, sent to the right detail
     * screen.
     */
    private List<ScoreVal> rightList;

    @Override
    protected int getLayoutId() {
        // Pairs with the unregister in onDestroy, so onRefresh can receive events only between the
        // two.
        EventBus.getDefault().register(this);
        return R.layout.activity_student_school_record;
    }

    @Override
    protected void initData() {
        initTopView("学习成绩");
        // The term picker stays disabled until a records response succeeds, so showPickerView
        // cannot open while mTermList is still null.
        bindingView.rlChooseClass.setEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up: no adapter, no term request, and mViewTipModule stays
        // unset.
        if (null != bundle) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
            bindingView.tvName.setText(studentName);
            bindingView.tvClassName.setText(clazzName);
            initAdapter();
            queryTerm();

            // Retrofit delivers callbacks on the main thread after initData returns, so
            // mViewTipModule is set before any response handler uses it. Retry queries the terms
            // again while none have loaded.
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
    }

    @Override
    protected void initListener() {
        bindingView.tvLeft.setOnClickListener(this);
        bindingView.tvRight.setOnClickListener(this);
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        // mList is still null here; rows arrive later through setNewData in requestData.
        mAdapter = new StudentSchoolRecordAdapter(R.layout.rv_item_student_school_record_sub, mList);
        // Loading more does nothing, and requestData calls loadMoreEnd(false) after each load, so
        // a term is shown from a single request.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    /**
     * 重写方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The term row opens the picker; the two buttons open detail screens with the lists built
        // by the last records response.
        switch (v.getId()) {
            case R.id.rl_choose_class:
                showPickerView();
                break;
            case R.id.tv_left:
                // A term without records has no subjects to grade; the screen reads the first one.
                if (leftList == null || leftList.isEmpty()) {
                    break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("student_name", studentName);
                bundle1.putString("student_id", studentId);
                bundle1.putString("ctId", ctId);
                bundle1.putSerializable("subject", (Serializable) leftList);
                ActivityUtil.goForward(me, StuSchoolRecordLeftActivity.class, bundle1, false);
                break;
            case R.id.tv_right:
                // Passes the flattened child-subject list together with the student and the
                // current term id.
                Bundle bundle = new Bundle();
                bundle.putString("student_name", studentName);
                bundle.putString("student_id", studentId);
                bundle.putString("ctId", ctId);
                bundle.putSerializable("subject", (Serializable) rightList);
                ActivityUtil.goForward(me, StuSchoolRecordRightActivity.class, bundle, false);
                break;
        }
    }

    /**
     * 弹出学期选择器
     */
    private void showPickerView() {
        // On confirm, the chosen term's label, id, edit flag and index replace the current ones,
        // and the records for that term are reloaded with the loading view shown.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                termStr = mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年";
                bindingView.tvTerm.setText(termStr);

                // Changing ctId before requestData makes the callbacks of any request still
                // running for the earlier term return early.
                ctId = mTermList.get(options1).getId();
                sPaEdit = mTermList.get(options1).getTcEdit();
                mViewTipModule.showLodingState();
                selectIndex = options1;
                requestData();
            }
        }).setTitleText("学期选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20) //设置选项上下文字大小
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(mTermList);
        pvOptions.show();
    }

    /**
     * 请求学期数据
     */
    private void queryTerm() {
        // The term list is requested with the uid parameters plus userType set to "teacher".
        Map<String, Object> uidMap = ParameterHelper.getUidMap();
        uidMap.put("userType", "teacher");
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getArrayData(HandBookServerUrl.getQueryTerm(), uidMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                            // The last term in the response is taken as current. With three terms,
                            // index 2 supplies the label, ctId and flag, and selectIndex becomes
                            // 2.
                            if (mTermList.size() > 0) {
                                termStr = mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年";
                                bindingView.tvTerm.setText(termStr);
                                ctId = mTermList.get(mTermList.size() - 1).getId();
                                sPaEdit = mTermList.get(mTermList.size() - 1).getTcEdit();
                                //当前学期
                                selectIndex = mTermList.size() - 1;
                                requestData();
                            } else {
                                // An empty term list only shows a toast. No records request
                                // follows, so the picker stays disabled.
                                Toasty.info(me, "您暂未开启该权限!").show();
                            }
                        } catch (Exception e) {
                            // A parse error shows its message; the tip module is not switched in
                            // this path.
                            Toasty.error(me, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        Toasty.error(me, t.getMessage()).show();
                        // mTermList is still null here, so the retry button runs queryTerm again.
                        mViewTipModule.showFailState();
                    }
                });
    }

    /**
     * 判断评价开关
     *
     * @param paEdit
     */
    private void isPaedit(String paEdit) {
        // Only the exact string "1" turns the bar on; null or any other value hides it. Showing it
        // also adds 50dp of bottom padding to the list.
        if ("1".equals(paEdit)) {
            bindingView.rv.setPadding(0, 0, 0, DensityUtils.dip2px(me, 50));
            bindingView.llEvaluate.setVisibility(View.VISIBLE);
        } else {
            bindingView.rv.setPadding(0, 0, 0, 0);
            bindingView.llEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        Map<String, Object> schIdMap = ParameterHelper.getSchIdMap();
        schIdMap.put("stuId", studentId);
        schIdMap.put("ctId", ctId);
        // Captures the term this request is for. If term A is requested and the user then picks B,
        // A's later response sees requestCtId A against ctId B and is ignored.
        final String requestCtId = ctId;
        RetrofitHelper.getSchoolInstance().create(CommonService.class)
                .getArrayData(HandBookServerUrl.getStudyByStu(), schIdMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        if (!TextUtils.equals(requestCtId, ctId)) {
                            return;
                        }
                        try {
                            mList = JsonUtil.jsonToListJudgeNotEmpty(response, StudentSchoolRecord[].class);
                            if (mList.size() > 0) {
                                // Replaces the adapter's rows and scrolls back to the top, so a
                                // new term never opens mid-list.
                                mAdapter.setNewData(mList);
                                bindingView.rv.scrollToPosition(0);
                                mAdapter.loadMoreEnd(false);
                                //跳转参数
                                leftList = new ArrayList<>();
                                rightList = new ArrayList<>();
                                for (int i = 0; i < mList.size(); i++) {
                                    ScoreVal scoreVal = new ScoreVal();
                                    scoreVal.setGrade(mList.get(i).getGrade());
                                    scoreVal.setId(mList.get(i).getId());
                                    scoreVal.setName(mList.get(i).getName());
                                    scoreVal.setScore(mList.get(i).getScore());
                                    scoreVal.setValType(mList.get(i).getValType());
                                    leftList.add(scoreVal);

                                    List<StudentSchoolRecord.ChildSubBean> childSub = mList.get(i).getChildSub();
                                    // Each record's childSub is iterated directly, so every record
                                    // is expected to carry a child list, even an empty one.
                                    for (int j = 0; j < childSub.size(); j++) {
                                        ScoreVal scoreVal2 = new ScoreVal();
                                        scoreVal2.setGrade(childSub.get(j).getGrade());
                                        scoreVal2.setId(childSub.get(j).getId());
                                        scoreVal2.setName(childSub.get(j).getName());
                                        scoreVal2.setScore(childSub.get(j).getScore());
                                        scoreVal2.setValType(childSub.get(j).getValType());
                                        rightList.add(scoreVal2);
                                    }
                                }
                            } else {
                                // On an empty result, leftList and rightList are emptied.
                                leftList = new ArrayList<>();
                                rightList = new ArrayList<>();
                                // Clears the rows and shows the empty layout in the list's parent.
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                            // Runs for both empty and non-empty results, so the evaluation bar
                            // always follows the flag of the term just loaded.
                            isPaedit(sPaEdit);
                            // First successful load enables the picker; later loads keep it
                            // enabled.
                            bindingView.rlChooseClass.setEnabled(true);
                            mViewTipModule.showSuccessState();
                        } catch (Exception e) {
                            // mTermList is set by now, so retry from the failure view calls
                            // requestData for the same ctId.
                            mViewTipModule.showFailState();
                            Toasty.error(me, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // A failure for a term no longer selected is dropped silently, as in
                        // onResponse.
                        if (!TextUtils.equals(requestCtId, ctId)) {
                            return;
                        }
                        mViewTipModule.showFailState();
                        Toasty.error(me, t.getMessage()).show();
                    }
                });
    }

    /**
     * 收到刷新事件后重新请求数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String value) {
        // Any other String posted on the bus is ignored; this exact value reloads the current term
        // with the loading view.
        if (value.equals("refreshStuSchoolRecordActivity")) {
            mViewTipModule.showLodingState();
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters after the base teardown so this activity no longer receives refresh events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
    }
}
