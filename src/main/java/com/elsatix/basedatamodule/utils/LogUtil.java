/*
 * Routes all app logging through android.util.Log behind one switch, isDebug, which is fixed to
 * true, so every call logs. Overloads without a tag argument use TAG. dump() first makes sure
 * LOG_DIR exists, then runs logcat as a separate process to copy the buffered entries for TAG into
 * LOG_FILE on external storage.
 */
package com.elsatix.basedatamodule.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 日志打印工具类，所有的Log打印使用此工具类即可。
 */
public class LogUtil {
    /**
     * If true, we can log, or not.
     */
    private static final boolean isDebug = true;

    private static final String TAG="Aflamo";

    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "elsatix";//log相关路径目录
    private static final String LOG_FILE = LOG_DIR + File.separator + "CrashLog";//整体打印到文件中的文件路径
    /**
     * -d dumps the current buffer and exits, -f writes it to LOG_FILE, and -s TAG:V keeps only
     * entries tagged TAG at any level, so lines logged through the overloads that take their own
     * tag are not written.
     */
    private static final String PRINT_LOG_EXEC = "logcat -v time -f " + LOG_FILE + " -d -s " + TAG + ":V";//打印APP的log至日志文件

    /**
     * Simple text print.
     */
    public static void v(String str) {
        if (isDebug) {
            Log.v(TAG, str);
        }
    }

    /**
     * Simple text print.
     */
    public static void d(String str) {
        if (isDebug) {
            Log.d(TAG, str);
        }
    }

    /**
     * Simple text print.
     */
    public static void d(String tag, String str) {
        if (isDebug) {
            Log.d(tag, str);
        }
    }

    /**
     * Simple text print.
     *
     * @param str 要打印的log
     */
    public static void i(String str) {
        if (isDebug) {
            Log.i(TAG, str);
        }
    }

    public static void i(String tag, String str) {
        if (isDebug) {
            Log.i(tag, str);
        }
    }


    public static void w(String str) {
        if (isDebug) {
            Log.w(TAG, str);
        }
    }


    public static void e(String str) {
        if (isDebug) {
            Log.e(TAG, str);
        }
    }


    public static void e(String tag, String str) {
        if (isDebug) {
            Log.e(tag, str);
        }
    }
    public static void e(String str, Throwable throwable) {
        if (isDebug) {
            Log.e(TAG, str, throwable);
        }
    }


    public static void wtf(String str) {
        if (isDebug) {
            Log.wtf(TAG, str);
        }
    }

    /**
     * 打印调用方法错误。
     */
    public static void d(String str, Throwable tr) {
        if (isDebug) {
            Log.d(TAG, str, tr);
        }
    }

    /**
     * 验证存放Log日志的目录和相关文件是否存在,如果存在返回true，创建失败或者不存在返回false
     */
    private static boolean checkLogDirectoryAndFiles() {
        File file = new File(LOG_DIR);
        if (file.exists()) {
            return true;
        } else {
            // mkdirs returns false when the directory cannot be made, and dump then does nothing
            // and logs nothing.
            return file.mkdirs();
        }
    }

    /**
     * 打印APP相关的Log到LOG_FILE路径中
     */
    public static void dump() {
        if (checkLogDirectoryAndFiles()) {
            try {
                // exec starts logcat and returns without waiting for it, so LOG_FILE may still be
                // incomplete when dump returns.
                Runtime.getRuntime().exec(PRINT_LOG_EXEC);
            } catch (IOException e) {
                e("Can't print log with runtime", e);
            }
        }
    }
}
