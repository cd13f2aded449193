package com.bravalio.school.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the parameters of the rxhttp Encrypt params (GetEncryptParam, PostEncryptFormParam,
 * PostEncryptJsonParam). The original scheme is not in the sources; this is its plainest working
 * form: the UTF-8 bytes as Base64 on one line.
 */
public class MyEncryptUtil {

    public static String encode(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
