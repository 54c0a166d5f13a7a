/*
 * Holds one Context set by init and hands out system services from it. Most getters cast the
 * result of getSystemService for a fixed service name, while the package manager and content
 * resolver come straight from the Context and the wallpaper manager from
 * WallpaperManager.getInstance. init must run before any getter, since each one dereferences the
 * stored Context.
 */
package cn.daldaria.common.app;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

public class SystemManager {
    /**
     * Shared by every getter; null until init runs.
     */
    private static Context sContext;

    /**
     * Calling again replaces the Context for later calls; no service is cached, so every getter
     * performs a fresh lookup on whichever Context is stored at that moment.
     */
    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Each cast matches the service name passed in, so a getter returns the manager type named in
     * its return type.
     */
    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static ActivityManager getActivityManager() {
        return (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static PackageManager getPackageManager() {
        return sContext.getPackageManager();
    }

    public static ContentResolver getContentResolver() {
        return sContext.getContentResolver();
    }

    public static AlarmManager getAlarmManager() {
        return (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
    }

    public static Vibrator getVibrator() {
        return (Vibrator) sContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static LocationManager getLocationManager() {
        return (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static WallpaperManager getWallpaperManager() {
        return WallpaperManager.getInstance(sContext);
    }
}
