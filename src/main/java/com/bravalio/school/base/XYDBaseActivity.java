/*
 * Binds a data-binding layout and runs a fixed sequence of setup hooks, then offers shared header
 * and top-bar helpers, a loading dialog and a container for RxJava subscriptions. onCreate locks
 * portrait and inflates the layout from getLayoutId. It then calls initGetBundle, initAdapter,
 * initListener, initData and initLifeCycle in that order. Of these, initGetBundle, initAdapter and
 * initLifeCycle default to doing nothing, while initListener and initData must be supplied.
 * onDestroy closes any loading dialog and clears subscriptions registered through addDisposable.
 */
package com.bravalio.school.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ViewUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * SV is the data-binding class generated for the layout that getLayoutId returns; bindingView
 * holds its instance after onCreate.
 */
public abstract class XYDBaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected String TAG;
    public SV bindingView;
    public Activity me;
    private QMUITipDialog mQMUITipDialog;
    private CompositeDisposable compositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        Logger.e("onCreate -----> %s", TAG);
        me = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bindingView = DataBindingUtil.setContentView(me, getLayoutId());
        // Reading the launch bundle first lets the adapter, listener and data hooks use its
        // values; initLifeCycle runs last, after initData.
        initGetBundle();
        initAdapter();
        initListener();
        initData();
        initLifeCycle();
    }

    protected void initGetBundle() {
    }

    protected void initAdapter() {
    }

    protected void initLifeCycle() {
    }

    /**
     * 获取图片路径
     */
    protected String getPath() {
        // Uses the external cache folder; mkdirs runs on every call and its false result for an
        // existing folder is ignored.
        String path = getExternalCacheDir().getAbsolutePath() + "/images/";
        new File(path).mkdirs();
        return path;
    }

    protected abstract int getLayoutId();

    protected abstract void initListener();

    protected abstract void initData();

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void initTopView(String title){
        ImageButton mBackBtnImg=findViewById(R.id.header_back_btn);
        ViewUtils.visible(mBackBtnImg);
        TextView mTitleTxt=findViewById(R.id.header_title);
        if (mBackBtnImg!=null) {
            mBackBtnImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onBackBtnClick runs before finish, so a subclass can act while the activity
                    // is still alive.
                    onBackBtnClick();
                    finish();
                }
            });
        }
        // A null or empty title leaves the header text from the layout unchanged.
        if (!TextUtils.isEmpty(title)) {
            mTitleTxt.setText(title);
        }
    }

    /**
     * Sets only the title and wires no back button; the title is skipped if the view is absent.
     */
    protected void initNoBackTopView(String title){
        TextView mTitleTxt=findViewById(R.id.header_title);
        if (mTitleTxt!=null) {
            mTitleTxt.setText(title);
        }
    }

    protected void setHeaderRightBtn(CharSequence name){
        TextView rightBtn=findViewById(R.id.header_right_btn);
        ViewUtils.visible(rightBtn);
        rightBtn.setText(name);
    }

    protected LinearLayout getTopRightLayoutBtn(){
        return findViewById(R.id.header_right_layout);
    }

    /**
     * Hook called by the back button from initTopView just before finish.
     */
    protected void onBackBtnClick() {
        // empty impl
    }

    protected void initTopBarQmui(String title){
        QMUITopBar mTopBar=findViewById(R.id.top_bar);
        mTopBar.setTitle(title);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    protected void initTopBarQmui(String title,boolean isShowBackBtn){
        QMUITopBar mTopBar=findViewById(R.id.top_bar);
        mTopBar.setTitle(title);
        // With isShowBackBtn false no back button is added; the one-argument overload always adds
        // one.
        if (isShowBackBtn) {
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds the bar like the two-argument initTopBarQmui, but returns it so the caller can add
     * more buttons or change it.
     */
    protected QMUITopBar getTopBarQmui(String title,boolean isShowBackBtn){
        QMUITopBar mTopBar=findViewById(R.id.top_bar);
        mTopBar.setTitle(title);
        if (isShowBackBtn) {
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return mTopBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog and clearing subscriptions here keeps later callbacks and the dialog
        // from outliving the activity.
        dismissLoading();
        dispose();
    }

    /*******普通Loading***************************************************************************/
    public void showLoading() {
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            return;
        }
        mQMUITipDialog = new QMUITipDialog.Builder(me)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        mQMUITipDialog.show();
    }

    public void showLoading(String msg) {
        // Unlike the no-argument version, an open dialog is replaced, so the new message always
        // shows.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
        mQMUITipDialog = new QMUITipDialog.Builder(me)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        mQMUITipDialog.show();
    }

    public void dismissLoading() {
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
        }
    }


    /*******RXJAVA 通用方法***************************************************************************/

    public void addDisposable(Disposable disposable) {
        // Created lazily on first use, so screens without subscriptions allocate nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear disposes current subscriptions but keeps the container usable for later
            // additions.
            compositeDisposable.clear();
        }
    }

    /** Shares a text to a WeChat chat (used by the face-search results). */
    public void wxShareTxt(String text) {
        com.bravalio.school.util.WxShareUtils.shareText(this, "YOUR_WECHAT_APP_ID", text);
    }
}
