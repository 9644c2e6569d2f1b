/*
 * Resends the stored preferences as a Task through the ConsentClient. It reports the outcome to
 * the Task.Callback and, when one is given, to a GartetroStorePreferencesCallback. After execute,
 * the client answers with receivedConsent or onError. receivedConsent saves the consent and
 * finishes either at once or, under CPL validation, on cplSaved or after a 3000 ms timeout. In
 * each finishing path onFinish runs before the preferences callback is told.
 */
package com.gartetro.iab.internal.tasks;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.GartetroStorePreferencesCallback;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.client.ConsentClient;
import com.gartetro.iab.internal.data.ConsentUrlBuilder;
import com.gartetro.iab.internal.tasks.manager.Task;
import com.gartetro.iab.storage.CMPStorage;

/**
 * Sends the current stored preferences by building the consent URL with no action. It can
 * optionally report the outcome to an GartetroStorePreferencesCallback.
 */
public class SetStorePreferencesTask implements Task, ConsentClient.Callback {

    public static final String NAME = "SETSTOREPREFERENCES";

    private final GartetroCMPConfig config;
    private final CMPStorage storage;

    private final ConsentClient client;

    private Task.Callback callback;
    private boolean gotCplSaved = false;
    private boolean timeoutReported = false;
    /**
     * Stays null with the three-argument constructor, which is why every use is null-checked.
     */
    private GartetroStorePreferencesCallback preferencesCallback;

    public SetStorePreferencesTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
        this.config = config;
        this.storage = storage;

        client = new ConsentClient(context, config);
    }

    public SetStorePreferencesTask(Context context, GartetroCMPConfig config, CMPStorage storage,
                                   GartetroStorePreferencesCallback preferencesCallback) {
        this.config = config;
        this.storage = storage;
        this.preferencesCallback = preferencesCallback;

        client = new ConsentClient(context, config);
    }

    @Override
    public void execute(Task.Callback callback) {
        this.callback = callback;

        ConsentUrlBuilder consentUrlBuilder = new ConsentUrlBuilder();
        // Empty action string, unlike the accept and reject tasks, which pass their own action
        // names.
        String url = consentUrlBuilder.buildUrl(config, storage, "");

        client.get(url, this);
    }

    @Override
    public void receivedConsent(String consentData, boolean cplValidationEnabled) {
        GartetroCMPInternal.saveConsent(consentData, System.currentTimeMillis());

        if (!cplValidationEnabled) {
            callback.onFinish(this);
            if (preferencesCallback != null)
                preferencesCallback.success();
        } else {
            // check if we are getting cplSaved called in the next 3 seconds
            Handler handler = new Handler();
            // The timer and cplSaved share gotCplSaved and timeoutReported, so only the first of
            // them finishes the task and reports success.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!gotCplSaved) {
                        // A timeout is still reported as success to the preferences callback, the
                        // same as a confirmed cplSaved.
                        timeoutReported = true;
                        callback.onFinish(SetStorePreferencesTask.this);

                        if (preferencesCallback != null) {
                            preferencesCallback.success();
                        }
                    }
                }
            }, 3000);

        }
    }

    @Override
    public void onError(String error) {
        callback.onFinish(this);

        // The client's error is prefixed and passed only to the preferences callback; the
        // Task.Callback gets just onFinish.
        if (preferencesCallback != null)
            preferencesCallback.failure("Error on setStorePreferences url:" + error);
    }

    @Override
    public void cplSaved() {
        Log.d("GartetroIAB", "saved Cpl");
        gotCplSaved = true;
        GartetroCMPInternal.setCplSaved();
        // A late cplSaved still records the save through setCplSaved but returns here, so onFinish
        // and success are not repeated after a timeout.
        if (timeoutReported)
            return;
        callback.onFinish(SetStorePreferencesTask.this);

        if (preferencesCallback != null)
            preferencesCallback.success();
    }
}
