package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

/**
 * The device's side of the push token. On a phone Google Play services issues the FCM token and the Firebase
 * SDK keeps it in its store; Robolectric has no Play services, so a test puts an issued token in that store
 * (the SDK's one, kept for the JVM), as on a device that has registered before. FirebaseMessaging.getToken()
 * then answers with it.
 */
public final class DeviceToken {
    private DeviceToken() {}

    public static void issued(String token) throws ReflectiveOperationException {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseMessaging.getInstance();   // makes the store
        Field store = FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        ((Store) store.get(null)).saveToken("", Metadata.getDefaultSenderId(app), token,
                new Metadata(app.getApplicationContext()).getAppVersionCode());
    }
}
