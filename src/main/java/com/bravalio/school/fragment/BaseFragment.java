/*
 * Base fragment that gives subclasses header helpers, a loading dialog and access to the AppHelper
 * singleton. mActivity is filled in onActivityCreated, so showLoading, which builds its dialog
 * from mActivity, is usable only after that callback. The header helpers look up fixed view ids
 * inside the view passed in, so that view must contain header_title, header_back_btn or
 * header_right_btn as each helper needs. The back button pops the fragment back stack.
 */
package com.bravalio.school.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravalio.school.R;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ViewUtils;

public class BaseFragment extends Fragment {
    /**
     * Stays null until onActivityCreated runs, so any use before that callback sees no activity.
     */
    public FragmentActivity mActivity;
    /**
     * One dialog reference shared by showLoading and dismissLoading, so only the most recently
     * built dialog can be dismissed.
     */
    private QMUITipDialog mQMUITipDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mActivity = getActivity();
    }

    protected void setHeaderTitle(View view, CharSequence title) {
        TextView textView = view.findViewById(R.id.header_title);
        textView.setText(title);
    }

    protected void setHeaderBackBtn(View view) {
        // Makes the back button visible and routes its clicks to onBackClick, which subclasses in
        // this package can override.
        ImageButton imageButton = view.findViewById(R.id.header_back_btn);
        ViewUtils.visible(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    protected void setHeaderRightBtn(View view, Drawable drawable) {
        TextView rightTV = view.findViewById(R.id.header_right_btn);
        ViewUtils.visible(rightTV);
        rightTV.setBackgroundDrawable(drawable);
    }

    protected void setHeaderRightBtn(View view, CharSequence title) {
        TextView rightTV = view.findViewById(R.id.header_right_btn);
        ViewUtils.visible(rightTV);
        rightTV.setText(title);
    }

    void onBackClick() {
        // Pops the top back stack entry synchronously, so the previous fragment is restored before
        // the click handler returns.
        getFragmentManager().popBackStackImmediate();
    }


    public void showLoading(){
        // Returning here keeps a second loading dialog from stacking over one already visible.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            //已被初始化且正在显示
            return;
        }
        // Once a dialog has been dismissed, each call builds a new dialog and replaces the stored
        // reference.
        mQMUITipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        mQMUITipDialog.show();
    }

    public void dismissLoading(){
        // Calling this when no dialog exists or it is already hidden does nothing.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            //已被初始化且正在显示中
            mQMUITipDialog.dismiss();
        }
    }

    protected AppHelper getAppHelper(){
        return AppHelper.getInstance();
    }
}
