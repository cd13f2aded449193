// Stand-in for razerdp.basepopup.BasePopupWindow (BasePopup 2.x): a popup over the Activity with
// a dimmed background, showing the view from onCreateContentView() (made in the constructor);
// tapping the background dismisses it. The show and dismiss animations run on the view from
// onCreateAnimateView(), or the content view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    /** Told when the popup has gone. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final View contentView;
    private final FrameLayout container;
    private final PopupWindow popupWindow;
    private Animation dismissAnimation;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.parseColor("#8f000000"));
        contentView = onCreateContentView();
        container.setOnClickListener(v -> dismiss());
        // Taps on the content stay in the popup.
        contentView.setClickable(true);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            dismissing = false;
            container.removeView(contentView);
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    public abstract View onCreateContentView();

    /** The view the animations run on; null means the content view. */
    protected View onCreateAnimateView() {
        return null;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for onCreateContentView(), keeping its root's layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Gives each of views the same click listener. */
    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }

    public Context getContext() {
        return context;
    }

    /** The dismiss animation; an empty one when the popup has none. */
    public Animation getDismissAnimation() {
        if (dismissAnimation == null) dismissAnimation = onCreateDismissAnimation();
        if (dismissAnimation == null) dismissAnimation = new AnimationSet(false);
        return dismissAnimation;
    }

    /** Slides vertically from fromY to toY (fractions of the view's height) in durationMillis. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    protected int dipToPx(float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** true lets the popup cover the status bar too. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        popupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    /** true puts the dimmed background below the anchor only; an anchored popup always does. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the popup over the whole Activity, its content centred unless it says otherwise. */
    public void showPopupWindow() {
        attachContent(Gravity.CENTER);
        if (!(context instanceof Activity)) return;
        View decor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup below anchor, its content at the top of the space there. */
    public void showPopupWindow(View anchor) {
        attachContent(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        popupWindow.showAsDropDown(anchor);
        startShowAnimation();
    }

    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) return;
        Animation animation = getDismissAnimation();
        long duration = Math.max(animation.getDuration(), 0);
        dismissing = true;
        if (duration > 0) {
            // Keeps the end state until the window goes, so the content doesn't jump back.
            animation.setFillAfter(true);
            animateView().startAnimation(animation);
        }
        // As in BasePopup 2.2, the window goes on a later turn of the loop, even without an
        // animation, so a dismiss listener set right after dismiss() is still told.
        container.postDelayed(popupWindow::dismiss, duration);
    }

    private void attachContent(int defaultGravity) {
        if (contentView.getParent() != null) return;
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) params.gravity = defaultGravity;
        container.addView(contentView, params);
    }

    private void startShowAnimation() {
        Animation animation = onCreateShowAnimation();
        if (animation != null) animateView().startAnimation(animation);
    }

    private View animateView() {
        View view = onCreateAnimateView();
        return view != null ? view : contentView;
    }
}
