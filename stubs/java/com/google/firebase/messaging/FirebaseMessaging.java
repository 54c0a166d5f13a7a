// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the real one needs a google-services configuration and Google's servers): hands out a registration token made on this device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * A new random token each process; real FCM tokens persist across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Completes at once with this process's token; the same token every time. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
