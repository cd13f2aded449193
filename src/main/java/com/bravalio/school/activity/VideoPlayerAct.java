/*
 * Plays a single video with a cover thumbnail. initData reads the thumbnail and video URLs from
 * the launching intent's extras and passes them to init, which configures the bound player, wires
 * its fullscreen and back buttons to an OrientationUtils helper, and starts playback. The
 * lifecycle overrides forward pause and resume to the player. On destroy they release all videos
 * through GSYVideoManager and then the orientation listener. The back key first leaves landscape
 * through the same fullscreen button before the activity closes, so init must have created
 * orientationUtils before back is pressed.
 */
package com.bravalio.school.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActVideoPlayerBinding;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.LogUtil;

public class VideoPlayerAct extends XYDBaseActivity<ActVideoPlayerBinding> {

    // 显示缩略图imageview地址
    private String imaUrl = "";
    // 视频url地址
    private String videoUrl = "";
    // 创建OrientationUtils对象
    private OrientationUtils orientationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_player;
    }

    @Override
    protected void initData() {
        // The empty-string defaults remain only when the intent has no extras at all; if extras
        // exist but a key is missing, getString yields null for that field.
        Bundle bundle=this.getIntent().getExtras();
        if(bundle!=null){
            imaUrl = bundle.getString("img_url");
            videoUrl = bundle.getString("video_url");
        }
        init();
    }

    @Override
    protected void initListener() {
    }

    /**
     * 初始化视频
     */
    private void init() {
        LogUtil.d(TAG, "图片地址:" + imaUrl+"，视频地址:"+videoUrl);
        bindingView.videoPlayer.setUp(videoUrl,
                true, "播放视频");
        // The cover view is built here, filled through GlideImgManager, and then handed to the
        // player as its thumbnail.
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImgManager.glideLoader(imaUrl,imageView);
        bindingView.videoPlayer.setThumbImageView(imageView);
        bindingView.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        bindingView.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, bindingView.videoPlayer);
        // The player's fullscreen button is routed to OrientationUtils.resolveByClick, so entering
        // and leaving fullscreen rotates the screen; onBackPressed depends on this by clicking the
        // same button.
        bindingView.videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
        });
        //是否可以滑动调整
        bindingView.videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        bindingView.videoPlayer.getBackButton().setOnClickListener(v -> {
            onBackPressed();
        });
        //启动播放
        bindingView.videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindingView.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindingView.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player resources held by GSYVideoManager; the null check covers an activity
        // destroyed before init ran.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, back acts like a fullscreen-button tap that rotates back through
            // resolveByClick and keeps the activity open, so a second back press is needed to
            // close it.
            bindingView.videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清空回调
        bindingView.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
