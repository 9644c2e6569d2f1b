/*
 * Sets up the app's process-wide services and tracks its activities. onCreate installs the
 * dependency container first, because every field read later in the callbacks and receiver comes
 * from it. It then starts analytics and the consent library, and registers the lifecycle callbacks
 * and the download receiver. The lifecycle callbacks keep a shared count of started activities, a
 * foreground flag, the last resumed Persistable activity and a stack of live activity keys. Other
 * code reads these through the public getters. Finished downloads are opened in another app, and
 * PDF outcomes are announced with an app broadcast.
 */
package com.quadano.quadano;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.quadano.quadano.hometile.HomeTileActivity;
import com.quadano.quadano.main.MainActivity;
import com.quadano.quadano.network.responses.BannerResponse;
import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPChangeListener;
import com.gartetro.iab.GartetroCMPConfig;

import support.MultiDexHelper;
import core.ActivityTracker;
import core.AppContainer;
import core.AppLogger;
import core.AppModule;
import core.Persistable;

import consent.ConsentManager;
import consent.SecondaryConsent;

import it.eldato.app.R;

import java.io.File;
import java.util.Map;
import java.util.Stack;

import base.BaseApplication;

import analytics.Analytics;

import components.ComponentInitializer;

public class QuadanoApplication extends BaseApplication implements GartetroCMPChangeListener {
    private final String tag = getClass().getSimpleName();

    private ConsentManager consentManager;
    private SecondaryConsent secondaryConsent;
    private Stack<String> activityStack;
    /**
     * Last Persistable activity seen in onActivityResumed. A later resume replaces it, and it is
     * never reset to null here.
     */
    private Persistable savedActivity;
    /**
     * Set when a HomeTileActivity is created and cleared when one stops. While it is true,
     * onActivityStarted does not set the foreground flag.
     */
    private boolean homeTileShown;
    ActivityTracker lifecycleTracker;
    /**
     * Number of activities between onStart and onStop, raised in onActivityStarted and lowered in
     * onActivityStopped.
     */
    private int startedCount = 0;
    /**
     * True only when a start takes the count from 0 to 1 and passes the checks there. Any other
     * start sets it back to false.
     */
    private boolean inForeground;
    Map<String, BannerResponse.Banner> cachedResponses;

    public boolean hasNoSavedActivity() {
        return savedActivity == null;
    }

    public boolean isSavedActivityIdle() {
        // True when an activity was saved but nothing is started now. For example, the count drops
        // to 0 after the last onStop while savedActivity still holds the last resumed screen.
        return savedActivity != null && startedCount == 0;
    }

    public Persistable getSavedActivity() {
        return savedActivity;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public int getStartedCount() {
        return startedCount;
    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A broadcast without the extra gives id 0, so the query below is simply filtered
                // by 0.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                handleDownloadComplete(context, downloadId);


            }
        }
    };

    private void handleDownloadComplete(final Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // The cursor is closed in the finally block even when there is no row or a column read
        // fails.
        Cursor cursor = downloadManager.query(query);
        try {
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            // Stays false for a failed or pending download, or for a successful one with no local
            // URI, and that value is what the PDF broadcast reports.
            boolean downloadCompleted = false;

            if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
                openDownloadedFile(context, Uri.parse(localUri), mimeType);
                downloadCompleted = true;
            }

            // The PDF result is broadcast whether or not the download succeeded, so listeners can
            // react to failures as well. For example, a failed PDF sends the extra as false and
            // opens nothing.
            if ("application/pdf".equals(mimeType)) {
                Intent intent = new Intent("Hera.PDF.Action");
                intent.putExtra("Hera.PDF.Extra.Success", downloadCompleted);
                getApplicationContext().sendBroadcast(intent);
            }

        }
        } finally {
            cursor.close();
        }
    }

    private void openDownloadedFile(Context context, Uri localUri, String mimeType) {
        if (localUri != null) {
            if (ContentResolver.SCHEME_FILE.equals(localUri.getScheme())) {
                localUri = FileProvider.getUriForFile(this, "hera.provider", new File(localUri.getPath()));
            }
            Intent intent;
            if ("application/pdf".equals(mimeType)) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(localUri, mimeType);
            } else {
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, localUri);
                intent.setType(mimeType);
            }

            // NEW_TASK is needed because the context may not be an activity, and the read grant
            // lets the receiving app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {}
        }
    }

    @Override
    public void onConsentChanged() {
        AppLogger.log("Gartetro", "onConsentChanged() from QuadanoApplication");
        for(int purpose = 1; purpose <= 5; ++purpose) {
            AppLogger.log("Gartetro", "onConsentChanged isPurposeEnabled(" + purpose + ") : " + GartetroCMP.isPurposeEnabled(purpose));
        }

        // Purpose 5 alone decides the main consent status, and purpose 4 alone decides the
        // secondary acceptance. Purposes 1 to 3 are only logged.
        boolean consentAcceptance = GartetroCMP.isPurposeEnabled(5);
        consentManager.setStatus(consentAcceptance ? ConsentManager.Status.ACCEPTED : ConsentManager.Status.NOT_ACCEPTED, true);

        consentAcceptance = GartetroCMP.isPurposeEnabled(4);
        secondaryConsent.setAcceptance(consentAcceptance ? SecondaryConsent.Acceptance.ACCEPTED : SecondaryConsent.Acceptance.NOT_ACCEPTED);
    }



    @Override
    public void onCreate() {
        // Runs before super.onCreate so that classes in secondary dex files are available for the
        // rest of startup.
        MultiDexHelper.install(this);
        super.onCreate();

        ComponentInitializer.initialize(this);

        // Must come before every AppContainer.getInstance call below, which read the component
        // built here.
        AppContainer.setAppComponent(AppComponent.builder()
                .appModule(new AppModule(this))
                .build());

        activityStack = new Stack<>();
        cachedResponses = AppContainer.getInstance().getBannerCache();
        lifecycleTracker = AppContainer.getInstance().getActivityTracker();
        consentManager = AppContainer.getInstance().getConsentManager();
        secondaryConsent = AppContainer.getInstance().getSecondaryConsent();

        Analytics.init(this, true, null);

        GartetroCMP.initialize(this, GartetroCMPConfig.builder()
                .siteId("GARTETRO_SITE_ID")
                .cookiePolicyId("GARTETRO_COOKIE_POLICY_ID")
                .applyStyles(true)
                .preventDismissWhenLoaded(true)
                .jsonResource(R.raw.gartetro_config)
                .build()
        );
        // Registered after initialize, so consent changes from then on call onConsentChanged on
        // this instance.
        GartetroCMP.registerChangeListener(this);

        // Lifecycle events are reported to the tracker as codes:
        // 0 created, 1 resumed, 2 paused, 3 destroyed, 4 stopped
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if(activity instanceof HomeTileActivity) homeTileShown = true;

                AppLogger.log(tag + " onActivityCreated: ", activity.getLocalClassName());
                lifecycleTracker.track(activity, 0);

                // The key joins the class name and the activity's toString, so onActivityDestroyed
                // removes the same string that was added here.
                activityStack.add(activity.getClass().getName() + activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                lifecycleTracker.track(activity, 3);

                activityStack.remove(activity.getClass().getName() + activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

                AppLogger.log(tag + " onActivityPaused: ", activity.getLocalClassName());
                lifecycleTracker.track(activity, 2);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof Persistable) {
                    // Only Persistable activities are remembered, and every resume of one
                    // overwrites the previous one.
                    saveActivity((Persistable) activity);
                }

                AppLogger.log(tag + " onActivityResumed: ", activity.getLocalClassName());
                lifecycleTracker.track(activity, 1);

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;

                // Example: a detail screen starting with the count at 0 makes the count 1, and it
                // sets inForeground if it is not MainActivity and no home tile is showing. A
                // second start while the first is still visible makes the count 2 and resets the
                // flag to false.
                if(startedCount == 1 && !(activity instanceof MainActivity) && !homeTileShown) {
                    inForeground = true;
                    if(activity instanceof HomeTileActivity)
                        ((HomeTileActivity) activity).refreshHome();



                    AppLogger.log(tag + " onActivityStarted: ", activity.getLocalClassName() + "FOREGROUND");

                } else {
                    inForeground = false;

                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

                startedCount--;

                // Clearing the flag on stop lets the next cold start through the check in
                // onActivityStarted.
                if(activity instanceof HomeTileActivity) homeTileShown = false;


                if(startedCount == 0)
                AppLogger.log(tag + " onActivityStopped: ", activity.getLocalClassName() + "BACKGROUND");

                lifecycleTracker.track(activity, 4);

                // The last event is checked only after this stop has been tracked. When it is
                // empty, cached banners flagged isRepAtWake are dropped, so they are fetched again
                // later.
                if(lifecycleTracker.getLastEvent().equals("")) {
                    AppLogger.log("SampleBanner", "BACKGROUND");
                    if (cachedResponses != null) {
                        for (String key : cachedResponses.keySet()) {
                            if (cachedResponses.get(key).isRepAtWake()) {
                                cachedResponses.remove(key);
                            }
                        }
                     }
                }
            }

        });

        // Runs after the lifecycle callbacks are registered and after the consent listener is in
        // place.
        consentManager.initialize();

        // The receiver is registered on the application, so it lasts as long as the process.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();



    }

    private void saveActivity(Persistable activity) {
        if(activity != null) {
            AppLogger.debug("QuadanoApplication saveActivity = " + activity.getClass().getName());
            this.savedActivity = activity;
        }
    }
}
