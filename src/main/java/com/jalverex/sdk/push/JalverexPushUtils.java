/*
 * Turns push payloads into chat notifications. onMessageReceived checks the data, creates the
 * notification channel once on API 26+, builds the text with getMessageFromPushPayload and posts a
 * notification that opens the chat activity. The channel id from getChannelId is shared by
 * creation, posting and dismissal. channelCreated is process-wide state set when the channel is
 * created and cleared by dismissJalverexNotifications, so the next message creates the channel
 * again.
 */
package com.jalverex.sdk.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.JalverexChatActivity;
import com.jalverex.sdk.internal.JalverexConfigurationManager;
import com.jalverex.sdk.internal.JalverexCore;
import com.jalverex.sdk.internal.JalverexLocalizationManager;
import com.jalverex.sdk.internal.JalverexLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class JalverexPushUtils {

    /**
     * Used as the notification id only below API 26, where dismissal cancels by this id.
     */
    private static final int NOTIFICATION_ID = 882;

    private static boolean channelCreated = false;

    public static boolean onMessageReceived(Context context, Map<String, String> data) {
        JalverexLog.VDLog("onMessageReceived" + data);
        if (JalverexUtils.isJalverexPushData(data)) {
            // Notification channels exist only from API 26, so older versions skip this step.
            if (JalverexUtils.isApiLevelAtLeast(Build.VERSION_CODES.O) && !channelCreated) {
                NotificationChannel channel = new NotificationChannel(getChannelId(context), "Chat", NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
                channelCreated = true;
            }
            JalverexLog.VDLog("onMessageReceived is Jalverex!" + data);
            showNotification(context, getMessageFromPushPayload(data));
            // true tells the caller the payload was handled here; false leaves it to others.
            return true;
        }
        return false;
    }

    /**
     * Flattens the JSON object into a string map, skipping keys whose value getJSONString returns
     * as null, then applies the map rules below.
     */
    public static String getMessageFromPushPayload(JSONObject payload) {
        HashMap<String,String> data = new HashMap<>();
        Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            String v = JalverexUtils.getJSONString(payload, k);
            if (k != null && v != null) {
                data.put(k, v);
            }
        }
        return getMessageFromPushPayload(data);
    }

    public static String getMessageFromPushPayload(Map<String, String> data) {
        String message = data.get("message");
        String encrypted = data.get("encrypted");
        String nick = data.get("nick");
        // Falls back to "Agent", replaced by the localized agent string when that lookup does not
        // throw.
        if (nick == null) {
            nick = "Agent";
            try {
                nick = JalverexLocalizationManager.manager().getLocalizedString("agent");
            } catch (Exception ex) {
            }
        }
        String msg;
        // Any value under encrypted marks message as ciphertext; without a contact key msg stays
        // null.
        if (encrypted != null) {
            String contactKey = JalverexConfigurationManager.manager().getContactKey();
            if (contactKey != null) {
                msg = JalverexUtils.decryptString(message, contactKey);
            } else {
                msg = null;
            }
        }  else {
            msg = message;
        }

        // Example: {message: "Hi", nick: "Support"} gives "Support: Hi". When msg is null (no
        // contact key, or decryptString returning null) the raw message is returned without a
        // nick, and it may itself be null.
        if (msg != null) {
            msg = nick + ": " + msg;
        } else {
            msg = message;
        }
        return msg;
    }

    public static void onNewToken(String token) {
        JalverexLog.VDLog("onNewToken " + token);
        JalverexCore.setPushRegistrationID(token);
    }

    // MARK: Library notifications

    private static void showNotification(Context context, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = createNotification(context, text);
        if (builder != null) {
            // From API 26 a random id keeps each message as its own notification; below, the fixed
            // id makes each new one replace the last.
            notificationManager.notify(JalverexUtils.isApiLevelAtLeast(Build.VERSION_CODES.O) ? new Random().nextInt() : NOTIFICATION_ID, builder.build());
        }
    }

    private static NotificationCompat.Builder createNotification(Context context, String text) {
        Intent intent = new Intent(context, JalverexChatActivity.class);
        intent.putExtra("jalverex_OpenFromNotif", true);
        // NEW_TASK lets the activity start from a non-activity context; SINGLE_TOP reuses the chat
        // activity when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there and no flags before.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 , intent, JalverexUtils.isApiLevelAtLeast(Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : 0);
        String appLabel = JalverexUtils.getApplicationLabel(context);
        if (appLabel == null) {
            appLabel = "Jalverex Chat";
        }
        NotificationCompat.Builder builder;
        if (JalverexUtils.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
            // From API 26 the builder must name the channel that onMessageReceived created.
            builder = new NotificationCompat.Builder(context, getChannelId(context));
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setContentTitle(appLabel);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        return builder;
    }

    private static String getChannelId(Context context) {
        return "com.jalverex.push.channel.id." + JalverexUtils.applicationBundleName(context);
    }

    public static void dismissJalverexNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 notification ids are random, so this deletes the channel instead of
        // cancelling by id and resets channelCreated; below, only the fixed id is ever posted.
        if (JalverexUtils.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
            notificationManager.deleteNotificationChannel(getChannelId(context));
            channelCreated = false;
        } else {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

}
