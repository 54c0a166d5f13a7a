package com.calromex.Louca_Automotive.new_.helper;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small static helpers shared by screens and adapters.
 */
public class AppUtils {

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", the form a request's DateCreated is sent in.
     */
    public static String getDateCreated() {
        // Locale.US keeps Latin digits whatever the device language, and HH is the 24-hour clock.
        // A new formatter per call shares no state between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Shows a toast; isLong picks the long duration.
     */
    public static void showToast(Context context, String message, boolean isLong) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
