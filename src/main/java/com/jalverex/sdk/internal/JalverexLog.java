/*
 * Static wrappers around android.util.Log with a global on/off switch, a level threshold for info,
 * warning and error output, and a separate developer-mode gate for debug output. Each message is
 * prefixed with "[MAIN]" or with the current thread's id.
 */
package com.jalverex.sdk.internal;

import android.util.Log;

import com.jalverex.sdk.JalverexUtils;

import java.util.Arrays;
import java.util.List;

public class JalverexLog {
    /**
     * Info, warning and error print when this level is at least their own constant: at 3 all three
     * print, while at 1 only info does.
     */
    private static int sLogLevel = JalverexLog.JALVEREX_LOG_LEVEL_ERROR;

    public static final int JALVEREX_LOG_LEVEL_INFO = 1;
    public static final int JALVEREX_LOG_LEVEL_WARNING = 2;
    public static final int JALVEREX_LOG_LEVEL_ERROR = 3;

    private static boolean LOG = true;
    private static boolean DEBUG;

    /**
     * Tags in this list are dropped from debug output; the list starts empty.
     */
    private static List<String> ignoredTags = Arrays.asList();

    public static boolean shouldLogWebRTC = true;

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
    }

    public static void setLOG(boolean value) {
        LOG = value;
    }

    private static boolean shouldLog(String tag) {
        return ignoredTags == null || !ignoredTags.contains(tag);
    }

    public static void VDLog(String tag, String message) {
        // Debug output ignores sLogLevel and depends on developer mode instead.
        if (LOG && isDevModeEnabled() && shouldLog(tag)) {
            Log.d(tag, generateMessage(message));
        }
    }

    private static String generateMessage(String message) {
        String msg;
        if (JalverexUtils.isMainThread()) {
            msg = "[MAIN] " + message;
        } else {
            msg = "[" + Thread.currentThread().getId() + "] " + message;
        }
        return msg;
    }

    public static boolean isDevModeEnabled() {
        // JalverexCore is queried only when DEBUG is false.
        return DEBUG || (JalverexCore.manager().isStarted() && JalverexCore.manager().getDeveloperMode());
    }

    public static void VILog(String tag, String message) {
        if (LOG && sLogLevel >= JALVEREX_LOG_LEVEL_INFO) {
            Log.i(tag, generateMessage(message));
        }
    }

    public static void VWLog(String tag, String message) {
        if (LOG && sLogLevel >= JALVEREX_LOG_LEVEL_WARNING) {
            Log.w(tag, generateMessage(message));
        }
    }

    public static void VELog(String tag, String message) {
        if (LOG && sLogLevel >= JALVEREX_LOG_LEVEL_ERROR) {
            Log.e(tag, generateMessage(message));
        }
    }

    /**
     * Prints only when shouldLogWebRTC is set and the usual debug conditions in VDLog also hold.
     */
    public static void VDRTCLog(String message) {
        if (shouldLogWebRTC) {
            VDLog("JalverexWebRTC", message);
        }
    }

    public static void VDLog(String message) {
        VDLog("JalverexSDK", message);
    }

    public static void VILog(String message) {
        VILog("JalverexSDK", message);
    }

    public static void VWLog(String message) {
        VWLog("JalverexSDK", message);
    }

    public static void VELog(String message) {
        VELog("JalverexSDK", message);
    }
}
