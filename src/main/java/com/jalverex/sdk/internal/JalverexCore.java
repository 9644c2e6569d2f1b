package com.jalverex.sdk.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.DisplayCutout;
import android.view.OrientationEventListener;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.jalverex.sdk.Jalverex;
import com.jalverex.sdk.JalverexContact;
import com.jalverex.sdk.JalverexOptions;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.permissions.JalverexPermissionChecker;
import com.jalverex.sdk.internal.view.JalverexFloatingWidget;
import com.jalverex.sdk.internal.view.JalverexSideTab;
import com.jalverex.sdk.model.JalverexConversation;
import com.jalverex.sdk.model.JalverexGeoLocation;
import com.jalverex.sdk.model.JalverexLocalization;
import com.jalverex.sdk.model.JalverexPendingCustomerTokenSetting;
import com.jalverex.sdk.model.JalverexTheme;
import com.jalverex.sdk.model.chat.JalverexAttachment;
import com.jalverex.sdk.model.chat.JalverexChatAck;
import com.jalverex.sdk.model.chat.JalverexMessage;
import com.jalverex.sdk.model.chat.JalverexPresence;
import com.jalverex.sdk.model.datacollection.JalverexDataCollection;
import com.jalverex.sdk.model.protocol.caps.JalverexCapabilities;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

/**
 * Core class of the Jalverex SDK
 *
 */

public class JalverexCore {

    /** Shared instance of the object (Singleton) */
    private static JalverexCore sInstance = null;

    /** Main handler (to communicate with the UI thread) */
    private Handler mainHandler;

    private Jalverex.JalverexCallbacks callbacks;
    protected JalverexContact.JalverexContactEventCallbacks contactEventCallbacks;
    protected JalverexChatStorageManager.JalverexChatMessageCallback messageCallback;
    /**
     * Static so the callbacks built inside the static createChat can reach it;
     * setContactCreationCallback writes it.
     */
    protected static Jalverex.JalverexContactCreationCallback contactCreationCallback;
    protected Jalverex.JalverexUrlHandlerCallback tappedURLHandler;
    protected Jalverex.JalverexStartCallback startCallback;
    protected JalverexConfigurationCallback configurationCallback;

    private JalverexTheme devTheme;
    private JalverexDataCollection dataCollection;

    // activity accessible to the SDK, usually needed to show popups
    private Activity currentActivity;
    // device orientation listener
    private OrientationEventListener orientationEventListener;
    // component callbacks listener registered on the application
    private ComponentCallbacks componentCallbacks;
    // listener for app lifecycle events (onCreate, etc)
    private Application.ActivityLifecycleCallbacks activityCallbacks;

    private boolean locationServiceEnabled;
    boolean _isAppInForeground = true;

    private boolean mIsStarted = false;
    private JalverexSideTab sideButton;
    private JalverexFloatingWidget contactWidget;

    private String accountID = null;
    private String serviceID = null;

    private JalverexBackgroundQueue defaultQueue;

    /**
     * Written by the proactivity callback and read by canShowSideTab as one of the reasons to show
     * the tab.
     */
    public boolean onLatestUpdateAgentWasAvailable = false;

    private HashMap<String, Jalverex.JalverexCustomActionCallback> customActionCallbacks;
    // the default options, merged with the ones passed when starting the SDK
    final JalverexOptions options = getDefaultOptions();

    // customer token waiting to be sent
    JalverexPendingCustomerTokenSetting pendingCustomerToken;

    // Permission request callbacks
    private SparseArray<JalverexPermissionChecker.JalverexPermissionCheckerResult> permissionCallbacks;

    // latest known display cutout insets and landscape side, used to refresh the side tab
    private int latestTopInset = 0;
    private int latestLeftInset = 0;
    private int latestRightInset = 0;
    private int latestBottomInset = 0;
    /**
     * -1 until the first landscape reading; 2 and 4 then mark the two landscape sides, as set in
     * the orientation listener.
     */
    private int latestOrientationLandscape = -1;

    // log
    private static boolean customSideTabWasShowing;
    private static boolean customSideTabHooksLogIsEnabled;
    private static Date customSideTabLastLogDate;

    /** Private constructor: initialize internal attributes with default values */
    private JalverexCore(){

    }

    /** Shared instance accessor */
    public static synchronized JalverexCore manager() {
        // Synchronized so two threads cannot create two instances; every other accessor goes
        // through here.
        if (sInstance == null)	sInstance = new JalverexCore();
        return sInstance;
    }


    /** Return the application context, can be null if not set yet */
    public static Context getContext() {
        try {
            // Null until the shared application is set by start.
            return (manager().app() != null ? manager().app().getApplicationContext() : null);
        } catch (NullPointerException e) {
            return null;
        }
    }

    /** Main handler, created on the first call (valid for UI operations) */
    public static Handler getMainHandler() {
        // Created lazily on the main looper, so anything posted to it runs on the UI thread.
        if (manager().mainHandler == null) {
            Looper looper = Looper.getMainLooper();
            manager().mainHandler = new Handler(looper);
        }
        return manager().mainHandler;
    }

    /** Get the contact core controller */
    JalverexContactCore contactCore() {
        return JalverexAPIManager.manager().contact();
    }

    /** Get the contact core controller if the SDK is started */
    static JalverexContactCore getContactCore() {
        // get the current contact core if any, null if not started
        return (manager().isStarted() ? (JalverexContactCore) manager().contact() : null);
    }

    /** Get the conversation if it exists */
    public static JalverexConversation getConversation() {
        return (manager().isStarted() ? JalverexAPIManager.manager().conversation() : null);
    }

    /** Get the contact controller */
    public JalverexContact contact() {
        return JalverexAPIManager.manager().contact();
    }

    /**
     * Unlike getContactCore, this does not check whether the SDK is started.
     */
    public static JalverexContact getContact() {
        // get the current contact controller if any, null if no chat was started at all
        return manager().contact();
    }

    /** Set the data collection */
    public static void setDataCollection(JalverexDataCollection dataCollection) {
        manager().dataCollection = dataCollection;
    }

    /** Get the data collection used for new contact object */
    public static JalverexDataCollection getDataCollection() {
        return manager().dataCollection;
    }

    public static void setPushRegistrationID(String newToken) {
        JalverexAPIManager.manager().sendPushToken(newToken);
    }

    public static void setDeveloperMode(boolean b) {
        manager().options.putBoolean("ENABLE_DEVELOPER_MODE", b);
    }

    public boolean getDeveloperMode() {
        return manager().options.getBoolean("ENABLE_DEVELOPER_MODE");
    }

    public void setCustomerToken(String myCustomerToken) {
        // set or update the customer token in stored object
        manager().pendingCustomerToken = new JalverexPendingCustomerTokenSetting(0, myCustomerToken);
        // send the token if no contact is yet created
        if (getContact() == null) {
            // With no contact yet, the new token is sent at once and the wait for a token ends;
            // with a contact, the token is only stored.
            JalverexAPIManager.manager().setPendingCustomerToken();
            JalverexAPIManager.manager().stopWaitingForToken();
        }
    }

    public void unsetCustomerToken() {
        // set or update the customer token in stored object
        manager().pendingCustomerToken = JalverexPendingCustomerTokenSetting.unsetType();
        // send the token if no contact is yet created
        if (getContact() == null) {
            // Unsetting sends the change but does not end the wait for a token.
            JalverexAPIManager.manager().setPendingCustomerToken();
        }
    }

    private static JalverexOptions getDefaultOptions() {
        // Built once with the singleton. The disable setters and the merge in start then change
        // this same object, and the _is*Enabled getters read it on every call.
        return new JalverexOptions.Builder()
                .putString("SERVER_URL", null)
                .putNumber("WAIT_FOR_TOKEN", -1)
                .putBoolean("DISABLE_LOCATION_FEATURE", false)
                .putBoolean("DISABLE_AUDIO_VIDEO_FEATURE", false)
                .putBoolean("DISABLE_CANNED_QUESTION_FEATURE", false)
                .putBoolean("DISABLE_CHAT_VIEW_AUTO_RESTORING_ON_APP_KILL", false)
                .putBoolean("DISABLE_SCREENSHOT_FEATURE", false)
                .putBoolean("DISABLE_FILE_TRANSFER_FEATURE", false)
                .putBoolean("ENABLE_DEVELOPER_MODE", false)
                .putBoolean("BLOCK_SIDE_TAB_BUTTON", false)
                .build();
    }

    public static void setBlockSideButton(boolean b) {
        // The refresh rebuilds the tab only if canShowSideTab allows it, and that check refuses
        // while this flag is set.
        manager().options.putBoolean("BLOCK_SIDE_TAB_BUTTON", b);
        // refresh the side tab if displayed to show/hide it
        manager().refreshSideTab();
    }

    /**
     * Sets the main header title image for the chat screen.
     *
     * @param resId The resource id of the image that will be used instead of the account logo.
     */
    public static void setChatViewHeaderImage(int resId){
        Resources resources = JalverexUtils.getResources();
        // Missing resources leave the image unchanged; an image that cannot be decoded comes back
        // null and is ignored by the Bitmap overload.
        if (resources != null) setChatViewHeaderImage((BitmapFactory.decodeResource(resources, resId)));
    }
    /**
     * Sets the main header title image for the chat screen.
     *
     * @param customChatHeaderImage The Bitmap of the image that will be used instead of the account logo.
     */
    public static void setChatViewHeaderImage(Bitmap customChatHeaderImage){
        // A null image keeps both the previous image and the developer flag unchanged.
        if(customChatHeaderImage!=null)
        {
            // save the instance of image and also mark that it was determined by dev
            JalverexConfigurationManager.manager().customChatHeaderImage = customChatHeaderImage;
            JalverexConfigurationManager.manager().devSetsCustomChatHeaderImage = true;
        }
    }

    /**
     * Sets the start callback.
     * @param callback The callback to be set.
     */
    public static void setStartCallback(Jalverex.JalverexStartCallback callback){
        manager().startCallback = callback;
    }

    /**
     * Sets the callback for URLs that originate from the chat conversation.
     * @param callback The callback that is called when the user taps a URL.
     */
    public static void setTappedURLHandler(Jalverex.JalverexUrlHandlerCallback callback){
        manager().tappedURLHandler = callback;
    }

    /**
     * Invoked every time an Activity of the app is stopped
     * @param a the activity that is being stopped
     *
     */
    public static void onActivityStop(Activity a) {
        // for API level >= 14 we use the ActivityLifecycleCallbacks
        if (JalverexUtils.getAndroidVersion() >= 14) return;
        // Below API 14 nothing is registered, so the host app has to forward each lifecycle call
        // itself; on newer versions these entry points do nothing, so a call from both places is
        // not handled twice.
        _onActivityStop(a);
    }

    /**
     * Invoked every time an Activity of the app is paused
     * @param a the activity that is being paused
     *
     */
    public static void onActivityPause(Activity a) {
        // for API level >= 14 we use the ActivityLifecycleCallbacks
        if (JalverexUtils.getAndroidVersion() >= 14) return;
        _onActivityPause(a);
    }

    /**
     * Invoked every time an Activity of the app is destroyed
     * @param a the activity that is being destroyed
     *
     */
    public static void onActivityDestroy(Activity a) {
        // for API level >= 14 we use the ActivityLifecycleCallbacks
        if (JalverexUtils.getAndroidVersion() >= 14) return;
        _onActivityDestroy(a);
    }

    /**
     * Invoked every time an Activity of the app is started
     * @param a the activity that is being started
     *
     */
    public static void onActivityStart(Activity a) {
        // for API level >= 14 we use the ActivityLifecycleCallbacks
        if (JalverexUtils.getAndroidVersion() >= 14) return;
        _onActivityStart(a);
    }

    /**
     * Invoked every time an Activity of the app is resumed
     * @param a the activity that is being resumed
     *
     */
    public static void onActivityResume(Activity a) {
        // for API level >= 14 we use the ActivityLifecycleCallbacks
        if (JalverexUtils.getAndroidVersion() >= 14) return;
        _onActivityResume(a);
    }

    /**
     * Invoked every time an Activity of the app is created
     * @param a the activity that is being created
     *
     */
    public static void onActivityCreate(Activity a) {
        // for API level >= 14 we use the ActivityLifecycleCallbacks
        if (JalverexUtils.getAndroidVersion() >= 14) return;
        _onActivityCreate(a);
    }

    public boolean isShowingSideTab() {
        return (sideButton != null ? sideButton.isShowing() : false);
    }

    /**
     * Start the Jalverex SDK.
     * Trying to start Jalverex a second time will be ignored.
     * @param activity the activity that is invoking the start method
     * @param accountID the account id provided by Jalverex.
     * @param serviceID the service id provided by Jalverex.
     * @param server the server to use, if not null
     * @param options	the set of options available for the SDK.
     * @return true
     * @see JalverexOptions
     */
    public static boolean start(Activity activity, String accountID, String serviceID, String server, JalverexOptions options) {
        JalverexCore core = JalverexCore.manager();

        // Start only the first time
        if (core.mIsStarted) return true;

        // save activity
        JalverexCore.manager().currentActivity = activity;

        // Load other parameters
        if (server != null) {

            // make sure we construct a new object if it was null upstream
            if(options==null){
                // Options are created only to carry the server; without a server, null options
                // pass through and the private start skips the merge.
                options = new JalverexOptions.Builder().build();
            }
            // populate the server option from the argument
            options.putString("SERVER_URL", server);
        }

        // Must come before core.start: registerActivityCallbacks reads app() and calls methods on
        // it on API 14 and later, and getContext returns null until this is set.
        JalverexConfigurationManager.manager().setSharedApplication(activity.getApplication());
        return core.start(accountID, serviceID, options);
    }

    /**
     * Stop the Jalverex SDK and clean all resources.
     * After this call you need to start again the SDK with the start method
     */
    public static boolean stop() {
        // Stop Jalverex: clean resources

        JalverexLog.VILog("Stopping Jalverex...");
        // Cleared before anything else so any side tab rebuild already queued on the main thread
        // sees the SDK as stopped and does not show a new tab.
        JalverexCore.manager().mIsStarted = false;

        // Hide button if any
        hideSideTab();

        // handle the detaching of listeners for activity lifecycle
        if(JalverexCore.manager().app()!=null){
            if(JalverexCore.manager().activityCallbacks!=null){
                JalverexCore.manager().app().unregisterActivityLifecycleCallbacks(JalverexCore.manager().activityCallbacks);
            }
            if(JalverexCore.manager().componentCallbacks!=null){
                JalverexCore.manager().app().unregisterComponentCallbacks(JalverexCore.manager().componentCallbacks);
            }
            if(JalverexCore.manager().orientationEventListener!=null){
                JalverexCore.manager().orientationEventListener.disable();
                JalverexCore.manager().orientationEventListener = null;
            }
        }

        // Stop managers
        JalverexAPIManager.manager().stop();
        JalverexConfigurationManager.manager().stop();

        JalverexLog.VILog("Jalverex is stopped!");

        return true;
    }

    /**
     * Set a custom theme to the chat viewcontroller
     * @param theme	the instance of the JalverexTheme with the component values to override.
     */
    public static void setTheme(JalverexTheme theme) {
        // a theme set during an active contact is ignored

        if(getContactCore()!=null) {
            // A theme set during a contact is dropped, not deferred.
            JalverexLog.VELog("Jalverex.setTheme() was called during a contact. Ignoring.");
        } else {
            // reset the instance property of the theme
            JalverexCore.manager().devTheme = theme;
            // Force merged theme to refresh next time
            JalverexTheme.resetMergedTheme();
        }
    }

    /**
     * Get the developer defined theme
     * @return	the developer defined custom theme object
     */
    public static JalverexTheme getTheme() { return JalverexCore.manager().devTheme; }

    /**
     * Sets the callbacks to receive SDK engagement events
     * @param callbacks the set of callbacks defined in JalverexCallbacks
     * @see Jalverex.JalverexCallbacks
     */
    public void setCallbacks(Jalverex.JalverexCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Add localized strings for a given language to the current set of supported languages
     * @param localization	the localization object with strings for a given language
     */
    public static void addLocalization(JalverexLocalization localization) {
        // Localizations without a language are dropped silently.
        if (localization != null && localization.getLanguage() != null) {
            JalverexLocalizationManager.manager().addLocalization(localization);
        }
    }

    /**
     * Start/Stop the location update service.
     * @param enable	true: start the location update, false: stop the location update
     * @param updateInterval the interval passed to the location fetching
     */
    public void _enableLocationService(boolean enable, double updateInterval) {

        // With the location feature disabled, the request is ignored and locationServiceEnabled
        // keeps its old value.
        if (!_isLocationFeatureEnabled()) return;

        // Switch to the given state
        locationServiceEnabled = enable;
        if (enable) {
            JalverexLocationManager.manager().startLocationFetching(updateInterval);
        } else {
            JalverexLocationManager.manager().stopLocationFetching();
        }
    }

    /**
     * Sets the 'name color override' for the new chat conversations.
     * @param rgbString	the color string
     */
    public static void setContactColor(String rgbString) {
        JalverexConfigurationManager.manager().setContactColor(rgbString);
    }

    /**
     * Allow to bind custom keys to specific callback that can be executed when the user clicks on them during the conversation
     * @param action    the code of the custom action
     * @param callback  the callback to execute when the action is triggered
     * @see Jalverex.JalverexCustomActionCallback
     */
    public void bindCustomAction(String action, Jalverex.JalverexCustomActionCallback callback) {
        if (customActionCallbacks == null) {
            customActionCallbacks = new HashMap<String, Jalverex.JalverexCustomActionCallback>();
        }
        // Binding the same action again replaces the earlier callback.
        customActionCallbacks.put(action,callback);
    }

    public Jalverex.JalverexCustomActionCallback getCustomActionCallback(String action) {
        if (customActionCallbacks != null) {
            return customActionCallbacks.get(action);
        } else {
            return null;
        }
    }

    /**
     * Forbid the usage of the location sharing feature
     */
    public void disableLocationFeature() {
        options.putBoolean("DISABLE_LOCATION_FEATURE", true);
    }

    /**
     * Forbid the usage of the screenshot feature
     */
    public void disableScreenshotFeature() {
        options.putBoolean("DISABLE_SCREENSHOT_FEATURE", true);
    }

    /**
     * Forbid the usage of the canned question feature
     */
    public void disableCannedQuestionFeature() {
        options.putBoolean("DISABLE_CANNED_QUESTION_FEATURE", true);
    }

    /**
     * Forbid the usage of the audio and video features
     */
    public void disableAudioVideoFeature() {
        options.putBoolean("DISABLE_AUDIO_VIDEO_FEATURE", true);
    }

    /**
     * Forbid the usage of the file transfer feature
     */
    public void disableFileTransferFeature() {
        options.putBoolean("DISABLE_FILE_TRANSFER_FEATURE", true);
    }

    /**
     * Disables the restoring of the chat view on app startup
     */
    public void disableChatViewAutoRestoringOnAppKill() {
        options.putBoolean("DISABLE_CHAT_VIEW_AUTO_RESTORING_ON_APP_KILL", true);
    }

    /**
     * invoke public method to show the side button
     */
    public static void showSideTab() {
        // dispatch on main thread
        JalverexUtils.dispatch_on_main_thread(new Runnable() {
            @Override
            public void run() {
                JalverexCore.manager()._showSideTab();
            }
        });
    }

    /**
     * Override the set language with one set upon by the developer
     * This does not change any localization configuration, simply uses the existing one
     */
    public void overrideLanguage(String language) {
        // A null language is ignored; otherwise the tab is rebuilt only if it is visible now.
        if(language!=null) {
            // save the custom language
            JalverexConfigurationManager.manager().overridenLanguage = new String(language);
            // reset localization
            JalverexLocalizationManager.manager().resetLocalization();

            if (isShowingSideTab()) {
                // refresh side tab if needed
                refreshSideTab();
            }
        }
    }

    /**
     * Refresh the side tab if it is displayed somewhere in the app
     */
    void refreshSideTab() {
        // Same work as showSideTab: the tab is always removed, then shown again only if
        // canShowSideTab allows it.
        JalverexLog.VDLog("RefreshSideTab:");
        JalverexUtils.dispatch_on_main_thread(new Runnable() {
            @Override
            public void run() {
                JalverexCore.manager()._showSideTab();
            }
        });
    }

    /** Return the state of the app */
    public boolean _isAppInForegroundState() {
        return _isAppInForeground;
    }

    public boolean _isLocationFeatureEnabled() {
        // ask the developer if it has been explicitely disabled
        // we return the negated boolean because the option stores the "Disable" type of value
        return !options.getBoolean("DISABLE_LOCATION_FEATURE");
    }

    public boolean _isScreenshotFeatureEnabled() {
        // ask the developer if it has been explicitely disabled
        // we return the negated boolean because the option stores the "Disable" type of value
        return !options.getBoolean("DISABLE_SCREENSHOT_FEATURE");
    }

    public boolean _isCannedQuestionFeatureEnabled() {
        // ask the developer if it has been explicitely disabled
        // we return the negated boolean because the option stores the "Disable" type of value
        return !options.getBoolean("DISABLE_CANNED_QUESTION_FEATURE");
    }

    public boolean _isFileTransferFeatureEnabled() {
        // ask the developer if it has been explicitely disabled
        // we return the negated boolean because the option stores the "Disable" type of value
        return !options.getBoolean("DISABLE_FILE_TRANSFER_FEATURE");
    }

    /**
     * Checked first, so the option is irrelevant when the WebRTC modules are absent.
     */
    public boolean _isWebRTCFeatureEnabled() {
        // assure the WebRTC modules are included
        if (!JalverexContactCore.isWebRTCAvailable()) return false;
        // ask the developer if it has been explicitely disabled
        // we return the negated boolean because the option stores the "Disable" type of value
        return !options.getBoolean("DISABLE_AUDIO_VIDEO_FEATURE");
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    private void _showSideTab() {

        JalverexLog.VDLog("_showSideTab");

        // The earlier state is captured before hiding, so after the rebuild the code can tell a
        // hidden-to-shown transition from a plain refresh and log the "1" event only on the
        // transition.
        final boolean isShowing = (sideButton != null && sideButton.isShowing());

        // remove side tab if present
        _hideSideTab(new Runnable() {
            @Override
            public void run() {
                JalverexLog.VDLog("_hideSideTab - done");

                JalverexLog.VDLog("_showSideTab - starting after hiding");
                // stop() may have run between dispatching this runnable and running it; stop
                // clears mIsStarted first so a queued rebuild bails here.
                if (!JalverexCore.this.isStarted()) return;

                // get side tab permission
                boolean permitted = canShowSideTab();

                // log the event only if the tab becomes visible
                if (isShowing != permitted && permitted)	{
                    // Reached only when the tab was hidden before and may now show.
                    JalverexAPIManager.manager().asyncLogEvent("1");
                }

                if (permitted) {
                    // Show side tab if all conditions are met

                    sideButton = new JalverexSideTab(JalverexCore.getContext().getApplicationContext());

                    int sideTabSide = JalverexTheme.getMergedTheme().sideButtonSide;
                    int sideTabPosition = JalverexTheme.getMergedTheme().sideButtonPosition;

                    sideButton.show(sideTabSide, sideTabPosition, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The enter/exit pair brackets the click for the instrumentation
                            // library; finally keeps the exit call even if the handler throws.
                            Callback.onClick_enter(view);
                            try {
                                // the view is not needed and here we de-reference it to avoid risk of leak
                                view.setOnClickListener(null);

                                showChatAction();
                            } finally {
                                Callback.onClick_exit();
                            }
                        }
                    });

                    // The side text animates only while a live contact exists.
                    sideButton.animateSideText(getContactCore()!=null && !getContactCore().isTerminated);

                    // if there are no contacts active
                    if (getContactCore() == null) {
                        // and if there is conversation
                        JalverexConversation conv = getConversation();
                        if (conv != null) {
                            // and the loading badge is not spinning
                            if (!sideButton.isShowingLoadingBadge()) {
                                int unreadCount = conv.getVisitorUnreadMessagesForPersistenceWidget();
                                JalverexLog.VDLog("setting conv unread visitor messages " + unreadCount);
                                manager().setBadgeValue(unreadCount);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns null when WebRTC is disabled or inactive; callers must check both first.
     */
    private JalverexFloatingWidget _getContactWidget() {
        // WebRTC is disabled
        if (!_isWebRTCFeatureEnabled()) return null;
        // WebRTC is not active
        if (!JalverexWebRTCManager2.manager().isActive()) return null;

        // create if needed
        if (contactWidget == null) {
            // initialize
            contactWidget = new JalverexFloatingWidget(JalverexCore.getContext().getApplicationContext());
        }
        return contactWidget;
    }

    public void showContactWidget() {

        JalverexContactCore contact = (JalverexContactCore) getContact();

        // the contact chat not terminated, or the chat was ended by a decision of the agent side
        boolean contactPermitsDisplayingWebRTCWidget = contact!=null && (!contact.isTerminated || contact.chatEndedByAgent);

        // The widget also stays hidden while the chat view is showing.
        if (contactPermitsDisplayingWebRTCWidget
                && JalverexWebRTCManager2.manager().isActive()
                && !contact.isShowingChat) {
            JalverexUtils.dispatch_on_main_thread(new Runnable() {
                @Override
                public void run() {
                    JalverexCore.this._showContactWidget();
                }
            });
        }

    }

    public void hideContactWidget() {
        JalverexUtils.dispatch_on_main_thread(new Runnable() {
            @Override
            public void run() {
                // Dropped after hiding, so the next show builds a new widget.
                if (contactWidget != null) {
                    contactWidget.hide();
                    contactWidget = null;
                }
            }
        });
    }

    public void _showContactWidget() {
        if (!_isWebRTCFeatureEnabled()) return;

        if (!JalverexWebRTCManager2.manager().isActive()) return;
        JalverexWebRTCManager2.manager().onResume();

        // The side tab is removed so it and the floating widget are never on screen together.
        _hideSideTab(null);
        // Not null here, because both conditions _getContactWidget tests were checked just above.
        JalverexFloatingWidget mWidget = _getContactWidget();

        mWidget.show(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    // the view is not needed and here we de-reference it to avoid risk of leak
                    view.setOnClickListener(null);
                    // show the chat activity
                    showChatActivity();
                } finally {
                    Callback.onClick_exit();
                }
            }
        }, null);
    }

    /**
     * Creates a new video chat; on failure an alert is displayed and the side tab is shown again.
     * @param dataCollection the data collection for the new contact
     */
    public static void createVideoChat(JalverexDataCollection dataCollection) {
        createVideoChat(dataCollection, new Jalverex.JalverexContactCreationCallback() {
            @Override
            public void onCreationFailure() {
                JalverexUtils.dispatch_on_main_thread(new Runnable() {
                    @Override
                    public void run() {
                        // stop loading circle since contact creation failed
                        JalverexCore.manager().hideLoadingBadge();

                        // Show a simple alert
                        String title = JalverexLocalizationManager.manager().getLocalizedString("alert_contact_creation_failure_message");
                        String ok = JalverexLocalizationManager.manager().getLocalizedString("button_ok");

                        // Set on activity create and resume and cleared on pause, so this can be
                        // null between a pause and the next resume.
                        Activity currentActivity = JalverexCore.manager().getCurrentActivity();
                        if (currentActivity == null || currentActivity.isFinishing()) {
                            showSideTab();
                            return;
                        }
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(new ContextThemeWrapper(currentActivity, android.R.style.Theme_DeviceDefault_Light_Dialog));
                        builder.setMessage(title);
                        builder.setPositiveButton(ok, (dialog, which) -> showSideTab());
                        builder.show();
                    }
                });
            }

            @Override
            public void onCreationSuccess(JalverexContact contact) {}
        });
    }

    /**
     * Creates a new {@link JalverexContact JalverexContact} object, that can start a video chat.
     * VideoChat requests will allow both Audio and Video communication. Contact creation is an asynchronous process that may take some time (or fail, which may happen on calling, but after this method returns.
     * @param contactCreationCallback the callback to be called when succeeded of failed creation
     */
    public static void createVideoChat(JalverexDataCollection dataCollection, final Jalverex.JalverexContactCreationCallback contactCreationCallback) {

        // make sure WebRTC is available
        if(!JalverexContactCore.isWebRTCAvailable()){
            JalverexLog.VELog("VideoChat is not available for the current device.");
            if(contactCreationCallback!=null) {
                contactCreationCallback.onCreationFailure();
            }
            return;
        }

        Jalverex.JalverexContactCreationCallback easyCallback = new Jalverex.JalverexContactCreationCallback() {
            @Override
            public void onCreationSuccess(final JalverexContact contact) {

                // A null contact counts as a creation failure.
                if(contact!=null){

                    // wait for the agent to be online before starting WebRTC
                    JalverexChatStorageManager.JalverexChatMessageCallback callback = new JalverexChatStorageManager.JalverexChatMessageCallback() {
                        public void onNewMessage(JalverexMessage m) {}
                        public void onSendMessage(JalverexMessage m) {}
                        public void onNewPresence(JalverexPresence p) {
                            // WebRTC is started only once the agent is ONLINE, and the listener is
                            // removed right after. Later presence updates therefore cannot start
                            // it a second time.
                            if(p!=null && p.type==JalverexPresence.ONLINE){

                                // start webrtc
                                JalverexCore
                                        .getContactCore()
                                        ._startWebRTC(
                                                true,
                                                false,
                                                false,
                                                true,
                                                true,
                                                new JalverexContact.JalverexMediaCallbacks() {

                                                    public void onWaiting(boolean myVideo){
                                                        JalverexCore.manager().showContactWidget();
                                                    }

                                                    // The caller's success is reported on every media
                                                    // status change, not when the contact is created, so
                                                    // it can fire more than once.
                                                    public void onMediaStatusChanged(JalverexMedia media){
                                                        if(contactCreationCallback!=null){
                                                            contactCreationCallback.onCreationSuccess(contact);
                                                        }
                                                        JalverexCore.manager().showContactWidget();
                                                    }

                                                    // A media error reports failure even if success was
                                                    // already reported for an earlier status change.
                                                    public void onError(boolean networkError, String error){
                                                        if(contactCreationCallback!=null){
                                                            contactCreationCallback.onCreationFailure();
                                                        }
                                                    }

                                                    public void onCapabilities(JalverexCapabilities myCaps){}

                                                });

                                JalverexCore.getContactCore()._getStorageManager().unregisterMessageCallbacks(contact);
                            }
                        }

                        public void onIsTypingEvent(boolean isTyping) {}
                        public void onAttachment(JalverexAttachment attachment) {}
                        public void onAckReceived(JalverexChatAck ack) {}
                    };
                    // Registered before connect() so presence events produced by the connection
                    // already reach this listener.
                    JalverexCore.getContactCore()._getStorageManager().addMessageCallbacks(callback, contact);

                    // then start the contact
                    contact.connect();

                } else {
                    if(contactCreationCallback!=null){
                        contactCreationCallback.onCreationFailure();
                    }
                }

                }

            @Override
            public void onCreationFailure() {
                if(contactCreationCallback!=null){
                    contactCreationCallback.onCreationFailure();
                }
            }

        };
        // initiate the creation
        createChat(dataCollection, easyCallback);
    }

    /**
     * Access the default background queue for Jalverex
     */
    public JalverexBackgroundQueue getDefaultQueue() {
        // Created on first use and reused afterwards.
        if(defaultQueue==null) {
            defaultQueue = new JalverexBackgroundQueue("Jalverex Default Queue");
        }
        return defaultQueue;
    }

    /**
     * Creates a new {@link JalverexContact JalverexContact} object, that can start a chat.
     * Contact creation is an asynchronous process that may take some time (or fail, which may happen on calling, but after this method returns.
     * @param contactCreationCallback the callback to be called when succeeded of failed creation
     */
    public static void createChat(JalverexDataCollection dataCollection, Jalverex.JalverexContactCreationCallback contactCreationCallback) {

        // create a new contact only if none exists
        if(getContact()==null) {
            createContact(dataCollection, "chat", null, contactCreationCallback);
        } else {
            // an existing contact is reported as created
            if(contactCreationCallback!=null){
                // Called at once on the caller's thread, unlike the main-thread delivery in
                // createContact.
                contactCreationCallback.onCreationSuccess(JalverexCore.getContact());
            }
        }

    }

    /**
     * Creates a new {@link JalverexContact JalverexContact} object, that can start a chat.
     * Contact creation is an asynchronous process that may take some time (or fail, which may happen on calling, but after this method returns.
     */
    public static void createChat(JalverexDataCollection dataCollection) {

        /** internal callback for the contact creation */
        Jalverex.JalverexContactCreationCallback internalCallback = new Jalverex.JalverexContactCreationCallback() {

            @Override
            public void onCreationSuccess(final JalverexContact contact) {

                JalverexUtils._isMainThread("3 internal creation success");

                // Connect the contact
                JalverexCore.manager().contact().connect();

                // The chat view is requested before the static app callback hears of the success.
                showChatActivity();

                // contactCreationCallback is a static reference
                // we call it to notify creation success
                if(contactCreationCallback!=null){

                    // contactCreationCallback is the static field set by
                    // setContactCreationCallback, so the last caller's callback wins.
                    contactCreationCallback.onCreationSuccess(contact);

                }

            }

            @Override
            public void onCreationFailure() {
                // dispatch on main thread
                JalverexUtils.dispatch_on_main_thread(new Runnable() {

                    @Override
                    public void run() {
                        // notify the app-provided callback, if any
                        if(contactCreationCallback!=null){
                            // The app's callback is told of the failure before the alert is built.
                            contactCreationCallback.onCreationFailure();
                        }

                        // Show a simple alert
                        String title = JalverexLocalizationManager.manager().getLocalizedString("alert_contact_creation_failure_message");
                        String ok = JalverexLocalizationManager.manager().getLocalizedString("button_ok");
                        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        };

                        Activity currentActivity = JalverexCore.manager().getCurrentActivity();
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            AlertDialog.Builder builder;
                            builder = new AlertDialog.Builder(new ContextThemeWrapper(currentActivity, android.R.style.Theme_DeviceDefault_Light_Dialog));
                            builder.setMessage(title);
                            builder.setPositiveButton(ok, okListener);
                            builder.show();
                        }

                        // A new tab is built with a new click listener; showChatAction removed the
                        // old tab's listener when the creation started.
                        showSideTab();
                    }
                });
            }
        };

        // internalCallback is also called right away if a contact already exists
        createChat(
                dataCollection,
                internalCallback
        );

    }

    public Activity getCurrentActivity() {
        return JalverexCore.manager().currentActivity;
    }

    /**
     * Shows the chat view of the existing contact, if any
     */
    public static void showChatActivity() {

        // always cleanup the side tab and the widget before a chat view is displayed
        manager()._hideSideTab(null);
        // Both the side tab and the floating widget are removed before the chat view opens.
        manager().hideContactWidget();

        // if the contact already exist
        if(JalverexCore.getContact()!=null) {
            // Show the chat view if any
            JalverexCore.getContact().showView(true);
        }
    }

    public String getAccountID() {
        return accountID;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getServer() {
        // Null until a server is passed to start.
        return options.getString("SERVER_URL",null);
    }

    /** Hide the side tab if displayed */
    public static void hideSideTab() {
        manager()._hideSideTab(null);
    }

    /** Remove the side tab on the main thread, then run the given runnable if any */
    private void _hideSideTab(final Runnable done) {
        JalverexUtils.dispatch_on_main_thread(new Runnable() {
            @Override
            public void run() {
                JalverexLog.VDLog("_hideSideTab " + String.valueOf(sideButton));
                if (sideButton != null) {
                    sideButton.hide();
                    sideButton = null;
                }
                // Runs on the main thread after the tab is gone, and also runs when there was no
                // tab.
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /**
     * The badge methods do nothing when no tab exists.
     */
    public void setBadgeValue(int value) {
        if (sideButton != null) {
            sideButton.showBadge(value);
        }
    }

    public void showLoadingBadge() {
        if (sideButton != null) {
            sideButton.showLoadingBadge();
        }
    }

    public void hideLoadingBadge() {
        if (sideButton != null) {
            sideButton.hideLoadingBadge();
        }
    }

    /**
     * Creates a new {@link JalverexContact JalverexContact} object, of the type of data
     * provided by the first argument. You will receive callbacks about success or failure of creation
     * on the supplied callback argument.
     * Contact creation is an asynchronous process that may take some time (or fail, which may happen on calling, but after this method returns.
     * @param contactType the type of contact that will be created
     * @param contactCreationCallback the callback to be called when succeeded or failed creation
     */
    public static void createContact(JalverexDataCollection dataCollection, String contactType, JSONObject customFields, Jalverex.JalverexContactCreationCallback contactCreationCallback) {
        // create the contact
        JalverexAPIManager.manager().createNewContact(
                dataCollection,
                contactType,
                customFields,
                new Jalverex.JalverexContactCreationCallback() {
                    @Override
                    public void onCreationSuccess(final JalverexContact contact) {
                        // Both outcomes are re-posted to the main thread; with a null callback the
                        // result is dropped.
                        if(contactCreationCallback!=null) {
                            JalverexUtils.dispatch_on_main_thread(new Runnable() {
                                @Override
                                public void run() {
                                    contactCreationCallback.onCreationSuccess(contact);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCreationFailure() {
                        if(contactCreationCallback!=null) {
                            JalverexUtils.dispatch_on_main_thread(new Runnable() {
                                @Override
                                public void run() {
                                    contactCreationCallback.onCreationFailure();
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Creates a new {@link JalverexContact JalverexContact} object, of type weblead, linked to the supplied URL.
     * @param contactCreationCallback the callback to be called when succeeded or failed creation
     */
    public static void createWeblead(JalverexDataCollection dataCollection, String URL, Jalverex.JalverexContactCreationCallback contactCreationCallback) {
        JSONObject json = new JSONObject();
        // The URL goes under "uri"; a call back now request uses the same key for the phone number
        // and differs only in contact type.
        JalverexUtils.putJSONString(json, "uri", URL);
        // create the contact with the extra string content field for the weblead
        createContact(
                dataCollection,
                "weblead",
                json,
                contactCreationCallback);
    }

    /**
     * Creates a new {@link JalverexContact JalverexContact} object, of type cbn (callback now), linked to the supplied phone number
     * @param contactCreationCallback the callback to be called when succeeded or failed creation
     */
    public static void createCallBackNow(JalverexDataCollection dataCollection, String phoneNumber, Jalverex.JalverexContactCreationCallback contactCreationCallback) {
        JSONObject json = new JSONObject();
        JalverexUtils.putJSONString(json, "uri", phoneNumber);
        // create the contact with the extra string content field for the phone number CBN
        createContact(
                dataCollection,
                "cbn",
                json,
                contactCreationCallback);
    }

    /**
     * Stores a survey
     * @param surveyId the survey id
     * @param dataCollection the dataCollection
     * @param callback	the callback to be called with the result
     * @see Jalverex.JalverexSurveyCallback
     */
    public static void storeSurvey(String surveyId, JalverexDataCollection dataCollection, Jalverex.JalverexSurveyCallback callback) {
        JalverexAPIManager.manager().asyncStoreSurvey(surveyId, dataCollection, callback);
    }

    /**
     * Log event for shown side button for custom side button hooks callbacks
     */
    public void notifyCustomEngagementButtonShown() {
        notifyCustomEngagementButtonShown(true);
    }

    /**
     * Log event for hidden side button for custom side button hooks callbacks
     */
    public void notifyCustomEngagementButtonHidden() {
        notifyCustomEngagementButtonShown(false);
    }

    /**
     * Underlying logger to log custom side tab shown/hidden
     * @param show true if the custom side tab is shown, false if hidden
     */
    static void notifyCustomEngagementButtonShown(boolean show) {

        // we need to know if the developer is using the engagement custom hooks so that we know if
        // we need to avoid sending events based on common logic.
        // otherwise we will send the events twice, once by the hooks, once by the common logic
        boolean shouldLog = true;
        // Set on the first hook call and never cleared here; it records that the app reports its
        // own tab state.
        customSideTabHooksLogIsEnabled = true;

        Date now = new Date();
        if(customSideTabLastLogDate==null){
            customSideTabLastLogDate = now;
        }

        // Debounces the hooks: a repeat of the same state within 2*60*1000 = 120000 ms is dropped,
        // while a change of state always logs. For example, shown at 0 s logs "1", shown again at
        // 90 s is dropped, and shown at 130 s logs again, because the delta is measured from the
        // last logged call. The first call ever logs only when it reports shown, since
        // customSideTabWasShowing starts false.
        if(customSideTabWasShowing == show){
            long customSideTabDeltaTime = now.getTime() - customSideTabLastLogDate.getTime();
            // 2 minutes refresh
            if(customSideTabDeltaTime<2*60*1000){
                shouldLog = false;
            }
        } else {
            customSideTabWasShowing = show;
        }

        JalverexLog.VDLog("CustomSideTab logging --> "+show);

        if(shouldLog){
            // The timestamp moves only when an event is actually sent, so suppressed calls do not
            // extend the window.
            customSideTabLastLogDate = now;
            JalverexAPIManager.manager().asyncLogEvent(show?"1":"0");
        }
    }

    /** Whether the custom side tab hooks logger has been used **/
    public boolean _customSideTabHooksLogIsEnabled() {
        return customSideTabHooksLogIsEnabled;
    }

    /** Does the custom side tab hooks logger still think the tab was showing */
    public boolean _customSideTabWasShowing() {
        return customSideTabWasShowing;
    }

    public boolean _isUsingCustomSideTab() {
        return options.getBoolean("BLOCK_SIDE_TAB_BUTTON");
    }

    /** Get the VVCU value from the configuration manager **/
    public static String getVVCU() {
        return JalverexConfigurationManager.manager().getVVCU();
    }

    /** Get the VVCT value from the configuration manager **/
    public static String getVVCT() {
        return JalverexConfigurationManager.manager().getVVCT();
    }

    // PERMISSION PROXY METHODS
    // --> request permissions and get the result on a callback

    public void requestPermission(String permission, JalverexPermissionChecker.JalverexPermissionCheckerResult callback) {
        requestPermissions(
                new String[]{permission},
                callback);
    }

    public void requestPermission(int code, String permission, JalverexPermissionChecker.JalverexPermissionCheckerResult callback) {
        requestPermissions(
                code,
                new String[]{permission},
                callback);
    }

    public boolean hasPermission(String permission) {
        return JalverexPermissionChecker.hasPermission(permission);
    }

    public void requestPermissions(String[] permissions, JalverexPermissionChecker.JalverexPermissionCheckerResult callback) {
        // generate a new request ID
        int code = new Random().nextInt();
        requestPermissions(
                code,
                permissions,
                callback);
    }

    public void requestPermissions(int code, String[] permissions, JalverexPermissionChecker.JalverexPermissionCheckerResult callback) {
        if(permissionCallbacks==null){
            permissionCallbacks = new SparseArray<JalverexPermissionChecker.JalverexPermissionCheckerResult>();
        }
        // Stored before the check starts, so a result delivered during check() still finds its
        // callback.
        permissionCallbacks.put(code,callback);
        JalverexPermissionChecker.check(code, permissions);
    }

    public void _notifyPermissionResult(int code, String[] permissions, boolean success) {
        // A result for an unknown code is ignored.
        if(permissionCallbacks!=null){
            JalverexPermissionChecker.JalverexPermissionCheckerResult callback = permissionCallbacks.get(code);
            if(callback!=null){
                if(success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        }
    }

    public static void addConfigurationCallback(JalverexConfigurationCallback callback) {
        // Only one configuration callback is kept; a new one replaces the old.
        manager().configurationCallback = callback;
    }

    public static void _notifyConfigurationResult(boolean success, String error) {
        if (manager().configurationCallback != null) {
            // Called on the caller's thread, not posted to the main thread.
            manager().configurationCallback.onConfiguration(success, error);
        }
    }

    /**
     * Callbacks to use a configuration callback
     */
    public interface JalverexConfigurationCallback {
        void onConfiguration(boolean success, String error);
    }

    private boolean start(String accountID, String serviceID, JalverexOptions options) {
        JalverexLog.VILog("Jalverex (Android SDK " + JalverexUtils._getJalverexSDKVersion() + " | flavor:chat) is starting...");
        this.accountID = accountID;
        this.serviceID = serviceID;
        // Load other parameters if any
        if (options != null) {
            // save the server as API base URL, if set
            String previousServer = options.getString("SERVER_URL", null);
            if(previousServer!=null) {
                if(!previousServer.startsWith("https://")){ // check for protocol
                    previousServer = "https://"+previousServer;
                }
                // Saved before asyncGetConfig so the configuration request can find this base URL.
                JalverexConfigurationManager.manager().saveLocalConfigurationString(JalverexConfigurationManager.JalverexSDK_ConfigurationApiBaseURL, previousServer);
            }
            // merge the options passed in the start method
            JalverexCore.manager().options.mergeWithAnotherOptionsObject(options);
        }

        // Lifecycle and proactivity callbacks are registered before the configuration request, so
        // its results find them in place; the SDK counts as started only at the end.
        registerActivityCallbacks();
        registerCallbacks();
        JalverexAPIManager.manager().asyncGetConfig();
        mIsStarted = true;
        JalverexLog.VILog("Jalverex (Android SDK " + JalverexUtils._getJalverexSDKVersion() + ") has started!");
        return true;
    }

    private boolean canShowSideTab() {

        // if side button is blocked it never shows
        if(options.getBoolean("BLOCK_SIDE_TAB_BUTTON")){
            return false;
        }

        // if not started, we cannot show any button
        if (!this.mIsStarted) {
            return false;
        }

        // we can show properly only if some engagement data have been recollected
        if (!JalverexAPIManager.manager().hasRemoteConfiguration()) {
            return false;
        }

        // Restore a pending chat if any
        restoreChatIfNeeded();


        // Every check below needs all of these to hold: started, and no tab, chat view or floating
        // widget already on screen. It also needs at least one reason to show: a contact, a stored
        // conversation, or an agent available at the latest proactivity update.
        boolean started = mIsStarted;

        boolean isShowingBtn = sideButton != null && sideButton.isShowing();

        boolean isShowingChat = contactCore() != null && contactCore().isShowingChat;

        boolean proactivityEnabled = onLatestUpdateAgentWasAvailable;

        boolean isShowingWidget = contactWidget != null && contactWidget.isShowing();

        boolean hasContact =  contactCore() != null;

        boolean hasConversation =  Jalverex.getConversation() != null;

        boolean resp = (started && !isShowingBtn && !isShowingChat && !isShowingWidget && ( hasContact || hasConversation || proactivityEnabled));

        JalverexLog.VDLog("canShowButton- started "+started
                +" isShowBtn "+isShowingBtn
                +" isShowCht "+isShowingChat
                +" isShowFloating "+isShowingWidget
                +" hasContact "+hasContact
                +" hasConversation "+hasConversation
                +" agentAvailable "+proactivityEnabled
                +" -> resp "+resp);

        return resp;
    }

    /**
     * Builds a media mask from the service configuration: text is always 1, audio adds 4 and video
     * adds 2, each only if the service also allows it. For example, "audio video" with both
     * allowed gives 1|4|2 = 7; "video" with video not allowed gives 1.
     */
    private int getPreferredMediaFromService() {

        // get flags for media
        boolean hasAudio = JalverexConfigurationManager.manager().getConfigurationBoolean(JalverexConfigurationManager.JalverexSDK_ConfigurationMediaAudio,false);
        boolean hasVideo = JalverexConfigurationManager.manager().getConfigurationBoolean(JalverexConfigurationManager.JalverexSDK_ConfigurationMediaVideo,false);
        // get preferred media
        String prefMedia = JalverexConfigurationManager.manager().getString(JalverexConfigurationManager.JalverexSDK_ConfigurationAutoStartMedia);

        // default to text (1); audio adds 4, video adds 2
        int toStart = 1;
        if(prefMedia!=null && prefMedia instanceof String){
            if(prefMedia.toLowerCase(Locale.ENGLISH).contains("audio") && hasAudio){
                toStart = toStart | 4;
            }
            if(prefMedia.toLowerCase(Locale.ENGLISH).contains("video") && hasVideo){
                toStart = toStart | 2;
            }
        }
        return toStart;
    }

    public Application app() {
        return JalverexConfigurationManager.manager().getSharedApplication();
    }

    /** Proxy setter methods for developer to listen to message callback **/
    public void setMessageCallback(JalverexChatStorageManager.JalverexChatMessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    /** Proxy setter methods for developer to listen to contact semantic callback **/
    public void setContactEventCallbacks(JalverexContact.JalverexContactEventCallbacks contactEventCallbacks){
        this.contactEventCallbacks = contactEventCallbacks;
    }

    /** Set a contact creation callback to receive successes and failures **/
    public void setContactCreationCallback(Jalverex.JalverexContactCreationCallback callback) {
        contactCreationCallback = callback;
    }

    private void registerCallbacks() {

        // register proactivity callback
        JalverexAPIManager.manager().setProactivityCallbacks(new JalverexAPIManager.JalverexProactivityCallbacks() {

            @Override
            public void notifyNewAgentAvailability(boolean agentAvailable, int workplaceIndex, JSONObject agentData) {
                // get decision from configuration
                boolean openChat = JalverexConfigurationManager.manager().getBoolean(JalverexConfigurationManager.JalverexSDK_ConfigurationOpenChat);

                // save latest global updated value for the proactivity callback, so that
                // when business logic needs to decide if to show side button or not, we can
                // get the signal at the latest update that sent the onLatestUpdateAgentWasAvailable signal
                onLatestUpdateAgentWasAvailable = agentAvailable;

                boolean chatShown = false;
                if(JalverexAPIManager.manager().hasPendingContact()){
                    // always restore if a pending contact exists
                    JalverexCore.manager().restoreChatIfNeeded();

                    // show the chat if it is set to auto open and auto restoring is not disabled
                    if (openChat && !options.getBoolean("DISABLE_CHAT_VIEW_AUTO_RESTORING_ON_APP_KILL") && JalverexCore.getContact()!=null
                            ) {
                        JalverexCore.getContact().showView(true);
                        chatShown = true;
                    }
                }

                // show/hide the side tab only if no chat has been displayed
                if (!chatShown) {
                    if (agentAvailable) {
                        showSideTab();
                    } else {
                        hideSideTab();
                    }
                }


                // inform the external delegate if we have one
                if (JalverexCore.this.callbacks != null) {
                    // The app callback always runs on the main thread, after the tab decision has
                    // been queued.
                    JalverexUtils.dispatch_on_main_thread(() -> JalverexCore.this.callbacks.onNewAgentData(agentAvailable, workplaceIndex, agentData));
                }
            }

            @Override
            public void onPersistence(final JalverexConversation conversation, final JalverexContact persistedContact, final boolean wasOpened) {

                // A persistence event is passed on only for a live contact, or when the
                // conversation content changed. The hash is stored on every event, so an unchanged
                // conversation with a terminated contact stays silent, while going from a
                // conversation to none, or back, counts as a change.
                boolean legitPersistence = (persistedContact != null) && (!persistedContact.isTerminated);

                // compare the hash of the conversation with the previous one
                String hash = null;
                if(conversation!=null){
                    hash = JalverexUtils._md5(conversation.json.toString());
                }
                String prevHash = JalverexAPIManager.manager().lastConversationHash;
                JalverexAPIManager.manager().lastConversationHash = hash;

                // a changed conversation is always notified
                if(!Objects.equals(hash, prevHash)){
                    JalverexLog.VDLog("onPersistence, previous conversation hash is different from current");
                    legitPersistence = true;
                }
                if (legitPersistence) {
                    if (JalverexCore.manager().callbacks != null) {
                        JalverexUtils.dispatch_on_main_thread(new Runnable() {
                            @Override
                            public void run() {
                                JalverexCore.manager().callbacks.onPersistence(conversation, persistedContact, wasOpened);
                            }
                        });
                    }
                }

                // The side tab is refreshed on every persistence event, whether or not the app was
                // notified.
                showSideTab();

            }

        });

        // register the location update callback (if location feature is enabled)
        if (manager()._isLocationFeatureEnabled()) {
            // Registered once at start, so disabling the location feature later does not remove
            // this callback; locations are forwarded only while a contact core exists.
            JalverexLocationManager.manager().setLocationUpdateCallback(new JalverexLocationManager.JalverexLocationCallback() {
                public void notifyNewLocation(JalverexGeoLocation location) {
                    JalverexLog.VDLog("Received location " + location.getLocation());
                    if (getContactCore() != null) {
                        // propagate new location
                        getContactCore()._newGeoLocation(location);
                    }
                }
            });
        }

    }

    private void registerActivityCallbacks() {

        // On API 14 and later this must not be null; static start sets it before calling here.
        Application app = app();

        // handle the attaching of the listeners for activity lifecycle for Android >= 4.0
        if (JalverexUtils.getAndroidVersion() >= 14) {

            // attach the callback listeners
            activityCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivityCreated: " + activity.toString());
                    _onActivityCreate(activity);

                }
                @Override
                public void onActivityDestroyed(Activity activity) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivityDestroyed: " + activity.toString());
                    _onActivityDestroy(activity);

                }
                @Override
                public void onActivityPaused(Activity activity) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivityPaused: " + activity.toString());
                    _onActivityPause(activity);

                }
                @Override
                public void onActivityResumed(Activity activity) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivityResumed: " + activity.toString());
                    _onActivityResume(activity);

                }
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivitySaveInstanceState: " + activity.toString());

                }
                @Override
                public void onActivityStarted(Activity activity) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivityStarted: " + activity.toString());
                    _onActivityStart(activity);

                }
                @Override
                public void onActivityStopped(Activity activity) {

                    JalverexLog.VDLog("ActivityLifeCycle", "onActivityStopped: " + activity.toString());
                    _onActivityStop(activity);

                }
            };
            app.registerActivityLifecycleCallbacks(activityCallbacks);

            // Set up an OrientationEventListener to monitor changes and be signalled
            orientationEventListener = new OrientationEventListener(Jalverex.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {

                @Override
                public void onOrientationChanged(int orientation) {
                    // Monitors orientation values to determine the target rotation value

                    boolean altLandscapeStateChanged = false;
                    boolean screenCutoutChanged = false;

                    // Only interested in updates >=0 and Android >=9
                    if ((orientation >= 0) && JalverexUtils.isApiLevelHigherOrEqual(28)) {

                        DisplayCutout notch = JalverexUtils.getNotch();
                        if (notch != null) {

                            // get new cutout values
                            int newTop = notch.getSafeInsetTop();
                            int newLeft = notch.getSafeInsetLeft();
                            int newRight = notch.getSafeInsetRight();
                            int newBottom = notch.getSafeInsetBottom();

                            // check if actually changed
                            screenCutoutChanged = !(newTop == latestTopInset &&
                                    newLeft == latestLeftInset &&
                                    newRight == latestRightInset &&
                                    newBottom == latestBottomInset);

                            if(JalverexUtils.isLandscape()) {
                                // check left/right: 2 is stored for left, 4 for right
                                boolean currentIsRight = JalverexUtils.isLandscapeRight();
                                // A flip means landscape turned from one side to the other. An
                                // unknown previous state (-1) never counts, so the first landscape
                                // reading only records the side. The stored side is kept through
                                // portrait, so left, then portrait, then right still counts as a
                                // flip.
                                altLandscapeStateChanged = (latestOrientationLandscape!=-1 && ((currentIsRight && latestOrientationLandscape==2) || (!currentIsRight && latestOrientationLandscape==4)));

                                latestOrientationLandscape = -1;
                                if (!currentIsRight) {
                                    latestOrientationLandscape = 2;
                                }
                                if(currentIsRight) {
                                    latestOrientationLandscape = 4;
                                }

                            }

                            // update values
                            latestTopInset = notch.getSafeInsetTop();
                            latestLeftInset = notch.getSafeInsetLeft();
                            latestRightInset = notch.getSafeInsetRight();
                            latestBottomInset = notch.getSafeInsetBottom();

                            // see if at least one rotation/inset changed
                            if (screenCutoutChanged || altLandscapeStateChanged) {
                                JalverexLog.VDLog("Requesting update for side tab, margin have changed");
                                // The tab is rebuilt so its margins follow the new insets or
                                // landscape side.
                                refreshSideTab();
                            }
                        }
                    }
                }
            };
            // Enable the listener
            orientationEventListener.enable();

            // attach componentCallbacks listener
            app.registerComponentCallbacks(componentCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {


                }

                @Override
                public void onLowMemory() {}
            });
        }

        // listeners are only attached from API 14 on
    }

    private static void _onActivityStop(Activity activity) {

        JalverexLog.VDLog("JalverexActivityLifeCycle", "onActivityStop: " + activity.toString());

    }

    private static void _onActivityPause(Activity activity) {

        JalverexLog.VDLog("JalverexActivityLifeCycle", "onActivityPause: " + activity.toString());

        // if the pausing activity matches the activity we consider the current one
        if(JalverexCore.manager().currentActivity==activity){
            // set no more available activity for UI
            JalverexCore.manager().currentActivity = null;
        }

        // dismiss currently displayed alert if any
        if(JalverexCore.getContactCore()!=null){
            // Popups are tied to the paused activity; pending ones are shown again on the next
            // resume.
            JalverexCore.getContactCore().dismissPopups();
        }

    }

    private static void _onActivityDestroy(Activity activity) {

        JalverexLog.VDLog("JalverexActivityLifeCycle", "onActivityDestroy: " + activity.toString());

    }

    private static void _onActivityStart(Activity activity) {

        JalverexLog.VDLog("JalverexActivityLifeCycle", "onActivityStart: " + activity.toString());


    }

    private static void _onActivityResume(Activity activity) {

        JalverexLog.VDLog("JalverexActivityLifeCycle", "onActivityResume: " + activity.toString());

        // set active activity for UI
        JalverexCore.manager().currentActivity = activity;

        // When WebRTC is active the floating widget is shown instead of the tab; otherwise the tab
        // is shown after 200 ms.
        if (JalverexWebRTCManager2.manager().isActive()) {
            // show contact widget, only if webrtc is active
            JalverexCore.manager().showContactWidget();
        } else {
            // show side tab if no webrtc is present
            JalverexUtils.dispatch_on_main_thread_delayed(new Runnable() {
                @Override
                public void run() {
                    showSideTab();
                }
            }, 200);
        }


        // show deferred popups if any
        JalverexContactCore contactCore = JalverexCore.manager().contactCore();
        // Runs after currentActivity is set above, since deferred popups need a live activity.
        if(contactCore!=null){
            contactCore.showPendingPopup();
        }

    }

    private static void _onActivityCreate(Activity activity) {

        JalverexLog.VDLog("JalverexActivityLifeCycle", "onActivityCreate: " + activity.toString());

        // set active activity for UI
        JalverexCore.manager().currentActivity = activity;

    }

    private void showChatAction() {

        // if a contact is being created or no remote config is available, return
        if(JalverexAPIManager.manager().isCreatingContact() || !JalverexAPIManager.manager().hasRemoteConfiguration()
                ){
            return;
        } else {
            // If the user was in the middle of a chat, we just open that up
            if (getContact() != null) {
                // An existing contact is reopened instead of creating a new one.
                hideSideTab();
                getContact().showView(true);
                return;
            }
        }


        manager().sideButton.showLoadingBadge();

        // determine what media to start based on prefs (2 is video)
        if((getPreferredMediaFromService()&2)==2){
            createVideoChat(getDataCollection());
        } else {
            createChat(dataCollection);
        }

        // Removing the listener after a creation starts means repeated taps cannot start a second
        // contact; a failure path brings back a fresh tab.
        if (manager().sideButton != null) {
            manager().sideButton.removeClickListener();
        }

    }

    // to be invoked every time there is a chance that a pending contact is revived
    private void restoreChatIfNeeded(){

        // if contact is not active AND a pending contact is present
        if(getContact() == null && JalverexAPIManager.manager().hasPendingContact()){
            // recreate it from persistence if possible
            JalverexAPIManager.manager().restorePendingContact();
        }

    }

}
