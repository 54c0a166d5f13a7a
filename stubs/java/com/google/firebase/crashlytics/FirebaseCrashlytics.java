// Stand-in for Firebase Crashlytics: log lines go to the log cat; there is no crash server to send reports to.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    /** Nothing is ever collected or sent here, so the setting changes nothing. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
