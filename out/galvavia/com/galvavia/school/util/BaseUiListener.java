/*
 * Shows the error text of a failed tauth UI callback as a Toasty error toast using the application
 * context; cancel and completion do nothing unless a subclass overrides them.
 */
package com.galvavia.school.util;

import com.galvavia.school.base.App;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import es.dmoral.toasty.Toasty;

public class BaseUiListener implements IUiListener {

    @Override
    public void onError(UiError uiError) {
        Toasty.error(App.getAppContext(), uiError.errorMessage).show();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
    }
}
