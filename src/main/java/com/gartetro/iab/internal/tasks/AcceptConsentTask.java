/*
 * Runs the accept consent action as a Task. execute builds the consent URL with the "accept"
 * action and asks the ConsentClient to fetch it, with this object as the client's callback.
 * receivedConsent saves the returned consent with the current time, then finishes at once or, when
 * CPL validation is on, waits up to 3000 ms for cplSaved. onError also finishes the task.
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

public class AcceptConsentTask implements Task, ConsentClient.Callback {

    public static final String NAME = "ACCEPT";

    private final GartetroCMPConfig config;
    private final CMPStorage storage;

    private final ConsentClient client;

    /**
     * Set by execute and dereferenced by receivedConsent, onError and cplSaved, so execute must
     * run before any client callback.
     */
    private Task.Callback callback;
    /**
     * gotCplSaved and timedOut are shared by the delayed runnable and cplSaved; whichever of the
     * two runs first calls onFinish and the other skips it.
     */
    private boolean gotCplSaved = false;
    private boolean timedOut = false;

    public AcceptConsentTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
        this.config = config;
        this.storage = storage;

        client = new ConsentClient(context, config);
    }

    @Override
    public void execute(Task.Callback callback) {
        this.callback = callback;

        ConsentUrlBuilder consentUrlBuilder = new ConsentUrlBuilder();

        String url = consentUrlBuilder.buildUrl(config, storage, "accept");

        client.get(url, this);
    }

    @Override
    public void receivedConsent(String consentData, boolean cplValidationEnabled) {

        GartetroCMPInternal.saveConsent(consentData, System.currentTimeMillis());
        if (!cplValidationEnabled) {
            callback.onFinish(this);
        } else {
            // check if we are getting cplSaved called in the next 3 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!gotCplSaved) {
                        timedOut = true;
                        callback.onFinish(AcceptConsentTask.this);
                    }
                }
            }, 3000);
        }
    }

    @Override
    public void onError(String error) {
        // The error text is dropped; the task is only marked finished.
        callback.onFinish(this);
    }

    @Override
    public void cplSaved() {
        Log.d("GartetroIAB", "saved Cpl");
        // The flag is set before onFinish so the pending timeout skips its own onFinish. A
        // cplSaved arriving after 3000 ms does not call onFinish again.
        gotCplSaved = true;
        GartetroCMPInternal.setCplSaved();
        if (!timedOut) {
            callback.onFinish(AcceptConsentTask.this);
        }
    }
}
