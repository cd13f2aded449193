/*
 * Implements the QQ login SDK's UI callback so that an error shows a short toast with its message,
 * while completion and cancellation do nothing.
 */
package com.bravalio.school.util;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError e) {
        ToastUtil.INSTANCE.error(e.errorMessage,Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancel() {

    }
}
