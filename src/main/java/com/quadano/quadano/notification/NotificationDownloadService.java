/*
 * An IntentService that downloads notifications through the injected NotificationUseCase each time
 * it is started; the intent's contents are not read.
 */
package com.quadano.quadano.notification;

import android.app.IntentService;
import android.content.Intent;

import usecase.NotificationUseCase;

import common.AppContainer;
import common.AppLogger;

public class NotificationDownloadService extends IntentService {

    NotificationUseCase notificationUseCase;

    public NotificationDownloadService() {
        super("NotificationService");
        // Injection happens only in onCreate, so this always logs a null use case.
        AppLogger.debug("NotificationService", "NotificationDownloadService() called notificationUseCase=" + notificationUseCase);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContainer.getAppComponent().inject(this);
        AppLogger.debug("NotificationService", "onCreate() called notificationUseCase=" + notificationUseCase);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLogger.debug("NotificationService", "onHandleIntent() called with: intent = [" + intent + "]");
        // IntentService runs this on its worker thread, handling queued intents one at a time.
        notificationUseCase.downloadNotifications();
    }

}
