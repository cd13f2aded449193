/*
 * Lists a class's students for one health subject and lets the teacher give all of them the same
 * star score at once, then posts the whole batch. getInstance packs class id, value type, subject
 * id and title into the arguments. On the first lazy load, initView reads those arguments, wires
 * the submit button, the retry module and the radio group, and starts requestData; initAdapter
 * then binds the list. requestData fills mList from the server, the radio group overwrites every
 * score in mList, and onClick turns mList into CommitBatEvaluate records that commit posts. mList
 * is the state all three share.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.FragmentHealthUpBatchStarEvaluateBinding;
import com.galvavia.school.model.growth_record.adapter.StarEvaAdapter;
import com.galvavia.school.model.growth_record.bean.CommitBatEvaluate;
import com.galvavia.school.model.growth_record.bean.ScoreVal;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HUBStarEvaluateFragment extends XYDBaseFragment<FragmentHealthUpBatchStarEvaluateBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These four default to empty strings but are overwritten in initView. Each is sent with the
     * list request and copied into every submitted record.
     */
    private String classId = "";
    private String valType = "";
    private String sId = "";
    private String title = "";
    private StarEvaAdapter mAdapter;
    /**
     * Stays null until the first response is parsed. The radio listener and the submit handler
     * both return early while it is null.
     */
    private List<ScoreVal> mList;

    private ViewTipModule mViewTipModule;


    /**
     * The bundle keys here must match the ones initView reads, or the fields come back null.
     */
    public static HUBStarEvaluateFragment getInstance(String classId, String valType, String sId, String title) {
        HUBStarEvaluateFragment sf = new HUBStarEvaluateFragment();
        Bundle b = new Bundle();
        b.putString("classId", classId);
        b.putString("val_type", valType);
        b.putString("subject_id", sId);
        b.putString("subject_title", title);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_health_up_batch_star_evaluate;
    }

    @Override
    protected void initData() {

    }

    /**
     * initView runs before initAdapter even though it starts the request. The call is
     * asynchronous, so its callback only arrives after mAdapter and mViewTipModule both exist.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initView();
        initAdapter();
    }

    private void initView() {
        // With no arguments, no request is made and neither the submit listener nor the retry
        // module is set up. The radio group is still wired.
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
            valType = getArguments().getString("val_type");
            sId = getArguments().getString("subject_id");
            title = getArguments().getString("subject_title");

            bindingView.submitBtn.setOnClickListener(this);
            requestData();
            // The retry callback reruns requestData, which replaces mList and the adapter data.
            mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }

        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedRadioButtonId) {
                if (mList == null) {
                    return;
                }
                // Choosing rb3, for example, sets every ScoreVal's score to "3" and redraws the
                // list from the same objects. Any per-student score chosen earlier is lost. An
                // unmatched id leaves the scores alone but still refreshes the list.
                switch (checkedRadioButtonId) {
                    case R.id.rb1:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore("1");
                        }
                        break;
                    case R.id.rb2:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore("2");
                        }
                        break;
                    case R.id.rb3:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore("3");
                        }
                        break;
                    case R.id.rb4:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore("4");
                        }
                        break;
                    case R.id.rb5:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setScore("5");
                        }
                        break;
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initAdapter() {
        // mList is still null on the first pass. Rows only appear once requestData calls
        // setNewData.
        mAdapter = new StarEvaAdapter(R.layout.rv_item_health_up_star_evaluate, mList);
        // onLoadMoreRequested does nothing, and each load calls loadMoreEnd, so the list is always
        // one page.
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);

    }

    /**
     * The class id, value type and subject id set in initView select which students come back.
     */
    private void requestData() {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("scoreType", valType);
        map.put("sid", sId);

        String url = HandBookServerUrl.getStuListByHealthy();
        mService.getArrayData(url, map).enqueue(new Callback<ResponseBody<JsonArray>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // mList is replaced rather than refilled, so later radio choices and the
                    // submit act on the newest list. An exception thrown here shows a toast and
                    // the fail state, whose button loads the list again.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, ScoreVal[].class);
                    if (mList.size() > 0) {
                        //添加项目
                        mAdapter.setNewData(mList);
                        // false keeps the "no more data" footer visible after the single page.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // mList is left as an empty list rather than null here, so the submit
                        // handler does not return early.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(mActivity, e.getMessage()).show();
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(mActivity, t.getMessage()).show();
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Only a body with result code 0 counts as success. Every branch dismisses the loading shown
     * in onClick.
     */
    private void commit(List<CommitBatEvaluate> list) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        commonService.getObjData(HandBookServerUrl.batValueHealthy(), list).enqueue(new Callback<ResponseBody<JsonObject>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                if (response.body() != null && (response.body().getResultCode()) == 0) {
                    Toasty.success(mActivity, "评价成功!").show();
                    dismissLoading();
                } else {
                    // When there is no parsed body, the HTTP status message is shown instead.
                    Toasty.error(mActivity, response.body() != null ? response.body().getMessage() : response.message()).show();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(mActivity, t.getMessage()).show();
                dismissLoading();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit_btn:
                //提交
                if (mList == null) {
                    break;
                }
                // Each ScoreVal becomes one record. Subject, title, user, class and value type are
                // the same across the batch, while student fields come from the row.
                List<CommitBatEvaluate> batEvaluateList = new ArrayList<>();
                String uid = AppHelper.getInstance().getUserId();
                for (int i=0; i<mList.size(); i++) {
                    CommitBatEvaluate evaluate = new CommitBatEvaluate();
                    String id = mList.get(i).getId();
                    String score = mList.get(i).getScore();
                    // The id and score are only copied when not empty, so a student without an id
                    // or score sends those fields unset.
                    if (!ObjectHelper.isEmpty(id)) {
                        evaluate.setId(id);
                    }
                    if (!ObjectHelper.isEmpty(score)) {
                        evaluate.setScore(score);
                    }
                    evaluate.setStuId(mList.get(i).getStuId());
                    evaluate.setStuName(mList.get(i).getStuName());
                    evaluate.setSid(sId);
                    evaluate.setSname(title);
                    evaluate.setUid(uid);
                    evaluate.setClassId(classId);
                    evaluate.setScoreType(valType);
                    // Adding at index i appends, because i always equals the list's current size.
                    batEvaluateList.add(i, evaluate);
                }
                // Loading is shown before the call and dismissed in each of commit's callbacks.
                showLoading();
                commit(batEvaluateList);
                break;
        }
    }
}
