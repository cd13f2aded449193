/*
 * Shows one student's growth record for a chosen term: a star total and an expandable list of
 * items. On start it loads the term list, picks the last term as default and then loads that
 * term's growth data for the student. Each growth item becomes a head with its total stars and one
 * sub item holding parent, student and self values, and the totals are summed into totalStar. The
 * term button opens a picker that reloads data for the picked term; it is enabled only after a
 * growth load succeeds. A ViewTipModule shows the loading, data or fail layout, and its retry
 * repeats whichever request is still needed.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityGrowRoadBinding;
import com.galvavia.school.model.growth_record.adapter.ExpandableGrowRoadAdapter;
import com.galvavia.school.model.growth_record.bean.ExpandHead;
import com.galvavia.school.model.growth_record.bean.ExpandLevel1Item;
import com.galvavia.school.model.growth_record.bean.GrowRoad;
import com.galvavia.school.util.JsonUtil;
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
 * 成长道路
 */
public class StuGrowRoadActivity extends XYDBaseActivity<ActivityGrowRoadBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Rebuilt on each non-empty growth load; every head holds one sub item.
     */
    private ArrayList<MultiItemEntity> mList;
    private ExpandableGrowRoadAdapter mAdapter;
    /**
     * ctId is the selected term's id, sent with studentId on each growth request; it stays empty
     * until terms load.
     */
    private String studentName = "", clazzName = "", studentId = "",ctId = "";
    /**
     * Null until the term list parses; retry checks it to decide whether to reload terms or growth
     * data.
     */
    private List<TermChoose> mTermList;
    private ViewTipModule mViewTipModule;
    /**
     * selectIndex is the current term's position in mTermList, so the picker opens on it;
     * requestData adds to totalStar rather than setting it.
     */
    private int selectIndex, totalStar = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_road;
    }

    @Override
    protected void initData() {
        initTopView("成长道路");
        // Kept disabled until a growth request succeeds, so the picker cannot open before
        // mTermList is set.
        bindingView.rlChooseClass.setEnabled(false);
        // Without extras nothing loads and mViewTipModule stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
            bindingView.tvName.setText(studentName);
            bindingView.tvClassName.setText(clazzName);
            // The adapter is built before queryTerm starts, so the response handler finds
            // mAdapter; mViewTipModule is assigned after the call starts and is used only by its
            // callbacks.
            initAdapter();
            queryTerm();
            // Retry reloads the growth data for the current ctId, or the terms before any have
            // loaded.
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
        // A disabled view gets no clicks, so onClick runs only after the button has been enabled.
        bindingView.rlChooseClass.setOnClickListener(this);
    }

    private void initAdapter() {
        mAdapter = new ExpandableGrowRoadAdapter(mList);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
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
     * 底部展示学期选择
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label uses the same pattern as queryTerm's default: term name, then start
                // and end year in parentheses, then 学年.
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                ctId = mTermList.get(options1).getId();
                mViewTipModule.showLodingState();
                // Reset because requestData adds every item's total to totalStar; without it the
                // stars of the previous term would carry over.
                totalStar = 0;
                selectIndex = options1;
                requestData();
            }
        })
                .setTitleText("学期选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();

        // The picker's single column lists the terms in mTermList order, so options1 indexes
        // straight into it.
        pvOptions.setPicker(mTermList);//一级选择器
        pvOptions.show();

    }

    /**
     * 请求学期
     */
    private void queryTerm() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The user id map from ParameterHelper gets the teacher user type added before the terms
        // are requested.
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("userType", "teacher");
        commonService.getArrayData(HandBookServerUrl.getQueryTerm(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    if (mTermList.size() > 0) {
                        // The last term in the list becomes the default, and its index is saved so
                        // the picker opens there.
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "("
                                + mTermList.get(mTermList.size() - 1).getStartYear() + "-"
                                + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        requestData();
                    } else {
                        // With no terms no growth request is made, so the term button stays
                        // disabled.
                        Toasty.info(me, "您暂未开启该权限!").show();
                    }
                } catch (Exception e) {
                    // A parse error here only shows a toast; the view state is left as it is.
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                // mTermList is still null after this failure, so the retry button calls queryTerm
                // again.
                mViewTipModule.showFailState();
            }
        });
    }

    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        commonService.getArrayData(HandBookServerUrl.getGrowthRoadAvg(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    List<GrowRoad> mList2 = JsonUtil.jsonToListJudgeNotEmpty(response, GrowRoad[].class);
                    if (mList2.size() > 0) {
                        // A fresh list replaces the adapter's data instead of adding to the
                        // previous term's items.
                        mList = new ArrayList<>();
                        for (int i = 0; i < mList2.size(); i++) {
                            String title = mList2.get(i).getName();
                            // Example: after a reset, three items with totals 2, 3 and 4 give
                            // totalStar 9, shown in tvStar.
                            int star = mList2.get(i).getTotal();
                            ExpandHead person = new ExpandHead(title, star);
                            int eva = mList2.get(i).getParent();
                            int stuEva = mList2.get(i).getStudent();
                            int autoEva = mList2.get(i).getSelf();
                            // Each head gets one sub item built from the same GrowRoad's parent,
                            // student and self values, in that order.
                            person.addSubItem(new ExpandLevel1Item(eva, stuEva, autoEva));
                            mList.add(person);
                            totalStar += star;
                        }
                        bindingView.tvStar.setText(totalStar + "");
                        mAdapter.setNewData(mList);
                        // Returns to the top so a newly picked term starts at its first head.
                        bindingView.rv.scrollToPosition(0);
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // An empty result still shows totalStar, which is 0 after a picker reset.
                        bindingView.tvStar.setText(totalStar + "");
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Enabling here, on either branch, is what first lets the term picker open.
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    // The fail state ends the loading; its button loads the term again.
                    mViewTipModule.showFailState();
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Left empty: each term's data arrives in one request, and loadMoreEnd marks the end.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
