/*
 * Shows the finished-homework detail for one student: the parent's submission (time, status,
 * minutes used, text, pictures) and the teacher's reply (time, grade, text, pictures). Control
 * runs onCreate → init → requestData → the Retrofit callback → showView. init reads a
 * HomeworkStudentInfo from the launching Intent, and only when it is present is the server asked
 * for the detail. For each parent or teacher picture, showView adds a thumbnail to a layout and a
 * PhotoModel to a matching list. Tapping a thumbnail opens PhotoPreviewActivity with that list and
 * the tapped index.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyStringUtil;
import com.bravalio.school.util.ViewUtils;
import com.zzti.fengyongge.imagepicker.PhotoPreviewActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用途：作业详情--已完成
 */
public class HomeworkDetailDoneActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate, so these views may be used only after
     * ButterKnife.bind(this) has run.
     */
    @BindView(R.id.student_name_text) TextView studentNameText;
    @BindView(R.id.parent_time_text) TextView parentTimeText;
    @BindView(R.id.done_status_text) TextView doneStatusText;
    @BindView(R.id.parent_text) TextView parentText;
    @BindView(R.id.use_time_text) TextView useTimeText;
    @BindView(R.id.parent_images_layout) LinearLayout parentImagesLayout;
    @BindView(R.id.homework_grade_text) TextView homeworkGradeText;
    @BindView(R.id.teacher_text) TextView teacherText;
    @BindView(R.id.teacher_images_layout) LinearLayout teacherImagesLayout;
    @BindView(R.id.teacher_time_text) TextView teacherTimeText;
    /**
     * Wrapper sections for each side's pictures, shown when that side has at least one picture URL
     * and hidden otherwise.
     */
    @BindView(R.id.parent_hasFile_layout) LinearLayout parentHasFileLayout;
    @BindView(R.id.teacher_hasFile_layout) LinearLayout teacherHasFileLayout;

    /**
     * Set from the "homeworkStudentInfo" extra in init; requestData reads its homeworkId and
     * stuId, so it must not be called while this is null.
     */
    HomeworkStudentInfo homeworkInfo;
    /**
     * Preview lists filled in the same loop iteration as each thumbnail, so a thumbnail's tag
     * index is also its position in the list.
     */
    List<PhotoModel> parentPhotos = new ArrayList<>();
    List<PhotoModel> teacherPhotos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_detail_done);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("作业详情");

        init();
    }

    /**
     * Configures the global ImageLoader, then loads the student passed in the Intent and starts
     * the request.
     */
    void init() {

        // Keeps loaded images in both the memory cache and the disc cache by default.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(this.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build();

        // ImageLoader is a process-wide singleton, so this configuration applies app-wide, not
        // only to this screen.
        ImageLoader.getInstance().init(configuration);

        homeworkInfo = (HomeworkStudentInfo) getIntent().getSerializableExtra("homeworkStudentInfo");

        // Without the extra, the student name stays blank and no request is sent.
        if (homeworkInfo != null) {
            studentNameText.setText(homeworkInfo.stuName);
            requestData();
        }
    }

    /**
     * Posts the uid parameters plus the homework id ("hid") and student id ("stuId") to the
     * done-detail URL; the reply arrives asynchronously through the callback.
     */
    void requestData() {
        CommonService mService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("hid", homeworkInfo.homeworkId);
        map.put("stuId", homeworkInfo.stuId);
        // enqueue runs the call off the main thread, and its callbacks are where the result is
        // handled.
        mService.getObjData(HomeworkAppServerUrl.getHomeworkDoneDetail(), map)
                .enqueue(new Callback<com.bravalio.school.data.ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<com.bravalio.school.data.ResponseBody<JsonObject>> call, Response<com.bravalio.school.data.ResponseBody<JsonObject>> response) {
                        // The response body is mapped to HomeworkDoneInfo; if that yields null,
                        // the screen keeps only the student name.
                        HomeworkDoneInfo homeworkDoneInfo = JsonUtil.toBean(response.body(), HomeworkDoneInfo.class);
                        if (homeworkDoneInfo != null)
                            showView(homeworkDoneInfo);
                    }

                    @Override
                    public void onFailure(Call<com.bravalio.school.data.ResponseBody<JsonObject>> call, Throwable t) {
                        // Network or conversion failures only show a toast; the views are left
                        // empty and no retry is made.
                        Toast.makeText(mActivity, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills both halves of the screen from one HomeworkDoneInfo, handling the parent side first,
     * then the teacher side.
     */
    void showView(HomeworkDoneInfo info) {
        if (info != null) {
            parentTimeText.setText(info.parentDate);
            String status = info.doneStatus;
            // Status codes are compared as strings: "2" shows 已完成, "1" shows 未完成, and anything
            // else, including null, shows 待完成.
            if ("2".equals(status))
                doneStatusText.setText("已完成");
            else if ("1".equals(status))
                doneStatusText.setText("未完成");
            else
                doneStatusText.setText("待完成");
            // The minutes value is joined with the unit, so 30 is shown as "30分钟".
            useTimeText.setText(info.useTime + "分钟");
            parentText.setText(info.parentText);

            List<String> parentPics = info.parentPic;
            // A null or empty URL list hides the parent picture section instead of showing an
            // empty row.
            if (parentPics != null && parentPics.size() > 0) {
                ViewUtils.visible(parentHasFileLayout);
                for (int i = 0; i < parentPics.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(parentPics.get(i));
                    photoModel.setChecked(true);
                    parentPhotos.add(photoModel);

                    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mActivity);
                    // Each thumbnail is 105 by 100 dp with a 5 dp left margin, converted to pixels
                    // for the current screen density; three pictures give three such views added
                    // in order.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp2px(mActivity, 105), ViewUtils.dp2px(mActivity, 100));
                    params.setMargins(ViewUtils.dp2px(mActivity, 5), 0, 0, 0);
                    simpleDraweeView.setLayoutParams(params);
                    // The raw URL passes through MyStringUtil.imageHandle before Fresco loads it;
                    // the unmodified URL is what goes into the PhotoModel.
                    simpleDraweeView.setImageURI(Uri.parse(MyStringUtil.imageHandle(parentPics.get(i))));
                    // The loop index is stored as an Integer tag, so the click handler can recover
                    // which picture was tapped without capturing i.
                    simpleDraweeView.setTag(i);
                    simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unboxes the tag set above; tapping the second thumbnail gives
                            // position 1.
                            int position = (int) v.getTag();
                            Bundle bundle = new Bundle();
                            // The whole list is sent so the preview can page through every parent
                            // picture, starting at the tapped one, with saving allowed via
                            // "isSave".
                            bundle.putSerializable("photos", (Serializable) parentPhotos);
                            bundle.putInt("position", position);
                            bundle.putBoolean("isSave", true);
                            Intent intent = new Intent(mActivity, PhotoPreviewActivity.class);
                            intent.putExtras(bundle);
                            mActivity.startActivity(intent);
                        }
                    });

                    parentImagesLayout.addView(simpleDraweeView);
                }
            } else {
                ViewUtils.gone(parentHasFileLayout);
            }

            teacherTimeText.setText(info.teacherDate);
            homeworkGradeText.setText(info.homeworkGrade);
            teacherText.setText(info.teacherText);

            // The teacher side repeats the parent logic, using its own layouts and its own
            // PhotoModel list.
            List<String> teacherPics = info.teacherPic;
            if (teacherPics != null && teacherPics.size() > 0) {
                ViewUtils.visible(teacherHasFileLayout);
                for (int i = 0; i < teacherPics.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(teacherPics.get(i));
                    photoModel.setChecked(true);
                    teacherPhotos.add(photoModel);

                    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mActivity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp2px(mActivity, 105), ViewUtils.dp2px(mActivity, 100));
                    params.setMargins(ViewUtils.dp2px(mActivity, 5), 0, 0, 0);
                    simpleDraweeView.setLayoutParams(params);
                    simpleDraweeView.setImageURI(Uri.parse(MyStringUtil.imageHandle(teacherPics.get(i))));
                    simpleDraweeView.setTag(i);
                    simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            Bundle bundle = new Bundle();
                            // Uses teacherPhotos, so the preview pages only through the teacher's
                            // pictures.
                            bundle.putSerializable("photos", (Serializable) teacherPhotos);
                            bundle.putInt("position", position);
                            bundle.putBoolean("isSave", true);
                            Intent intent = new Intent(mActivity, PhotoPreviewActivity.class);
                            intent.putExtras(bundle);
                            mActivity.startActivity(intent);
                        }
                    });

                    teacherImagesLayout.addView(simpleDraweeView);
                }
            } else {
                // No teacher pictures hides the teacher picture section.
                ViewUtils.gone(teacherHasFileLayout);
            }
        }

    }
}
