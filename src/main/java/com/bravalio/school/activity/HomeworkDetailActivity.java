/*
 * Displays one homework's details, passed in as a serialized extra, and builds a row of tappable
 * thumbnails for its attached pictures. init fills the text views, then creates a PhotoModel and a
 * thumbnail for each picture URL. Each thumbnail's tag is its index, so a tap can open the preview
 * screen at that picture within the full list. Two further click handlers pass the same homework
 * object on to the score and remind screens.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkInfo;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.MyStringUtil;
import com.bravalio.school.util.ViewUtils;
import com.zzti.fengyongge.imagepicker.PhotoPreviewActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailActivity extends BaseActivity {

    @BindView(R.id.title_prefix_text)
    TextView titlePrefixText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.sender_name_text)
    TextView senderNameText;
    @BindView(R.id.hasFile_layout)
    LinearLayout hasFileLayout;
    @BindView(R.id.homework_images_layout)
    LinearLayout homeworkImagesLayout;

    /**
     * Null when the intent lacked the extra. In that case init fills nothing, and toScore and
     * onViewClicked pass null on.
     */
    HomeworkInfo homeworkInfo;
    /**
     * Runs parallel to the thumbnails: entry j belongs to the thumbnail tagged j. The whole list
     * is handed to the preview screen.
     */
    List<PhotoModel> homworkPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("作业详情");
        init();
    }

    void init() {
        homeworkInfo = (HomeworkInfo) getIntent().getSerializableExtra("homeworkInfo");
        if (homeworkInfo != null) {
            // Sets ImageLoader's process-wide defaults to cache images in memory and on disk
            // before any picture is shown.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisc(true).build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .defaultDisplayImageOptions(defaultOptions).build();
            // 应用到ImageLoader
            ImageLoader.getInstance().init(config);
            // The prefix shows the first character of titleName, so titleName must be non-null and
            // at least one character long; for example, "Math" shows "M".
            titlePrefixText.setText(homeworkInfo.titleName.substring(0, 1));
            titleText.setText(homeworkInfo.titleName);
            senderNameText.setText(homeworkInfo.senderName);
            timeText.setText(homeworkInfo.createDate);
            contentText.setText(homeworkInfo.content);
            final List<String> urls = homeworkInfo.pics;
            // With no pictures, meaning a null or empty list, the attachment section is hidden and
            // no thumbnails are built.
            if (urls != null&&urls.size()>0) {
                ViewUtils.visible(hasFileLayout);
                for (int j = 0; j < urls.size(); j++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(urls.get(j));
                    photoModel.setChecked(true);
                    homworkPhotos.add(photoModel);
                    SimpleDraweeView imageView = new SimpleDraweeView(mActivity);
                    // Each thumbnail is 105 by 100 dp with a 5 dp left gap, converted to pixels
                    // for the current screen density.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewUtils.dp2px(mActivity, 105), ViewUtils.dp2px(mActivity, 100));
                    linearParams.setMargins(ViewUtils.dp2px(mActivity, 5), 0, 0, 0);
                    imageView.setLayoutParams(linearParams);
                    imageView.setImageURI(Uri.parse(MyStringUtil.imageHandle(urls.get(j))));
                    // The index stored as the tag lets the same listener code serve every
                    // thumbnail; a tap on the third picture opens the preview at position 2.
                    imageView.setTag(j);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            Bundle bundle = new Bundle();
                            // The cast holds because the field was created as an ArrayList, which
                            // is Serializable.
                            bundle.putSerializable("photos", (Serializable) homworkPhotos);
                            bundle.putInt("position", position);
                            bundle.putBoolean("isSave", true);
                            Intent intent = new Intent(mActivity, PhotoPreviewActivity.class);
                            intent.putExtras(bundle);
                            mActivity.startActivity(intent);
                        }
                    });
                    homeworkImagesLayout.addView(imageView);
                }
            } else {
                ViewUtils.gone(hasFileLayout);
            }
        }
    }

    @OnClick(R.id.score_btn)
    void toScore() {
        ActivityNav.startHomeworkScoreActivity(mActivity,homeworkInfo);
    }

    @OnClick(R.id.remind_layout)
    public void onViewClicked() {
        ActivityNav.startHomeworkDetailRemindActivity(mActivity, homeworkInfo);
    }
}
