/*
 * Receives Firebase Cloud Messaging callbacks: each data message is turned into a local
 * notification built from fixed payload keys, and each new registration token is passed to the
 * push repository. Both fields are filled by the Dagger push component in onCreate, which the
 * service lifecycle runs before any message or token callback.
 */
package com.quadano.quadano.push;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import core.AppLogger;
import core.AppContainer;

import java.util.Map;

import pushapi.PushRepository;

import pushdi.DaggerPushComponent;

import utils.PushNotifications;

import data.AppSettings;

public class MyFirebaseMessagingService  extends  FirebaseMessagingService {
    PushRepository pushRepository;
    AppSettings pushSettings;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection fills pushRepository and pushSettings from the app-wide component; both are
        // used later by the callbacks.
        DaggerPushComponent.builder()
                .appComponent((AppContainer.getAppComponent()))
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        AppLogger.debug("PUSH", "Message data payload: " + message.getData());

        // Any failure while reading the payload or showing the notification is logged and
        // swallowed, so one malformed message does not crash the service.
        try {
            Map<String, String> messageMap = message.getData();
            AppLogger.debug("PUSH", "messageString: " + messageMap.toString());
            // Keys absent from the payload reach show as null, since Map.get returns null for
            // them.
            PushNotifications.show(this, messageMap.get("pushId"), messageMap.get("title"), messageMap.get("body"), messageMap.get("user"), messageMap.get("profile"), messageMap.get("action"), true, pushSettings);
        } catch (Throwable e) {
            AppLogger.error("MyFirebaseMessagingService error", e);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.d("PUSH", "FCM token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        Log.d("PUSH", "sendRegistrationToServer FCM token: " + token);
        pushRepository.registerToken(token);
    }
}
