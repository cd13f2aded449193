/*
 * Shows the students of one class that the signed-in teacher manages, and lets the teacher switch
 * class and open related pages. Loading runs as a chain: initData requests the class list, the
 * first class becomes the current one and its students are requested, and the class chooser is
 * enabled only after a student response has been handled. The fields classId, clazzName,
 * selectIndex, mTermList and stuLists hold the current choice. The picker, the click handlers, the
 * retry callback and both request callbacks all read or write these fields.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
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
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityGrowthRecordHomeBinding;
import com.bravalio.school.model.clazz_album.ui.ActionClazzAlbumActivity;
import com.bravalio.school.model.growth_record.adapter.GrowthRecordHomeAdapter;
import com.bravalio.school.model.growth_record.bean.MyClassList;
import com.bravalio.school.model.growth_record.bean.StuList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Func: 成长记录册学生列表
 */
public class ActionGrowthActivity extends XYDBaseActivity<ActivityGrowthRecordHomeBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    //班级id
    private String classId = "";
    //班级名称
    private String clazzName = "";
    // RV数据适配器
    private GrowthRecordHomeAdapter mAdapter;
    // 弹框选择器数据集 班级列表
    private List<MyClassList> mTermList;
    // 弹框选择器选中的索引
    private int selectIndex;
    //加载提示类
    private ViewTipModule mViewTipModule;
    private List<StuList> stuLists;

    @Override
    protected void initData() {
        initTopView("成长记录册");
        //不可点击
        bindingView.rlChooseClass.setEnabled(false);
        //获取我所管理的班级列表
        getMyClassList();

        // Created after getMyClassList is started. This order is safe because Retrofit delivers
        // the response on the main thread after initData returns. The retry callback reloads the
        // students of the class currently chosen, or the classes before any have loaded.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                if (mTermList == null) {
                    getMyClassList();
                } else {
                    getStuList(classId);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Each of these areas is handled by onClick, which tells them apart by view id.
        bindingView.rlChooseClass.setOnClickListener(this);
        bindingView.rlGoHandBookHome.setOnClickListener(this);
        bindingView.tvEdit.setOnClickListener(this);
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择学期
            case R.id.rl_choose_class:
                // The chooser stays disabled until a student response has been handled, and
                // students are requested only after mTermList has been assigned, so the picker
                // opens over a list that is already set.
                showPickerView();
                break;
            case R.id.rl_go_hand_book_home:
                //跳转到班级详情册首页
                Bundle bundle = new Bundle();
                // Passes the name of the current class, which stays empty until the class list has
                // answered with at least one class.
                bundle.putString("className", clazzName);
                ActivityUtil.goForward(me, ActionClazzAlbumActivity.class, bundle, false);
                break;
            case R.id.tv_edit:
                //跳转到批量填写成绩页面

                Bundle bundle1 = new Bundle();
                // classId is the current class, or empty when the class list has not yet answered
                // with a class.
                bundle1.putString("classId", classId);
                ActivityUtil.goForward(me, BatchFillActivity.class, bundle1, false);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {

    }

    protected void initAdapter() {
        super.initAdapter();

        // The adapter starts with stuLists as it is at this point, and each student response later
        // replaces its rows through setNewData.
        mAdapter = new GrowthRecordHomeAdapter(R.layout.rv_item_growth_record_list, stuLists);

        // This activity is the load-more listener, but a whole class arrives in one response, so
        // getStuList marks loading more as ended after each full list.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // stuLists is the same list handed to setNewData, so position picks the student
                // shown in the tapped row.
                bundle1.putString("student_name", stuLists.get(position).getStuName());
                bundle1.putString("className", clazzName);
                bundle1.putString("student_id", stuLists.get(position).getStuId());
                ActivityUtil.goForward(me, StuHomeActivity.class, bundle1, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_record_home;
    }

    /**
     * Opens a picker over mTermList with the current class preselected through selectIndex.
     * Confirming a row makes that class the current one and reloads its students.
     */
    private void showPickerView() {
        // 弹框选择器
        OptionsPickerView mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row of mTermList. Its name goes to clazzName and to both
                // name labels, so they stay in step.
                clazzName = mTermList.get(options1).getName();
                bindingView.tvClassName.setText(mTermList.get(options1).getName());
                bindingView.tvTopClassName.setText(mTermList.get(options1).getName());
                classId = mTermList.get(options1).getClassId();
                selectIndex = options1;
                // The loading state is shown before the request, and the success or fail state set
                // in getStuList replaces it.
                mViewTipModule.showLodingState();
                getStuList(classId);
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

        mPickerView.setPicker(mTermList);//添加数据源
        mPickerView.show();
    }

    //我管理的班级
    private void getMyClassList() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        Map<String, Object> map = ParameterHelper.getUidMap();

        // On a non-empty answer the first class becomes current. For example, classes [A, B] give
        // clazzName A, the classId of A and selectIndex 0, and then the students of A are
        // requested.
        commonService.getArrayData(HandBookServerUrl.getMyClassList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, MyClassList[].class);
                    if (mTermList.size() > 0) {
                        clazzName = mTermList.get(0).getName();
                        bindingView.tvClassName.setText(clazzName);
                        bindingView.tvTopClassName.setText(clazzName);
                        classId = mTermList.get(0).getClassId();
                        selectIndex = 0;
                        getStuList(classId);
                    } else {
                        // With no classes, no student request is made and the chooser stays
                        // disabled.
                        ToastUtil.INSTANCE.warning("您还没有班级权限，请联系管理员!", 0);
                    }
                } catch (Exception e) {
                    // An exception while parsing the response or updating the labels is reported
                    // only by a toast.
                    ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // The fail state replaces the loading state; its button asks for the classes again.
                mViewTipModule.showFailState();
                ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The request map holds only this class id,
     * unlike the class list request, which starts from the user id map.
     */
    private void getStuList(String classId) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        Map<String, Object> map = new HashMap<>();

        map.put("classId", classId);

        commonService.getArrayData(HandBookServerUrl.getStuList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // stuLists is replaced rather than appended to, so the item click handler
                    // reads the list now shown.
                    stuLists = JsonUtil.jsonToListJudgeNotEmpty(response, StuList[].class);
                    if (stuLists.size() > 0) {
                        mAdapter.setNewData(stuLists);
                        // loadMoreEnd tells the adapter there are no further pages after this
                        // list.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // An empty class clears the rows and shows the empty layout, attached to
                        // the list's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }

                    // This is the only place the chooser is enabled, and it runs only after a
                    // student response has been handled.
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showSuccessState();

                } catch (Exception e) {
                    // The fail state replaces the loading state; its button loads the class again.
                    mViewTipModule.showFailState();
                    ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
                ToastUtil.INSTANCE.error("出现异常，请稍后再试！", 0);
            }
        });
    }
}
