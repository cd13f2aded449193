/*
 * Checks text for null, emptiness or blankness, and copies text to the system clipboard.
 */
package com.bravalio.school.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 文本工具
 */
public class MyTextUtils {

    /** null or empty */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** null, empty or only blanks */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Scans every character, and the first non-whitespace one ends the scan with false, so
        // both "" and a string of only spaces and tabs count as blank.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /** 复制到剪切板 */
    public static void setClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and plain text, and it replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
    }
}
