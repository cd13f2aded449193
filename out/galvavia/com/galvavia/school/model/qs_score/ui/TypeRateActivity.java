/*
 * Scores dormitory students by deduction category. It loads the user's dormitories, picks the
 * first, then loads that room's students into a three-column grid. Deduction items chosen on
 * TypeRateListActivity come back as a MyEvents post to refreshData, which replaces the single
 * placeholder row of mList with one type-2 row per chosen project and reveals the confirm button.
 * Confirm sends the selected student ids and project ids for the current room. On success it steps
 * to the next dormitory in mDormitoryList, or closes after the last one. sQsId, sAreaId, sSchId
 * and selectIndex are set together, and only in setDormitory.
 */
package com.galvavia.school.model.qs_score.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityTypeRateBinding;
import com.galvavia.school.event.MyEvents;
import com.galvavia.school.model.qs_score.adapter.TypeRateAdapter;
import com.galvavia.school.model.qs_score.bean.DormitoryList;
import com.galvavia.school.model.qs_score.bean.StudentList;
import com.galvavia.school.model.qs_score.bean.TypeRateList;
import com.galvavia.school.model.qs_score.bean.TypeRateMultipleItem;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 分类打分界面
 */
public class TypeRateActivity extends XYDBaseActivity<ActivityTypeRateBinding> implements View.OnClickListener {

    //宿舍ID
    private String sQsId;
    /**
     * Area and school ids of the current dormitory, set by setDormitory and forwarded to
     * TypeRateListActivity when it is opened.
     */
    private String sAreaId;
    private String sSchId;
    //选择宿舍的索引
    private int selectIndex;
    //选择的学生ID字符串
    private StringBuilder sbStu;
    //选择的扣分项ID字符串
    private StringBuilder sbType;
    //加载指示器
    private ViewTipModule mViewTipModule;

    /**
     * Full category list last returned by TypeRateListActivity, including unchosen projects; the
     * check-again button hands it back so earlier choices reappear instead of being fetched again.
     */
    private List<TypeRateList> mTypeList;
    private TypeRateAdapter mAdapter;
    /**
     * Rows of the deduction list: either one type-1 placeholder after a room loads, or one type-2
     * row per chosen project after refreshData; onClick reads the type of the first row to tell
     * the two apart.
     */
    private List<TypeRateMultipleItem> mList;
    /**
     * Students of the current room; null until the first student response, then the same list the
     * student adapter holds, so adapter positions index it directly.
     */
    private List<StudentList> mStuList;
    private BaseQuickAdapter<StudentList, BaseViewHolder> mStuAdapter;
    //宿舍列表
    private List<DormitoryList> mDormitoryList;

    /**
     * Registering here pairs with the unregister in onDestroy, so refreshData receives events from
     * the list screen for as long as this screen exists.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_type_rate;
    }

    @Override
    protected void initData() {
        initTopView("分类打分");
        initAdapter();
        // The dormitory chooser stays disabled until getStuList succeeds, because the picker and
        // setDormitory read mDormitoryList, which only the dormitory response fills.
        bindingView.rlChooseQs.setEnabled(false);
        requestData();
        // The retry callback reruns the whole chain, starting from the dormitory list; the module
        // is first used inside the response callbacks.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.rlChooseQs.setOnClickListener(this);
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.tvCheckAgain.setOnClickListener(this);
        // Checking or unchecking sets every loaded student to the same state; getStuList unchecks
        // the box after each reload, which also clears the flags if it was checked.
        bindingView.cbAllChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mStuList.size(); i++) {
                    mStuList.get(i).setChoose(isChecked);
                }
                mStuAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //切换宿舍
            case R.id.rl_choose_qs:
                // A type-2 first row means deduction items were chosen but not yet saved, so
                // switching rooms asks for confirmation first; with only the placeholder row the
                // picker opens at once.
                if (mList.get(0).getItemType() == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(me);
                    builder.setMessage("您还没有保存当前数据，确定要切换寝室吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showPickerView();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create();
                    builder.show();
                } else {
                    showPickerView();
                }
                break;
            //重新选择扣分项
            case R.id.tv_check_again:
                Bundle bundle = new Bundle();
                bundle.putString("schId", sSchId);
                bundle.putString("AreaId", sAreaId);
                bundle.putString("DormitoryId", sQsId);
                // Passing the current categories lets the list screen reuse them and show the
                // existing choices; without them it fetches the categories again.
                bundle.putSerializable("TypeList", (Serializable) mTypeList);
                ActivityUtil.goForward(me, TypeRateListActivity.class, bundle, false);
                break;
            //确定保存
            case R.id.tv_confirm:
                sbStu = new StringBuilder();
                sbType = new StringBuilder();
                // Builds a comma list with a trailing comma, e.g. students 12 and 15 chosen gives
                // "12,15,"; with no student chosen it stays empty and the toast below stops the
                // save.
                for (int i = 0; i < mStuList.size(); i++) {
                    if (mStuList.get(i).isChoose()) {
                        sbStu.append(this.mStuList.get(i).getStuId()).append(",");
                    }
                }
                // Every row is taken as a project, which holds because the confirm button becomes
                // visible only after refreshData has filled mList with type-2 rows.
                for (int i = 0; i < mList.size(); i++) {
                    sbType.append(mList.get(i).getItem().getId()).append(",");
                }
                if (ObjectHelper.isEmpty(sbStu.toString())) {
                    Toasty.info(me, "您还没有选择学生!").show();
                    return;
                }
                showLoading();
                commit();
                break;
        }
    }

    //初始化适配器
    private void initAdapter() {

        // Built over mStuList, which is still null at this point; the grid stays empty until
        // setNewData in getStuList.
        mStuAdapter = new BaseQuickAdapter<StudentList, BaseViewHolder>(R.layout.rv_item_qs_type_rate_stu, mStuList) {
            @Override
            protected void convert(BaseViewHolder helper, StudentList item) {
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getStuName()).setBold().create());
                helper.setText(R.id.tv_class_name, item.getGradeName() + item.getClazzName());
                if (item.isChoose()) {
                    helper.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_choosed);
                } else {
                    helper.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_no_choose);
                }
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new GridLayoutManager(me, 3));
        bindingView.rv.setAdapter(mStuAdapter);
        // Toggles one student and redraws only that cell; the position indexes mStuList because
        // that list is the adapter's data.
        mStuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentList item = mStuList.get(position);
                item.setChoose(!item.isChoose());
                mStuAdapter.notifyItemChanged(position);
            }
        });

        mAdapter = new TypeRateAdapter(me, mList);
        bindingView.rvCheck.setHasFixedSize(true);
        bindingView.rvCheck.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rvCheck.setAdapter(mAdapter);
        // A child click opens the list screen without a TypeList, so that screen loads the
        // categories for the current room from the server.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转界面
                Bundle bundle = new Bundle();
                bundle.putString("schId", sSchId);
                bundle.putString("AreaId", sAreaId);
                bundle.putString("DormitoryId", sQsId);
                ActivityUtil.goForward(me, TypeRateListActivity.class, bundle, false);
            }
        });
    }

    //获取宿舍列表
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();

        service.getArrayData(QsKouFenUrl.queryRoomListByUserId(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // An empty list stops here: no dormitory is set, the chooser stays disabled
                    // and no student request is made. Parse or response errors fall into the catch
                    // and show the retry state.
                    mDormitoryList = JsonUtil.jsonToListJudgeNotEmpty(response, DormitoryList[].class);
                    if (mDormitoryList.size() > 0) {
                        setDormitory(0);
                        getStuList();
                    }
                } catch (Exception e) {
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    //获取学生列表
    private void getStuList() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        // Takes the school id from AppHelper, not the sSchId of the chosen dormitory.
        params.put("roomId", sQsId);
        params.put("schId", AppHelper.getInstance().getSchId());

        service.getArrayData(QsKouFenUrl.queryRoomStudentList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mStuList = JsonUtil.jsonToListJudgeNotEmpty(response, StudentList[].class);
                    if (mStuList.size() > 0) {
                        mStuAdapter.setNewData(mStuList);
                    } else {
                        mStuAdapter.setNewData(null);
                        mStuAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Each room load discards any chosen deductions and resets the list to the
                    // type-1 placeholder, hiding confirm and check-again until new items are
                    // chosen.
                    if (mList != null) {
                        mList.clear();
                    } else {
                        mList = new ArrayList<>();
                    }
                    mList.add(new TypeRateMultipleItem(1));
                    mAdapter.setNewData(mList);
                    bindingView.tvConfirm.setVisibility(View.GONE);
                    bindingView.rlCheckAgain.setVisibility(View.GONE);
                    bindingView.cbAllChoose.setChecked(false);
                    // Re-enabled only after a successful load, pairing with the disables in
                    // initData and after a save.
                    bindingView.rlChooseQs.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    //确定提交
    private void commit() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("roomId", sQsId);
        params.put("stuIds", sbStu);
        params.put("pids", sbType);

        // A result code of 1 counts as success; any other code shows an error, and an exception (a
        // null body, for example) shows its message; both keep the current room and selections.
        service.getResultIntData(QsKouFenUrl.insertStuProjectScore(), params).enqueue(new Callback<ResponseBody<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                try {
                    if (response.body().getResultCode() == 1) {
                        Toasty.success(me, "打分成功!").show();
                        // Advances while a later dormitory exists: with 3 dormitories and
                        // selectIndex 1 it moves to index 2; at index 2 the test 2 < 2 fails and
                        // the screen closes.
                        if (selectIndex < mDormitoryList.size() - 1) {
                            selectIndex++;
                            setDormitory(selectIndex);
                            // Disabled again until the new room's students load, so the picker
                            // cannot switch rooms while that request is pending.
                            bindingView.rlChooseQs.setEnabled(false);
                            mViewTipModule.showLodingState();
                            getStuList();
                        } else {
                            finish();
                        }
                    } else {
                        Toasty.error(me, "打分失败,请稍后再试!").show();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
                // Runs after both outcomes and after exceptions, closing the indicator opened
                // before commit.
                dismissLoading();
            }

            @Override
            public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                dismissLoading();
            }
        });
    }

    //显示寝室选择器
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                setDormitory(options1);
                // The picker has a single level, so only options1 is used; it indexes
                // mDormitoryList directly because that is the list given to setPicker.
                mViewTipModule.showLodingState();
                getStuList();
            }
        }).setTitleText("寝室选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();

        //设置寝室数据
        pvOptions.setPicker(mDormitoryList);
        pvOptions.show();
    }

    //设置所点击的寝室
    private void setDormitory(int which) {
        // which must be a valid index into mDormitoryList; selectIndex is kept so the picker
        // reopens on this room and commit knows which room comes next.
        bindingView.tvQsNum.setText("寝室" + mDormitoryList.get(which).getName());
        sQsId = mDormitoryList.get(which).getId();
        sAreaId = mDormitoryList.get(which).getAreaId();
        sSchId = mDormitoryList.get(which).getSchId();
        selectIndex = which;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the list screen's save event, with msg "qsScoreTypeRateList", is handled; other
     * MyEvents posts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MyEvents event) {
        if (TextUtils.equals(event.msg, "qsScoreTypeRateList")) {
            mTypeList = new ArrayList<>();
            mTypeList = event.mTypeRateListList;
            if (mList != null) {
                mList.clear();
            } else {
                mList = new ArrayList<>();
            }
            // Flattens the categories into their chosen projects, in order: category A (project 1
            // chosen, 2 not) and category B (3 chosen) give two type-2 rows, for projects 1 and 3.
            for (int i = 0; i < mTypeList.size(); i++) {
                List<TypeRateList.ProjectsBean> projectsBeanList = mTypeList.get(i).getProjects();
                for (int j = 0; j < projectsBeanList.size(); j++) {
                    if (projectsBeanList.get(j).isChoose()) {
                        mList.add(new TypeRateMultipleItem(2, projectsBeanList.get(j)));
                    }
                }
            }
            mAdapter.setNewData(mList);
            bindingView.tvConfirm.setVisibility(View.VISIBLE);
            bindingView.rlCheckAgain.setVisibility(View.VISIBLE);
        }
    }
}
