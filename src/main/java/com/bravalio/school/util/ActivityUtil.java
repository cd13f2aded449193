/*
 * Starts another activity from the current one, optionally with extras, closing the caller, or
 * waiting for a result; the overload without a bundle delegates to the fuller one with null.
 */
package com.bravalio.school.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityUtil {

    /**
     * @param isFinish 跳转后关闭当前页面
     */
    public static void goForward(Activity activity, Class<?> cls, boolean isFinish) {
        goForward(activity, cls, null, isFinish);
    }

    public static void goForward(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        // A null bundle simply adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // finish() runs after startActivity, so the new page is already requested when the caller
        // closes; with isFinish false the caller stays behind it.
        if (isFinish) {
            activity.finish();
        }
    }

    /** 跳转并等待结果 */
    public static void goForward(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
