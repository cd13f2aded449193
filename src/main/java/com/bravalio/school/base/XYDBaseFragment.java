package com.bravalio.school.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Data-binding fragment: binds getRootLayoutResID(), then runs initData(); onLazyLoadOnce()
 * runs the first time each view of the fragment is both resumed and shown (on resume, or on show()
 * after a hidden add), so a view a pager destroys and builds again is set up and loaded again.
 */
public abstract class XYDBaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected String TAG = getClass().getSimpleName();
    public SV bindingView;
    public FragmentActivity mActivity;
    private QMUITipDialog mQMUITipDialog;
    private boolean isLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, getRootLayoutResID(), container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadOnceIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoadOnceIfShown();
    }

    // The fragment is already resumed in onResume, and isHidden() already gives the new state in
    // onHiddenChanged.
    private void lazyLoadOnceIfShown() {
        if (!isLazyLoaded && isResumed() && !isHidden()) {
            isLazyLoaded = true;
            onLazyLoadOnce();
        }
    }

    protected abstract int getRootLayoutResID();

    protected abstract void initData();

    /** 首次可见时加载一次 */
    protected void onLazyLoadOnce() {
    }

    public void showLoading() {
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
    public void onDestroyView() {
        dismissLoading();
        isLazyLoaded = false;
        super.onDestroyView();
    }
}
