/*
 * Static wrappers over android.util.Log at info, debug, warn and error level. d and debug write
 * the same debug entry, and only i also accepts a caller-chosen tag.
 */
package com.elsatix.cloud.framework.util;

import android.util.Log;

/**
 * 云管家SDK日志工具，所有日志经由 android.util.Log 输出。
 * Messages without a tag use {@link #TAG}. A null message is printed as "null", since
 * android.util.Log rejects null messages.
 */
public class ITALogger {

    private static final String TAG = "ITACloud";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg, Throwable tr) {
        Log.d(TAG, String.valueOf(msg), tr);
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Passing the throwable lets Log append its stack trace after the message.
     */
    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
