/*
 * Switches a screen between a data view and an inflated tip overlay that shows a loading, failure
 * or no-data message. The constructors store the host container, an optional data view and a
 * callback, then init inflates the overlay, adds it to the container and, by default, enters the
 * loading state. Each show method first calls changeToTip or changeToData to swap visibility
 * between the two views, then sets the button's enabled state, text and spinner. A tap on an
 * enabled button goes back to loading and asks the callback for data, so the caller must later
 * call a success, failure or no-data method.
 */
package com.bravalio.school.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.bravalio.school.R;

public class ViewTipModule {

    private Context mContext;
    private ViewGroup mMainLayout;
    private View mDataLayot;
    private Callback mCallBack;
    private View mTipLayot;
    private Button tipBtn;
    private ImageView tipImage;
    private QMUILoadingView mLoadingView;
    /**
     * Only the five-argument constructor can set this to false; the other constructors leave it
     * true.
     */
    private boolean mIsDefaultLoading = true;


    public ViewTipModule(Context context, ViewGroup mainLayout, View dataLayout, boolean isDefaultLoading, Callback callback) {
        mContext = context;
        mMainLayout = mainLayout;
        mDataLayot = dataLayout;
        mCallBack = callback;
        mIsDefaultLoading = isDefaultLoading;
        init();
    }

    /**
     * Because mIsDefaultLoading stays true, the overlay starts in the loading state.
     */
    public ViewTipModule(Context context, ViewGroup mainLayout, View dataLayout, Callback callback) {
        mContext = context;
        mMainLayout = mainLayout;
        mDataLayot = dataLayout;
        mCallBack = callback;
        init();
    }

    @Deprecated
    public ViewTipModule(Context context, ViewGroup mainLayout, Callback callback) {
        // A null data view means every state change affects only the tip overlay.
        this(context, mainLayout, null, callback);
    }

    /**
     * This must run after the fields are assigned, because it reads mContext, mMainLayout,
     * mCallBack and mIsDefaultLoading.
     */
    void init() {
        mTipLayot = LayoutInflater.from(mContext).inflate(R.layout.common_tip, null);
        mLoadingView = mTipLayot.findViewById(R.id.loading_v);
        tipBtn = (Button) mTipLayot.findViewById(R.id.refresh_btn);
        tipImage = (ImageView) mTipLayot.findViewById(R.id.tip_img);
        tipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before getData is called, so the button is already disabled and
                // a second tap cannot start another request while one is pending.
                showLoadingView();
                if (mCallBack != null) {
                    mCallBack.getData();
                }
            }
        });

        // The overlay fills the container and is added after the existing children, so in a
        // frame-style container it is drawn above the data view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mMainLayout.addView(mTipLayot, params);
        // When this is false, no state is set here, and the caller must choose the first state.
        if (mIsDefaultLoading) {
            showLodingState();
        }
    }

    public void showLodingState() {
        changeToTip();
        showLoadingView();
    }

    /**
     * The constructor's loading path and the retry tap both use this method; it changes only the
     * spinner and the button, not which view is visible.
     */
    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        tipBtn.setEnabled(false);
        tipBtn.setText(mContext.getResources().getString(R.string.loading));
    }

    public void showSuccessState() {
        changeToData();
    }

    public void showFailState() {
        changeToTip();
        // Among the show methods, only this one enables the button, so the failure state is the
        // only one that offers a retry through the callback.
        tipBtn.setEnabled(true);
        mLoadingView.setVisibility(View.GONE);
        tipBtn.setText(mContext.getResources().getString(R.string.load_fail));
    }

    public void showNoDataState() {
        changeToTip();
        tipBtn.setEnabled(false);
        mLoadingView.setVisibility(View.GONE);
        tipBtn.setText(mContext.getResources().getString(R.string.no_data));
    }

    /**
     * This builds on showNoDataState, clears the text and uses the image as the button's
     * background; an id of zero or less keeps the current background.
     */
    public void showNoDataStateWithImg(int imgResId) {
        showNoDataState();
        mTipLayot.setClickable(false);
        tipBtn.setText("");
        if (imgResId > 0) {
            tipBtn.setBackgroundResource(imgResId);
        }
    }

    /**
     * Unlike the image-only variant, the image goes into the separate tip image view, and the text
     * stays on the button.
     */
    public void showNoDataStateWithImgAndText(int imgResId, String text) {
        showNoDataState();
        mTipLayot.setClickable(false);
        tipBtn.setText(text);
        if (imgResId > 0) {
            tipImage.setVisibility(View.VISIBLE);
            tipImage.setBackgroundResource(imgResId);
        }
    }

    /**
     * This follows the same steps as showNoDataState(), but the message comes from a string
     * resource; the String overload below takes literal text.
     */
    public void showNoDataState(int strResId) {
        changeToTip();
        tipBtn.setEnabled(false);
        mLoadingView.setVisibility(View.GONE);
        tipBtn.setText(mContext.getResources().getString(strResId));
    }

    public void showNoDataState(String tipText) {
        changeToTip();
        tipBtn.setEnabled(false);
        mLoadingView.setVisibility(View.GONE);
        tipBtn.setText(tipText);
    }

    public void hideDataLayout() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
    }

    /**
     * Both views end up gone, so the container shows neither data nor a tip.
     */
    public void hideAllLayout() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
        mTipLayot.setVisibility(View.GONE);
    }

    /**
     * A null data view is skipped, so only the overlay is hidden.
     */
    private void changeToData() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.VISIBLE);
        }
        mTipLayot.setVisibility(View.GONE);
    }

    private void changeToTip() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
        mTipLayot.setVisibility(View.VISIBLE);
    }


    /**
     * getData runs from a click listener, so it is called on the UI thread.
     */
    public interface Callback {

        void getData();
    }


}
