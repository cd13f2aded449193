/*
 * Shows and edits a teacher's message, made of text plus images, for one student in one term.
 * Start-up reads the student from the intent extras, loads the term list, picks the last term and
 * fetches that term's message into a three-column grid. Checking the edit box switches the grid
 * into edit mode. Unchecking it saves: local images are first uploaded through the base class,
 * whose getImgUrlList callback appends their URLs and calls commit. All handlers share mList and
 * imgs and keep them in step, because image items come first in every build of mList, so an
 * image's grid position is also its index in imgs.
 */
package com.galvavia.school.model.growth_record.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityCommonCzscModuleHaveEditBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.model.clazz_album.ui.PhotoViewActivity;
import com.galvavia.school.model.growth_record.adapter.MsgMultipleItemQuickAdapter;
import com.galvavia.school.model.growth_record.bean.CZXCPicMsgEditMultipleItem;
import com.galvavia.school.model.growth_record.bean.Msg;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.DensityUtils;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 老师寄语
 */
public class StuTeacherMsgActivity extends XYDUpLoadPicBaseActivity<ActivityCommonCzscModuleHaveEditBinding> implements View.OnClickListener {
    /**
     * Filled from the intent extras in initData; studentId is sent with every load and save, and
     * studentName only with saves.
     */
    private String studentName = "", clazzName = "", studentId = "";
    /**
     * Terms from queryTerm in server order; the last one is the default, and the picker's option
     * index points into this list.
     */
    private List<TermChoose> mTermList;
    /**
     * Index into mTermList of the term on screen, passed back to the picker so it opens on the
     * current choice.
     */
    private int selectIndex;
    /**
     * Id of the term on screen, sent as ctId when loading and saving.
     */
    private String ctId = "";
    /**
     * Id of the loaded message, or empty when the term has none; commit leaves out the id
     * parameter while it is empty.
     */
    private String msgId = "";
    private ViewTipModule mViewTipModule;
    /**
     * Grid items: type 1 is an image, type 3 the add tile and type 2 the message text. The message
     * item is last in every build, which commit and onActivityResult rely on when they read the
     * last element.
     */
    private List<CZXCPicMsgEditMultipleItem> mList;
    /**
     * Images in grid order; entries whose path contains http are already on the server and the
     * rest are local paths, and the save branch splits them by that test.
     */
    private List<UpImageInfo> imgs;
    private MsgMultipleItemQuickAdapter mAdapter;
    /**
     * Comma-joined image URLs for commit, set to null on each load; while null, commit sends no
     * imgs parameter. Each URL keeps a trailing comma, so URLs a and b give "a,b,".
     */
    private StringBuilder imgsStr;
    private Msg msg;
    /**
     * tcEdit value of the selected term; only "1" shows the edit checkbox, see isPaedit.
     */
    private String sPaEdit = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_czsc_module_have_edit;
    }


    @Override
    protected void initData() {
        initTopView("老师寄语");
        bindingView.ivIcon.setImageResource(R.mipmap.teacher_message_icon);
        bindingView.cbEdit.setText("编辑寄语");
        // The term chooser stays disabled until a message load succeeds, so with an empty term
        // list it never opens.
        bindingView.rlChooseClass.setEnabled(false);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the adapter and tip module stay unset.
        if (null != bundle) {
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
            bindingView.tvName.setText(studentName);
            bindingView.tvClassName.setText(clazzName);

            // initAdapter runs before queryTerm because the load that queryTerm starts ends with
            // mAdapter.setNewData.
            initAdapter();
            queryTerm();

            // The tip module's retry callback reloads the message for the current ctId.
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });
        }
    }


    @Override
    protected void initListener() {
        bindingView.rlChooseClass.setOnClickListener(this);
        bindingView.cbEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Entering edit mode rebuilds mList in place as images, then the add tile, then an
                // editable message item. The stored text is used rather than the 暂无寄语 placeholder
                // of view mode, so the editor starts empty when there is no text.
                if (isChecked) {
                    mList.clear();

                    if (!ObjectHelper.isEmpty(msg)) {
                        if (!ObjectHelper.isEmpty(msg.getImgs())) {
                            // Images from requestData start with del false, and edit mode marks
                            // them true.
                            for (int i = 0; i < imgs.size(); i++) {
                                imgs.get(i).setDel(true);
                                mList.add(new CZXCPicMsgEditMultipleItem(1, imgs.get(i), 1));
                            }
                        }
                        mList.add(new CZXCPicMsgEditMultipleItem(3, 1));
                        mList.add(new CZXCPicMsgEditMultipleItem(2, (!ObjectHelper.isEmpty(msg.getMessage())) ? msg.getMessage() : "", 3, true));
                    } else {
                        mList.add(new CZXCPicMsgEditMultipleItem(3, 1));
                        mList.add(new CZXCPicMsgEditMultipleItem(2, "", 3, true));
                    }

                    bindingView.cbEdit.setText("保存寄语");
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Unchecking saves. Server URLs go straight into imgsStr, while local paths
                    // are queued for upload under a generated name, and in that case commit waits
                    // for getImgUrlList after the upload.
                    if (imgs.size() > 0) {
                        imgsStr = new StringBuilder();
                        upImgsToQiNiuList = new ArrayList<>();
                        for (int i = 0; i < imgs.size(); i++) {
                            String img = imgs.get(i).getImg();
                            if (img.contains("http")) {
                                imgsStr.append(imgs.get(i).getImg()).append(",");
                            } else {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setCheckLocalImg(img);
                                // Name example: school S1, user U7, current time t in milliseconds
                                // and index 2 give TeacherMsg_S1U7t_2.png; the index keeps the
                                // names distinct within one save.
                                imageInfo.setCheckImgFileName("TeacherMsg_" + AppHelper.getInstance().getSchId() + AppHelper.getInstance().getUserId() + System.currentTimeMillis() + "_" + i + ".png");
                                upImgsToQiNiuList.add(imageInfo);
                            }
                        }
                        if (upImgsToQiNiuList.size() > 0) {
                            showLoading();
                            uploadCheckImageData();
                        } else {
                            showLoading();
                            commit();
                        }
                    } else {
                        // imgsStr is not rebuilt on this path, so after a fresh load it is still
                        // null and commit omits imgs.
                        showLoading();
                        commit();
                    }
                }
            }
        });

    }


    /**
     * Called after uploadCheckImageData; it relies on imgsStr having been created in the save
     * branch of the edit toggle, and appends the uploaded URLs after the server URLs already there
     * before saving.
     */
    @Override
    protected void getImgUrlList(List<UpImageInfo> imgList) {
        for (int i = 0; i < imgList.size(); i++) {
            imgsStr.append(imgList.get(i).getImg()).append(",");
        }
        commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_class:
                // Switching terms while editing is refused, because the reload in requestData
                // would replace mList and drop the unsaved edits.
                if (bindingView.cbEdit.isChecked()) {
                    Toasty.normal(me, "您当前数据未保存，请先保存后再操作").show();
                } else {
                    showPickerView();
                }
                break;
        }
    }


    private void initAdapter() {
        mAdapter = new MsgMultipleItemQuickAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        bindingView.rv.setLayoutManager(gridLayoutManager);
        // Each item supplies its own span, so one item can fill a whole row of the three-column
        // grid while images sit three to a row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mList.get(position).getSpanSize();
            }
        });
        bindingView.rv.setAdapter(mAdapter);
        // A child click removes the same position from the adapter and from imgs, which only lines
        // up because images lead mList.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.remove(position);
                imgs.remove(position);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An image opens the photo viewer read-only on the whole imgs list, at the clicked
                // position, which is also the image's index in imgs.
                if (mList.get(position).getItemType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoList", (Serializable) imgs);
                    bundle.putInt("photoPosition", position);
                    bundle.putString("photoType", "list");
                    bundle.putBoolean("no_edit", true);   //不可以编辑
                    ActivityUtil.goForward(me, PhotoViewActivity.class, bundle, false);
                }
                // The add tile asks for the camera and storage permission groups.
                if (mList.get(position).getItemType() == 3) {
                    requestPermission(9, Permission.Group.CAMERA, Permission.Group.STORAGE);
                }
            }
        });
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Label example: term name T with start year S and end year E gives T(S-E)学年.
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                ctId = mTermList.get(options1).getId();
                sPaEdit = mTermList.get(options1).getTcEdit();
                // The loading state shows until requestData succeeds; the new sPaEdit takes effect
                // when requestData calls isPaedit.
                mViewTipModule.showLodingState();
                selectIndex = options1;
                requestData();
            }
        }).setTitleText("学期选择").setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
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
     * 获取学期
     */
    private void queryTerm() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramsMap = ParameterHelper.getUidMap();
        paramsMap.put("userType", "teacher");
        commonService.getArrayData(HandBookServerUrl.getQueryTerm(), paramsMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // The last term is the default: with three terms, index 2 is shown and stored
                    // in selectIndex. An empty list only shows a notice and loads nothing.
                    if (mTermList.size() > 0) {
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        sPaEdit = mTermList.get(mTermList.size() - 1).getTcEdit();
                        requestData();
                    } else {
                        Toasty.info(me, "您暂未开启该权限!").show();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    /**
     * 获取数据
     */
    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        commonService.getObjData(HandBookServerUrl.getTeacherMsgByStu(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // Each load replaces mList and imgs with new lists and clears imgsStr, so
                    // anything not yet saved is dropped.
                    msg = JsonUtil.toBean(response.body(), Msg.class);
                    mList = new ArrayList<>();
                    imgs = new ArrayList<>();
                    imgsStr = null;
                    if (!ObjectHelper.isEmpty(msg)) {
                        if (!ObjectHelper.isEmpty(msg.getImgs())) {
                            List<String> strings = msg.getImgs();
                            for (int i = 0; i < strings.size(); i++) {
                                UpImageInfo up = new UpImageInfo();
                                up.setImg(strings.get(i));
                                up.setDel(false);
                                imgs.add(up);
                                mList.add(new CZXCPicMsgEditMultipleItem(1, up, 1));
                            }
                        }
                        // In view mode the message item is read-only and shows 暂无寄语 when there is
                        // no text.
                        mList.add(new CZXCPicMsgEditMultipleItem(2, (!ObjectHelper.isEmpty(msg.getMessage())) ? msg.getMessage() : "暂无寄语", 3, false));
                        msgId = msg.getId();
                    } else {
                        msgId = "";
                        mList.add(new CZXCPicMsgEditMultipleItem(2, "暂无寄语", 3, false));
                    }
                    // The edit handlers later change mList in place and call notifyDataSetChanged,
                    // so mList has to be the list given to the adapter here.
                    mAdapter.setNewData(mList);
                    // Enabling the chooser here is the first point at which another term can be
                    // picked.
                    bindingView.rlChooseClass.setEnabled(true);
                    bindingView.cbEdit.setChecked(false);
                    bindingView.cbEdit.setText("编辑寄语");
                    isPaedit(sPaEdit);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }

    private void isPaedit(String sPaEdit) {
        if ("1".equals(sPaEdit)) {
            // Reserves 50dp below the list while the edit checkbox is visible; dip2px turns the 50
            // into pixels for this screen.
            bindingView.rv.setPadding(0, 0, 0, DensityUtils.dip2px(me, 50));
            bindingView.cbEdit.setVisibility(View.VISIBLE);
        } else {
            bindingView.rv.setPadding(0, 0, 0, 0);
            bindingView.cbEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 保存提交
     */
    private void commit() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("uname", AppHelper.getInstance().getUserName());
        map.put("stuName", studentName);
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        if (!"".equals(msgId)) {
            map.put("id", msgId);
        }
        map.put("message", mList.get(mList.size() - 1).getMsg());
        if (imgsStr != null) {
            map.put("imgs", imgsStr);
        }

        commonService.getObjData(HandBookServerUrl.saveTeacherMsgByStu(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // Success, an unreadable body and a network failure all hide the loader and
                // reload, so the screen returns to view mode with what the server now holds.
                try {
                    Toasty.success(me, response.body().getMessage()).show();
                    dismissLoading();
                    requestData();
                } catch (Exception e) {
                    Toasty.error(me, "保存失败，请稍后再试").show();
                    dismissLoading();
                    requestData();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(me, "保存失败，请稍后再试").show();
                dismissLoading();
                requestData();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // The list is rebuilt in edit order: all images including the new picks, then the add
            // tile, then the message with the text typed so far.
            String typedMsg = mList.get(mList.size() - 1).getMsg();
            mList.clear();
            // New picks are appended to imgs rather than replacing it, so earlier images and
            // earlier picks stay in the grid.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                UpImageInfo up = new UpImageInfo();
                up.setImg(Matisse.obtainPathResult(data).get(i));
                up.setDel(true);  //编辑的时候使用
                imgs.add(up);
            }
            for (int j = 0; j < imgs.size(); j++) {
                mList.add(new CZXCPicMsgEditMultipleItem(1, imgs.get(j), 1));

            }
            mList.add(new CZXCPicMsgEditMultipleItem(3, 1));
            mList.add(new CZXCPicMsgEditMultipleItem(2, typedMsg != null ? typedMsg : "", 3, true));
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
    }
}
