package cn.daldaria.common.util;

import android.content.Context;

import cn.daldaria.common.app.ResourcesManager;

/**
 * The library's log calls, passed on to android.util.Log.
 */
public class Log {
    private static final String DEFAULT_TAG = "daldaria";

    /**
     * The app's package name once ResourcesManager.init has run, else a fixed tag.
     */
    public static String getApplicationTag() {
        Context context = ResourcesManager.getAppContext();
        // Before init there is no context, so early log lines go under the fixed tag.
        return context != null ? context.getPackageName() : DEFAULT_TAG;
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // The message is empty and the throwable is passed, so its stack trace is what gets
        // logged.
        android.util.Log.e(tag, "", tr);
    }
}
