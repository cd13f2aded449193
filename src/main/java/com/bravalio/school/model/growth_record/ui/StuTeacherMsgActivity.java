/*
 * Shows and edits a teacher's message for one student in a chosen school term, made of text plus
 * images. The term list loads first and defaults to its last entry. Each term change, retry or
 * save reloads that term's message and rebuilds a three-column grid of image rows, ending in one
 * full-width text row. Ticking the edit box rebuilds the grid with deletable images, an add button
 * and an editable text row. Unticking it saves: local images go first through the inherited upload
 * step and getImgUrlList, then commit posts the message. mList and imgs must stay in step, with
 * image rows first and in the same order as imgs.
 */
package com.bravalio.school.model.growth_record.ui;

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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDUpLoadPicBaseActivity;
import com.bravalio.school.bean.TermChoose;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityCommonCzscModuleHaveEditBinding;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.clazz_album.ui.PhotoViewActivity;
import com.bravalio.school.model.growth_record.adapter.MsgMultipleItemQuickAdapter;
import com.bravalio.school.model.growth_record.bean.CZXCPicMsgEditMultipleItem;
import com.bravalio.school.model.growth_record.bean.Msg;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.DensityUtils;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;
import com.zyq.easypermission.bean.PermissionAlertInfo;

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
     * Null until the first term response is parsed; the retry callback uses that to choose between
     * loading terms and loading the message.
     */
    private List<TermChoose> mTermList;
    private ViewTipModule mViewTipModule;
    private int selectIndex;    //选中的学期位置

    /**
     * The selected term's tcEdit value; only "1" makes the edit box visible, see isPaedit.
     */
    private String sPaEdit = "";
    /**
     * ctId holds the id of the selected term and is sent with both the load and the save request.
     */
    private String studentName = "", clazzName = "", studentId = "", ctId = "";

    private MsgMultipleItemQuickAdapter mAdapter;    //适配器
    /**
     * The message loaded for the current term; msgId copies its id, or is empty when none was
     * found, so commit can tell an update from a new entry.
     */
    private Msg msg;
    private String msgId = "";

    /**
     * Comma-joined image addresses for a save. It is reset to null on each load and stays null
     * when there are no images, in which case commit sends no imgs field.
     */
    private StringBuilder imgsStr;

    /**
     * Grid rows: image rows first, then in edit mode the add button, and the text row last, which
     * commit and the picker callback read through the last index.
     */
    private List<CZXCPicMsgEditMultipleItem> mList;
    /**
     * One entry per image row, in the same order, so a grid position below imgs.size() indexes
     * both lists.
     */
    private List<UpImageInfo> imgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_czsc_module_have_edit;
    }


    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null for a missing key, which replaces the empty default.
            studentName = bundle.getString("student_name");
            studentId = bundle.getString("student_id");
            clazzName = bundle.getString("className");
        }
    }


    @Override
    protected void initAdapter() {
        super.initAdapter();
        // requestData gives the adapter a new list through setNewData on each load.
        mAdapter = new MsgMultipleItemQuickAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        bindingView.rv.setLayoutManager(manager);
        // Images and the add button take one of three columns and the text row takes all three.
        // With four images the rows are three images, then an image and the add button, then the
        // text.
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> mList.get(position).getSpanSize());
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removing the same position from imgs keeps it in step with the image rows, which
            // occupy the first grid positions.
            mAdapter.remove(position);
            imgs.remove(position);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mList.get(position).getItemType() == CZXCPicMsgEditMultipleItem.PIC) {
                Bundle bundle = new Bundle();
                // The whole image list and the tapped grid position are passed; they match because
                // image rows lead the grid.
                bundle.putSerializable("photoList", (Serializable) imgs);
                bundle.putInt("photoPosition", position);
                bundle.putString("photoType", "list");
                bundle.putBoolean("no_edit", true);
                ActivityUtil.goForward(me, PhotoViewActivity.class, bundle, false);
            }
            if (mList.get(position).getItemType() == CZXCPicMsgEditMultipleItem.ADDPIC) {
                requestPermission(9, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Rebuilds in the fixed order: old and new images, then the add button,
                        // then the text item last, with the text typed so far. New local images
                        // are added with the del flag set to true.
                        String typedMsg = mList.get(mList.size() - 1).getMsg();
                        mList.clear();
                        // Picked images are appended after the ones already in imgs, so earlier
                        // images keep their positions.
                        for (int i = 0; i < result.size(); i++) {
                            UpImageInfo imageInfo = new UpImageInfo();
                            imageInfo.setImg(result.get(i).getRealPath());
                            imageInfo.setDel(true);
                            imgs.add(imageInfo);
                        }
                        for (int i = 0; i < imgs.size(); i++) {
                            mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.PIC, imgs.get(i), 1));
                        }
                        mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.ADDPIC, 1));
                        mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.MSG, typedMsg != null ? typedMsg : "", 3, true));
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, new PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于内容展示"));
            }
        });
    }

    @Override
    protected void initData() {
        initTopView("老师寄语");
        bindingView.ivIcon.setImageResource(R.mipmap.teacher_message_icon);
        bindingView.cbEdit.setText("编辑寄语");
        // Stays disabled until the first message load enables it, so the term picker cannot open
        // before terms exist.
        bindingView.rlChooseClass.setEnabled(false);
        bindingView.tvName.setText(studentName);
        bindingView.tvClassName.setText(clazzName);
        // Starts the chain: terms first, then the message for the default term.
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
        bindingView.cbEdit.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // Edit rows are built from imgs. When no message was loaded, only the add button
                // and an empty text row are shown.
                mList.clear();
                if (!ObjectHelper.isEmpty(msg)) {
                    if (!ObjectHelper.isEmpty(msg.getImgs())) {
                        for (int i = 0; i < imgs.size(); i++) {
                            // Edit mode marks every image deletable, also when a failed save left
                            // the flag set.
                            imgs.get(i).setDel(true);
                            mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.PIC, imgs.get(i), 1));
                        }
                    }
                    mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.ADDPIC, 1));
                    // The editable text row starts from the saved text, or empty rather than the
                    // read-only placeholder.
                    mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.MSG, !ObjectHelper.isEmpty(msg.getMessage()) ? msg.getMessage() : "", 3, true));
                } else {
                    mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.ADDPIC, 1));
                    mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.MSG, "", 3, true));
                }
                // The same box now acts as save; unticking it runs the branch below.
                bindingView.cbEdit.setText("保存寄语");
                mAdapter.notifyDataSetChanged();
            } else {
                if (imgs.size() > 0) {
                    imgsStr = new StringBuilder();
                    upImgsToQiNiuList = new ArrayList<>();
                    for (int i = 0; i < imgs.size(); i++) {
                        String img = imgs.get(i).getImg();
                        // Addresses containing http are treated as already uploaded and go
                        // straight into imgsStr; other paths are local files queued for upload.
                        if (img.contains("http")) {
                            imgsStr.append(imgs.get(i).getImg()).append(",");
                        } else {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setCheckLocalImg(img);
                            // The name combines the school id, the user id, the current time in
                            // milliseconds and the image's index, so images sent together differ.
                            imageInfo.setCheckImgFileName("TeacherMsg_" + AppHelper.getInstance().getSchId() + AppHelper.getInstance().getUserId() + System.currentTimeMillis() + "_" + i + ".png");
                            upImgsToQiNiuList.add(imageInfo);
                        }
                    }
                    // Example: imgs holding remote A, local B and remote C give imgsStr "A,C," and
                    // one queued upload. After the upload, getImgUrlList appends B's address,
                    // giving "A,C,B,", so uploaded images follow the remote ones.
                    if (upImgsToQiNiuList.size() > 0) {
                        showLoading();
                        uploadCheckImageData();
                    } else {
                        showLoading();
                        commit();
                    }

                } else {
                    // With no images, imgsStr stays null from the last load, so the save carries
                    // only the text.
                    showLoading();
                    commit();
                }
            }
        });
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> imgs) {
        // Each uploaded image's address is added with a trailing comma, like the entries already
        // in imgsStr, and the save is sent once all are appended.
        for (int i = 0; i < imgs.size(); i++) {
            imgsStr.append(imgs.get(i).getImg()).append(",");
        }
        commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_choose_class) {
            // Changing term reloads and rebuilds mList, which would drop the unsaved edit rows, so
            // it is refused with a warning while editing.
            if (bindingView.cbEdit.isChecked()) {
                ToastUtil.INSTANCE.warning("您当前数据未保存，请先保存后再操作", 0);
            } else {
                showPickerView();
            }
        }
    }

    //弹出学年选择器
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvTerm.setText(mTermList.get(options1).getTermName() + "(" + mTermList.get(options1).getStartYear() + "-" + mTermList.get(options1).getEndYear() + ")学年");
                ctId = mTermList.get(options1).getId();
                sPaEdit = mTermList.get(options1).getTcEdit();
                mViewTipModule.showLodingState();
                // Remembered so the picker opens on this term next time.
                selectIndex = options1;
                requestData();
            }
        }).setTitleText("学期选择")//标题
                .setDividerColor(getResources().getColor(R.color.main_color))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.main_color))//设置选中项的颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)  //设置默认选中的学期
                .build();
        pvOptions.setPicker(mTermList);//学期列表
        pvOptions.show();
    }

    //学期接口请求
    private void queryTerm() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Adds userType teacher to the parameters from getUidMap.
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("userType", "teacher");
        Call<ResponseBody<JsonArray>> call = service.getArrayData(HandBookServerUrl.getQueryTerm(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
                    // The last term becomes the default selection, with selectIndex pointing at it
                    // for the picker.
                    if (mTermList.size() > 0) {
                        bindingView.tvTerm.setText(mTermList.get(mTermList.size() - 1).getTermName() + "(" + mTermList.get(mTermList.size() - 1).getStartYear() + "-" + mTermList.get(mTermList.size() - 1).getEndYear() + ")学年");
                        ctId = mTermList.get(mTermList.size() - 1).getId();
                        selectIndex = mTermList.size() - 1;
                        sPaEdit = mTermList.get(mTermList.size() - 1).getTcEdit();
                        requestData();
                    } else {
                        // With no terms, no message is requested and only a warning is shown.
                        ToastUtil.INSTANCE.warning("您暂未开启该权限!", 0);
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                // The fail state offers a retry; with mTermList still null, that retry asks for
                // terms again.
                mViewTipModule.showFailState();
            }
        });
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        Call<ResponseBody<JsonObject>> call = service.getObjData(HandBookServerUrl.getTeacherMsgByStu(), map);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    ResponseBody<JsonObject> responseBody = response.body();
                    msg = JsonUtil.toBean(responseBody, Msg.class);
                    //解析处理
                    mList = new ArrayList<>();
                    imgs = new ArrayList<>();
                    imgsStr = null;
                    if (!ObjectHelper.isEmpty(msg)) {
                        if (!ObjectHelper.isEmpty(msg.getImgs())) {
                            List<String> imgList = msg.getImgs();
                            for (int i = 0; i < imgList.size(); i++) {
                                UpImageInfo imageInfo = new UpImageInfo();
                                imageInfo.setImg(imgList.get(i));
                                // Server images load with the del flag false; entering edit mode
                                // sets it to true.
                                imageInfo.setDel(false);
                                imgs.add(imageInfo);
                                mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.PIC, imageInfo, 1));
                            }
                        }
                        // The read-only text row falls back to a placeholder when the message is
                        // empty; its last argument is false here, where the edit rows pass true.
                        mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.MSG, !ObjectHelper.isEmpty(msg.getMessage()) ? msg.getMessage() : "暂无寄语", 3, false));
                        msgId = msg.getId();
                    } else {
                        msgId = "";
                        mList.add(new CZXCPicMsgEditMultipleItem(CZXCPicMsgEditMultipleItem.MSG, "暂无寄语", 3, false));
                    }
                    mAdapter.setNewData(mList);
                    // Term changes become possible only after a message has loaded.
                    bindingView.rlChooseClass.setEnabled(true);
                    // Every load returns the screen to view mode with the edit label restored.
                    bindingView.cbEdit.setChecked(false);
                    bindingView.cbEdit.setText("编辑寄语");
                    isPaedit(sPaEdit);
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                mViewTipModule.showFailState();
            }
        });
    }

    //设置是否可编辑
    private void isPaedit(String sPaEdit) {
        // Only the value "1" shows the edit box. Any other value, null included, hides it and
        // removes the 50dp bottom padding the list gets while the box shows.
        if ("1".equals(sPaEdit)) {
            bindingView.rv.setPadding(0, 0, 0, DensityUtils.dip2px(me, 50));
            bindingView.cbEdit.setVisibility(View.VISIBLE);
        } else {
            bindingView.rv.setPadding(0, 0, 0, 0);
            bindingView.cbEdit.setVisibility(View.GONE);
        }
    }


    private void commit() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("uname", AppHelper.getInstance().getUserName());
        map.put("stuName", studentName);
        map.put("stuId", studentId);
        map.put("ctId", ctId);
        // A message that already exists is sent with its id; a new one goes out with no id.
        if (!"".equals(msgId)) {
            map.put("id", msgId);
        }
        // The text comes from the last row, which in edit mode is the editable text row.
        map.put("message", mList.get(mList.size() - 1).getMsg());
        if (imgsStr != null) {
            map.put("imgs", imgsStr);
        }
        Call<ResponseBody<JsonObject>> call = service.getObjData(HandBookServerUrl.saveTeacherMsgByStu(), map);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // A reply, an unreadable reply and a network failure all reload the term from
                    // the server, which rebuilds the read-only layout.
                    ToastUtil.INSTANCE.info(response.body().getMessage(), 0);
                    dismissLoading();
                    requestData();
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error("保存失败，请稍后再试", 0);
                    dismissLoading();
                    requestData();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
                requestData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancell();
    }
}
