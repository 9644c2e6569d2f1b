/*
 * Keeps the CMP's consent-shown flag, one pending flag per task name and a preferences JSON string
 * in the default SharedPreferences of the application context. Getters fall back to false or an
 * empty string when a key is absent. Setters write with apply, which updates memory at once and
 * disk asynchronously. clearData removes every key this class writes in a single edit.
 */
package com.gartetro.iab.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartetro.iab.internal.data.Preferences;

import java.util.Map;

/**
 * Reads and writes the CMP state in the app's default SharedPreferences. Every key carries the
 * GartetroCMP_ prefix.
 */
public class InternalCMPStorage {

    private static final String CONSENT_SHOWN = "GartetroCMP_ConsentShown";
    /**
     * Joined with a task name, so "ACCEPT" becomes GartetroCMP_PendingTask_ACCEPT and each task
     * has its own flag.
     */
    private static final String PENDING_TASK_PREFIX = "GartetroCMP_PendingTask_";
    private static final String PREFERENCES_JSON = "GartetroCMP_Preferences";

    private Context context;

    public InternalCMPStorage(Context context) {
        // The application context is kept so the storage holds no reference to a short-lived
        // component such as an Activity.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getConsentShown() {
        return getPreferences().getBoolean(CONSENT_SHOWN, false);
    }

    public void setConsentShown(boolean shown) {
        SharedPreferences prefs = getPreferences();
        prefs.edit()
            .putBoolean(CONSENT_SHOWN, shown)
            .apply();
    }

    public void setPendingTask(String name, boolean pending) {
        SharedPreferences prefs = getPreferences();
        prefs.edit()
                .putBoolean(PENDING_TASK_PREFIX + name, pending)
                .apply();
    }

    public boolean getPendingTask(String name) {
        return getPreferences().getBoolean(PENDING_TASK_PREFIX + name, false);
    }

    public String getPreferencesJson() {
        return getPreferences().getString(PREFERENCES_JSON, "");
    }

    public void setPreferencesJson(String json) {
        SharedPreferences prefs = getPreferences();
        prefs.edit()
                .putString(PREFERENCES_JSON, json)
                .apply();
    }

    /**
     * Returns null when nothing is stored, when the value is empty, or when Preferences.fromJson
     * throws; callers cannot tell these cases apart.
     */
    public Preferences getPreferencesObj() {
        try {
            String json = getPreferences().getString(PREFERENCES_JSON, "");
            if (json != null && !json.isEmpty()) {
                return Preferences.fromJson(json);
            }
        } catch (Exception e) {
            // no-op
        }
        return null;
    }

    public void clearData() {
        SharedPreferences.Editor edit = getPreferences().edit();

        edit.remove(CONSENT_SHOWN);
        edit.remove(PREFERENCES_JSON);

        // Pending-task keys have open-ended names, so they are found by scanning every stored key
        // for the prefix; removals staged on the editor take effect only at the apply below.
        for(Map.Entry<String, ?> entry : getPreferences().getAll().entrySet()) {
            if (entry.getKey() != null &&
                    entry.getKey().startsWith(PENDING_TASK_PREFIX)) {
                edit.remove(entry.getKey());
            }
        }

        edit.apply();
    }
}
