/*
 * Routes log messages at numbered levels through a lazily created singleton. The static shortcuts
 * each pick a level and go through a() to the instance method a(int, ...), which passes every
 * message to e.a.b and, when d.a.a(c.b, level) is true, also to the per-instance b_3. Each b_3 is
 * built from c_3, which the static initializer builds once from the settings in c and the log file
 * location chosen by c(). The first call after an instance is created writes a version line before
 * the message, and b() closes b_3 and drops the singleton.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class f {

    /**
     * 获取日志输出入口
     */
    public static f a() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner one stops two threads that both saw null from each creating an instance. Setting
        // d_3 here makes the next a(int, ...) call write the version line.
        if (a_3 == null) {
            synchronized (f.class) {
                if (a_3 == null) {
                    a_3 = new f();
                    // 需要打印版本信息
                    d_3 = true;
                }
            }
        }
        return a_3;
    }

    private f() {

    };

    /**
     * 记录级别 1 的日志
     */
    public final static void a(String tag, String msg) {
        a().a(1, tag, msg, null);
    }

    /**
     * 记录级别 2 的日志
     */
    public final static void b(String tag, String msg) {
        a().a(2, tag, msg, null);
    }

    /**
     * 记录级别 2 的日志，附带异常
     */
    public final static void a(String tag, String msg, Throwable tr) {
        a().a(2, tag, msg, tr);
    }

    /**
     * 记录级别 4 的日志
     */
    public final static void c(String tag, String msg) {
        a().a(4, tag, msg, null);
    }

    /**
     * 记录级别 8 的日志
     */
    public final static void d(String tag, String msg) {
        a().a(8, tag, msg, null);
    }

    /**
     * 记录级别 16 的日志
     */
    public final static void e(String tag, String msg) {
        a().a(16, tag, msg, null);
    }

    /**
     * 记录级别 16 的日志，附带异常
     */
    public final static void b(String tag, String msg, Throwable tr) {
        a().a(16, tag, msg, tr);
    }

    /**
     * 释放所有实例
     */
    public static void b() {
        synchronized (f.class) {

            // Closes b_3 of the current instance before the reference is cleared; the next a()
            // call builds a fresh instance whose b_3 is made from the shared c_3.
            a().d();

            if (null != a_3) {
                a_3 = null;
            }

        }
    }

    protected static File c() {
        File logFile;
        String fileName = c.d;

        boolean useExternal = false;
        // Any failure while reading d.b.b() leaves useExternal false, so the file falls back to
        // the directory from com.tencent.open.utils.e.c().
        try {
            d.c info = d.b.b();
            //空间是否足够
            useExternal = null != info && info.c() > c.f;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        if (useExternal) {
            logFile = new File(Environment.getExternalStorageDirectory(), fileName);
        } else {
            logFile = new File(com.tencent.open.utils.e.c(), fileName);
        }

        return logFile;
    }

    /**
     * Log输出
     *
     * @param level     日志级别
     * @param tag       标签
     * @param message   要输出的信息
     * @param throwable 附加输出的异常
     */
    protected void a(int level, String tag, String message, Throwable throwable) {

        // The version line is written only when e.b() returns a non-empty string; otherwise d_3
        // stays true and the next call tries again. If b_3 is null the method returns before
        // writing either the version line or the message.
        if (d_3) {
            String versionInfo = com.tencent.open.utils.e.b();
            if (!TextUtils.isEmpty(versionInfo)) {
                versionInfo = versionInfo + " SDK_VERSION:3.3.3.lite";

                if (b_3 == null) {
                    return;
                }

                e.a.b(32, Thread
                        .currentThread(), System.currentTimeMillis(), "openSDK_LOG", versionInfo, null);

                //手动强制写入， 不经过阈值判断
                b_3.b(32, Thread
                        .currentThread(), System.currentTimeMillis(), "openSDK_LOG", versionInfo, null);

                //finally don't log twice
                d_3 = false;
            }
        }

        e.a.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);

        // Every message reaches e.a.b; b_3 receives it only when d.a.a(c.b, level) returns true.
        if (d.a.a(c.b, level)) {

            if (b_3 == null) {
                return;
            }

            b_3.b(level, Thread
                    .currentThread(), System.currentTimeMillis(), tag, message, throwable);
        }

    }

    /**
     * 始终关闭
     */
    protected void d() {
        // After this, b_3 is null, so later a(int, ...) calls still reach e.a.b but return at the
        // b_3 checks.
        if (null != b_3) {
            b_3.a();
            b_3.b();
            b_3 = null;
        }
    }

    /**
     * Built once when the class loads, so the log file location from c() is fixed from then on and
     * shared by every instance.
     */
    protected static final b c_3;

    static {

        int maxFileCount = c.m;

        long fileAge = c.n;

        File logFile = c();

        c_3 = new b(logFile, maxFileCount, c.g, c.h, c.c, c.i, 10,
                c.e, fileAge);
    }


    protected a b_3 = new a(c_3);
    public static f a_3;
    private static boolean d_3 = false;
}
