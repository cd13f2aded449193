/*
 * Shows one student's healthy-growth record for a chosen school term and routes each section to
 * its own editing screen. initGetBundle reads the student from the intent. initData fills the
 * header and calls queryTerm, which loads the terms, selects the last one, and then calls
 * requestData for that term. requestData flattens the three groups in the response into header and
 * item rows for the adapter. It also keeps the star list, the grade list and the overall comment
 * in fields, so that row clicks can pass them on. An EventBus string event or a term choice from
 * the picker reloads the data.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.bravalio.school.databinding.ActivityCommonCzscModuleNoEditBinding;
import com.bravalio.school.model.growth_record.adapter.HealthyUpMultipleItemQuickAdapter;
import com.bravalio.school.model.growth_record.bean.HealthyUp;
import com.bravalio.school.model.growth_record.bean.HealthyUpMultipleItem;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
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

/**
 * 学生个人页面-健康向上
 */

public class StuHealthyUpActivity extends XYDBaseActivity<ActivityCommonCzscModuleNoEditBinding> implements View.OnClickListener {

    /**
     * Renders multipleItemList, and receives a new list through setNewData after each successful
     * load.
     */
    private HealthyUpMultipleItemQuickAdapter mAdapter;
    private String studentName = "", clazzName = "";//学生姓名
    private String studentId = "";//学生id
    private ViewTipModule mViewTipModule;//页面状态

    //接口所需参数
    private String ctId = "";//相应的学期
    /**
     * Index into mTermList of the shown term. It is set to the last index after the terms load and
     * passed to the picker so it opens on the current term.
     */
    private int selectIndex;//当前选择的学期
    /**
     * Stays null until queryTerm gets a response, and the retry callback in initData uses that
     * null to decide which request to repeat.
     */
    private List<TermChoose> mTermList;//所有的学期

    /**
     * Flat rows in this order: header, star rows, header, grade rows, header, one comment row. For
     * example, 2 star items and 3 grade items give 1+2+1+3+1+1 = 9 rows, and click positions index
     * into this list.
     */
    private List<HealthyUpMultipleItem> multipleItemList;
    /**
     * Replaced by each response and passed whole under the key score to the star evaluation
     * screen.
     */
    private List<HealthyUp.ChildSubBean> mList1;//星级评价项
    private List<HealthyUp.ChildSubBean> mList2;//等级评价项
    /**
     * Holds placeholder text when the server score is empty, so the edit screen receives that
     * placeholder too.
     */
    private String scoreStr;//学生评语
    private String sId;//id
    private String sName;//名称

    @Override
    protected int getLayoutId() {
        // Paired with the unregister in onDestroy, so updata only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
        return R.layout.activity_common_czsc_module_no_edit;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // If the bundle exists but lacks a key, getString returns null and overwrites the empty
        // default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
        }
    }

    @Override
    protected void initData() {
        initTopView("健康向上");//初始化头布局
        // The term chooser stays disabled until requestData gets an answer, so the picker never
        // opens before mTermList is filled. If no terms come back, it stays disabled.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.ivIcon.setImageResource(R.mipmap.healthy_icon);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);

        // Terms must load first because requestData sends ctId, which queryTerm sets.
        queryTerm();

        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {

            @Override
            public void getData() {
                // Before the terms have loaded, the retry asks for them again.
                if (mTermList == null) {
                    queryTerm();
                } else {
                    // Terms are known, so only the student data for the current ctId is fetched
                    // again.
                    requestData();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.rlChooseClass.setOnClickListener(this);//选择学期
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new HealthyUpMultipleItemQuickAdapter(me, multipleItemList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every target screen gets the same three keys, and the header label at the
                // clicked position decides which screen opens and what goes under score. Rows
                // whose label matches none of the three open nothing.
                Bundle bundle = new Bundle();
                bundle.putString("student_id", studentId);
                bundle.putString("student_name", studentName);
                bundle.putString("ctId", ctId);
                if ("去评价".equals(multipleItemList.get(position).getTitleStr())) {//去评价
                    bundle.putSerializable("score", (Serializable) mList1);
                    ActivityUtil.goForward(me, StuHealthyUpStarEvaluateActivity.class, bundle, false);
                }
                if ("去填写".equals(multipleItemList.get(position).getTitleStr())) {//填写
                    bundle.putSerializable("score", (Serializable) mList2);
                    ActivityUtil.goForward(me, StuHealthyUpGradeEvaluateActivity.class, bundle, false);
                }
                if ("去编辑".equals(multipleItemList.get(position).getTitleStr())) {//编辑总评
                    // Here score is a String, while the other two screens get a List under the
                    // same key.
                    bundle.putString("score", scoreStr);
                    bundle.putString("sId", sId);
                    bundle.putString("sName", sName);
                    ActivityUtil.goForward(me, StuHealthyUpEditActivity.class, bundle, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_class://选择学期
                showPickerView();
                break;
        }
    }

    /**
     * 选择学期
     */
    private void showPickerView() {// 弹出选择器
        // options1 indexes mTermList, which setPicker below supplies as the picker items. The
        // label is built as term name, then start-end years in brackets, then a suffix.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                bindingView.tvTerm.setText((mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear()) + ")学年");
                // ctId must change before requestData runs, because the query reads it when the
                // map is built.
                ctId = mTermList.get(options1).getId();
                mViewTipModule.showLodingState();
                selectIndex = options1;
                requestData();
            }
        }).setTitleText("学期选择").setDividerColor(getResources().getColor(R.color.main_color))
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
     * 查询相应的学期
     */
    private void queryTerm() {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The user-id base map plus userType teacher selects which terms are returned.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("userType", "teacher");
        Call<ResponseBody<JsonArray>> call = mService.getArrayData(HandBookServerUrl.getQueryTerm(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Any exception thrown while parsing is caught below and shown as a toast, and
                    // the page state is left unchanged.
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    if (mTermList.size() > 0) {
                        // The last term is the default. For example, with 4 terms, index 3
                        // supplies the label, ctId and selectIndex.
                        bindingView.tvTerm.setText((mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear()) + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;//最后一项
                        requestData();
                    } else {
                        // With no terms, no data request is made, and the chooser stays disabled.
                        ToastUtil.INSTANCE.warning("您暂未开启该权限!", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                // The fail state offers a retry, and with mTermList still null that retry asks for
                // the terms again.
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * 根据学生查询 healthyUp 数据体系
     */
    private void requestData() {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The school-id base map plus student id and term id.
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        Call<ResponseBody<JsonArray>> call = mService.getArrayData(HandBookServerUrl.getHealthByStu(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    List<HealthyUp> mList = JsonUtil.jsonToListJudgeNotEmpty(response, HealthyUp[].class);
                    // A new list is built for each response, so setNewData replaces the old rows
                    // entirely.
                    multipleItemList = new ArrayList<>();
                    if (mList.size() > 0) {
                        // The response is read by position and must hold at least three entries in
                        // order: index 0 is the star group, 1 is the grade group and 2 is the
                        // overall comment. Each header row carries the action label that the click
                        // handler matches.
                        multipleItemList.add(new HealthyUpMultipleItem(HealthyUpMultipleItem.HEAD, mList.get(0).getName(), "去评价", Boolean.TRUE));
                        mList1 = mList.get(0).getChildSub();
                        if (!ObjectHelper.isEmpty(mList1)) {
                            for (int i = 0; i < mList1.size(); i++) {
                                // An empty self value becomes "0" on the same objects kept in
                                // mList1, so both the star rows and the star evaluation screen
                                // receive a value.
                                if (ObjectHelper.isEmpty(mList1.get(i).getSelf())) {
                                    mList1.get(i).setSelf("0");
                                }
                                multipleItemList.add(new HealthyUpMultipleItem(HealthyUpMultipleItem.ITEM1, mList1.get(i)));
                            }
                        }

                        multipleItemList.add(new HealthyUpMultipleItem(HealthyUpMultipleItem.HEAD, mList.get(1).getName(), "去填写", Boolean.TRUE));//title
                        mList2 = mList.get(1).getChildSub();
                        if (!ObjectHelper.isEmpty(mList2)) {
                            for (int i = 0; i < mList2.size(); i++) {
                                multipleItemList.add(new HealthyUpMultipleItem(HealthyUpMultipleItem.ITEM2, mList2.get(i)));
                            }
                        }

                        multipleItemList.add(new HealthyUpMultipleItem(HealthyUpMultipleItem.HEAD, mList.get(2).getName(), "去编辑", Boolean.TRUE));//title
                        // An empty score becomes the placeholder, which is both shown in the
                        // comment row and handed to the edit screen.
                        if (ObjectHelper.isEmpty(mList.get(2).getScore())) {
                            scoreStr = "暂未填写";
                        } else {
                            scoreStr = mList.get(2).getScore();
                        }
                        multipleItemList.add(new HealthyUpMultipleItem(HealthyUpMultipleItem.ITEM3, scoreStr, "", Boolean.TRUE));
                        // The third group's name and id are kept so the edit screen knows which
                        // entry it changes.
                        sName = mList.get(2).getName();
                        sId = mList.get(2).getId();
                        mAdapter.setNewData(multipleItemList);
                        // The chooser is re-enabled on both the data and no-data paths, so the
                        // user can switch terms either way.
                        bindingView.rlChooseClass.setEnabled(true);
                        mViewTipModule.showSuccessState();
                    } else {
                        bindingView.rlChooseClass.setEnabled(true);
                        mViewTipModule.showNoDataState();
                    }
                } catch (Exception e) {
                    // Only a toast is shown, and the loading state set by a picker choice or an
                    // event is not replaced here.
                    ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), Toast.LENGTH_SHORT);
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. It receives every posted String, but only
     * this exact key triggers a reload for the current ctId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String parentId) {
        if (parentId.equals("refreshStudentHealthyUpActivity")) {
            mViewTipModule.showLodingState();
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed activity whose views can no longer be updated.
        EventBus.getDefault().unregister(this);
    }
}
