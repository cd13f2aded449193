/*
 * Gives older screens a shared onCreate that records the class's simple name and the activity
 * itself. It adds header helpers that do nothing when the layout lacks the view, and a single
 * loading dialog. The header helpers use findViewById, so they only work after the subclass has
 * called setContentView.
 */
package com.bravalio.school.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalio.school.R;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ViewUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the older screens that call setContentView themselves and use the plain header
 * (header_back_btn, header_title, header_right_btn).
 */
public class BaseActivity extends AppCompatActivity {
    protected String TAG;
    public Activity mActivity;
    private QMUITipDialog mQMUITipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // mActivity is only set here. Anything that uses it, such as showLoading, must run after
        // this onCreate.
        mActivity = this;
    }

    /** 返回按钮 */
    protected void setHeaderBackBtn() {
        View backBtn = findViewById(R.id.header_back_btn);
        if (backBtn != null) {
            ViewUtils.visible(backBtn);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hook runs before finish, so a subclass can act while the activity is
                    // still alive. The default does nothing.
                    onBackBtnClick();
                    finish();
                }
            });
        }
    }

    protected void onBackBtnClick() {
        // empty impl
    }

    protected void setHeaderTitle(CharSequence title) {
        TextView titleText = findViewById(R.id.header_title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    protected void setHeaderRightBtn(CharSequence name) {
        TextView rightBtn = findViewById(R.id.header_right_btn);
        if (rightBtn != null) {
            ViewUtils.visible(rightBtn);
            rightBtn.setText(name);
        }
    }

    protected TextView getHeaderRightBtn() {
        return findViewById(R.id.header_right_btn);
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    public void showLoading() {
        // A dialog that is already showing is kept, so repeated calls do not stack dialogs.
        // Otherwise a new dialog is built and shown each time.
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
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a loading dialog from staying open for a destroyed activity.
        dismissLoading();
    }
}
