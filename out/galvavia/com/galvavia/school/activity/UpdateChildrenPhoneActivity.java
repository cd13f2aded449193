/*
 * Lets a parent edit a child's profile: contact phone, attendance card number, boarding status,
 * face photo, card photo and ID card number. On creation it loads the school's student config and
 * then the student's saved details, and both replies decide which rows show and what they hold.
 * The card photo goes from the picker through uCrop and an upload in the base class, which returns
 * image URLs into imgsStr. Face photos arrive as EventBus events. On submit it builds a map
 * holding only the changed or filled fields, posts it, then broadcasts a refresh string and
 * finishes.
 */
package com.galvavia.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.galvavia.school.R;
import com.galvavia.school.base.App;
import com.galvavia.school.base.XYDUpLoadPicBaseActivity;
import com.galvavia.school.bean.ContactChildBean;
import com.galvavia.school.bean.StudentConfigBean;
import com.galvavia.school.bean.StudentSelectBean;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.ActivityUpdateChildrenBinding;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.sys.EventsBean;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewUtils;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the fields below and is shared by the network callbacks, the EventBus
 * handler and onActivityResult, all of which run on the main thread.
 */
public class UpdateChildrenPhoneActivity extends XYDUpLoadPicBaseActivity<ActivityUpdateChildrenBinding> {
    /**
     * Card number as read on submit, left-padded to 10 digits; updateInfo sends it only when it
     * differs from the stored check number.
     */
    private String cardNum = "";
    /**
     * Boarding code ("0", "1" or "2") taken from the checkboxes on submit.
     */
    private String situation;
    /**
     * Trimmed phone text read on submit and used only for the empty-phone check.
     */
    private String newPhone;

    /**
     * Student passed in under the intent key "memberInfo"; the config request, the details request
     * and the update request all read its student id.
     */
    private ContactChildBean.ListBean memberInfo;
    /**
     * Stays null until a cropped card photo is handed to the upload; getImgUrlList then appends
     * the returned URLs to it, and a non-empty value is sent as photoUrl.
     */
    private StringBuilder imgsStr = null;
    /**
     * Image currently being cropped; it holds the picked path first and the cropped file path
     * afterwards.
     */
    private ImageInfo imageInfo;
    /**
     * Face photo URL, taken from the server details or from a "faceInputPhoto" event; any
     * non-empty value is resent on submit.
     */
    private String faceUrl = "";
    /**
     * Local path of the cropped card photo, or a URL from a "foodCardPhoto" event; it is used only
     * for the preview.
     */
    private String foodCardUrl = "";
    /**
     * Stays null until the config request succeeds, and updateInfo exits early while it is null.
     */
    private StudentConfigBean mConfigBean = null;//学校配置信息
    /**
     * Flag read from MMKV; the phone row is shown only when it equals "1".
     */
    private String showPhoneNum ="";

    /**
     * Registers for EventBus while the layout id is fetched, and onDestroy unregisters, so face
     * and card events reach this screen for its whole life.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_update_children;
    }

    /**
     * Sets up the title and the phone row, fills the fields from the passed student, then starts
     * the config and details request chain.
     */
    @Override
    protected void initData() {
        initTopView("修改信息");

        // A missing key gives "", which hides the row the same way as any value other than "1".
        showPhoneNum = MMKV.defaultMMKV().decodeString("showPhoneNum","");
        if (TextUtils.isEmpty(showPhoneNum)){
            ViewUtils.gone(bindingView.llEditPhone);
        }else {
            if (TextUtils.equals(showPhoneNum,"1")){
                ViewUtils.visible(bindingView.llEditPhone);
            }else {
                ViewUtils.gone(bindingView.llEditPhone);
            }
        }



        // Prefills from the intent so the form has values before the server details arrive;
        // getStudentInfo may overwrite the boarding checkboxes later.
        memberInfo = (ContactChildBean.ListBean) getIntent().getSerializableExtra("memberInfo");
        if (memberInfo != null) {
            // This local shadows the field, so the field stays unset until submit.
            String situation = memberInfo.getSituation();
            if (ObjectHelper.isNotEmpty(situation)) {//考勤情况
                if (situation.equals("0")) {//走读
                    bindingView.cbZou.setChecked(true);
                }
                if (situation.equals("1")) {//住校
                    bindingView.cbZhu.setChecked(true);
                }
                if (situation.equals("2")) {//半寄宿
                    bindingView.cbZouHalf.setChecked(true);
                }
            }
            bindingView.userNameText.setText(memberInfo.getName());
            bindingView.phoneEt.setText(memberInfo.getPhone());
            bindingView.kaoqinEt.setText(memberInfo.getCheckNo());
        }
        // Called even when memberInfo is null; the request reads the student id from it.
        getStudentConfig();
    }

    /**
     * Wires the face, card photo and submit actions.
     */
    @Override
    protected void initListener() {
        //人脸录入
        bindingView.rlFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current face URL to TakePictureAct under "face", so an existing photo
                // can be shown there.
                Bundle bundle = new Bundle();
                bundle.putString("face", faceUrl);
                ActivityUtil.goForward(me, TakePictureAct.class, bundle, false);
            }
        });

        //卡证照录入
        bindingView.rlCardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for camera and storage permissions with request code 1; the base class
                // handles what follows.
                requestPermission(1, Permission.Group.CAMERA, Permission.Group.STORAGE);
            }
        });

        //提交信息更新
        RxView.clicks(bindingView.submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The submit handler validates and normalises the input, then hands off to
                        // updateInfo.
                        newPhone = bindingView.phoneEt.getText().toString().trim();
                        cardNum = bindingView.kaoqinEt.getText().toString().trim();

                        //--------------考勤情况
                        if (bindingView.cbZou.isChecked()) {
                            // If several boxes are checked, each later check overwrites the
                            // earlier one, so "2" beats "1", which beats "0".
                            situation = "0";
                        }
                        if (bindingView.cbZhu.isChecked()) {
                            situation = "1";
                        }
                        if (bindingView.cbZouHalf.isChecked()) {
                            situation = "2";
                        }

                        // The phone is checked only when the row is visible: an unchanged number
                        // passes, but a changed one that is empty shows a warning and aborts the
                        // submit.
                        if (bindingView.llEditPhone.getVisibility() == View.VISIBLE){
                            //--------------手机号校验
                            if (TextUtils.equals(memberInfo.getPhone(), newPhone)) {
                                LogUtil.d(TAG, "没有修改手机号码");
                            } else {
                                if (TextUtils.isEmpty(newPhone)) {
                                    Toasty.warning(App.getAppContext(), "手机号不能为空!").show();
                                    return;
                                }
                            }
                        }



                        // An empty card number passes through unchanged. More than 10 characters
                        // aborts with a warning, and a shorter value is left-padded with zeros,
                        // for example "12345" (length 5) becomes "0000012345".
                        if (!TextUtils.isEmpty(cardNum)) {//以卡号有任意位数的时候,将卡号改为10位,前部补0
                            if (cardNum.length() > 10) {
                                Toasty.warning(me, "卡号不能超过10位数").show();
                                return;
                            } else if (cardNum.length() < 10) {
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < 10 - cardNum.length(); i++) {
                                    sb.append("0");
                                }
                                cardNum = sb.toString() + cardNum;
                                Logger.d("补足10位的卡号:" + cardNum);
                            }
                        }
                        // Reached only after the checks pass; the throttle above allows at most
                        // one submit per second, which stops double taps from sending twice.
                        updateInfo();
                    }
                });
    }

    /**
     * 获取图片链接url集合
     */
    @Override
    protected void getImgUrlList(List<UpImageInfo> upImgsToQiNiuList) {
        // Runs after the base class uploads the pictures, and ends the spinner that was started
        // before uploadCheckImageData.
        dismissLoading();
        LogUtil.d(TAG, "图片上传成功");
        // Each uploaded image's URL is appended in list order with no separator. One crop yields
        // one URL, because the list is rebuilt for each pick.
        for (int i = 0; i < upImgsToQiNiuList.size(); i++) {
            imgsStr.append(upImgsToQiNiuList.get(i).getImg());
        }
    }

    /**
     * 获取学生配置信息
     */
    private void getStudentConfig() {
        // The spinner started here stays on through the chained details request; it is dismissed
        // on a null response, on failure, or when getStudentInfo finishes.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", memberInfo.getStuId());
        HttpUtils.post().addBaseUrl("https://api.school.example/")
                .addUrl("informate/student/config")
                .addRequestBody(map)
                .getCallBack(new ResultCallback<StudentConfigBean>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onResponse(StudentConfigBean response, int code) {
                        super.onResponse(response, code);
                        //隐藏配置的项
                        ViewUtils.gone(bindingView.rlFace);
                        ViewUtils.gone(bindingView.rlCardPhoto);
                        ViewUtils.gone(bindingView.rlIdCard);
                        if (response == null) {
                            dismissLoading();
                            return;
                        }
                        mConfigBean = response;
                        // Forces boarding editing on, so getStudentInfo always applies the
                        // server's boarding value.
                        mConfigBean.setZzd(1);
                        // photoSize is a JSON string parsed into ResultSize; startCrop reads it
                        // for the crop ratio and size.
                        StudentConfigBean.ResultSize config = JsonUtil.toBean(response.getPhotoSize(), StudentConfigBean.ResultSize.class);
                        mConfigBean.setResultSize(config);
                        ViewUtils.visible(bindingView.rlFace);//显示人脸照片
                        ViewUtils.visible(bindingView.rlCardPhoto);//显示卡证照
                        if (mConfigBean.getIdCard() == 1) {
                            ViewUtils.visible(bindingView.rlIdCard);//显示录入身份证信息
                        }
                        // The details request starts only after the config is stored, because its
                        // callback reads mConfigBean.
                        getStudentInfo();
                    }

                    @Override
                    protected void onFailure(String strMsg) {
                        super.onFailure(strMsg);
                        dismissLoading();
                        Toasty.error(me, strMsg).show();
                    }
                });
    }

    /**
     * 孩子的详情数据
     */
    private void getStudentInfo() {
        // Loads the saved details for the student id in the path.
        HttpUtils.get().addBaseUrl("https://api.school.example/")
                .addUrl("informate/student/select/" + memberInfo.getStuId())
                .getCallBack(new ResultCallback<StudentSelectBean>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Ends the spinner from getStudentConfig whether this request succeeds or
                        // fails.
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(StudentSelectBean response) {
                        super.onResponse(response);
                        if (response == null) {
                            return;
                        }
                        LogUtil.d(TAG, "详情数据：" + response);
                        // Each photo row shows "待录入" (pending) with its label disabled when the
                        // URL is empty, or "已录入" (entered) with the label enabled and the image
                        // loaded by Glide.
                        faceUrl = response.getFaceUrl();
                        if (TextUtils.isEmpty(faceUrl)) {//不存在
                            bindingView.tvFaceInput.setText("待录入");
                            bindingView.tvFaceInput.setEnabled(false);
                        } else {
                            bindingView.tvFaceInput.setText("已录入");
                            bindingView.tvFaceInput.setEnabled(true);
                            Glide.with((Activity) me).load(faceUrl).into(bindingView.ivFace);
                        }
                        if (TextUtils.isEmpty(response.getPhotoUrl())) {
                            bindingView.tvCardInput.setText("待录入");
                            bindingView.tvCardInput.setEnabled(false);
                        } else {
                            bindingView.tvCardInput.setText("已录入");
                            bindingView.tvCardInput.setEnabled(true);
                            Glide.with((Activity) me).load(response.getPhotoUrl()).into(bindingView.ivFoodCard);
                        }

                        //身份证的展示
                        if (mConfigBean.getIdCard() == 1) {
                            if (TextUtils.isEmpty(response.getIdCardNo())) {
                                bindingView.tvIdCardInput.setText("待录入");
                                bindingView.tvIdCardInput.setEnabled(false);
                            } else {
                                bindingView.tvIdCardInput.setText("已录入");
                                bindingView.tvIdCardInput.setEnabled(true);
                            }
                            bindingView.etIdCard.setText(response.getIdCardNo());
                        }

                        //考勤情况
                        if (mConfigBean.getZzd() == 1) {
                            // Only the codes 0 to 2 update the checkboxes, and exactly one is then
                            // checked; any other value keeps the intent's prefill.
                            if (response.getZzd() >= 0 && response.getZzd() <= 2) {
                                bindingView.cbZou.setChecked(response.getZzd() == 0);
                                bindingView.cbZhu.setChecked(response.getZzd() == 1);
                                bindingView.cbZouHalf.setChecked(response.getZzd() == 2);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String strMsg) {
                        super.onFailure(strMsg);
                        Toasty.error(me, strMsg).show();
                    }
                });
    }

    /**
     * 提交信息修改
     */
    private void updateInfo() {
        // With no config loaded, the screen shows "nothing to submit", asks the contacts list to
        // refresh and closes without a request.
        if (mConfigBean == null) {
            dismissLoading();
            Toasty.info(App.getAppContext(), "没有可提交的信息").show();
            EventBus.getDefault().post("refreshContactParentFragment");
            finish();
            return;
        }

        // The same exit applies when the config turns off all four of face, photo, ID card and
        // boarding.
        if (mConfigBean.getFaceUrl() == 0 && mConfigBean.getPhotoUrl() == 0 && (mConfigBean.getIdCard() == 0 && mConfigBean.getZzd() == 0)) {
            dismissLoading();
            Toasty.info(App.getAppContext(), "没有可提交的信息").show();
            EventBus.getDefault().post("refreshContactParentFragment");
            finish();
            return;
        }

        // Only the student id is always sent; every other key is added only when it has a value or
        // has changed.
        Map<String, Object> map = new HashMap<>();
        map.put("id", memberInfo.getStuId());
        // accountId and phone are sent together, and only when the phone row is visible and the
        // trimmed text differs from the stored phone.
        if (bindingView.llEditPhone.getVisibility() == View.VISIBLE) {
            String p = bindingView.phoneEt.getText().toString().trim();
            if (!TextUtils.equals(p, memberInfo.getPhone())) {
                map.put("accountId", memberInfo.getAccountId());
                map.put("phone", p);
            }
        }
        // Sends the face URL whenever one is set, even if it came unchanged from the server.
        if (!TextUtils.isEmpty(faceUrl)) {
            map.put("faceUrl", faceUrl);
        }
        // imgsStr holds the uploaded card photo URL; it stays empty until the upload returns, so a
        // submit made before then leaves photoUrl out.
        if (imgsStr != null && !TextUtils.isEmpty(imgsStr.toString())) {
            map.put("photoUrl", imgsStr.toString());
        }

        // The ID number is sent only when the config allows it and the field is not blank.
        if (mConfigBean.getIdCard() == 1 && !TextUtils.isEmpty(bindingView.etIdCard.getText().toString().trim())) {
            map.put("idCardNo", bindingView.etIdCard.getText().toString().trim());
        }

        // Later puts replace earlier ones, so zzd matches the precedence used in the submit
        // handler, and no key is sent when nothing is checked.
        if (bindingView.cbZou.isChecked()) {
            map.put("zzd", 0);
        }
        if (bindingView.cbZhu.isChecked()) {
            map.put("zzd", 1);
        }
        if (bindingView.cbZouHalf.isChecked()) {
            map.put("zzd", 2);
        }
        // Compares with the padded value: a stored "0000012345" and typed "12345" are equal after
        // padding, so no cardNumber is sent. A cleared field sends "".
        if (!TextUtils.equals(memberInfo.getCheckNo(), cardNum)) {
            map.put("cardNumber", cardNum);
        }

        // Sends the collected map to the update endpoint; onFinished clears the spinner on any
        // outcome.
        HttpUtils.post().addBaseUrl("https://api.school.example/")
                .addUrl("informate/student/update")
                .addRequestBody(map)
                .addBaseDataType(false)
                .getCallBack(new ResultCallback<ResponseBody>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        // On code 200 it marks every visible row as entered, posts the refresh
                        // string for the contacts list and closes. Any other code leaves the
                        // screen open with an error toast.
                        if (response.getCode() == 200) {
                            bindingView.tvFaceInput.setText("已录入");
                            bindingView.tvFaceInput.setEnabled(true);
                            bindingView.tvCardInput.setText("已录入");
                            bindingView.tvCardInput.setEnabled(true);
                            if (mConfigBean.getIdCard() == 1) {
                                bindingView.tvIdCardInput.setText("已录入");
                                bindingView.tvIdCardInput.setEnabled(true);
                            }
                            Toasty.success(me, "完善信息修改成功").show();
                            EventBus.getDefault().post("refreshContactParentFragment");
                            finish();
                        } else {
                            Toasty.error(me, "完善信息修改失败").show();
                        }
                    }
                });
    }

    /**
     * 拍照、人脸录入照片处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(EventsBean eventsBean) {
        // Runs on the main thread and matches the message string. A face event replaces faceUrl,
        // so the next submit sends it.
        if (TextUtils.equals(eventsBean.msg, "faceInputPhoto")) {
            faceUrl = eventsBean.dataStr;
            Glide.with(me).load(faceUrl).into(bindingView.ivFace);
        }
        // A card event changes only the preview path, not imgsStr, so by itself it adds nothing to
        // the submit.
        if (TextUtils.equals(eventsBean.msg, "foodCardPhoto")) {
            foodCardUrl = eventsBean.dataStr;
            Glide.with(me).load(foodCardUrl).into(bindingView.ivFoodCard);
        }
    }

    /**
     * 照片裁剪操作---最后上传到服务器
     */
    private void startCrop() {
        // Crops the picked image into a file named by imageInfo under getPath(), then lets uCrop
        // return its result to onActivityResult.
        LogUtil.d(TAG, "要裁剪的图片路径：" + imageInfo.getCheckLocalImg());
        Uri sourceUri = Uri.fromFile(new File(imageInfo.getCheckLocalImg()));
        Uri destinationUri = Uri.fromFile(new File(getPath(), imageInfo.getCheckImgFileName()));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(90);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        float width, height;
        // Without a configured size it falls back to 400 by 600. A config of 300 by 400 gives a
        // 3:4 ratio and a result of at most 300 by 400 pixels.
        if (mConfigBean.getResultSize() == null) {
            width = 400;
        } else {
            width = mConfigBean.getResultSize().getWidth();
        }
        if (mConfigBean.getResultSize() == null) {
            height = 600;
        } else {
            height = mConfigBean.getResultSize().getHeight();
        }
        LogUtil.d(TAG, "图片宽高 = " + width + ":" + height);
        // The same width and height set both the aspect ratio and the largest output size.
        UCrop.of(sourceUri, destinationUri)//前一个参数该uri指代的图片路径作为原图进行裁剪，后一个参数destinationUri为裁剪后的图片存放的路径或Uri
                .withAspectRatio(width, height)//以指定的width : height比例进行裁剪
                .withMaxResultSize((int) width, (int) height)//裁剪结果图片的最大尺寸
                .withOptions(options)//UCrop的参数
                .start(me);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two results are handled: the picker result under code 10086 and the uCrop result, and
        // the second relies on the imageInfo set by the first.
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择数据回调
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // Starts a fresh upload list for each pick, so only the latest photo is uploaded.
            upImgsToQiNiuList = new ArrayList<>();
            imageInfo = new ImageInfo();
            // Only the first selected path is used.
            imageInfo.setCheckLocalImg(Matisse.obtainPathResult(data).get(0));
            // A timestamp in the name gives each crop its own file, and onActivityResult looks the
            // cropped file up by this name.
            imageInfo.setCheckImgFileName("FKZP" + "_" + AppHelper.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".png");
            startCrop();
        }


        //照片裁剪完成
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A null or empty output URI ends the handling silently.
            final Uri resultUri = UCrop.getOutput(data);
            LogUtil.d(TAG, "裁剪后图片路径：" + resultUri);
            if (resultUri == null || TextUtils.isEmpty(resultUri.toString())) {
                return;
            }
            // Checks the file on disk under the name chosen before cropping, not the returned URI.
            File file = new File(getPath(), imageInfo.getCheckImgFileName());
            if (file.exists()) {
                foodCardUrl = file.getAbsolutePath();
                imageInfo.setCheckLocalImg(foodCardUrl);
                Glide.with(me).load(resultUri).into(bindingView.ivFoodCard);
                // The list always has one entry at this point, so the upload always starts.
                upImgsToQiNiuList.add(imageInfo);//添加到要上传的图片列表
                if (upImgsToQiNiuList != null && upImgsToQiNiuList.size() > 0) {
                    showLoading();
                    // imgsStr is reset before the upload so that getImgUrlList appends only this
                    // upload's URL.
                    imgsStr = new StringBuilder();
                    uploadCheckImageData();
                }
            } else {
                LogUtil.i(TAG, "没有这个图片文件");
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // uCrop reports crop errors through its own result code; the toast falls back to a
            // generic message when no error is attached.
            final Throwable cropError = UCrop.getError(data);
            Toasty.error(me, cropError == null ? "裁剪出错！" : cropError.getMessage()).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId so that events stop after the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
