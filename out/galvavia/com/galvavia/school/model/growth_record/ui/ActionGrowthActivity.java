/*
 * Shows the growth-record home screen: it loads the user's classes, picks the first one, then
 * loads that class's students into a list. Both loads are chained asynchronous Retrofit calls, and
 * the student request runs only from the class-list success path, the retry callback, or the class
 * picker. The fields classId, clazzName, selectIndex, mTermList and stuLists hold the current
 * selection and data that the click handlers and callbacks read. The class chooser stays disabled
 * until a student load succeeds. Clicks open the student home, the batch-fill screen or the class
 * album, each given the current class.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.App;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityGrowthRecordHomeBinding;
import com.galvavia.school.model.clazz_album.ui.ActionClazzAlbumActivity;
import com.galvavia.school.model.growth_record.adapter.GrowthRecordHomeAdapter;
import com.galvavia.school.model.growth_record.bean.MyClassList;
import com.galvavia.school.model.growth_record.bean.StuList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成长记录册首页
 */
public class ActionGrowthActivity extends XYDBaseActivity<ActivityGrowthRecordHomeBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * classId and clazzName stay empty until the class list arrives, so the edit and album screens
     * receive empty strings if opened before then.
     */
    private String classId = "";
    private String clazzName = "";
    private ViewTipModule mViewTipModule;
    /**
     * Index into mTermList of the current class; the picker opens on this entry.
     */
    private int selectIndex;
    /**
     * Stays null until the class-list response is parsed; the retry callback checks for null to
     * decide which request to repeat.
     */
    private List<MyClassList> mTermList;
    /**
     * Null when the adapter is built; each student response replaces it, and item clicks index
     * into it.
     */
    private List<StuList> stuLists;
    private GrowthRecordHomeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_record_home;
    }


    @Override
    protected void initData() {

        initTopView("\u6210\u957f\u8bb0\u5f55\u518c");

        initAdapter();
        //班级选择在学生列表加载完成前不可点击
        bindingView.rlChooseClass.setEnabled(false);

        getMyClassList();

        // The callbacks of the enqueued request above run after initData returns, so this module
        // exists by the time they call it. Retry reloads the students of the current classId, or
        // the classes before any have loaded.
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
        bindingView.rlChooseClass.setOnClickListener(this);
        bindingView.rlGoHandBookHome.setOnClickListener(this);
        bindingView.tvEdit.setOnClickListener(this);
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each branch passes on the class fields as they are
        // at that moment.
        switch (view.getId()) {
            case R.id.rl_choose_class:
                showPickerView();
                break;
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                ActivityUtil.goForward(me, BatchFillActivity.class, bundle, false);
                break;
            case R.id.rl_go_hand_book_home://跳转到班级相册页面
                Bundle bundle1 = new Bundle();
                bundle1.putString("className", clazzName);
                ActivityUtil.goForward(me, ActionClazzAlbumActivity.class, bundle1, false);

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * The adapter is built over stuLists while it is still null; rows only appear once getStuList
     * calls setNewData.
     */
    private void initAdapter() {
        mAdapter = new GrowthRecordHomeAdapter(R.layout.rv_item_growth_record_list, stuLists);
        // loadMoreEnd(false) is called after every non-empty student load, so the list ends there
        // instead of paging.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);

        // 点击学生进入学生主页
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is safe here because, for a non-empty response, the adapter's data and
                // stuLists are the same list; an empty response clears the adapter, so no rows can
                // be clicked.
                bundle.putString("student_name", stuLists.get(position).getStuName());
                bundle.putString("className", clazzName);
                bundle.putString("student_id", stuLists.get(position).getStuId());
                ActivityUtil.goForward(me, StuHomeActivity.class, bundle, false);
            }
        });
    }


    /**
     * Builds a new single-level picker over mTermList on every click; the chooser is enabled only
     * in getStuList's success path, which runs after mTermList has been assigned.
     */
    private void showPickerView() {//条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        bindingView.tvClassName.setText(mTermList.get(options1).getName());
                        bindingView.tvTopClassName.setText(mTermList.get(options1).getName());
                        clazzName = mTermList.get(options1).getName();
                        classId = mTermList.get(options1).getClassId();
                        selectIndex = options1;
                        // Shows the loading state before the reload, which ends in either the
                        // success or the fail state.
                        mViewTipModule.showLodingState();
                        getStuList(classId);
                    }
                }
        ).setTitleText("\u5b66\u671f\u9009\u62e9")//标题
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色

                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮颜色
                .setTitleColor(getResources().getColor(R.color.main_color))//标题颜色

                .setContentTextSize(20).setSelectOptions(selectIndex).build();
        pvOptions.setPicker(mTermList);
        pvOptions.show();

    }

    /**
     * Requests the classes with the uid parameters; a non-empty list selects index 0 and chains
     * getStuList, and an empty list only shows a warning, leaving the chooser disabled.
     */
    private void getMyClassList() {

        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map1 = ParameterHelper.getUidMap();
        service.getArrayData(HandBookServerUrl.getMyClassList(), map1)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            // Any exception while parsing or applying the response goes to the
                            // catch below, which only shows a toast and leaves the tip module's
                            // state as it was.
                            mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, MyClassList[].class);
                            if (mTermList.size() > 0) {

                                clazzName = mTermList.get(0).getName();
                                bindingView.tvClassName.setText(clazzName);
                                bindingView.tvTopClassName.setText(clazzName);
                                classId = mTermList.get(0).getClassId();
                                selectIndex = 0;
                                getStuList(classId);
                            } else {
                                Toasty.warning(App.getAppContext(), "\u60a8\u8fd8\u6ca1\u6709\u73ed\u7ea7\u6743\u9650\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!").show();
                            }
                        } catch (Exception e) {
                            Toasty.error(me, "\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01").show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable throwable) {
                        // The fail state offers retry, and because mTermList is still null, retry
                        // calls getMyClassList again.
                        mViewTipModule.showFailState();
                        Toasty.error(me, "\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01").show();
                    }
                });

    }

    /**
     * The parameter shadows the classId field; only the class id is sent, without the uid map used
     * for the class list.
     */
    private void getStuList(String classId) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("classId", classId);
        service.getArrayData(HandBookServerUrl.getStuList(), map1)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            stuLists = JsonUtil.jsonToListJudgeNotEmpty(response, StuList[].class);
                            if (stuLists.size() > 0) {
                                // From here on, the adapter shows the same list object that the
                                // item-click handler reads.
                                mAdapter.setNewData(stuLists);
                                mAdapter.loadMoreEnd(false);
                            } else {
                                // An empty class clears the adapter and shows the empty layout,
                                // inflated into the RecyclerView's parent.
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                            // Both branches enable the class chooser, so an empty class still lets
                            // the user switch classes.
                            bindingView.rlChooseClass.setEnabled(true);
                            mViewTipModule.showSuccessState();
                        } catch (Exception e) {
                            // A parse failure shows the fail state; retry then reloads the
                            // students of the current classId, since mTermList is already set.
                            mViewTipModule.showFailState();
                            Toasty.error(me, "\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01").show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable throwable) {
                        mViewTipModule.showFailState();
                        Toasty.error(me, "\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01").show();
                    }
                });

    }
}
