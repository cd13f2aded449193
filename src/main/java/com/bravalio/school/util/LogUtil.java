/*
 * Logs text at the standard Android levels through a global isPrintLog switch. Each level splits
 * long text into chunks of LOG_MAXLENGTH characters. Every chunk is written under the tag with its
 * chunk index appended. The one-argument forms use the tag "LogUtil".
 */
package com.bravalio.school.util;

import android.util.Log;

/**
 * 类说明：Log打印工具类
 *
 */
public class LogUtil {
    /**
     * Chunk size in characters for every level.
     */
    private static int LOG_MAXLENGTH = 2000;
    /**
     * When false, every method returns without logging.
     */
    private static boolean isPrintLog = true;
    public static void v(String content) {
        v("LogUtil", content);
    }

    /**
     * Example with 4500 characters: TAG0 gets [0,2000), TAG1 gets [2000,4000), and TAG2 gets
     * [4000,4500) before the loop breaks. An empty string logs one empty chunk, and null content
     * throws at length(). The loop stops after 100 chunks, so text past 200000 characters is not
     * logged.
     */
    public static void v(String TAG, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.v(TAG + i, content.substring(start, end));
                    start = end;
                    end = (end + LOG_MAXLENGTH);
                } else {
                    Log.v(TAG + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void d(String content) {
        d("LogUtil", content);
    }

    /**
     * Same chunking as v, at debug level.
     */
    public static void d(String TAG, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.d(TAG + i, content.substring(start, end));
                    start = end;
                    end = (end + LOG_MAXLENGTH);
                } else {
                    Log.d(TAG + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void i(String content) {
        i("LogUtil", content);
    }

    /**
     * Same chunking as v, at info level.
     */
    public static void i(String TAG, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.i(TAG + i, content.substring(start, end));
                    start = end;
                    end = (end + LOG_MAXLENGTH);
                } else {
                    Log.i(TAG + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void w(String content) {
        w("LogUtil", content);
    }

    /**
     * Same chunking as v, at warn level.
     */
    public static void w(String TAG, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.w(TAG + i, content.substring(start, end));
                    start = end;
                    end = (end + LOG_MAXLENGTH);
                } else {
                    Log.w(TAG + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void e(String content) {
        e("LogUtil", content);
    }

    /**
     * Same chunking as v, at error level.
     */
    public static void e(String TAG, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.e(TAG + i, content.substring(start, end));
                    start = end;
                    end = (end + LOG_MAXLENGTH);
                } else {
                    Log.e(TAG + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
