/*
 * Singleton that carries the SDK's HTTP traffic through a Volley request queue and holds the
 * current contact and conversation. asyncGetConfig downloads the remote configuration and stores
 * it through JalverexConfigurationManager; on success didFinishGettingConfiguration sends any
 * stored push token and then, at once or after a WAIT_FOR_TOKEN delay, starts either the
 * conversation checker (when a customer token is set) or the media fetcher and widget logger. The
 * conversation checker polls the conversations endpoint; when it finds a live contact it pulls
 * missing transcripts and resumes that contact, and otherwise it falls back to availability
 * polling. executeJalverexRequest and its array variant re-dispatch each reply onto the background
 * queue before the handler runs. stop cancels every timer and drops the singleton, so the next
 * manager() call starts from scratch.
 */
package com.jalverex.sdk.internal;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.jalverex.sdk.Jalverex;
import com.jalverex.sdk.JalverexContact;
import com.jalverex.sdk.JalverexOptions;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.image.JalverexImageLoader;
import com.jalverex.sdk.internal.requests.JalverexJSONArrayRequest;
import com.jalverex.sdk.internal.requests.JalverexJSONObjectRequest;
import com.jalverex.sdk.internal.requests.JalverexMultipartJSONObjectRequest;
import com.jalverex.sdk.model.JalverexContactInfo;
import com.jalverex.sdk.model.JalverexContactTranscript;
import com.jalverex.sdk.model.JalverexConversation;
import com.jalverex.sdk.model.JalverexCustomerToken;
import com.jalverex.sdk.model.JalverexPendingCustomerTokenSetting;
import com.jalverex.sdk.model.chat.JalverexAttachment;
import com.jalverex.sdk.model.chat.JalverexChatObject;
import com.jalverex.sdk.model.datacollection.JalverexDataCollection;
import com.jalverex.sdk.thirdparty.volley.Request;
import com.jalverex.sdk.thirdparty.volley.RequestQueue;
import com.jalverex.sdk.thirdparty.volley.Response;
import com.jalverex.sdk.thirdparty.volley.VolleyError;
import com.jalverex.sdk.thirdparty.volley.toolbox.HttpHeaderParser;
import com.jalverex.sdk.thirdparty.volley.toolbox.ImageLoader;
import com.jalverex.sdk.thirdparty.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one contact and one conversation at a time. setContact derives the conversation from the
 * contact, so the two change together. State is read and written from Timer threads,
 * background-queue runnables and main-thread runnables, and manager() is the only synchronized
 * member.
 */
public class JalverexAPIManager {
    private JalverexConversation currentConversation;
    private JalverexContact currentContact;

    public JalverexContact contact() {return currentContact;}

    public JalverexConversation conversation() {return currentConversation;}

    /**
     * A contact resumed from a conversation carries its conversationID, so that conversation
     * becomes current. Any other contact, and null, passes null to setCurrentConversation instead.
     */
    public void setContact(JalverexContact aContact) {

        currentContact = aContact;
        if (currentContact != null && currentContact.isResumedFromConversation) {
            setCurrentConversation(currentContact.conversationID);
        } else {
            setCurrentConversation(null);
        }
    }

    /**
     * The conversation is read back from JalverexChatStorageManager, so it must already be saved
     * there. The conversation checker calls saveConversation just before it calls this for that
     * reason.
     */
    public void setCurrentConversation(String conversationID) {
        currentConversation = JalverexChatStorageManager.manager().getConversation(conversationID);
        JalverexLog.VDLog("setConversation "+conversationID+currentConversation);
    }

    private static JalverexAPIManager sInstance;
    /**
     * Set to true by the chat overload of createNewContact and set back to false in both request
     * callbacks of asyncNewContact. The general createNewContact overload does not set it.
     */
    private boolean mIsCreatingContact = false;

    /**
     * Lazily builds the single instance. init() returns early while no application is available,
     * and executeJalverexRequest calls it again on the next request.
     */
    public static synchronized JalverexAPIManager manager () {
        if (sInstance == null) {
            sInstance = new JalverexAPIManager();
            sInstance.init();
        }
        return sInstance;
    }

    /**
     * Timers are stopped first so that no poll fires while the contact is being terminated.
     * Clearing sInstance at the end means the next manager() call builds a fresh instance, with a
     * new request queue, an empty closedContactIds list and every flag back at its initial value.
     */
    public void stop () {
        stopWaitingForToken();
        stopMediaFetcher();
        stopWidgetLogger();
        stopConversationChecker();
        if (currentContact != null) {
            currentContact.terminate(true);
        }
        currentConversation = null;
        // With sInstance null, _hasContact returns false without creating anything, and manager()
        // builds and initialises a new instance.
        sInstance = null;
    }

    /**
     * The queue, image loader and image cache are created together in init and stay null until an
     * Application is available.
     */
    private RequestQueue mRequestQueue = null;
    private ImageLoader mImageLoader = null;
    private ImageLoader.ImageCache mImageCache = null;

    // timers
    private Timer mediaTimer = null;
    private Timer widgetLoggerTimer = null;
    private Timer waitForTokenTimer = null;
    private Timer conversationCheckTimer = null;
    /**
     * Poll periods are in seconds and are multiplied by 1000 when scheduled. Media state is
     * therefore polled every 20000 ms and conversations are checked every 10000 ms.
     */
    private long mediaTimerDelay = 20;
    private long conversationTimerDelay = 10;

    public long serverTimeDiff = 0;

    public String lastConversationHash = null;

    /**
     * Keeps a second restore from starting while one is running. It is set before transcripts are
     * pulled and cleared after resumeContact returns, and both the outer check and the inner check
     * in the conversation checker read it.
     */
    private boolean isRestoringContactFromConversation = false;

    /**
     * Queue onto which event logging, media polling, contact creation and every response handler
     * of executeJalverexRequest are dispatched. It is created only in init, so it is null until
     * init succeeds.
     */
    private JalverexBackgroundQueue backgroundQueue;

    /**
     * Set only by didFinishGettingConfiguration. It gates startConversationChecker and
     * _doAfterWaitingForToken, and it decides whether sendPushToken sends the token now or only
     * stores it.
     */
    private boolean didFetchConfiguration = false;
    private boolean didSendPushToken = false;

    private boolean didInit = false;
    /**
     * Needs the shared Application from the configuration manager. If there is none yet, init
     * returns with the queue still null and didInit still false, so executeJalverexRequest can run
     * it again later. A second call after success returns at once.
     */
    private void init() {
        Application app = JalverexConfigurationManager.manager().getSharedApplication();
        if (app == null || didInit) {return;}
        // The application context ties the queue to the process rather than to any Activity.
        mRequestQueue = Volley.newRequestQueue(app.getApplicationContext());
        this.mImageCache = new ImageLoader.ImageCache() {
            // LruCache with maxSize 10. With the default sizeOf each bitmap counts as 1, so at
            // most ten bitmaps are kept, keyed by URL, and the least recently used one is evicted
            // first.
            private final LruCache<String, Bitmap>
                    mCache = new LruCache<String, Bitmap>(10);
            public void putBitmap(String url, Bitmap bitmap) {
                mCache.put(url, bitmap);
            }
            public Bitmap getBitmap(String url) {
                return mCache.get(url);
            }
        };
        // The image loader shares the same request queue as the API calls, so image fetches and
        // API requests go through one Volley queue.
        mImageLoader = new JalverexImageLoader(mRequestQueue, mImageCache);

        backgroundQueue = new JalverexBackgroundQueue("ApiManager Queue");
        // didInit is set last, so an early return above leaves init open to another attempt.
        didInit = true;
    }

    /**
     * Ids of contacts destroyed by this instance. The conversation checker will not restore a
     * conversation whose current contact id is in this list, which keeps a closed chat from coming
     * back on the next poll. The list lives only in memory and starts empty after stop.
     */
    private ArrayList<String> closedContactIds = new ArrayList<String>();

    // pass true, the chat will no longer be available, publish a media state
    public void destroyContact(boolean alsoMedia, boolean didRestart) {
        JalverexContactCore contact = currentContact;
        if (contact != null) {
            contact.isTerminated = true;
            // save this id and prevent resuming
            String contactID = currentContact.contactID;
            if (contactID != null) {
                if (closedContactIds == null) {
                    closedContactIds = new ArrayList<String>();
                }
                // The contains check keeps each id in the list once, even if the same contact is
                // destroyed twice.
                if (!closedContactIds.contains(contactID)) {
                    closedContactIds.add(contactID);
                }
            }

            // Without alsoMedia the terminated contact stays in currentContact, so hasContact
            // still returns true and startConversationChecker will still return early.
            if (alsoMedia) {
                currentContact.hideView(true);
                currentContact = null;
                JalverexChatStorageManager.manager().clearHistory();
            }
        }
        JalverexConfigurationManager.manager().saveBoolean(false, JalverexConfigurationManager.JalverexSDK_ConfigurationOpenChat, false);
        JalverexConfigurationManager.manager().deleteSavedContact();
        // The pending token is applied after the contact has been torn down, since
        // startConversationChecker returns early while Jalverex.getContact() is non-null.
        setPendingCustomerToken();
    }

    public void destroyContact(boolean alsoMedia) {
        destroyContact(alsoMedia, false);
    }

    /**
     * The no-argument form is the full teardown: alsoMedia is true and didRestart is false.
     */
    public void destroyContact() {
        destroyContact(true);
    }

    // public interface

    public static boolean _hasContact() {
        // Checks sInstance directly instead of calling manager() first, so asking whether there is
        // a contact never creates the singleton as a side effect.
        return (sInstance == null ? false : manager().hasContact());
    }

    public boolean hasContact() {
        return currentContact != null;
    }

    /**
     * True only when a contact exists and it reports isConnected. The ternary keeps isConnected
     * from being called when there is no contact.
     */
    public boolean hasActiveContact () {
        boolean hc = hasContact();
        boolean ic = hc ? currentContact.isConnected() : false;
        return hc && ic;
    }

    public boolean isCreatingContact () {
        return mIsCreatingContact;
    }

    /**
     * This getter and the two below it return null until init has run with an Application
     * available.
     */
    public RequestQueue getNetworkRequestQueue () {
        return mRequestQueue;
    }

    public ImageLoader getNetworkImageLoader () {
        return mImageLoader;
    }

    public ImageLoader.ImageCache getNetworkImageCache () {
        return mImageCache;
    }

    /**
     * Copied from the stored "xmppHost" configuration after each successful configuration fetch.
     * It is used as the host when a contact is rebuilt from a conversation, so a restore before
     * the first fetch gets null.
     */
    private String configXMPPHost = null;

    /**
     * A saved contact id goes in the cid query parameter and a saved vvcu goes in a JSON body;
     * with neither, a plain GET is sent. The pending-chat key is set to null before the request,
     * so hasPendingContact returns false until a reply writes that key again.
     */
    public void asyncGetConfig () {
        String urlString = getURLString("config");

        String contactID = JalverexConfigurationManager.getSavedContactID();
        String pendingContactVVCU = JalverexConfigurationManager.getSavedContactVVCU();
        if (contactID != null) {
            // Appended with "?" because getURLString never adds a query string of its own.
            urlString += "?cid="+contactID;
            JalverexLog.VDLog("pendingCONTACT "+urlString);
        }

        JSONObject dataToSend = null;

        // The body is built only when a vvcu was saved.
        if (pendingContactVVCU != null) {
            dataToSend = new JSONObject();
            JalverexUtils.putJSONString(dataToSend, "vvcu", pendingContactVVCU);
            JalverexLog.VDLog("pendingCONTACT originalvvcu "+urlString);
        }

        // set hasPendingContact to null
        JalverexConfigurationManager.manager().saveRemoteConfigurationString(
                JalverexConfigurationManager.JalverexSDK_ConfigurationPendingChat,
                null);

        executeJalverexRequest(
                Request.Method.GET,
                urlString,
                dataToSend,
                new JalverexResponse<Object>() {

                    @Override
                    public void onSuccess(final Object response) {

                        // executeJalverexRequest hands over the parsed JSONObject, so the cast
                        // holds for this endpoint. A null reply skips the key loop, but the start
                        // callback and the notifications below still run.
                        final JSONObject responseObject = (JSONObject)response;

                        if (responseObject != null) {
                            JalverexLog.VDLog("getAsyncConfig OK "+responseObject.toString());

                            // Walks every top-level key. Objects named cfg or availableMedia are
                            // unpacked, strings, booleans and numbers are stored as strings under
                            // their own key, and anything else, such as an array or another
                            // object, is not stored.
                            Iterator<?> keys = responseObject.keys();
                            while( keys.hasNext() ){
                                String key = (String)keys.next();
                                Object findObj = JalverexUtils.getObjectFromJSON(responseObject, key);

                                JSONObject dic;

                                // If getObjectFromJSON yields null for a key, the value is read
                                // again as a boolean, so a boolean can still reach the Boolean
                                // branch below.
                                if (findObj == null) {
                                    findObj = JalverexUtils.getJSONBoolean(responseObject, key);
                                }

                                if (findObj instanceof JSONObject) {
                                    dic = (JSONObject)findObj;

                                    // Inside cfg, "theme" is one flat map and "strings" is a
                                    // two-level map. For example {"strings":{"en":{"title":"Hi"}}}
                                    // becomes setRemoteString("en", "title", "Hi"). Other keys
                                    // under cfg are not stored here.
                                    if (key.equalsIgnoreCase("cfg")) {
                                        Iterator<?> _keys = dic.keys();

                                        while(_keys.hasNext()) {
                                            String _key = (String)_keys.next();
                                            JSONObject _findObj = JalverexUtils.getJSONObject(dic, _key);

                                            if (_key.equalsIgnoreCase("theme")) {
                                                // The declared type is already JSONObject, so this
                                                // instanceof check works as a null check and skips
                                                // the loop when "theme" is missing.
                                                if (_findObj instanceof JSONObject) {
                                                    JSONObject _dic = _findObj;
                                                    Iterator<?> theme_keys = _dic.keys();

                                                    while(theme_keys.hasNext()) {
                                                        String __tkey = (String)theme_keys.next();
                                                        String __tvalue = JalverexUtils.getJSONString(_dic, __tkey);
                                                        // Theme values are stored under their own key in the
                                                        // same store as the top-level strings, so they are
                                                        // read back later with getConfigurationString by
                                                        // that key.
                                                        JalverexConfigurationManager.manager().saveRemoteConfigurationString(__tkey, __tvalue);
                                                        JalverexLog.VDLog("Configuration: " + __tkey + " - " + __tvalue);
                                                    }

                                                }

                                            } else if (_key.equalsIgnoreCase("strings")) {
                                                // Jalverex Strings
                                                if (_findObj instanceof JSONObject) {
                                                    JSONObject _dic = _findObj;
                                                    Iterator<?> string_keys = _dic.keys();

                                                    while(string_keys.hasNext()) {
                                                        String __skey = (String)string_keys.next();
                                                        JSONObject __sFindObj = JalverexUtils.getJSONObject(_dic, __skey);

                                                        // As with theme, the instanceof check only rules out
                                                        // null, for a language entry that is not an object.
                                                        if (__sFindObj instanceof JSONObject) {
                                                            JSONObject __sdic = __sFindObj;
                                                            Iterator<?> string_internal_keys = __sdic.keys();

                                                            while(string_internal_keys.hasNext()) {
                                                                String __iskey = (String)string_internal_keys.next();
                                                                String __ivalue = JalverexUtils.getJSONString(__sdic, __iskey);
                                                                JalverexConfigurationManager.manager().setRemoteString(__skey, __iskey, __ivalue);
                                                                JalverexLog.VDLog("Configuration Lang: " + __skey + " -> " + __iskey + " - "+ __ivalue);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    } else if (key.equalsIgnoreCase("availableMedia")) {
                                        // Each availableMedia entry is stored through
                                        // saveRemoteMediaConfiguration rather than the general
                                        // configuration strings.
                                        Iterator<?> _keys = dic.keys();
                                        while(_keys.hasNext()) {
                                            String _key = (String)_keys.next();
                                            String _value = JalverexUtils.getJSONString(dic, _key);
                                            JalverexConfigurationManager.manager().saveRemoteMediaConfiguration(_key, _value);
                                        }
                                    }

                                } else if (findObj instanceof String) {

                                    String sValue = (String)findObj;
                                    JalverexConfigurationManager.manager().saveRemoteConfigurationString(key, sValue);

                                } else if (findObj instanceof Boolean) {

                                    Boolean bValue = (Boolean)findObj;
                                    JalverexConfigurationManager.manager().saveRemoteConfigurationString(key, bValue.toString());

                                } else if (findObj instanceof Integer) {

                                    // The Integer and Number branches both store toString, so 5 is
                                    // stored as "5" and 2.5 as "2.5". A value that is neither
                                    // String, Boolean nor Number falls through and is not stored.
                                    Integer intVal = (Integer)findObj;
                                    JalverexConfigurationManager.manager().saveRemoteConfigurationString(key, intVal.toString());

                                } else if (findObj instanceof Number) {

                                    Number floatVal = (Number)findObj;
                                    JalverexConfigurationManager.manager().saveRemoteConfigurationString(key, floatVal.toString());
                                }

                            }
                        }

                        // Read after the loop, so it holds the xmppHost just received, or the
                        // previously stored value if this reply had none, or null.
                        configXMPPHost = JalverexConfigurationManager.manager()
                                .getConfigurationString("xmppHost", null);

                        // The start callback gets only the opening-hours and timezone subset built
                        // by mapResponseObjectForConfig, not the whole reply. It runs through
                        // dispatch_async.
                        if (JalverexCore.manager().startCallback != null) {
                            JalverexUtils.dispatch_async(new Runnable() {
                                @Override
                                public void run() {
                                    JalverexCore.manager().startCallback.onStartSuccess(mapResponseObjectForConfig(responseObject));
                                }
                            });
                        }

                        // didFinishGettingConfiguration runs before _notifyConfigurationResult, so
                        // the push token and polling have started by the time the configuration
                        // result is reported.
                        JalverexAPIManager.manager().didFinishGettingConfiguration();
                        JalverexCore._notifyConfigurationResult(true, null);

                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // The failure path maps the HTTP status to a start error reason: 412 gives
                        // CLOSED_OPENING_HOURS, 401 gives WRONG_PACKAGE_NAME, 404 gives
                        // CAMPAIGN_NOT_FOUND. Any other status, or no network response at all,
                        // keeps UNKNOWN_ERROR with status 0.
                        JalverexLog.VDLog("getAsyncConfig", "NOK "+error.toString());
                        String errorMessage = "Failed to download the configuration.";
                        JalverexLog.VELog(errorMessage);
                        JalverexLog.VELog("Possible reasons:");
                        JalverexLog.VELog("- Jalverex was started with wrong accountID and serviceID.");
                        JalverexLog.VELog("- Jalverex servers are currently unreachable.");
                        JalverexLog.VELog("- The app package name is not the same as configured in the Campaign.");
                        JalverexLog.VELog("- Your device is not connected to the Internet.");

                        // Starts as an empty object, so mapResponseObjectForConfig gets a non-null
                        // input when the failure has no body.
                        JSONObject responseData = new JSONObject();
                        int statusCode = 0;
                        Jalverex.JalverexStartCallback.JalverexStartErrorReason reason = Jalverex.JalverexStartCallback.JalverexStartErrorReason.UNKNOWN_ERROR;

                        if (error.networkResponse != null) {
                            errorMessage = "Failed to download the configuration. " +
                                    "Status code: " + error.networkResponse.statusCode;

                            statusCode = error.networkResponse.statusCode;

                            if (error.networkResponse.data != null) {

                                String json = null;

                                try {
                                    // The charset comes from the Content-Type header, with utf-8
                                    // as the default. If it is unsupported, json stays null and
                                    // responseData stays empty.
                                    json = new String(
                                            error.networkResponse.data,
                                            HttpHeaderParser.parseCharset(error.networkResponse.headers, "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                }

                                if (json != null) {
                                    responseData = JalverexUtils.jsonObjectFromString(json);
                                }
                            }

                            if (statusCode == 412) {
                                reason = Jalverex.JalverexStartCallback.JalverexStartErrorReason.CLOSED_OPENING_HOURS;

                            } else if (statusCode == 401) {
                                reason = Jalverex.JalverexStartCallback.JalverexStartErrorReason.WRONG_PACKAGE_NAME;

                            } else if (statusCode == 404) {
                                reason = Jalverex.JalverexStartCallback.JalverexStartErrorReason.CAMPAIGN_NOT_FOUND;
                            }
                        }

                        if (JalverexCore.manager().startCallback != null) {
                            // Final copies are captured because the runnable runs later on another
                            // thread.
                            final JSONObject finalResponseData = mapResponseObjectForConfig(responseData);
                            final Jalverex.JalverexStartCallback.JalverexStartErrorReason finalReason = reason;
                            final int finalStatusCode = statusCode;

                            JalverexUtils.dispatch_async(new Runnable() {
                                @Override
                                public void run() {
                                    JalverexCore.manager().startCallback.onStartError(
                                            finalReason,
                                            finalStatusCode,
                                            finalResponseData);
                                }
                            });
                        }

                        // When there was a network response, the message carries its status, for
                        // example "Failed to download the configuration. Status code: 404".
                        JalverexCore._notifyConfigurationResult(false, errorMessage);
                    }
                });

    }

    /**
     * Reduces a configuration payload to openingHours and timezone for the start callbacks. cfg is
     * preferred, and data is read only when cfg is missing, so a payload that has both uses cfg
     * alone. A null response yields an empty object.
     */
    private JSONObject mapResponseObjectForConfig(JSONObject response) {
        JSONObject json = new JSONObject();

        if (response != null) {
            JSONObject cfg = JalverexUtils.getJSONObject(response, "cfg");
            JSONObject data = JalverexUtils.getJSONObject(response, "data");

            JSONObject oh = null;
            String timezone = null;

            if (cfg != null) {
                oh = JalverexUtils.getJSONObject(cfg, "openingHours");
                timezone = JalverexUtils.getJSONString(cfg, "timezone");

            } else if (data != null) {
                oh = JalverexUtils.getJSONObject(data, "openingHours");
                timezone = JalverexUtils.getJSONString(data, "timezone");
            }

            JalverexUtils.putObjectToJSON(json, "openingHours", oh);
            JalverexUtils.putJSONString(json, "timezone", timezone);
        }

        return json;
    }

    public void startMediaFetcher() {
        // Stopping first means repeated calls leave exactly one media timer. If the core is not
        // started, the method returns with no timer, and mediaTimer stays null.
        stopMediaFetcher();

        JalverexLog.VDLog("StartMediaFetcher....");

        if (!JalverexCore.manager().isStarted()) {return;}

        mediaTimer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                JalverexLog.VDLog("GetMedia", "Running....");
                // The Timer thread only dispatches asyncGetMedia onto the background queue, so the
                // HTTP work happens off this timer thread.
                JalverexUtils._isMainThread("GetMedia - async - running");
                manager().asyncGetMedia();
            }
        };
        // The first run is at the current time, and the period is 20 * 1000 = 20000 ms.
        // Timer.schedule with a period is fixed-delay, so a late run pushes the later ones back.
        mediaTimer.schedule(doAsynchronousTask, new Date(System.currentTimeMillis()), mediaTimerDelay*1000);
    }

    public void stopMediaFetcher() {
        // cancel drops every scheduled run, purge clears the cancelled tasks, and setting the
        // field to null lets callers test mediaTimer == null to tell whether polling is running.
        if (mediaTimer != null) {
            mediaTimer.cancel();
            mediaTimer.purge();
            mediaTimer = null;
        }
    }

    public void startConversationChecker() {
        // The checker is stopped first, and it starts again only when the core is started, a
        // customer token is set, there is no current contact and the configuration has been
        // fetched. If any of these fails, the checker is left stopped. For example, destroyContact
        // clears the contact first, which is why a pending token applied there can start polling.
        stopConversationChecker();

        if (!JalverexCore.manager().isStarted()) {return;}
        if (customerToken == null) {return;}
        if (Jalverex.getContact() != null) {return;}
        if (!didFetchConfiguration) {return;}

        // This local queue shadows the field. All result handling for this checker runs on a queue
        // of its own, created again on each start, apart from the shared backgroundQueue.
        final JalverexBackgroundQueue backgroundQueue = new JalverexBackgroundQueue("Check Conversation Queue");

        final CheckConversationResultAction checkResultAction
                = new CheckConversationResultAction() {
            @Override
            public void onConversations(final ArrayList<JalverexConversation> conversations) {

                JalverexUtils.dispatch_async(new Runnable() {
                    @Override
                    public void run() {

                        JalverexConversation conversation = null;

                        // Only the first conversation is used. checkConversations builds a list of
                        // at most one.
                        if (conversations != null && conversations.size() > 0) {
                            conversation = conversations.get(0);
                        }

                        if (conversation != null) {
                            // Once a conversation exists, availability polling and widget logging
                            // stop. The conversation is saved before setCurrentConversation so
                            // that the storage lookup there finds it.
                            stopMediaFetcher();
                            stopWidgetLogger();

                            JalverexChatStorageManager.manager().saveConversation(conversation);
                            manager().setCurrentConversation(conversation.conversationID);

                            String currentContactID = null;
                            if (Jalverex.getContact() != null) {
                                currentContactID = Jalverex.getContact().contactID;
                            }

                            // A restore is attempted only when no contact is active and no restore
                            // is already running. Otherwise the conversation is stored and nothing
                            // more happens on this tick.
                            if (currentContactID == null && !isRestoringContactFromConversation) {
                                JalverexLog.VDLog("Checking conversation... result -> "+String.valueOf(conversations));

                                if (conversation.currentContactInfo != null) {

                                    // A conversation whose contact was closed here is not
                                    // restored. The checker keeps polling and meets the same check
                                    // on each tick.
                                    if (!isRestoringContactFromConversation &&
                                            !closedContactIds.contains(conversation.currentContactInfo.contactID)
                                            ) {

                                        // The flag is set and the checker stopped before the
                                        // blocking transcript wait, so no later tick can start a
                                        // second restore of the same conversation.
                                        isRestoringContactFromConversation = true;
                                        stopConversationChecker();

                                        // get transcript of old conversations
                                        ArrayList<JalverexContactInfo> transcriptsToPull = conversation.contactsInfoWithNoTranscript();
                                        try {

                                            // startSignal holds the worker until this thread is
                                            // ready to wait. doneSignal counts one per contact
                                            // without a transcript, so with three such contacts
                                            // this thread resumes after the third onTranscript
                                            // call. With none, await returns at once.
                                            final CountDownLatch startSignal = new CountDownLatch(1);
                                            final CountDownLatch doneSignal = new CountDownLatch(transcriptsToPull.size());

                                            final JalverexBackgroundQueue queue = new JalverexBackgroundQueue("Jalverex Download transcript Queue");

                                            // The worker runs on its own transcript queue and asks
                                            // that queue to stop once every transcript request has
                                            // been issued, without waiting for the replies.
                                            JalverexUtils.dispatch_async(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        startSignal.await();
                                                    } catch (InterruptedException e) {return;}

                                                    for (final JalverexContactInfo info : transcriptsToPull) {

                                                        info.getTranscript(new JalverexContactInfo.JalverexContactInfoTranscriptCallback() {
                                                            @Override
                                                            public void onTranscript(JalverexContactTranscript transcript, boolean fromCache) {
                                                                doneSignal.countDown();
                                                            }
                                                        });
                                                    }

                                                    queue.requestStop();
                                                }
                                            }, queue);

                                            startSignal.countDown();  // let all threads proceed
                                            // This thread blocks until every transcript callback
                                            // has counted down. An interrupt ends the wait early,
                                            // and the contact is still rebuilt below.
                                            doneSignal.await();

                                        } catch (InterruptedException ex) {}

                                        // The contact is rebuilt from the conversation's contact
                                        // info, with configXMPPHost as its host and no key.
                                        JalverexContact contact = new JalverexContact(
                                                conversation.currentContactInfo.contactID,
                                                configXMPPHost,
                                                null,
                                                conversation.currentContactInfo.customerExternalId
                                        );

                                        contact.isResumed = true;
                                        // isResumedFromConversation makes setContact, which
                                        // resumeContact calls, look up this conversationID as the
                                        // current conversation.
                                        contact.isResumedFromConversation = true;
                                        contact.conversationID = conversation.conversationID;

                                        contact.originalVVCU = conversation.currentContactInfo.originalVVCU;
                                        contact.currentAgent = conversation.currentContactInfo.currentAgent;

                                        // resume and load history
                                        resumeContact(contact, true);
                                        // Cleared as soon as resumeContact returns. The
                                        // history-loaded callback registered there may still run
                                        // later.
                                        isRestoringContactFromConversation = false;
                                    }

                                } else {
                                    // There is a conversation but no live contact in it, so only
                                    // onPersistence is told, with a null contact. The media
                                    // fetcher and widget logger stay stopped in this branch.
                                    if (JalverexAPIManager.manager().proactivityCallbacks != null) {
                                        JalverexAPIManager.manager().proactivityCallbacks.onPersistence(conversation, null, false);
                                    }
                                }
                            }

                        } else {
                            // No conversation: the current one is cleared and the delegate is
                            // told. The media fetcher and logger start only if they are not
                            // already running, so a check every 10 s does not restart their 20 s
                            // and 120 s schedules each time.
                            manager().setCurrentConversation(null);
                            if (JalverexAPIManager.manager().proactivityCallbacks != null) {
                                JalverexAPIManager.manager().proactivityCallbacks.onPersistence(null, null, false);
                            }
                            if (mediaTimer == null) {
                                startMediaFetcher();
                            }

                            if (widgetLoggerTimer == null) {
                                startWidgetLogger();
                            }
                        }
                    }
                }, backgroundQueue);
            }
        };

        conversationCheckTimer = new Timer();
        TimerTask checkConversationTask = new TimerTask() {
            @Override
            public void run() {
                // The token can be cleared between ticks by a type 1 pending setting. The tick
                // then does nothing, and startConversationChecker, called there, cancels this
                // timer.
                if (customerToken == null) {return;}

                JalverexLog.VDLog("checkConversation", "Running....");
                JalverexUtils._isMainThread("checkConversation - async - running");

                String token = null;
                // If getToken throws, token stays null. checkConversations then reports null
                // through onSuccess, and the result handler takes the no-conversation branch,
                // which starts availability polling.
                try {
                    token = customerToken.getToken();
                } catch (Exception e) {}

                // checkConversations reports a failed request as an empty list through onSuccess,
                // so a network error also leads to the no-conversation branch.
                manager().checkConversations(token, new JalverexResponse<ArrayList<JalverexConversation>>() {
                    @Override
                    public void onSuccess(ArrayList<JalverexConversation> response) {
                        checkResultAction.onConversations(response);
                    }

                    @Override
                    public void onFailure(VolleyError error) {}
                });
            }
        };

        // The first check is immediate and repeats every 10 * 1000 = 10000 ms.
        conversationCheckTimer.schedule(checkConversationTask, new Date(System.currentTimeMillis()), conversationTimerDelay*1000);
    }

    public void stopConversationChecker() {
        if (conversationCheckTimer != null) {
            conversationCheckTimer.cancel();
            conversationCheckTimer.purge();
            conversationCheckTimer = null;
        }
    }

    /**
     * Every 120 s the logger sends event "1" if the side tab is showing and "0" if it is not. For
     * the built-in side tab the state is read on the main thread. When a custom side tab or hook
     * logging is in use, _customSideTabWasShowing is read straight from the timer thread. Setup
     * exceptions are printed and leave no timer.
     */
    public void startWidgetLogger () {

        stopWidgetLogger();
        try {
            widgetLoggerTimer = new Timer();
            TimerTask asynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    JalverexUtils._isMainThread("WidgetLogger");

                    if (!JalverexCore.manager()._customSideTabHooksLogIsEnabled() &&
                            !JalverexCore.manager()._isUsingCustomSideTab()) {
                        JalverexUtils.dispatch_on_main_thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (JalverexCore.manager().isShowingSideTab()) {
                                            asyncLogEvent("1");
                                        } else {asyncLogEvent("0");}
                                    }
                                }
                        );
                    } else {
                        if (JalverexCore.manager()._customSideTabWasShowing()) {
                            asyncLogEvent("1");
                        } else {asyncLogEvent("0");}
                    }
                }
            };

            // The first log is immediate, then every 120 * 1000 = 120000 ms.
            widgetLoggerTimer.schedule(asynchronousTask, new Date(System.currentTimeMillis()), 120 * 1000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopWidgetLogger() {
        if (widgetLoggerTimer != null) {
            widgetLoggerTimer.cancel();
            widgetLoggerTimer.purge();
            widgetLoggerTimer = null;
        }
    }

    public void stopWaitingForToken () {
        // Cancels a pending WAIT_FOR_TOKEN delay so that _doAfterWaitingForToken does not run
        // later.
        if (waitForTokenTimer != null) {
            waitForTokenTimer.cancel();
            waitForTokenTimer.purge();
            waitForTokenTimer = null;
        }
    }

    private void didFinishGettingConfiguration() {
        // The flag is set before sendPushToken so that the stored token is actually sent. With the
        // flag still false, sendPushToken would only store it again.
        didFetchConfiguration = true;

        // send push token
        String pushToken = JalverexConfigurationManager.manager().getString(JalverexConfigurationManager.JalverexSDK_ConfigurationPushToken);
        if (pushToken != null) {
            sendPushToken(pushToken);
        }

        // WAIT_FOR_TOKEN defaults to -1, meaning no wait. WAIT_UNTIL_TOKEN_IS_SET starts nothing
        // here. Any other value is a delay in milliseconds: 5000 runs _doAfterWaitingForToken
        // after 5 s. If a customer token is already set, no wait happens.
        long waitForToken = JalverexCore.manager().options.getNumber("WAIT_FOR_TOKEN", -1).longValue();

        if (waitForToken != -1 && customerToken == null) {

            if (waitForToken == JalverexOptions.WAIT_UNTIL_TOKEN_IS_SET.longValue()) {
                JalverexLog.VELog("waitForToken set to JalverexOptions.WAIT_UNTIL_TOKEN_IS_SET, doing nothing till we wait for customer token");
                return;
            }

            JalverexLog.VDLog("waitForToken: " + waitForToken);
            waitForTokenTimer = new Timer();
            // Timer.schedule with a single delay runs the task once. The task then cancels this
            // timer.
            waitForTokenTimer.schedule(doAfterWaitingForTokenTask(), waitForToken);
        } else {
            _doAfterWaitingForToken();
        }
    }

    /**
     * Returns a one-shot task that runs the post-wait step and then releases waitForTokenTimer so
     * it can be created again.
     */
    public TimerTask doAfterWaitingForTokenTask() {

        return new TimerTask() {
            @Override
            public void run() {
                _doAfterWaitingForToken();
                stopWaitingForToken();
            }
        };

    }

    private void _doAfterWaitingForToken() {
        // The configuration must already be fetched. With a customer token only the conversation
        // checker starts, and it turns on availability polling itself if no conversation is found.
        // Without a token, availability polling and the widget logger start directly.
        if (!didFetchConfiguration) {return;}

        JalverexLog.VDLog("JalverexApiManager", "doAfterWaitingForTokenTask running....");

        if (customerToken != null) {
            manager().startConversationChecker();
        } else {
            manager().startMediaFetcher();
            manager().startWidgetLogger();
        }
    }

    /**
     * Set by the media poll: the parsed "chat" count on success, 0 on failure.
     */
    private int numOfChats = 0;

    public int getNumberOfAvailableChats () {
        return numOfChats;
    }

    /**
     * The request URL is the log endpoint with the event in the ev parameter, for example
     * ".../log?ev=1" when the side tab is showing. A null event is dropped inside the runnable,
     * after dispatch.
     */
    public void asyncLogEvent(final String event) {
        final JalverexAPIManager self = this;

        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                if (event == null) {return;}

                String path = getURLString("log")+"?ev="+event;

                self.executeJalverexRequest(
                        Request.Method.GET,
                        path,
                        null,
                        new JalverexResponse<Object>() {

                            @Override
                            public void onSuccess(Object response) {
                                JalverexLog.VDLog("EventLog -> OK");
                            }

                            @Override
                            public void onFailure(VolleyError error) {
                                JalverexLog.VDLog("EventLog -> FAIL "+error.networkResponse);
                            }
                        }
                );
            }
        }, backgroundQueue);
    }

    public void asyncGetMedia() {
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                _asyncGetMedia();
            }
        }, backgroundQueue);
    }

    /**
     * The URL is chosen in order. First an agent-availability path appended to the API base URL.
     * Then the media URL with the service id added, using "&" when it already has a query:
     * "/m?x=1" becomes "/m?x=1&service=ID" and "/m" becomes "/m?service=ID". If neither is
     * configured, the state endpoint is used.
     */
    private void _asyncGetMedia() {
        String path;
        String agentAvailibilityPath = (String)JalverexConfigurationManager.manager().getConfigurationString(
                JalverexConfigurationManager.JalverexSDK_ConfigurationAgentAvailiability, null);

        if (agentAvailibilityPath != null) {
            path =
                JalverexConfigurationManager.manager().getConfigurationString(
                        JalverexConfigurationManager.JalverexSDK_ConfigurationApiBaseURL, null)
                + agentAvailibilityPath;

        } else {

            path = (String)JalverexConfigurationManager.manager().getConfigurationString(
                    JalverexConfigurationManager.JalverexSDK_ConfigurationMediaURL, null);

            if (path == null) {
                // fall back to the state endpoint
                path = getURLString("state");

            } else {

                String paramsSeparator = path.contains("?") ? "&" : "?";
                path = path.concat(paramsSeparator).concat("service="+JalverexCore.manager().getServiceID());
            }
        }

        executeJalverexRequest(
                Request.Method.GET,
                path,
                null,
                new JalverexResponse<Object>() {

                    @Override
                    public void onSuccess(Object response) {
                        // OK
                        JSONObject state = (JSONObject)response;
                        JalverexUtils._isMainThread("Async Get Media Response");
                        JalverexLog.VDLog("asyncGetMedia", "OK "+state.toString());

                        // agentsAvailable is derived from the count: 0 reports false, 2 reports
                        // true with numOfAgents 2.
                        int numberOfChats = JalverexUtils.getNumberFromAgentAvailabilityPayload(state, "chat");

                        manager().numOfChats = numberOfChats;

                        if (JalverexAPIManager.manager().proactivityCallbacks != null) {
                            JalverexAPIManager.manager().proactivityCallbacks.notifyNewAgentAvailability(
                                    numberOfChats > 0, numberOfChats, state);
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        JalverexLog.VDLog("asyncGetMedia", "NOK "+error.toString());
                        // Any failure resets the count to 0 and reports no agents with a null
                        // payload, so listeners never keep a stale positive count.
                        manager().numOfChats = 0;
                        if (JalverexAPIManager.manager().proactivityCallbacks != null) {
                            JalverexAPIManager.manager().proactivityCallbacks.notifyNewAgentAvailability(false, 0, null);
                        }
                    }
                });

    }

    /**
     * Chat overload: marks creation as in progress, then delegates with type "chat" and no
     * metadata.
     */
    public void createNewContact (JalverexDataCollection dataCollection, final Jalverex.JalverexContactCreationCallback callback) {
        mIsCreatingContact = true;
        createNewContact(dataCollection, "chat", null, callback);
    }

    /**
     * notifyNewAgentAvailability is fed by the media poll. onPersistence is fed by the
     * conversation checker and by the history-loaded callback in resumeContact.
     */
    public interface JalverexProactivityCallbacks {
        void notifyNewAgentAvailability(boolean agentsAvailable, int numOfAgents, JSONObject payloadStateResult);
        void onPersistence (JalverexConversation conversation, JalverexContact contact, boolean isResumedFromConversation);
    }

    private JalverexProactivityCallbacks proactivityCallbacks;

    public void setProactivityCallbacks (JalverexProactivityCallbacks delegate) {
        // Holds a single delegate. Setting a new one replaces the previous one.
        proactivityCallbacks = delegate;
    }

    /**
     * Moves contact creation onto the background queue. Only a type equal to "chat", ignoring
     * case, becomes the current contact when the reply arrives. Other types are created and passed
     * to the callback only.
     */
    public void createNewContact (final JalverexDataCollection dataCollection, final String contactType, final JSONObject metadata,
                                 final Jalverex.JalverexContactCreationCallback callback) {
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                manager().asyncNewContact(dataCollection, contactType, metadata, callback);
            }
        }, backgroundQueue);
    }

    /**
     * Changed only by setPendingCustomerToken. It is read by the conversation checker,
     * asyncNewContact and getContactTranscript.
     */
    private JalverexCustomerToken customerToken;

    public JalverexCustomerToken getCustomerToken () {return customerToken;}

    /**
     * Consumes the core's pending token setting once. Type 0 sets the token and compares its
     * parsed "id" with the stored external id, and a different id resets vvcu and vvct. Type 1
     * clears the token, both ids and the stored external id. Either way the conversation checker
     * is restarted or, when its conditions fail, left stopped.
     */
    void setPendingCustomerToken() {

        //   customer token
        //   if there is a customer token waiting, set up here
        if (JalverexCore.manager().pendingCustomerToken != null) {

            JalverexLog.VDLog("Pending customer token - found");

            JalverexPendingCustomerTokenSetting pending =
                    JalverexCore.manager().pendingCustomerToken;
            // Cleared before it is applied, so a second call does nothing until a new pending
            // setting arrives.
            JalverexCore.manager().pendingCustomerToken = null;

            boolean unsetCustomerIDs = false;
            boolean unsetCustomerToken = false;

            if (pending.type == 0) {

                JalverexLog.VDLog("Pending customer token - SET");

                // compare new customer id to the old one
                String oldCustomerId = JalverexConfigurationManager.manager().getCustomerTokenExternalId();
                customerToken = pending.token;
                String newCustomerId = null;
                if (customerToken != null) {
                    newCustomerId = customerToken.getParsedValue("id");
                }
                // The old id was read before this save, so the comparison below uses the previous
                // value.
                JalverexConfigurationManager.manager().saveCustomerTokenExternalId(newCustomerId);

                JalverexLog.VDLog("Pending customer token - cust_id old:"+oldCustomerId+" new:"+newCustomerId);
                // Worked cases: stored null is never a change; stored "A" and new "a" match,
                // ignoring case; stored "A" and new "B" differ; stored "A" with a token that has
                // no id gives "A".equalsIgnoreCase(null), which is false, so the ids are reset.
                if (oldCustomerId == null || oldCustomerId.equalsIgnoreCase(newCustomerId)) {
                    unsetCustomerIDs = false;
                } else {
                    unsetCustomerIDs = true;
                    JalverexLog.VDLog("Pending customer token - different customer id old:"+oldCustomerId+" new:"+newCustomerId);
                }

            } else if (pending.type == 1) {
                customerToken = null;
                unsetCustomerIDs = true;
                unsetCustomerToken = true;
                JalverexLog.VDLog("Pending customer token - unset customer token");
            }

            if (unsetCustomerIDs) {
                JalverexLog.VDLog("pending customer token - resetting vvcu/vvct");
                JalverexConfigurationManager.manager().resetVVCU();
                JalverexConfigurationManager.manager().resetVVCT();
            }
            if (unsetCustomerToken) {
                JalverexConfigurationManager.manager().resetCustomerTokenExternalId();
            }

            // After a type 1 setting the token is null, so this only stops the checker. After type
            // 0 it starts polling if there is no contact and the configuration has been fetched.
            startConversationChecker();
        }
    }

    // private
    private void asyncNewContact (JalverexDataCollection dataCollection,
                                   String contactType,
                                   JSONObject metadata,
                                   final Jalverex.JalverexContactCreationCallback callback) {
        JalverexLog.VDLog("CREATING CONTACT", "Creating a contact");

        // Applies any pending token first so the customerToken sent in this request reflects the
        // latest setting.
        setPendingCustomerToken();

        JSONObject newContactData = new JSONObject();

        String nickname = null;
        if (dataCollection != null) {
            // The data field holds the collection's JSON as a string, or the string "[]" when
            // there is no collection.
            JalverexUtils.putObjectToJSON(newContactData,
                    "data",
                    dataCollection.jsonRepresentation().toString());

            if (dataCollection.getNickname() != null) {
                nickname = dataCollection.getNickname();
            }
        } else {
            JalverexUtils.putObjectToJSON(newContactData, "data", "[]");
        }

        // adding nickname if present
        if (nickname == null) {

            // Nickname fallback chain: the collection's nickname, then the application label, then
            // the bundle name, then the literal "Android".
            String appName = JalverexUtils.getApplicationLabel();

            if (appName == null) {
                appName = JalverexUtils.applicationBundleName();
            }

            if (appName == null) {
                appName = "Android";
            }
            nickname = appName;
        }

        JalverexUtils.putObjectToJSON(
                newContactData,
                "nick",
                nickname
        );

        String contactColor = JalverexConfigurationManager.manager().getContactColor();
        if (contactColor != null) {
            JSONObject colorContainer = new JSONObject();
            JalverexUtils.putJSONString(colorContainer, "color", contactColor);
            // contact_color is itself a JSON string inside the body. The color "#fff" is sent as
            // "{\"color\":\"#fff\"}".
            JalverexUtils.putJSONString(newContactData, "contact_color", colorContainer.toString());
        }

        if (contactType != null) {
            JalverexUtils.putObjectToJSON(newContactData, "type", contactType);
        }

        // metadata
        if (metadata != null) {

            // Metadata keys are copied after the built-in fields, one by one, and keys whose value
            // reads as null are skipped.
            Iterator<?> keys = metadata.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                Object findObj = JalverexUtils.getObjectFromJSON(metadata, key);
                JalverexLog.VDLog("Key "+key+" - > "+ findObj);

                if (findObj != null) {
                    JalverexUtils.putObjectToJSON(newContactData, key, findObj);
                }
            }
        }

        // The token is sent only when both the token object and its string are non-null.
        if (customerToken != null && customerToken.getToken() != null ) {
            JalverexUtils.putJSONString(newContactData, "customerToken", customerToken.getToken());
        }

        JalverexLog.VDLog("API", newContactData.toString());

        executeJalverexRequest(
                Request.Method.POST,
                getURLString("new_contact"),
                newContactData,
                new JalverexResponse<Object>() {

                    @Override
                    public void onSuccess(Object response) {
                        // Replies that arrive after the core has stopped are ignored.
                        if (!JalverexCore.manager().isStarted()) {
                            return;
                        }

                        JSONObject anewContactData = (JSONObject)response;

                        JalverexLog.VDLog("asyncNewContact","OK "+anewContactData.toString());

                        String contactID = JalverexUtils.getJSONString(anewContactData, "id");
                        String host = JalverexUtils.getJSONString(anewContactData, "host");
                        String key = JalverexUtils.getJSONString(anewContactData, "key");
                        String conversationID = JalverexUtils.getJSONString(anewContactData, "conv_id");
                        String customerExtID = JalverexUtils.getJSONString(anewContactData, "cust_ext_id");

                        // The contact is built from the reply's id, host, key and cust_ext_id. Its
                        // originalVVCU is the locally stored vvcu, not a value from the reply.
                        JalverexContact contact = new JalverexContact(contactID, host, key, customerExtID);

                        String generalVVCU = JalverexConfigurationManager.manager().getVVCU();
                        contact.originalVVCU = generalVVCU;
                        contact.conversationID = conversationID;

                        // History is cleared before setContact so the new chat does not show the
                        // previous contact's messages. Non-chat contacts leave the current contact
                        // and history as they were.
                        if (contactType != null && contactType.equalsIgnoreCase("chat")) {
                            // clear the previous history before setting the new contact
                            JalverexChatStorageManager.manager().clearHistory();

                            JalverexAPIManager.manager().setContact(contact);
                        }

                        // The callback runs before the creating flag is reset, so
                        // isCreatingContact still returns true inside onCreationSuccess.
                        if (callback != null) {
                            callback.onCreationSuccess(contact);
                        }

                        JalverexAPIManager.manager().mIsCreatingContact = false;
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        if (!JalverexCore.manager().isStarted()) {
                            return;
                        }

                        JalverexLog.VDLog("asyncNewContact","NOK "+error.toString());

                        if (callback != null) {
                            callback.onCreationFailure();
                        }

                        // A failed creation leaves no contact, so with a customer token the
                        // conversation checker is restarted to look for an existing conversation.
                        if (JalverexAPIManager.manager().customerToken != null) {
                            JalverexAPIManager.manager().startConversationChecker();
                        }

                        JalverexAPIManager.manager().mIsCreatingContact = false;
                    }
                });

    }

    /**
     * All JSONObject API calls pass through here. If no queue exists, init is tried once more. If
     * there is still no queue, the handler gets a VolleyError asynchronously, through the same
     * path as network failures.
     */
    private void executeJalverexRequest(
            int method,
            final String url,
            JSONObject params,
            final JalverexResponse<Object> handler
    ) {
        if (mRequestQueue == null && !didInit) {
            init();
        }

        if (mRequestQueue == null) {
            JalverexUtils.dispatch_async(new Runnable() {
                @Override
                public void run() {
                    if (handler!=null) {
                        handler.onFailure(new VolleyError("Cannot perform request because the request queue is not initialized"));
                    }
                }
            }, backgroundQueue);
            return;
        }

        mRequestQueue.add(
                new JalverexJSONObjectRequest(
                        method,
                        url,
                        params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(final JSONObject response) {

                                // Volley delivers listeners on its response thread. Re-dispatching
                                // onto backgroundQueue keeps every handler off that thread, so
                                // handlers can do blocking work such as the transcript wait.
                                JalverexUtils.dispatch_async(new Runnable() {
                                    @Override
                                    public void run() {
                                        JalverexUtils._isMainThread("volley response OK");
                                        JalverexLog.VDLog("HTTP (OK)-> Request:"+url.toString());
                                        if (handler!=null) {
                                            handler.onSuccess((Object)response);
                                        }
                                    }
                                }, backgroundQueue);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError e) {

                                JalverexUtils.dispatch_async(new Runnable() {
                                    @Override
                                    public void run() {
                                        JalverexUtils._isMainThread("volley response error");
                                        // The status code is logged as "UNKNOWN" when the error
                                        // has no network response, as for a timeout or no
                                        // connection.
                                        JalverexLog.VDLog("HTTP (FAIL)-> Request:"+url.toString()+
                                                " Error:"+e.getMessage()+
                                                " Status code: "+(e.networkResponse != null ? (""+e.networkResponse.statusCode) : "UNKNOWN"));
                                        if (handler!=null) {
                                            handler.onFailure(e);
                                        }
                                    }
                                }, backgroundQueue);

                            }
                        }
                )
        );
    }

    /**
     * Same flow as executeJalverexRequest, but for requests whose body and response are JSON
     * arrays.
     */
    private void executeJalverexRequestForJSONArray(
            int method,
            final String url,
            JSONArray params,
            final JalverexResponse<Object> handler
    ) {
        if (mRequestQueue == null && !didInit) {
            init();
        }

        if (mRequestQueue == null) {
            JalverexUtils.dispatch_async(new Runnable() {
                @Override
                public void run() {
                    if (handler!=null) {
                        handler.onFailure(new VolleyError("Cannot perform request because the request queue is not initialized"));
                    }
                }
            }, backgroundQueue);
            return;
        }

        // JalverexJSONArrayRequest delivers a JSONArray. checkConversations and
        // getContactTranscript check the class before they cast it.
        mRequestQueue.add(
                new JalverexJSONArrayRequest(
                        method,
                        url,
                        params,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(final JSONArray response) {

                                JalverexUtils.dispatch_async(new Runnable() {
                                    @Override
                                    public void run() {
                                        JalverexUtils._isMainThread("volley response OK");
                                        JalverexLog.VDLog("HTTP (OK)-> Request:"+url.toString());
                                        if (handler!=null) {
                                            handler.onSuccess((Object)response);
                                        }
                                    }
                                }, backgroundQueue);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError e) {

                                JalverexUtils.dispatch_async(new Runnable() {
                                    @Override
                                    public void run() {
                                        JalverexUtils._isMainThread("volley response error");
                                        JalverexLog.VDLog("HTTP (FAIL)-> Request:"+url.toString()+
                                                " Error:"+e.getMessage()+
                                                " Status code: "+(e.networkResponse != null ? (""+e.networkResponse.statusCode) : "UNKNOWN"));
                                        if (handler!=null) {
                                            handler.onFailure(e);
                                        }
                                    }
                                }, backgroundQueue);

                            }
                        }
                )
        );
    }

    // UTILS

    private String getURLString (String path) {
        // The result is base + "/a/" + account + "/api/mobile/" + service + "/" + path, so account
        // 7, service 3 and path "config" give ".../a/7/api/mobile/3/config". The base comes from
        // configuration, with a built-in default, and no query string is added.
        String base = JalverexConfigurationManager.manager().getConfigurationString(
                JalverexConfigurationManager.JalverexSDK_ConfigurationApiBaseURL, "https://www.jalverex.com" );
        String resource = base + "/a/"+JalverexCore.manager().getAccountID()+"/api/mobile/"+JalverexCore.manager().getServiceID()+"/"+path;

        JalverexLog.VDLog("JalverexApiManager", resource);

        return resource;
    }

    private String getURLforApiV3 (String path) {
        // The v3 form leaves out the service id and the mobile segment: base + "/a/" + account +
        // "/api/v3/public/" + path.
        String base = JalverexConfigurationManager.manager().getConfigurationString(
                JalverexConfigurationManager.JalverexSDK_ConfigurationApiBaseURL, "https://www.jalverex.com" );
        String resource = base +
                "/a/" + JalverexCore.manager().getAccountID() + "/api/v3/public/" + path;

        JalverexLog.VDLog("JalverexApiManager", "getURLforApiV3: "+resource);

        return resource;
    }
    public void sendPushToken (String token) {
        // Before the configuration is fetched the token is only stored, and
        // didFinishGettingConfiguration later reads it back and calls this method again. After the
        // fetch the token is sent, null is stored, and then the token is stored, so the final
        // stored value is always the token passed in.
        if (didFetchConfiguration) {
            asyncSendPushToken(token);
            JalverexConfigurationManager.manager().saveString(
                    null, JalverexConfigurationManager.JalverexSDK_ConfigurationPushToken);
        }
        JalverexConfigurationManager.manager().saveString(
                token, JalverexConfigurationManager.JalverexSDK_ConfigurationPushToken);
    }
    private void asyncSendPushToken (String token) {

        // Nothing is sent unless the push-notification configuration is true. A non-null token is
        // POSTed to set_token as {"token": ...}, and null GETs clear_token.
        if (!JalverexConfigurationManager.manager().getConfigurationBoolean(
                JalverexConfigurationManager.JalverexSDK_ConfigurationPushNotifications, false)) {return;}

        String path;
        JSONObject params = null;
        int method;

        if (token != null) {
            // sending push token
            path = getURLString("set_token");

            params = new JSONObject();
            JalverexUtils.putJSONString(params, "token", token);
            method = Request.Method.POST;

        } else {
            path = getURLString("clear_token");
            method = Request.Method.GET;
        }

        // Set as soon as the request is queued, whatever its result.
        didSendPushToken = true;

        JalverexLog.VDLog("Sending push token "+token);

        executeJalverexRequest(
                method,
                path,
                params,
                new JalverexResponse<Object>() {

                    @Override
                    public void onSuccess(Object response) {
                        JalverexLog.VDLog("PushToken -> OK");
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        JalverexLog.VDLog("PushToken -> NOK");
                    }
                });
    }


    // chat management / visualization

    public boolean hasPendingContact() {
        String pendingChat = JalverexConfigurationManager.manager().getConfigurationString(
                JalverexConfigurationManager.JalverexSDK_ConfigurationPendingChat,
                null);

        JalverexLog.VDLog("hasPendingContact - id: "+pendingChat);

        // Boolean.parseBoolean returns true only for "true", ignoring case, so null, "1" or "yes"
        // all count as no pending contact.
        return Boolean.parseBoolean(pendingChat);
    }

    public boolean hasRemoteConfiguration() {
        return didFetchConfiguration;
    }

    public JalverexContact getPendingContact() {

        return JalverexConfigurationManager.getSavedContact();
    }

    /**
     * Makes the contact current, registers a history-loaded listener owned by this manager, loads
     * history if asked, and connects the contact when it is idle. When history is loaded, the
     * listener notifies onPersistence, acknowledges all messages, refreshes and shows the side tab
     * on the main thread, and unregisters.
     */
    void resumeContact (final JalverexContact contact, boolean loadHistory) {
        if (contact == null) {return;}

        manager().setContact(contact);
        // The listener is registered before loadHistory so that a history load that completes at
        // once is not missed.
        JalverexChatStorageManager.manager().addHistoryLoadedCallback(new JalverexChatStorageManager.JalverexHistoryLoadedCallback() {
            @Override
            public void onHistoryLoaded(ArrayList<JalverexChatObject> history) {

                if (JalverexAPIManager.manager().proactivityCallbacks != null) {
                    JalverexConversation conversation = JalverexChatStorageManager.manager().getConversation(contact.conversationID);
                    JalverexAPIManager.manager().proactivityCallbacks.onPersistence(conversation, contact, contact.isResumedFromConversation);
                }

                if (JalverexCore.getContactCore() != null) {
                    JalverexCore.getContactCore().ackAllMessagesAsReceived();
                }

                // refresh sidetab state and show it
                JalverexUtils.dispatch_on_main_thread(new Runnable() {
                    @Override
                    public void run() {
                        JalverexCore.manager().refreshSideTab();
                        Jalverex.showSideTab();
                    }
                });

                // Unregisters every history callback registered with this manager as owner, not
                // only this one.
                JalverexChatStorageManager.manager().unregisterHistoryLoadedCallbacks(JalverexAPIManager.this);
            }
        }, this);

        if (loadHistory) {
            JalverexChatStorageManager.manager().loadHistory(currentContact);
        }

        // connect contact
        if (currentContact != null && !currentContact.isConnected() && !currentContact.isConnecting()) {
            currentContact.connect();
        }
    }

    public void restorePendingContact() {
        JalverexContact contact = getPendingContact();
        if (contact != null) {
            // The cast holds because JalverexContact values are assigned to JalverexContactCore
            // elsewhere in this class. Authorizations are applied before the contact reconnects.
            JalverexContactCore core = (JalverexContactCore)contact;
            core._setAuthorizations(JalverexConfigurationManager.manager().getContactAuthorizations());
        }
        // A null contact is passed through, and resumeContact returns at once.
        resumeContact(contact, true);
    }

    /**
     * The survey is posted with data, either the collection's JSON string or "[]", and with cid
     * when one is given. The callback receives the contact id and a success flag, and replies
     * after the core has stopped are ignored.
     */
    public void asyncStoreSurvey(final String contactID, JalverexDataCollection collection, final Jalverex.JalverexSurveyCallback callback) {

        JSONObject params = new JSONObject();

        if (collection == null) {
            JalverexUtils.putObjectToJSON(params, "data", "[]");

        } else {
            // create json data
            JalverexUtils.putObjectToJSON(
                    params,
                    "data",
                    collection.jsonRepresentation().toString());
        }

        if (contactID != null) {
            JalverexUtils.putObjectToJSON(
                    params,
                    "cid",
                    contactID);
        }

        executeJalverexRequest(Request.Method.POST,
                getURLString("storeSurvey"),
                params,
                new JalverexResponse<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        if (!JalverexCore.manager().isStarted()) {return;}

                        JSONObject storeSurveyResult = (JSONObject)response;
                        JalverexLog.VDLog("asyncStoreSurvey","OK "+storeSurveyResult.toString());

                        if (callback != null) {callback.onSurveyResult(contactID, true);}
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        if (!JalverexCore.manager().isStarted()) {return;}

                        JalverexLog.VDLog("asyncStoreSurvey","NOK "+error.toString());

                        if (callback != null) {callback.onSurveyResult(contactID, false);}
                    }
                });
    }

    // webrtc
    public void asyncRequestWebRTCToken(
            String contactID,
            final JalverexWebRTCTokenCallback callback) {

        // The contact id goes raw into the cid parameter. On success the result is parsed again
        // into a new JSONObject so the callback gets its own object. A parse failure reports
        // onTokenFailure.
        executeJalverexRequest(
                Request.Method.GET,
                getURLString("webrtc")+"?cid="+contactID,
                null,
                new JalverexResponse<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        JSONObject result = (JSONObject)response;
                        JalverexLog.VDLog("webrtc token","OK "+result.toString());

                        if (callback != null) {

                            JSONObject returnResult = null;
                            try {
                                returnResult = new JSONObject(result.toString());
                            } catch (JSONException e) {
                            }

                            if (returnResult == null) {
                                callback.onTokenFailure();
                            } else {
                                callback.onTokenSuccess(returnResult);
                            }
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        JalverexLog.VDLog("webrtc token","NOK "+error.toString());

                        if (callback != null) {callback.onTokenFailure();}
                    }
                }
        );
    }

    // clear
    public void sendClear(String reason) {
        sendClear(reason, null);
    }

    /**
     * Does nothing, and does not run the callback, when there is no contact core or contact id.
     * Otherwise the callback runs after both success and failure, so a caller continues the same
     * way whatever the server answers.
     */
    public void sendClear(String reason, final Runnable callback) {
        String path = getURLString("clear");

        JalverexContactCore contact = JalverexCore.getContactCore();
        String contactID = contact != null ? contact.contactID : null;

        if (contactID == null) {return;}

        executeJalverexRequest(
                Request.Method.GET,
                path+"?cid="+contactID+"&reason="+reason,
                null,
                new JalverexResponse<Object>() {

                    @Override
                    public void onSuccess(Object response) {
                        // OK
                        JalverexLog.VDLog("Clear", "OK");

                        if (callback != null) {
                            callback.run();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        JalverexLog.VDLog("Clear", "Failure");

                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
    }


    // JalverexResponse
    public interface JalverexResponse<T> {
        /**
         * Handlers passed to executeJalverexRequest run on the background queue. Those passed to
         * uploadAttachment run on Volley's delivery thread.
         */
        void onSuccess (T response);
        void onFailure (VolleyError error);
    }

    public interface JalverexWebRTCTokenCallback {
        void onTokenSuccess (JSONObject token);
        void onTokenFailure ();
    }

    // start sending an attachment
    public void uploadAttachment (
            JalverexAttachment attachment,
            final JalverexResponse<JSONObject> callback) {

        // The query carries cid, an optional URL-encoded description and ref, and vvcu goes in the
        // multipart body when the contact has one. With no contact core, cid is appended as the
        // text "null".
        String path = getURLString("attach");

        JalverexContactCore contactCore = JalverexCore.getContactCore();

        String cid = contactCore != null ? contactCore.contactID : null;
        String vvcu = contactCore != null ? contactCore.originalVVCU : null;

        path = path+"?cid="+cid;

        if (attachment.description != null) {
            try {
                // URLEncoder uses form encoding, so the description "my file" becomes "my+file".
                path = path+"&desc="+URLEncoder.encode(attachment.description, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }

        path = path+"&ref="+attachment.referenceId;

        JSONObject body = null;
        if (vvcu != null) {
            body = new JSONObject();
            JalverexUtils.putJSONString(body, "vvcu", vvcu);
        }

        JalverexMultipartJSONObjectRequest req = new JalverexMultipartJSONObjectRequest(
                path,
                body,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        // The listeners here call the callback directly, without re-dispatching. A
                        // null reply produces no callback at all.
                        if (response != null) {

                            int status = JalverexUtils.getJSONInt(response, "status");

                            // Any status above 200 counts as a server-side failure and reports
                            // onFailure(null): 200 succeeds, 201 or 500 fails.
                            if (status > 200) {
                                // the server reported an error
                                if (callback != null) {callback.onFailure(null);}

                            } else {
                                // attachment was correctly uploaded
                                if (callback != null) {callback.onSuccess(response);}
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError e) {
                        // the request failed
                        if (callback != null) {callback.onFailure(e);}
                    }
                },
                attachment.filename,
                attachment.filepath,
                attachment.fileUri,
                attachment.mimeType
        );

        mRequestQueue.add(req);
    }

    /**
     * A null token reports onSuccess(null) without a request. Otherwise the v3 conversations
     * endpoint is queried with vvcu, channel nativeMobile, full=1 and the token. Only the first
     * array element is turned into a conversation, and a failed request is reported as an empty
     * list, never through onFailure.
     */
    public void checkConversations (String token,
                                    final JalverexResponse<ArrayList<JalverexConversation>> callback) {
        if (token == null) {
            JalverexLog.VDLog("checkConversations, no customer token");
            if (callback != null) {callback.onSuccess(null);}
            return;
        }

        executeJalverexRequestForJSONArray(
                Request.Method.GET,
                getURLforApiV3("conversations")+
                "?vvcu="+JalverexConfigurationManager.manager().getVVCU()+
                "&channel="+"nativeMobile"+
                "&full=1"+
                "&tok="+token,
                null,
                new JalverexResponse<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        JalverexLog.VDLog("checkConversations OK "+response);
                        // The exact-class check rejects anything but a JSONArray. In that case the
                        // callback is not called and the checker tick simply ends.
                        if (response == null || response.getClass()!=JSONArray.class) {return;}

                        JSONArray responses = (JSONArray)response;
                        JSONObject resObject = (JSONObject)JalverexUtils.getObjectFromJSONArray(responses, 0);

                        // With no first object in the array, an empty list is reported, which the
                        // checker treats the same as no conversation.
                        if (resObject != null) {
                                JalverexConversation conversation = JalverexConversation.conversationFromJSON(resObject);
                                ArrayList<JalverexConversation> conversations = new ArrayList<JalverexConversation>();
                                conversations.add(conversation);
                                if (callback != null) {callback.onSuccess(conversations);}

                        } else {
                            if (callback != null) {callback.onSuccess(new ArrayList<JalverexConversation>());}
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        JalverexLog.VDLog("checkConversations NOK, no conversations" + error);
                        if (callback != null) {callback.onSuccess(new ArrayList<JalverexConversation>());}
                    }
                });
    }

    /**
     * The path is conversations/{conversationID}/transcript/{contactID}?full=1&tok={token}, with
     * the token read from customerToken. The transcript is parsed in a separate dispatch_async
     * before the callback. Failures are forwarded to onFailure, unlike checkConversations, and a
     * non-array reply gets no callback.
     */
    public void getContactTranscript(
            final JalverexContactInfo contactInfo,
            final JalverexResponse<JalverexContactTranscript> callback) {
        String path = getURLforApiV3("conversations");
        path += ("/"+contactInfo.conversationID);
        path += ("/"+"transcript");
        path += ("/"+contactInfo.contactID);

        path += ("?"+"full=1");
        path += ("&"+"tok="+customerToken.getToken());


        executeJalverexRequestForJSONArray(
                Request.Method.GET,
                path,
                null,
                new JalverexResponse<Object>() {

                    @Override
                    public void onSuccess(Object response) {
                        JalverexLog.VDLog("getContactTranscript", "OK "+contactInfo.contactID);
                        if (response == null || response.getClass()!=JSONArray.class) {return;}

                        final JSONArray transcriptResult = (JSONArray)response;

                        JalverexUtils.dispatch_async(new Runnable() {
                            @Override
                            public void run() {
                                JalverexContactTranscript transcript =
                                        JalverexContactTranscript.transcriptFromJSONArray(
                                                transcriptResult,
                                                contactInfo
                                        );

                                if (callback != null) {callback.onSuccess(transcript);}
                            }
                        });
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        JalverexLog.VDLog("getContactTranscript", "NOK, no conversations" + error);

                        if (callback != null) {callback.onFailure(error);}
                    }
                });
    }

    /**
     * Lets the timer task in startConversationChecker hand its result to the handler built just
     * before it, which decides between restoring a contact and availability polling.
     */
    interface CheckConversationResultAction {
        void onConversations(ArrayList<JalverexConversation> conversations);
    }
}
