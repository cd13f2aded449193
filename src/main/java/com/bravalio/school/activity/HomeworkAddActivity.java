/*
 * A form screen for posting homework: the user picks a subject, then one or more classes,
 * optionally adds up to three photos, types the content, and sends it all in one request. The last
 * subject and classes are read back from shared preferences as JSON when the screen opens, and
 * written again on each send. The chooser screens and the photo picker report back through
 * onActivityResult, which updates the fields and the image list. The photo grid is driven by
 * img_uri, where a trailing null entry stands for the add tile; the picker result handler and the
 * delete listener both keep that placeholder in step.
 */
package com.bravalio.school.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.CommonIdAndName;
import com.bravalio.school.bean.HomeworkSubjectInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.File2Code;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.bravalio.school.util.ViewUtils;
import com.bravalio.school.widget.MyGridView;
import com.zzti.fengyongge.imagepicker.PhotoPreviewActivity;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;
import com.zzti.fengyongge.imagepicker.util.FileUtils;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkAddActivity extends BaseActivity {
    /**
     * Results arriving with these request codes and RESULT_OK update the subject, the class list
     * or the image list in onActivityResult; the image code is passed by the add tile.
     */
    private static final int REQUEST_SUBJECT_CODE = 1301;
    private static final int REQUEST_CLASS_CODE = 1302;
    private static final int REQUEST_IMAGE_CODE = 1002;

    @BindView(R.id.choose_image_gv)
    MyGridView chooseImageGv;
    @BindView(R.id.subject_text)
    TextView subjectText;
    @BindView(R.id.class_text)
    TextView classText;
    @BindView(R.id.content_text)
    EditText contentText;
    /*选择图片*/
    private List<PhotoModel> single_photos = new ArrayList<>();
    /**
     * File paths in grid order, followed by one null while fewer than MAX_NUM photos are chosen;
     * that null is the add tile, and the adapter's count is this list's size. single_photos holds
     * one PhotoModel per path at the same index, so a delete removes the same position from both.
     */
    private ArrayList<String> img_uri = new ArrayList<>();
    GridImgAdapter gridImgsAdapter;
    /**
     * Caps the number of photos. It also sets the picker's limit, for example [p1, null] gives 3 -
     * (2 - 1) = 2 more.
     */
    final int MAX_NUM = 3;
    /**
     * Side length in pixels of each square tile: screen width minus three 2dp gaps, divided by 3.
     * For example, 1080 px at density 3 gives (1080 - 18) / 3 = 354.
     */
    int screen_widthOffset;
    /**
     * Stays null until a subject is restored or chosen; toChooseClass and doAdd both refuse to go
     * on while it is null.
     */
    HomeworkSubjectInfo mHomeworkSubjectInfo;//选择的标题
    ArrayList<CommonIdAndName> mCommonIdAndNames;//选择的班级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_add);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("布置作业");
        init();
    }

    @OnClick(R.id.subject_text)
    void toChooseSubject() {
        ActivityNav.startHomeworkChooseSubjectActivity(mActivity);
    }
    /**
     * The class chooser is given the subject's titleId, which is why a subject must come first.
     */
    @OnClick(R.id.class_text)
    void toChooseClass() {
        if (mHomeworkSubjectInfo == null) {
            Toasty.error(mActivity, "请先选择科目").show();
            return;
        }
        ActivityNav.startHomeworkChooseClassActivity(mActivity, mHomeworkSubjectInfo.titleId);
    }

    /**
     * Starts the grid with only the add tile, then restores the saved subject and classes. Gson
     * returns null for an empty string, so with nothing saved the titleName access throws; the
     * catch then leaves the subject null and also skips the class restore.
     */
    void init() {
        String handleClass = "";
        screen_widthOffset = (getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dp2px(this, 2) * (3)) / 3;
        gridImgsAdapter = new GridImgAdapter();
        chooseImageGv.setAdapter(gridImgsAdapter);
        // This single null is the initial add tile.
        img_uri.add(null);
        gridImgsAdapter.notifyDataSetChanged();
        try {
            //获取标题信息
            HomeworkSubjectInfo homeworkSubjectInfo;
            String value = SharedpreferencesUtil.getInstance(mActivity).getValue("homeworkSubjectInfo", "");
            homeworkSubjectInfo = new Gson().fromJson(value, HomeworkSubjectInfo.class);
            subjectText.setText(homeworkSubjectInfo.titleName);
            mHomeworkSubjectInfo = homeworkSubjectInfo;

            //获取班级信息
            String value2 = SharedpreferencesUtil.getInstance(mActivity).getValue("homeworkClassInfo", "");
            CommonIdAndName[] commonIdAndNames = new Gson().fromJson(value2, CommonIdAndName[].class);
            List<CommonIdAndName> list = Arrays.asList(commonIdAndNames);
            ArrayList<CommonIdAndName> commonIdAndNameses = new ArrayList<>();
            for (CommonIdAndName cl : list) {
                handleClass = handleClass + cl.name + ",";
            }
            // Drops the trailing comma, e.g. "A,B," becomes "A,B". An empty saved array makes this
            // substring(0, -1) throw, which the catch absorbs, leaving mCommonIdAndNames null.
            handleClass = handleClass.substring(0, handleClass.length() - 1);
            classText.setText(handleClass);
            commonIdAndNameses.addAll(list);
            mCommonIdAndNames = commonIdAndNameses;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: subject, content, classes. Each failed check shows a toast and returns
     * before anything is sent.
     */
    @OnClick(R.id.button_do)
    void doAdd() {
        if (mHomeworkSubjectInfo == null) {
            Toasty.error(mActivity, "请选择科目").show();
            return;
        }

        // The subject is saved before the content check, so it is remembered even when the send
        // stops for missing content or classes.
        String homeworkSubjectInfo = new Gson().toJson(mHomeworkSubjectInfo);
        SharedpreferencesUtil.getInstance(mActivity).put("homeworkSubjectInfo", homeworkSubjectInfo);

        String content = contentText.getText().toString();
        if (MyTextUtils.isBlank(content)) {
            Toasty.error(mActivity, "请输入内容").show();
            return;
        }

        if (mCommonIdAndNames == null || mCommonIdAndNames.size() <= 0) {
            Toasty.error(mActivity, "请选择班级").show();
            return;
        }

        // Joins class ids with commas and trims the last one, e.g. ids 5 and 9 give "5,9"; the
        // class check above guarantees at least one id.
        String sendTo = "";
        for (CommonIdAndName cc : mCommonIdAndNames) {
            sendTo = sendTo + cc.id + ",";
        }
        sendTo = sendTo.substring(0, sendTo.length() - 1);
        String commonIdAndNames = new Gson().toJson(mCommonIdAndNames);
        SharedpreferencesUtil.getInstance(mActivity).put("homeworkClassInfo", commonIdAndNames);

        // Every exit from here on calls dismissLoading: an image that fails to encode, a null
        // body, a success, and onFailure.
        showLoading();
        CommonService commonService2 = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paras2 = ParameterHelper.getUidAndSchIdMap();
        paras2.put("name", getAppHelper().getUserName());
        paras2.put("titleId", mHomeworkSubjectInfo.titleId);//标题
        paras2.put("titleName", mHomeworkSubjectInfo.titleName);//标题
        paras2.put("sendTo", sendTo);//多个班级Id，逗号分隔
        paras2.put("content", content);//作业内容

        // Runs only when the first entry is a real path. Each encoded image is followed by "@", so
        // the value ends in "@". An image whose encoding throws stops the send.
        if (img_uri.size() > 0 && img_uri.get(0) != null) {
            StringBuffer stringBuilder = new StringBuffer();
            for (String tex: this.img_uri) {
                // Only the trailing placeholder is null, so skipping it leaves exactly the chosen
                // photos.
                if (tex == null) {
                    continue;
                }
                try {
                    stringBuilder.append(File2Code.encodeBase64File(tex));
                    stringBuilder.append("@");
                }catch (Exception e){
                    e.printStackTrace();
                    dismissLoading();
                    Toasty.error(mActivity, "图片读取失败,请重新选择").show();
                    return;
                }
            }
            paras2.put("fileUrl", stringBuilder.toString());//图片base64
        }
        // Retrofit delivers these callbacks on the main thread, so they can touch views directly.
        // For non-2xx responses body() is null, which shows the failure toast.
        commonService2.getObjData(HomeworkAppServerUrl.getHomeworkAdd(), paras2).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                ResponseBody<JsonObject> body = response.body();
                if (body == null) {
                    dismissLoading();
                    Toasty.error(mActivity, "发布失败").show();
                    return;
                }
                // Any non-null body counts as success. If attr holds thisPoint, its value is shown
                // in a dialog that later finishes the screen; otherwise the screen finishes at
                // once. When attr itself is null, the screen stays open.
                Map<String, Object> attr = body.getAttr();
                Toasty.success(mActivity, "发布成功").show();
                dismissLoading();

                if (attr != null) {
                    if (attr.containsKey("thisPoint")) {
                        showCustomizeDialog("发送作业成功", String.valueOf(attr.get("thisPoint")));
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                Toasty.error(mActivity, "发布失败").show();
            }
        });
    }

    /**
     * Fills the integral_dialog layout with a title and a number and shows it. After 2000 ms it
     * dismisses the dialog and finishes the activity. The Handler is created on the UI thread, so
     * the Runnable also runs there.
     */
    private void showCustomizeDialog(String first, String second) {
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(mActivity);
        final AlertDialog customizeDialog1 = customizeDialog.create();
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        final View dialogView = inflater.inflate(R.layout.integral_dialog, null);
        TextView firstTextView = (TextView) dialogView.findViewById(R.id.title_text);
        TextView secondTextView = (TextView) dialogView.findViewById(R.id.number_text);

        firstTextView.setText(first);
        secondTextView.setText(second);

        customizeDialog1.setView(dialogView);
        customizeDialog1.show();
        final AlertDialog finalCustomizeDialog = customizeDialog1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finalCustomizeDialog.dismiss();
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUBJECT_CODE && resultCode == Activity.RESULT_OK) {
            HomeworkSubjectInfo homeworkSubjectInfo = (HomeworkSubjectInfo) data.getSerializableExtra("homeworkSubjectInfo");
            mHomeworkSubjectInfo = homeworkSubjectInfo;
            subjectText.setText(homeworkSubjectInfo.titleName);
        } else if (requestCode == REQUEST_CLASS_CODE && resultCode == Activity.RESULT_OK) {
            // The list is stored even when it is empty or null, but the label is only rewritten
            // for a non-empty list. doAdd still rejects an empty one.
            ArrayList<CommonIdAndName> commonIdAndNames = (ArrayList<CommonIdAndName>) data.getSerializableExtra("homeworkClassInfo");
            mCommonIdAndNames = commonIdAndNames;
            if (commonIdAndNames != null && commonIdAndNames.size() > 0) {
                String handleClass = "";
                for (CommonIdAndName cl : commonIdAndNames) {
                    handleClass = handleClass + cl.name + ",";
                }
                handleClass = handleClass.substring(0, handleClass.length() - 1);
                classText.setText(handleClass);
            }
        } else if (requestCode == REQUEST_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                List<String> photos = (List<String>) extras.getSerializable("photos");
                // Removes the last entry, the add placeholder, so the new paths follow the
                // existing photos directly.
                if (img_uri.size() > 0)
                    img_uri.remove(img_uri.size() - 1);

                for (int i = 0; i < photos.size(); i++) {
                    img_uri.add(photos.get(i));
                }
                for (int i = 0; i < photos.size(); i++) {
                    PhotoModel mPhotoModel = new PhotoModel();
                    mPhotoModel.setOriginalPath(photos.get(i));
                    mPhotoModel.setChecked(true);
                    single_photos.add(mPhotoModel);
                }

                // Puts the add tile back only while there is room. For example, [p1, null] plus
                // two photos gives [p1], then [p1, p2, p3]; its size of 3 is not below 3, so the
                // add tile disappears.
                if (img_uri.size() < MAX_NUM) {
                    img_uri.add(null);
                }
                gridImgsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One tile per img_uri entry. Tiles are identified only by position, since getItem returns
     * null and getItemId returns the index.
     */
    class GridImgAdapter extends BaseAdapter implements ListAdapter {

        @Override
        public int getCount() {
            return img_uri.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each tile is made square at screen_widthOffset. A null entry becomes the add tile, with
         * the delete icon hidden and a tap opening the picker. A path becomes a photo tile with a
         * delete icon and a tap that opens the preview.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_addstory_img_item, null);
            if (convertView != null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_addstory_img_item, null);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.add_IB = (ImageView) convertView.findViewById(R.id.add_IB);
            viewHolder.delete_IV = (ImageView) convertView.findViewById(R.id.delete_IV);

            convertView.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));//设置条目大小
            if (img_uri.get(position) == null) {
                viewHolder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.btn_add_pic, viewHolder.add_IB);
                viewHolder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开图片选择界面
                        Intent intent = new Intent(mActivity, PhotoSelectorActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Subtracts one for the placeholder so the picker never allows more than
                        // MAX_NUM photos in total.
                        intent.putExtra("limit", MAX_NUM - (img_uri.size() - 1));
                        startActivityForResult(intent, REQUEST_IMAGE_CODE);
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage("file://" + img_uri.get(position), viewHolder.add_IB);

                viewHolder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;

                    @Override
                    public void onClick(View v) {
                        // The position was captured when the tile was bound. notifyDataSetChanged
                        // rebinds every tile, so positions stay current after a removal.
                        is_addNull = true;
                        //从集合中移除
                        String uri = img_uri.remove(position);
                        single_photos.remove(position);
                        // Re-adds the placeholder only if none is left. For example, deleting p2
                        // from [p1, p2, p3] gives [p1, p3], then [p1, p3, null]. Deleting p1 from
                        // [p1, null] leaves [null] unchanged.
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        gridImgsAdapter.notifyDataSetChanged();
                    }
                });
                viewHolder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开大图浏览界面
                        Bundle bundle = new Bundle();
                        // The preview receives the whole photo list and the tapped index, with
                        // isSave set to false.
                        bundle.putSerializable("photos", (Serializable) single_photos);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isSave", false);
                        Intent intent = new Intent(mActivity, PhotoPreviewActivity.class);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            /**
             * Both views are looked up again on every getView call, not read back from an earlier
             * bind.
             */
            ImageView add_IB, delete_IV;
        }
    }
}
