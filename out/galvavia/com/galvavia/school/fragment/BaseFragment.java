/*
 * Base fragment that gives subclasses the hosting activity, helpers for a shared header layout,
 * and a single loading dialog. mActivity is filled in onActivityCreated, so anything using it,
 * such as showLoading, must run after that callback. The header helpers look up fixed ids inside
 * the root view passed in; that root must contain them, or findViewById returns null and the next
 * call throws NullPointerException.
 */
package com.galvavia.school.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvavia.school.R;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ViewUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class BaseFragment extends Fragment {
    public FragmentActivity mActivity;
    private QMUITipDialog mQMUITipDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached so that subclasses and showLoading can reach the activity without calling
        // getActivity each time; it stays null until this point.
        mActivity = getActivity();
    }

    protected void setHeaderTitle(View root, CharSequence title) {
        TextView headerTitle = root.findViewById(R.id.header_title);
        headerTitle.setText(title);
    }

    protected void setHeaderBackBtn(View root) {
        ImageButton headerBackBtn = root.findViewById(R.id.header_back_btn);
        ViewUtils.visible(headerBackBtn);
        // Clicking the back button goes through onBackClick, which subclasses in the same package
        // can override.
        headerBackBtn.setOnClickListener(view -> onBackClick());
    }

    /**
     * Both overloads write to the same right-hand header view: this one sets its background, the
     * other sets its text.
     */
    protected void setHeaderRightBtn(View root, Drawable drawable) {
        TextView headerBackBtn = root.findViewById(R.id.header_right_btn);
        ViewUtils.visible(headerBackBtn);
        headerBackBtn.setBackgroundDrawable(drawable);
    }

    protected void setHeaderRightBtn(View root, CharSequence text) {
        TextView headerBackBtn = root.findViewById(R.id.header_right_btn);
        ViewUtils.visible(headerBackBtn);
        headerBackBtn.setText(text);
    }

    void onBackClick() {
        // Pops the top back-stack entry synchronously, so the previous fragment is shown before
        // this call returns.
        getFragmentManager().popBackStackImmediate();
    }

    public void showLoading() {
        // While a dialog is still showing, the call does nothing, so repeated calls never stack
        // dialogs; once it has been dismissed, a fresh dialog is built.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            return;
        }
        mQMUITipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        mQMUITipDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if no dialog has been created yet or the last one is already hidden.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }
}
