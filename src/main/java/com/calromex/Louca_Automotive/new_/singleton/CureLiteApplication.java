/*
 * Sets up process-wide services when the app process starts and keeps a static handle to the
 * Application. Android calls attachBaseContext first, which installs MultiDex, then onCreate,
 * which stores the instance, initializes SystemManager and PreferenceManager, and turns on
 * Crashlytics collection and vector drawables from resources. A static flag records whether the
 * business screen is in front; other code flips it through the resumed and paused methods.
 */
package com.calromex.Louca_Automotive.new_.singleton;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cn.daldaria.common.app.SystemManager;

public class CureLiteApplication extends Application {



    FirebaseCrashlytics mAppCrashlytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
        SystemManager.init(this);
        mAppCrashlytics = FirebaseCrashlytics.getInstance();
        mAppCrashlytics.log("Testing Firebasecrashs");
        mAppCrashlytics.setCrashlyticsCollectionEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The task classes call PreferenceManager.getInstance() in their constructors, and this
        // init runs at startup with the application context rather than an activity context.
        PreferenceManager.init(getApplicationContext());
    }
    private static boolean BusinessActivityVisible;

    public static boolean isBusinessActivityVisible() {
        return BusinessActivityVisible;
    }

    public static void BusinessActivityResumed() {
        BusinessActivityVisible = true;
    }

    public static void BusinessActivityPaused() {
        BusinessActivityVisible = false;
    }


    @Override
    protected void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(base);
            MultiDex.install(this);
        } catch (Exception e) {
            // Failures are ignored only when running on a plain Java VM
            if (!System.getProperty("java.vm.name").startsWith("Java")) {
                throw e;
            }
        }
    }

    /**
     * Set in onCreate.
     */
    public static CureLiteApplication instance;

    public static CureLiteApplication getInstance()
    {
        return instance;
    }


}
