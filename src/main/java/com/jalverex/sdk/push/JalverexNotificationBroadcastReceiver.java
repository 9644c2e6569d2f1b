/*
 * Logs every extra of an incoming push intent and, for intents recognised as Jalverex, forwards a
 * filtered string map to JalverexPushUtils.onMessageReceived. bundleToString serves only the log
 * output.
 */
package com.jalverex.sdk.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.JalverexLog;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Receives push intents. Jalverex intents are reduced to string extras and passed on. Any other
 * intent only gets RESULT_OK.
 */
public class JalverexNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JalverexLog.VDLog("recived notification from firebase JalverexNotificationBroadcastReceiver");
        // getExtras may return null here; bundleToString then renders Bundle[null].
        JalverexLog.VDLog("JalverexNotificationBroadcastReceiver intent " + bundleToString(intent.getExtras()));
        if (JalverexUtils.isJalverexIntent(intent)) {
            final Bundle bundle = intent.getExtras();
            // A Jalverex intent without extras is neither forwarded nor given a result code.
            if (bundle != null) {
                HashMap<String, String> data = new HashMap<>();
                for (String key : bundle.keySet()) {
                    // Bundle.getString yields null for a non-String value, so only String extras
                    // can pass the filter below.
                    String value = bundle.getString(key);
                    if (key != null && value != null
                            && !key.startsWith("google.") && !key.startsWith("gcm.")
                            && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, value);
                    }
                    // Logged for every key, including those left out of the forwarded map and
                    // non-String ones.
                    JalverexLog.VDLog(key + " : " + ((bundle.get(key) != null) ? bundle.get(key) : "NULL"));
                }

                JalverexPushUtils.onMessageReceived(context, data);
            }
        } else {
            this.setResultCode(Activity.RESULT_OK);
        }
    }

    /**
     * Renders a bundle as Bundle[key=value, ...]. Arrays go through Arrays.toString because an
     * array's own toString shows only its type and hash, and nested bundles recurse. Example:
     * extras {ids=int[]{1,2}} give Bundle[ids=[1, 2]].
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();

        sb.append("Bundle[");
        if (bundle == null) {
            sb.append("null");
        } else {
            boolean first = true;
            for (String key : bundle.keySet()) {
                // The separator is written before every key except the first.
                if (!first) {
                    sb.append(", ");
                }
                sb.append(key).append('=');

                Object obj = bundle.get(key);
                if (obj instanceof int[]) {
                    sb.append(Arrays.toString((int[]) obj));
                } else if (obj instanceof byte[]) {
                    sb.append(Arrays.toString((byte[]) obj));
                } else if (obj instanceof boolean[]) {
                    sb.append(Arrays.toString((boolean[]) obj));
                } else if (obj instanceof short[]) {
                    sb.append(Arrays.toString((short[]) obj));
                } else if (obj instanceof long[]) {
                    sb.append(Arrays.toString((long[]) obj));
                } else if (obj instanceof float[]) {
                    sb.append(Arrays.toString((float[]) obj));
                } else if (obj instanceof double[]) {
                    sb.append(Arrays.toString((double[]) obj));
                } else if (obj instanceof String[]) {
                    sb.append(Arrays.toString((String[]) obj));
                } else if (obj instanceof CharSequence[]) {
                    sb.append(Arrays.toString((CharSequence[]) obj));
                } else if (obj instanceof Parcelable[]) {
                    sb.append(Arrays.toString((Parcelable[]) obj));
                } else if (obj instanceof Bundle) {
                    sb.append(bundleToString((Bundle) obj));
                } else {
                    sb.append(obj);
                }

                first = false;
            }
        }
        sb.append("]");

        return sb.toString();
    }

}
