/*
 * Shows one student's honor images for a chosen school term in a read-only, three-column grid.
 * initData fills the header from the intent extras and calls queryTerm, which loads the term list,
 * picks its last entry and then calls requestData for that student and term. requestData builds
 * two parallel lists with one entry per honor: imgs for the photo viewer and mList for the
 * adapter. Only a successful requestData re-enables the term chooser. Picking a term in
 * showPickerView stores its id in ctId and repeats requestData, and tapping an image opens
 * PhotoViewActivity on imgs at the same position.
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
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityCommonCzscModuleNoEditBinding;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.clazz_album.ui.PhotoViewActivity;
import com.bravalio.school.model.growth_record.adapter.StudentHonorMultipleItemQuickAdapter;
import com.bravalio.school.model.growth_record.bean.CZXCStudentHonorMultipleItem;
import com.bravalio.school.model.growth_record.bean.StudentHonor;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学生荣誉
 */
public class StuHonorActivity extends XYDBaseActivity<ActivityCommonCzscModuleNoEditBinding> implements View.OnClickListener {

    private String studentName = "";
    private String clazzName = "";
    private String studentId = "";
    private String schId = "";
    private String ctId = "";
    /**
     * Index into mTermList of the term on screen. It is set to the final index when terms load and
     * to the picker's choice afterwards, so the picker reopens on that term.
     */
    private int selectIndex;
    private List<StudentHonor> studentHonorList;
    private ViewTipModule mViewTipModule;
    private StudentHonorMultipleItemQuickAdapter mAdapter;
    /**
     * Adapter rows. When honors exist, each row wraps the imgs entry at the same index, so a grid
     * position can also be used as an imgs index.
     */
    private List<CZXCStudentHonorMultipleItem> mList;
    /**
     * Null until queryTerm gets a parsed response. The retry callback checks it to decide whether
     * to repeat queryTerm or requestData.
     */
    private List<TermChoose> mTermList;
    /**
     * Photo-viewer list built alongside mList. Both lists are replaced together on every
     * successful requestData.
     */
    private List<UpImageInfo> imgs;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_czsc_module_no_edit;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for an absent key, so a missing extra replaces the
            // empty-string defaults with null.
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");

        }
    }

    @Override
    protected void initData() {
        initTopView("学生荣誉");
        bindingView.ivIcon.setImageResource(R.mipmap.student_honor_icon);
        // Disabled so the picker cannot open before mTermList exists. A successful requestData
        // enables it again.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);
        // The request is enqueued, and its reply is handled after initData returns, by which time
        // mViewTipModule below has been assigned.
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
        mAdapter = new StudentHonorMultipleItemQuickAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        // Three columns: each PIC row takes span 1 and the NODATA row takes span 3. For example,
        // five honors lay out as a row of three and a row of two.
        bindingView.rv.setLayoutManager(new GridLayoutManager(me, 3));
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The span is read from mList, so this field must point at the same list the
                // adapter was last given.
                return mList.get(position).getSpanSize();
            }
        });
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the same index from the adapter and from imgs, so positions in both
                // lists stay aligned for the photo viewer.
                mAdapter.remove(position);
                imgs.remove(position);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only image rows open the viewer; taps on the NODATA placeholder are ignored.
                if (mList.get(position).getItemType() == CZXCStudentHonorMultipleItem.PIC) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoList", (Serializable) imgs);
                    // The grid position doubles as the index into imgs because both lists were
                    // filled in the same loop.
                    bundle.putInt("photoPosition", position);
                    bundle.putString("photoType", "list");
                    bundle.putBoolean("no_edit", true);
                    ActivityUtil.goForward(me, PhotoViewActivity.class, bundle, false);
                }
            }
        });
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label has the form name(startYear-endYear)学年. For a term T running from year
                // A to year B, the text is T(A-B)学年.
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
        // options1 in the selection callback is an index into this same list.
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
                        // The last term in the returned list is the default. With four terms,
                        // index 3 is shown, stored as selectIndex and loaded.
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")" + "学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        requestData();
                    } else {
                        // With no terms, only a warning toast appears. requestData is not called,
                        // so the chooser stays disabled.
                        ToastUtil.INSTANCE.warning("您暂未开启该权限!", 0);
                    }
                } catch (Exception e) {
                    // Errors while parsing or updating views end in a toast only, and the tip
                    // module's state is left unchanged.
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // The fail state offers a retry. Because mTermList is still null at this point,
                // the retry calls queryTerm again.
                mViewTipModule.showFailState();
            }
        });
    }

    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the map ParameterHelper.getSchIdMap returns, then adds the student and term
        // ids.
        Map<String, Object> map = ParameterHelper.getSchIdMap();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        commonService.getArrayData(HandBookServerUrl.getStuHonorByStu(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    studentHonorList = JsonUtil.jsonToListJudgeNotEmpty(response, StudentHonor[].class);
                    // Both lists are rebuilt from scratch on each call, so honors from the
                    // previous term do not remain.
                    mList = new ArrayList<>();
                    imgs = new ArrayList<>();
                    if (studentHonorList.size() > 0) {
                        for (int i = 0; i < studentHonorList.size(); i++) {
                            UpImageInfo upImageInfo = new UpImageInfo();
                            upImageInfo.setImg(studentHonorList.get(i).getContent());
                            upImageInfo.setName(studentHonorList.get(i).getRemarks());
                            upImageInfo.setId(studentHonorList.get(i).getId());
                            // Marked as not deleted. The viewer is also opened with no_edit set to
                            // true.
                            upImageInfo.setDel(false);
                            imgs.add(upImageInfo);
                            // image item, span 1
                            mList.add(new CZXCStudentHonorMultipleItem(CZXCStudentHonorMultipleItem.PIC, upImageInfo, 1));
                        }
                    } else {
                        // empty placeholder item spanning the whole row
                        mList.add(new CZXCStudentHonorMultipleItem(CZXCStudentHonorMultipleItem.NODATA, 3));
                    }
                    // The new list replaces the adapter's data. The span lookup reads mList, which
                    // now refers to this same list.
                    mAdapter.setNewData(mList);
                    // The chooser becomes usable only after a successful load, and requestData
                    // runs only once mTermList has entries, so showPickerView always finds the
                    // list filled.
                    bindingView.rlChooseClass.setEnabled(true);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // A failure here leaves the chooser as it was. The retry then calls requestData,
                // since mTermList is already set.
                mViewTipModule.showFailState();
            }
        });
    }
}
