// Stand-in for com.tencent.tauth.IUiListener (QQ open SDK): the outcome of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
