/*
 * Same flow as the accept task, but the consent URL is built with the "reject" action. The
 * ConsentClient fetch leads to receivedConsent, which stores the consent with the current
 * timestamp. It then finishes at once, or under CPL validation waits for cplSaved, with a 3000 ms
 * timer finishing the task if cplSaved has not arrived by then.
 */
package com.gartetro.iab.internal.tasks;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.client.ConsentClient;
import com.gartetro.iab.internal.data.ConsentUrlBuilder;
import com.gartetro.iab.internal.tasks.manager.Task;
import com.gartetro.iab.storage.CMPStorage;

public class RejectConsentTask implements Task, ConsentClient.Callback {

    public static final String NAME = "REJECT";

    private final GartetroCMPConfig config;
    private final CMPStorage storage;

    private final ConsentClient client;

    private Task.Callback callback;
    /**
     * Shared with the delayed runnable: if cplSaved sets gotCplSaved first the timer does nothing,
     * and if the timer sets timedOut first a late cplSaved still records the save but skips
     * onFinish.
     */
    private boolean gotCplSaved = false;
    private boolean timedOut = false;

    public RejectConsentTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
        this.config = config;
        this.storage = storage;

        client = new ConsentClient(context, config);
    }

    @Override
    public void execute(Task.Callback callback) {
        // Kept for the asynchronous client callbacks, all of which dereference it.
        this.callback = callback;

        ConsentUrlBuilder consentUrlBuilder = new ConsentUrlBuilder();

        String url = consentUrlBuilder.buildUrl(config, storage, "reject");

        client.get(url, this);
    }

    @Override
    public void receivedConsent(String consentData, boolean cplValidationEnabled) {
        GartetroCMPInternal.saveConsent(consentData, System.currentTimeMillis());
        if(!cplValidationEnabled) {
            callback.onFinish(this);
        } else {
            // check if we are getting cplSaved called in the next 3 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!gotCplSaved) {
                        timedOut = true;
                        callback.onFinish(RejectConsentTask.this);
                    }
                }
            }, 3000);

        }
    }

    @Override
    public void onError(String error) {
        // The error string is dropped; only onFinish is reported.
        callback.onFinish(this);
    }

    @Override
    public void cplSaved() {
        Log.d("GartetroIAB", "saved Cpl");
        gotCplSaved = true;
        GartetroCMPInternal.setCplSaved();
        if (!timedOut) {
            callback.onFinish(RejectConsentTask.this);
        }
    }
}
