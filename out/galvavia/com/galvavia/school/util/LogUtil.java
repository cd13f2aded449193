/*
 * Logs messages at five Android levels, splitting long text into pieces of LOG_MAXLENGTH
 * characters that are each sent as a separate entry. All output is gated by isPrintLog, and the
 * one-argument forms use the tag "LogUtil". Every two-argument method runs the same chunking loop
 * and changes only the Log level it calls.
 */
package com.galvavia.school.util;

import android.util.Log;

/**
 *
 * # 调试信息
 * # Android Studio 执行方式:
 * # 1. Android Studio 中输入: adb logcat[过滤命令] -v time > [保存路径\*.txt]
 * # 注意此处 ' > ' 左右必须都是空格，否则报错
 * # 保存文件到指定目录,器文件后缀名都是txt格式，但里面可以保存多种格式文本及log标签等
 * # 也可以调用当前 LogUtil类，选择合适的等级进行打印
 * # 长文本按 LOG_MAXLENGTH 分段输出，最多 100 段
 *
 */
public class LogUtil {
    /**
     * Chunk size in characters; with the 100-pass loop, at most 200000 characters of one message
     * are logged and the rest is dropped.
     */
    private static int LOG_MAXLENGTH = 2000;
    /**
     * Checked on every call; false silences all five levels.
     */
    private static boolean isPrintLog = true;//是否打印log开关，有即打印

    public static void v(String str) {
        v("LogUtil", str);
    }

    /**
     * Each chunk's tag gets its index appended, so "Net" becomes "Net0", "Net1" and so on. For
     * 4500 characters: 4500 > 2000 logs 0 to 2000, 4500 > 4000 logs 2000 to 4000, then 4500 > 6000
     * fails and 4000 to 4500 is the last piece. Exactly 2000 characters give one chunk, an empty
     * text gives one empty entry, and a null str throws NullPointerException at length().
     */
    public static void v(String tag, String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.v(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.v(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void d(String str) {
        d("LogUtil", str);
    }

    /**
     * Same chunking and tag numbering as v, at debug level.
     */
    public static void d(String tag, String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.d(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void i(String str) {
        i("LogUtil", str);
    }

    /**
     * Same chunking as v, at info level.
     */
    public static void i(String tag, String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.i(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void w(String str) {
        w("LogUtil", str);
    }

    /**
     * Same chunking as v, at warn level.
     */
    public static void w(String tag, String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.w(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.w(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void e(String str) {
        e("LogUtil", str);
    }

    /**
     * Same chunking as v, at error level.
     */
    public static void e(String tag, String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
