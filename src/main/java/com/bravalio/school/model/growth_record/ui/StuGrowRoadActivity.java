/*
 * Shows one student's growth-road star scores for a school term, grouped into expandable rows. On
 * start, queryTerm loads the term list, picks the last term and calls requestData, which fetches
 * that term's rows for the student and rebuilds the adapter's list. The term picker stays disabled
 * until a grow-road response has been handled, so mTermList is loaded by the time it opens.
 * Picking a term updates ctId and selectIndex and then calls requestData again. ViewTipModule
 * shows the loading, success and failure states, and its retry button either reloads the terms or
 * reloads the current term.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityGrowRoadBinding;
import com.bravalio.school.model.growth_record.adapter.ExpandableGrowRoadAdapter;
import com.bravalio.school.model.growth_record.bean.ExpandHead;
import com.bravalio.school.model.growth_record.bean.ExpandLevel1Item;
import com.bravalio.school.model.growth_record.bean.GrowRoad;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuGrowRoadActivity extends XYDBaseActivity<ActivityGrowRoadBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * If the intent has no extras, these empty defaults are what the header views show.
     */
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    /**
     * Id of the selected term, sent as the ctId parameter; it stays empty until queryTerm or the
     * picker sets it.
     */
    private String ctId = "";
    /**
     * Sum of the total field over the current term's rows, shown in tvStar.
     */
    private int totalStar = 0;

    private ExpandableGrowRoadAdapter mAdapter;
    private ArrayList<MultiItemEntity> mList;
    /**
     * Stays null until the first term response is parsed, and the retry callback uses that to
     * decide which request to repeat.
     */
    private List<TermChoose> mTermList;
    private ViewTipModule mViewTipModule;

    /**
     * Index into mTermList of the shown term, so the picker opens on it; queryTerm sets it to the
     * last index, for example 2 when there are three terms.
     */
    private int selectIndex;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
        }
    }

    @Override
    protected void initData() {
        initTopView("成长道路");
        // The picker needs mTermList, so it is enabled only after requestData handles a response.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);

        // Responses from enqueue arrive after this method returns, so mViewTipModule below is
        // already assigned when the callbacks use it.
        queryTerm();
        // The retry callback re-runs requestData with whatever ctId is current, or queryTerm
        // before any terms have loaded.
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
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_road;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new ExpandableGrowRoadAdapter(mList);
        // Every row arrives in one response, so requestData ends load-more straight away with
        // loadMoreEnd.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_class:
                showPickerView();
                break;
        }
    }

    /**
     * 弹出筛选器
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(StuGrowRoadActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Builds the label as name(startYear-endYear)学年; for a term named T with years 1
                // and 2 this gives T(1-2)学年.
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "("
                        + mTermList.get(options1).getStartYear() + "-"
                        + mTermList.get(options1).getEndYear() + ")"
                        + "学年");
                // ctId must be set before requestData, which reads it when it builds its
                // parameters.
                ctId = mTermList.get(options1).getId();
                mViewTipModule.showLodingState();
                // Remembers the pick so the next picker opens at the same row.
                selectIndex = options1;
                requestData();
            }
        })
                .setTitleText("学期选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                //确定按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))
                //标题文字颜色
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)//滚轮文字大小
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(mTermList);
        pvOptions.show();
    }

    /**
     * 查询学期
     */
    private void queryTerm() {
        CommonService schoolService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("userType", "teacher");
        schoolService.getArrayData(HandBookServerUrl.getQueryTerm(), params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            // A parse failure lands in the catch below, which shows only a toast
                            // and leaves the tip state unchanged.
                            mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                            if (mTermList.size() > 0) {
                                // By default the last term in the list is shown and queried, with
                                // the same label format as the picker.
                                bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "("
                                        + mTermList.get(mTermList.size() - 1).getStartYear() + "-"
                                        + mTermList.get(mTermList.size() - 1).getEndYear() + ")"
                                        + "学年");
                                ctId = mTermList.get(mTermList.size() - 1).getId();
                                selectIndex = mTermList.size() - 1;

                                requestData();
                            } else {
                                // With no terms, no grow-road request is made and the picker stays
                                // disabled.
                                ToastUtil.INSTANCE.warning("您暂未开启该权限!", 0);
                            }
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // No grow-road request is made, so the picker stays disabled; the fail
                        // tip's button queries the terms again.
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                        mViewTipModule.showFailState();
                    }
                });
    }

    /**
     * 数据更新
     */
    private void requestData() {
        CommonService schoolService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Unlike queryTerm, this request sends only the student and term ids, without the uid map.
        Map<String, Object> params = new HashMap<>();
        params.put("stuId", studentId);
        params.put("ctId", ctId);
        schoolService.getArrayData(HandBookServerUrl.getGrowthRoadAvg(), params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {

                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        try {
                            List<GrowRoad> growRoadList = JsonUtil.jsonToListJudgeNotEmpty(response, GrowRoad[].class);
                            // Each answer sums its own term's stars from 0.
                            totalStar = 0;
                            if (growRoadList.size() > 0) {
                                // A fresh list is built for each response, so rows from an earlier
                                // term are never appended to.
                                mList = new ArrayList<>();
                                for (int i = 0; i < growRoadList.size(); i++) {
                                    String keyName = growRoadList.get(i).getName();
                                    int keyTotal = growRoadList.get(i).getTotal();
                                    //添加一级栏
                                    ExpandHead expandItem = new ExpandHead(keyName, keyTotal);
                                    //添加二级栏
                                    int parent = growRoadList.get(i).getParent();
                                    int student = growRoadList.get(i).getStudent();
                                    int self = growRoadList.get(i).getSelf();
                                    expandItem.addSubItem(new ExpandLevel1Item(parent, student, self));
                                    mList.add(expandItem);
                                    // For example, rows with totals 5 and 3 give a displayed star
                                    // count of 8.
                                    totalStar += keyTotal;
                                }
                                bindingView.tvStar.setText(totalStar + "");
                                mAdapter.setNewData(mList);
                                // Jumps back to the top so a newly picked term is not shown from
                                // the old scroll position.
                                bindingView.rv.scrollToPosition(0);
                                mAdapter.loadMoreEnd(false);
                            } else {
                                // Clears the old term's rows and star total before the empty
                                // view is placed in the RecyclerView's parent.
                                bindingView.tvStar.setText(totalStar + "");
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                            //解开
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
                        // A network failure leaves the previous rows and star count, and shows
                        // the fail tip, whose button loads the term again.
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                        mViewTipModule.showFailState();
                    }
                });
    }
}
