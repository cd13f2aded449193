/*
 * Shows one student's homework completion record, fetched from the server with the ids passed in
 * the launching intent, and lets the teacher send written feedback with attached pictures. init
 * reads the intent, sets up the global image loader, sizes the grid cells and seeds the picture
 * list with a single null slot before requesting the record; showView then fills the parent
 * section from the response. img_uri drives the picture grid as picked file paths followed by at
 * most one null entry that draws as the add button, while single_photos holds the same paths as
 * PhotoModel objects for the preview screen. onActivityResult appends picked photos, and
 * updateData base64-encodes them and posts the feedback.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkDoneInfo;
import com.bravalio.school.bean.HomeworkStudentInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.util.File2Code;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyStringUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ViewUtils;
import com.bravalio.school.widget.MyGridView;
import com.zzti.fengyongge.imagepicker.PhotoPreviewActivity;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;
import com.zzti.fengyongge.imagepicker.util.FileUtils;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkDetailFeedbackActivity extends BaseActivity {

    @BindView(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_btn)
    TextView headerRightBtn;
    @BindView(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @BindView(R.id.student_name_text)
    TextView studentNameText;
    @BindView(R.id.parent_time_text)
    TextView parentTimeText;
    @BindView(R.id.done_status_text)
    TextView doneStatusText;
    @BindView(R.id.use_time_text)
    TextView useTimeText;
    @BindView(R.id.parent_text)
    TextView parentText;
    @BindView(R.id.parent_images_layout)
    LinearLayout parentImagesLayout;
    @BindView(R.id.parent_hasFile_layout)
    LinearLayout parentHasFileLayout;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.choose_image_gv)
    MyGridView chooseImageGv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Read from the launching intent's "homeworkStudentInfo" extra; requestData and updateData
     * take their ids from it.
     */
    HomeworkStudentInfo homeworkInfo;
    String doneStatus = "2";
    GridImgAdapter gridImgsAdapter;
    /**
     * Side in pixels of each square grid cell: screen width minus three 2dp gaps, split three
     * ways. For example, width 1080 with 2dp = 6px gives (1080 - 18) / 3 = 354.
     */
    int screen_widthOffset;

    /**
     * PhotoModel copies of the picked paths in img_uri, passed whole to the preview screen when a
     * picked image is tapped.
     */
    private List<PhotoModel> single_photos = new ArrayList<>();
    /**
     * Grid data source: picked local file paths, plus a trailing null slot that the adapter draws
     * as the add-picture cell.
     */
    private ArrayList<String> img_uri = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_detail_feedback);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("作业详情");
        init();
    }

    void init() {
        homeworkInfo = (HomeworkStudentInfo) getIntent().getSerializableExtra("homeworkStudentInfo");
        if (homeworkInfo != null) {
            studentNameText.setText(homeworkInfo.stuName);

        }
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        // The image loader is a global singleton; the grid adapter's displayImage calls depend on
        // this setup having run first.
        ImageLoader.getInstance().init(config);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        screen_widthOffset = (width - ViewUtils.dp2px(this, 2) * 3) / 3;
        gridImgsAdapter = new GridImgAdapter();
        chooseImageGv.setAdapter(gridImgsAdapter);
        // With only the null entry, the grid starts with a single add-picture cell.
        img_uri.add(null);
        gridImgsAdapter.notifyDataSetChanged();

        // Runs last so the views and adapter exist before the callback writes to them.
        requestData();
    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameter = ParameterHelper.getUidMap();
        // homeworkId and stuId pick which student's record the server returns.
        parameter.put("hid", homeworkInfo.homeworkId);
        parameter.put("stuId", homeworkInfo.stuId);

        Call<ResponseBody<JsonObject>> stringCall = service.getObjData(HomeworkAppServerUrl.getHomeworkDoneDetail(), parameter);
        stringCall.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call,
                                   retrofit2.Response<ResponseBody<JsonObject>> response) {
                // A null bean leaves the detail views as they were.
                HomeworkDoneInfo mInfo = JsonUtil.toBean(response.body(), HomeworkDoneInfo.class);
                if (mInfo != null) {
                    showView(mInfo);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(mActivity, "加载失败,请稍后再试").show();
            }
        });
    }

    void showView(HomeworkDoneInfo mInfo) {
        if (mInfo != null) {
            parentTimeText.setText(mInfo.parentDate);
            String status = mInfo.doneStatus;
            // "2" shows completed, "1" shows not completed, and any other value, null included,
            // shows pending.
            if ("2".equals(status)) {
                doneStatusText.setText("已完成");
            } else if ("1".equals(status)) {
                doneStatusText.setText("未完成");
            } else {
                doneStatusText.setText("待完成");
            }
            // useTime is shown with a minutes suffix.
            useTimeText.setText(mInfo.useTime + "分钟");
            parentText.setText(mInfo.parentText);
            final List<String> parentPic = mInfo.parentPic;
            // Each picture URL becomes a PhotoModel in parentPhotos and a 105x100dp thumbnail with
            // a 5dp left margin, added in list order.
            if (parentPic != null && parentPic.size() > 0) {
                ViewUtils.visible(parentHasFileLayout);
                for (int i = 0; i < parentPic.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(parentPic.get(i));
                    photoModel.setChecked(true);
                    parentPhotos.add(photoModel);
                    SimpleDraweeView view = new SimpleDraweeView(mActivity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp2px(mActivity, 105),
                            ViewUtils.dp2px(mActivity, 100));
                    params.setMargins(ViewUtils.dp2px(mActivity, 5), 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setImageURI(Uri.parse(MyStringUtil.imageHandle(parentPic.get(i))));
                    // The index stored as the tag tells the click handler which picture to open
                    // first in the preview.
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("photos", (Serializable) parentPhotos);
                            bundle.putInt("position", position);
                            // Parent pictures open with isSave true, while the teacher's own picks
                            // open with false.
                            bundle.putBoolean("isSave", true);
                            Intent intent = new Intent(mActivity, PhotoPreviewActivity.class);
                            intent.putExtras(bundle);
                            mActivity.startActivity(intent);
                        }
                    });
                    parentImagesLayout.addView(view);
                }

            } else {
                // With no parent pictures the whole picture section is hidden rather than left
                // empty.
                ViewUtils.gone(parentHasFileLayout);
            }
        }

    }


    /**
     * Returns the url unchanged when it is not blank, otherwise an empty string, so null input
     * never comes back as null.
     */
    String imageHandle(String url) {
        if (MyTextUtils.isNotBlank(url)) {
            return url;
        } else {
            return "";
        }
    }

    private void updateData() {
        // The text is sent as typed, even when empty.
        String contentStr = contentEt.getText().toString();

        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameter = ParameterHelper.getUidAndSchIdMap();
        // The feedback is keyed by the record's id, not by homeworkId as in requestData.
        parameter.put("detailId", homeworkInfo.id);
        parameter.put("text", contentStr);
        if (img_uri.size() > 0) {
            // A null first entry means only the add slot exists, so no "pics" parameter is sent;
            // the trailing null slot after real paths is skipped inside the loop.
            if (img_uri.get(0) != null) {
                StringBuffer imgStr = new StringBuffer();
                for (String img : img_uri) {
                    if (img == null) {
                        continue;
                    }
                    try {
                        String str = File2Code.encodeBase64File(img);//将图片流以字符串形式存储下来
                        imgStr.append(str);
                        // Each encoded image is followed by "@", e.g. two images give "A@B@". An
                        // image whose encoding throws stops the send.
                        imgStr.append("@");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.error(mActivity, "图片读取失败,请重新选择").show();
                        return;
                    }
                }
                // Sent only after every picture has encoded; a failed picture has already returned
                // from the method.
                parameter.put("pics", imgStr.toString());
            }
        }

        Call<ResponseBody<JsonObject>> stringCall = service.getObjData(HomeworkAppServerUrl.getHomeworkFeedback(), parameter);
        stringCall.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call,
                                   retrofit2.Response<ResponseBody<JsonObject>> response) {
                if (response.body() != null) {
                    // Result code 0 counts as success and closes the screen; any other code, or a
                    // missing body, keeps the screen open with a failure toast.
                    if (response.body().getResultCode() == 0) {
                        Toasty.success(mActivity, "反馈成功").show();
                        finish();
                    } else {
                        Toasty.error(mActivity, "反馈失败,请稍后再试").show();
                    }
                } else {
                    Toasty.error(mActivity, "反馈失败,请稍后再试").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(mActivity, "反馈失败,请稍后再试").show();
            }
        });
    }


    /**
     * Filled by showView from the parent's picture URLs and handed whole to the preview screen.
     */
    private List<PhotoModel> parentPhotos = new ArrayList<>();

    @OnClick({R.id.submit_btn})
    public void onViewClicked() {
        // Each tap sends a new request.
        updateData();
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        // Request code 0 is the one the add cell uses when it opens the picker; a null data intent
        // is ignored.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            List<String> photos = (List<String>) bundle.getSerializable("photos");
            if (img_uri.size() > 0) {
                // Drops the trailing null slot so new paths land before it. For example [a, null]
                // plus picked [b] becomes [a, b], and the slot is restored below as [a, b, null].
                img_uri.remove(img_uri.size() - 1);
            }
            for (int i = 0; i < photos.size(); i++) {
                img_uri.add(photos.get(i));
            }
            for (int i = 0; i < photos.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(photos.get(i));
                photoModel.setChecked(true);
                single_photos.add(photoModel);
            }
            int MAX_NUM = 3;
            // The add slot comes back only while fewer than three entries exist, so [a, b, c]
            // shows no add cell.
            if (img_uri.size() < MAX_NUM) {
                img_uri.add(null);
            }
            // Redraws the grid from the updated img_uri.
            gridImgsAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws one square cell per img_uri entry, either a picked picture with a delete icon or, for
     * the null entry, the add-picture button.
     */
    class GridImgAdapter extends BaseAdapter implements ListAdapter {
        @Override
        public int getCount() {
            return img_uri.size();
        }

        @Override
        public Object getItem(int position) {
            // Nothing reads items through the adapter; cells look up img_uri by position directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.activity_addstory_img_item, null);
            ViewHolder holder;
            if (inflate != null) {
                holder = new ViewHolder();
                inflate = LayoutInflater.from(mActivity).inflate(R.layout.activity_addstory_img_item, null);
                inflate.setTag(holder);//绑定ViewHolder对象
            } else {
                holder = (ViewHolder) inflate.getTag();//取出ViewHolder对象
            }
            //设置布局中的控件元素
            holder.add_IB = (ImageView) inflate.findViewById(R.id.add_IB);
            holder.delete_IV = (ImageView) inflate.findViewById(R.id.delete_IV);

            // Makes each cell a square of screen_widthOffset pixels so three fit in a row.
            inflate.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));

            // The null entry is the add cell, so its delete icon is hidden.
            if (img_uri.get(position) == null) {
                holder.delete_IV.setVisibility(View.GONE);
                String drawableUri = "drawable://" + R.mipmap.btn_add_pic;
                ImageLoader.getInstance().displayImage(drawableUri, holder.add_IB);

                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        int MAX_NUM = 3;
                        // img_uri.size() counts the null slot, so one is subtracted to get the
                        // number of real pictures. For example [a, null] gives 3 - (2 - 1) = 2
                        // more.
                        intent.putExtra("limit", MAX_NUM - (img_uri.size() - 1));
                        // Request code 0 is the case onActivityResult handles.
                        startActivityForResult(intent, 0);
                    }
                });

            } else {
                ImageLoader.getInstance().displayImage("file://" + img_uri.get(position), holder.add_IB);
                holder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;

                    @Override
                    public void onClick(View v) {
                        // Removes the path and its PhotoModel at the same position, then re-adds
                        // the null slot only if none is left. For example [a, b, c] minus b
                        // becomes [a, c, null], while [a, b, null] minus a stays [b, null].
                        is_addNull = true;
                        String path = img_uri.remove(position);
                        single_photos.remove(position);
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        if (is_addNull)
                            img_uri.add(null);
                        gridImgsAdapter.notifyDataSetChanged();
                    }
                });
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Opens the preview over the teacher's picks, starting at the tapped cell.
                        bundle.putSerializable("photos", (Serializable) single_photos);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isSave", false);
                        Intent intent = new Intent(mActivity, PhotoPreviewActivity.class);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
            }

            return inflate;
        }

        /**
         * Holds a cell's picture view and its delete icon.
         */
        class ViewHolder {
            ImageView add_IB;
            ImageView delete_IV;
        }
    }
}
