/*
 * Lists the messages classmates left for one student in a chosen term, read-only. initData shows
 * the header and calls queryTerm, which loads the terms, defaults to the last one and calls
 * requestData. Picking another term in showPickerView updates ctId and requests again. requestData
 * sends only stuId and ctId and either fills the adapter from the parsed Msg list or shows an
 * empty view. The term chooser starts disabled and is enabled once requestData's reply is handled
 * without error, or its call fails.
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
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityCommonCzscModuleNoEditBinding;
import com.bravalio.school.model.growth_record.adapter.MetaMsgAdapter;
import com.bravalio.school.model.growth_record.bean.Msg;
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
 * 同学说
 */
public class StuMateMsgActivity extends XYDBaseActivity<ActivityCommonCzscModuleNoEditBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    private String ctId = "";
    /**
     * Index of the term on screen in mTermList. It is used to preselect that term when the picker
     * opens.
     */
    private int selectIndex;
    private ViewTipModule mViewTipModule;
    /**
     * Latest parsed Msg list, replaced on each reply.
     */
    private List<Msg> mList;
    private MetaMsgAdapter mAdapter;
    /**
     * Null until queryTerm parses a response. The retry callback checks it to pick which request
     * to repeat.
     */
    private List<TermChoose> mTermList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_czsc_module_no_edit;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Absent keys yield null from getString, which overwrites the empty-string defaults.
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
        }
    }

    @Override
    protected void initData() {
        initTopView("同学的话");
        // Kept disabled until requestData finishes, so the picker cannot open before mTermList is
        // filled.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);
        queryTerm();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // Before the terms have loaded, the retry asks for them again.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_class:
                showPickerView();
                break;
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Built around mList, which may still be null here. Each reply later hands the adapter a
        // new list through setNewData.
        mAdapter = new MetaMsgAdapter(R.layout.rv_item_mate_msg, mList);
        // Each successful load calls loadMoreEnd, so the list is treated as complete after one
        // request per term.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(2);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label has the form name(startYear-endYear)学年. For a term T from year A to
                // year B, the text is T(A-B)学年.
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")" + "学年");

                // The chosen term's id becomes the ctId parameter of the following requestData.
                ctId = mTermList.get(options1).getId();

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
        // options1 in the selection callback indexes this same list.
        pvTime.setPicker(mTermList);
        pvTime.show();
    }

    //获取学期
    private void queryTerm() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        // Terms are requested with user type teacher, added to the uid map.
        map.put("userType", "teacher");
        commonService.getArrayData(HandBookServerUrl.getQueryTerm(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    if (mTermList.size() > 0) {
                        // The last term is the default. With four terms, index 3 is shown, stored
                        // as selectIndex and loaded.
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")" + "学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        requestData();
                    } else {
                        // With no terms, only a warning is shown. requestData is skipped, so the
                        // chooser stays disabled.
                        ToastUtil.INSTANCE.warning("您暂未开启该权限!", 0);
                    }
                } catch (Exception e) {
                    // Parsing or view errors produce a toast only, and the tip module's state is
                    // unchanged.
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                mViewTipModule.showFailState();
            }
        });
    }

    private void requestData() {
        CommonService cs = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // A fresh map holding only stuId and ctId, unlike StuHonorActivity, which starts from
        // ParameterHelper's school-id map.
        Map<String, Object> param = new HashMap<>();
        param.put("stuId", studentId);
        param.put("ctId", ctId);
        cs.getArrayData(HandBookServerUrl.getStudentMsgByStuId(), param).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Msg[].class);
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);

                        // Returns to the top so that a newly picked term starts at its first
                        // message.
                        bindingView.rv.scrollToPosition(0);
                        // Passing false keeps the end-of-list footer visible instead of hiding it.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // Clearing the data first lets the empty_view layout, attached to the
                        // RecyclerView's parent, replace the previous term's rows.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // The chooser unlocks after a load. With no terms it stays disabled; after a
                    // network failure it unlocks so a term can be chosen again.
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    // An exception here skips both the chooser unlock and the success state and
                    // shows only a toast.
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // Enabled on failure as well, so a different term can still be picked afterwards.
                bindingView.rlChooseClass.setEnabled(true);
                // The fail state offers a retry, which calls requestData because mTermList is
                // already set at this point.
                mViewTipModule.showFailState();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
