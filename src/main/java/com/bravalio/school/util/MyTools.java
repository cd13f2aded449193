/*
 * Small helpers: trimmed text from views, hiding the soft keyboard for a view's window, opening
 * the dialer, and masking phone numbers.
 */
package com.bravalio.school.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 常用小工具
 */
public class MyTools {

    public static String getTextViewStr(TextView textView) {
        // Leading and trailing whitespace is dropped, so a field holding only spaces yields an
        // empty string.
        return textView.getText().toString().trim();
    }

    public static String getEdittextStr(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** 隐藏软键盘 */
    public static void hideInputSoftFromWindowMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 拨打电话 */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer and does not place the call; NEW_TASK
        // lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 手机号中间四位显示为* */
    public static String Phone(String phone) {
        // Only 11-character strings are masked, and null or any other length comes back unchanged;
        // e.g. 12345678901 becomes 123****8901.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
