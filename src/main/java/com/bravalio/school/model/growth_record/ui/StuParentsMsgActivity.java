/*
 * Shows the parents' message for one student in a chosen term, as text plus a three-column grid of
 * images that open in a photo viewer. Student name, id and class name are read from the intent
 * extras. initData fetches the term list, takes its last entry as current and requests the message
 * for that student and term id. The term chooser is enabled once a message reply has been applied,
 * and each pick refetches. The term reply and the picker write mTermList, ctId and selectIndex,
 * which requestData and the tip view's retry hook read.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityParentsMsgBinding;
import com.bravalio.school.model.clazz_album.adapter.AlbumInfoAdapter;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.clazz_album.ui.PhotoViewActivity;
import com.bravalio.school.model.growth_record.bean.Msg;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe: 家长寄语
 */

public class StuParentsMsgActivity extends XYDBaseActivity<ActivityParentsMsgBinding> implements View.OnClickListener {
    /**
     * Server term list. It is null until the first term reply parses, and the retry hook checks
     * that to pick its request.
     */
    private List<TermChoose> mTermList;
    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    /**
     * Term id sent with the message request. It is empty until the term reply or the picker
     * assigns one.
     */
    private String ctId = "";

    private ViewTipModule mViewTipModule;
    /**
     * Index of the current term in mTermList, handed to the picker as its initial selection.
     */
    private int selectIndex;

    private AlbumInfoAdapter mAdapter;
    /**
     * Image items rebuilt from each reply with image URLs. This one list feeds both the grid and
     * the photo viewer, so a tapped position lines up with the viewer's list.
     */
    private List<UpImageInfo> imgs;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        // Without a bundle the empty-string defaults remain; an absent key yields null from
        // getString.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
        }
    }

    @Override
    protected void initData() {
        initTopView("家长寄语");
        // Kept disabled until requestData's success path enables it, so the picker never opens on
        // terms that haven't loaded.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);

        // The reply is delivered on the main thread after initData returns, by which point
        // mViewTipModule has been assigned.
        queryTerm();

        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            // Retry hook of the tip view. It refetches with the current ctId, or the terms
            // before any have loaded.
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_choose_class:
                showPickerView();
                break;
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new AlbumInfoAdapter(R.layout.rv_item_activity_albun_info, imgs);
        bindingView.rv.setHasFixedSize(true);
        // Grid of three columns.
        bindingView.rv.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // imgs only ever holds an ArrayList, so the cast to Serializable holds whenever
                // there is an item to tap.
                bundle.putSerializable("photoList", (Serializable) imgs);
                bundle.putInt("photoPosition", position);
                bundle.putString("PhotoType", "list");
                bundle.putBoolean("no_edit", true);
                ActivityUtil.goForward(me, PhotoViewActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parents_msg;
    }

    private void showPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into mTermList; the second and third levels are unused
                // with a single list. The text reads name(start-end)学年, e.g. term T from year S to
                // year E gives T(S-E)学年.
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-"
                        + mTermList.get(options1).getEndYear() + ")学年");
                ctId = mTermList.get(options1).getId();

                // Stays in loading until requestData's callback sets success or fail.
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

        // Only reachable with the chooser enabled, which follows a message reply requested after
        // the term list was read.
        pickerView.setPicker(mTermList);
        pickerView.show();
    }

    private void queryTerm() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> stringObjectMap = ParameterHelper.getUidMap();
        stringObjectMap.put("userType", "teacher");
        commonService.getArrayData(HandBookServerUrl.getQueryTerm(), stringObjectMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    // Converts the term array. If conversion throws, mTermList is unchanged and
                    // only a toast appears.
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // The final entry is treated as the current term; with four terms, index 3
                    // goes to selectIndex and its id to ctId.
                    if (mTermList.size() > 0) {
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-"
                                + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;

                        requestData();
                    } else {
                        // An empty term list gives a warning toast. No message request follows,
                        // and the chooser stays disabled.
                        ToastUtil.INSTANCE.warning("您暂未开启该权限!", 0);
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // mTermList is still null here because queryTerm runs only then, so retrying
                // fetches the terms again.
                mViewTipModule.showFailState();
            }
        });
    }

    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Holds just the student and term ids, without the uid entries the term request uses.
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("stuId", studentId);
        stringObjectHashMap.put("ctId", ctId);
        commonService.getObjData(HandBookServerUrl.getParentMsgByStuId(), stringObjectHashMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // If the converted Msg is null or empty, the grid is cleared and the
                    // placeholder text is shown.
                    Msg msg = JsonUtil.toBean(response.body(), Msg.class);
                    if (!ObjectHelper.isEmpty(msg)) {
                        if (!ObjectHelper.isEmpty(msg.getImgs())) {
                            List<String> imgsList = msg.getImgs();
                            imgs = new ArrayList<>();
                            // Each URL maps to one UpImageInfo in order. With three URLs, tapping
                            // the third cell opens the viewer at position 2.
                            for (int i = 0; i < imgsList.size(); i++) {
                                UpImageInfo upImageInfo = new UpImageInfo();
                                upImageInfo.setImg(imgsList.get(i));
                                imgs.add(upImageInfo);
                            }
                            mAdapter.setNewData(imgs);
                        } else {
                            // A null list clears the grid.
                            mAdapter.setNewData(null);
                        }
                        // Falls back to the fixed placeholder when the message is empty.
                        bindingView.tvMsg.setText(ObjectHelper.isEmpty(msg.getMessage()) ? "他的家长暂时没有寄语。" : msg.getMessage());
                    } else {
                        mAdapter.setNewData(null);
                        bindingView.tvMsg.setText("他的家长暂时没有寄语。");
                    }

                    // This is the only place the chooser is enabled, so picking a term needs a
                    // message shown first.
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    // The fail state ends the loading; its button loads the term again.
                    mViewTipModule.showFailState();
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // From the fail state, the retry hook repeats requestData with the current ctId.
                mViewTipModule.showFailState();
            }
        });
    }
}
