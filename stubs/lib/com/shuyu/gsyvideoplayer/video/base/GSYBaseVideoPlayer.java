// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer, a video
// renderer): plays the URL with android.widget.VideoView, showing the thumbnail until playback
// starts, under a bar with back button, title and full-screen button.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;
    private String url;
    private int pausedAt = -1;
    private boolean touchWidget = true;
    private VideoAllCallBack callBack;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setVisibility(GONE);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        bar.addView(backButton);
        bar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        videoView.setOnPreparedListener(mp -> {
            thumbContainer.setVisibility(GONE);
            if (callBack != null) callBack.onPrepared(url);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) callBack.onPlayError(url, what, extra);
            // Returning false makes VideoView show its own error dialog, which the library doesn't
            // have. The dialog's button then calls the completion listener, so onAutoComplete
            // follows onPlayError here.
            return false;
        });
        // A tap only pauses or resumes, unlike the library, where it shows or hides the player's
        // controls.
        videoView.setOnClickListener(v -> {
            if (!touchWidget) return;
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
    }

    /** Sets the video; cacheWithPlay (caching while playing) isn't done, the URL is streamed. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return url != null && !url.isEmpty();
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** false: taps on the video no longer pause and resume it. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWidget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        // Several players can play at once here. In the library, one shared media player means
        // that starting a video stops the one before.
        GSYVideoManager.register(this);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (pausedAt >= 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = -1;
        }
    }

    /** Stops playback and frees the player. */
    public void release() {
        videoView.stopPlayback();
    }
}
