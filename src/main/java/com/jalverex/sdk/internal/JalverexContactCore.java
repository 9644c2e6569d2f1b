/*
 * Runs one live support contact session over the shared XMPP connection and turns every inbound
 * message, presence, ack and IQ event into storage updates and listener notifications. It also
 * drives side flows: geolocation and screenshot requests gated by persisted user consent, agent
 * transfers, and dissuasion and transfer timeouts that end the contact. Audio/video is negotiated
 * through a request/response protocol carried in custom events; pending requests are keyed by id
 * in protocolCallbacks with optional Timer timeouts. Inbound media offers go through an internal
 * callback to a confirmation dialog, permission checks and the WebRTC manager. Connection
 * callbacks, Timer threads and the main thread all read and write shared state such as
 * currentConnection, currentMediaStatus, the consent flags and the timer fields.
 */
package com.jalverex.sdk.internal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import com.jalverex.sdk.Jalverex;
import com.jalverex.sdk.JalverexContact;
import com.jalverex.sdk.JalverexContact.JalverexMediaCallbacks;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.permissions.JalverexPermissionChecker;
import com.jalverex.sdk.model.JalverexCallbackCapsule;
import com.jalverex.sdk.model.JalverexCannedQuestion;
import com.jalverex.sdk.model.JalverexContactInfo;
import com.jalverex.sdk.model.JalverexContactTranscript;
import com.jalverex.sdk.model.JalverexCustomAction;
import com.jalverex.sdk.model.JalverexEvent;
import com.jalverex.sdk.model.JalverexGeoLocation;
import com.jalverex.sdk.model.JalverexPage;
import com.jalverex.sdk.model.chat.JalverexAgent;
import com.jalverex.sdk.model.chat.JalverexAttachment;
import com.jalverex.sdk.model.chat.JalverexChatAck;
import com.jalverex.sdk.model.chat.JalverexChatObject;
import com.jalverex.sdk.model.chat.JalverexMessage;
import com.jalverex.sdk.model.chat.JalverexPresence;
import com.jalverex.sdk.model.protocol.JalverexProtocolObject;
import com.jalverex.sdk.model.protocol.JalverexProtocolRequest;
import com.jalverex.sdk.model.protocol.JalverexProtocolResponse;
import com.jalverex.sdk.model.protocol.caps.JalverexCapabilities;
import com.jalverex.sdk.model.protocol.caps.JalverexCapabilitiesValue;
import com.jalverex.sdk.model.protocol.mo.JalverexMediaOfferRequest;
import com.jalverex.sdk.model.protocol.mo.JalverexMediaOfferRequestValue;
import com.jalverex.sdk.model.protocol.mo.JalverexMediaOfferResponse;
import com.jalverex.sdk.model.protocol.mo.JalverexMediaOfferResponseValue;
import com.jalverex.sdk.model.xmpp.JalverexXMPPMessage;
import com.jalverex.sdk.thirdparty.android.arch.lifecycle.GenericLifecycleObserver;
import com.jalverex.sdk.thirdparty.android.arch.lifecycle.Lifecycle;
import com.jalverex.sdk.thirdparty.android.arch.lifecycle.LifecycleOwner;
import com.jalverex.sdk.thirdparty.android.arch.lifecycle.ProcessLifecycleOwner;
import com.jalverex.sdk.thirdparty.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONObject;

/**
 * Inherits the contact model, so contactID, conversationID, originalVVCU and customerExternalId
 * are parent state. This class reads them and rewrites contactID when the agent side reports a
 * transfer.
 */
public class JalverexContactCore extends JalverexContactInfo {

    /**
     * In milliseconds: 150000 ms = 150 s. Passed as the timeout of every outgoing media offer,
     * after which the caller receives a synthetic "timeout" error response.
     */
    private static final long SEND_OFFER_TIMEOUT = 150000;

    /**
     * In milliseconds: 120000 ms = 2 minutes. An incoming media offer waits this long for the
     * user's answer before it is rejected automatically and any open call dialog is dismissed.
     */
    private static final long RECEIVED_OFFER_TIMEOUT = 120000;

    /**
     * Defaulted to the current time in _init when null. getDuration measures from it to pick the
     * termination reason and the duration sent with terminate.
     */
    public Date startDate;

    public JalverexAgent currentAgent = null;
    /**
     * Kept even after the agent changes; getLastAgentPresence filters it against currentAgent
     * before returning it.
     */
    private JalverexPresence lastAgentPresence = null;

    /**
     * Makes sure onTerminate reaches listeners at most once, even if terminate runs more than once
     * on the same contact.
     */
    private boolean terminationNotified = false;
    /**
     * Package-visible flag set from outside this class; notifyChatViewTerminated forwards the
     * event only while it is true.
     */
    boolean userDidPressOnTerminateChatView = false;

    public boolean isShowingChat;
    public boolean isTerminated;
    public boolean isResumed = false;
    public boolean isResumedFromConversation = false;

    /**
     * Set after the background IQ has been sent and the app asked to disconnect. While true,
     * onDisconnected does not auto-terminate and terminate skips onCloseFromOtherPeer. Cleared on
     * the next foreground event.
     */
    private boolean disconnectionRequestedOnBackground = false;

    /**
     * True from the moment the history of a transferred contact has been moved until the next
     * ONLINE presence arrives.
     */
    private boolean transferring;

    private String host = null;
    /**
     * Encryption key for chat payloads. It may be null at construction; the first "key" event
     * fills it, pushes it to the connection and persists it.
     */
    private String _key = null;

    private JalverexXMPPConnection currentConnection = null;
    private JalverexContact.JalverexContactConnectionStateCallbacks connectionCallbacks = null;
    /**
     * Per-contact listeners, created on first add and only appended to. Each dispatch walks this
     * list first, then the single global JalverexCore listener.
     */
    private ArrayList<JalverexContact.JalverexContactEventCallbacks> contactEventsCallbackList = null;
    /**
     * Media listeners wrapped with an owner tag, so removeMediaCallbacks can drop every entry
     * registered by one owner.
     */
    private ArrayList<JalverexCallbackCapsule> mediaEventCallbackList = null;
    /**
     * Holds the single handler added in _init; onMediaOffer fans each parsed offer out to every
     * entry.
     */
    private ArrayList<JalverexInternalMediaCallbacks> internalMediaCallbackList = null;

    /**
     * The one open media-offer dialog. Any button clears it, showPendingPopup shows it again, and
     * the offer timeout dismisses it.
     */
    private AlertDialog callPopupAlertDialog = null;

    private JalverexChatStorageManager storageManager;
    private Timer dissuasionTimer;
    private Timer timerIsTyping;

    /**
     * Maps a protocol request id to the handler waiting for its response. Filled by
     * sendProtocolRequest and read by manageProtocol.
     */
    private HashMap<String,JalverexInternalProtocolCallBack> protocolCallbacks;
    /**
     * Built lazily on first use and then cached, so feature flags read at that moment stay fixed
     * for the rest of the contact.
     */
    private JalverexCapabilities localCapabilities;
    /**
     * Written only by the onCapabilities handler registered in _init, and only with non-null
     * parsed capabilities. Everything that asks what the remote side can do reads it.
     */
    private JalverexCapabilities remoteCapabilities;
    /**
     * Together with geoRequestID, decides whether _newGeoLocation forwards a fix. Continuous
     * autogeo sets it; single fetches leave it false.
     */
    private boolean autoGeoEnabled;
    /**
     * Packet id of a pending agent "geo" request. While set, location fixes are sent as IQ results
     * to that id instead of unsolicited set IQs.
     */
    private String geoRequestID;
    private Timer transferTimer;
    /**
     * The single mutable media state. getMedia returns this same instance, so every
     * getMedia().set(...) changes it, and listeners receive the same object.
     */
    private JalverexMedia currentMediaStatus = new JalverexMedia();

    /**
     * Last outgoing media offer, recorded just before it is turned into a protocol request.
     */
    private JalverexMediaOfferRequest currentMediaOffer;
    /**
     * Last response built for an incoming offer, whether accepted or rejected.
     */
    private JalverexMediaOfferResponse currentMediaOfferResponse;

    /**
     * Process-wide lifecycle observer that maps app start and stop to reconnect and background
     * handling. Replaced on each register call.
     */
    private GenericLifecycleObserver appLifecycleObserver;

    /**
     * Persisted consent for screenshots. Granted in the screenshot popup; revoked by
     * stopScreenshotSession and by the agent's "screenshotended" event.
     */
    private boolean screenUserAuthorization;
    /**
     * Persisted consent for location. Once granted in the popup, later geo requests skip the
     * dialog.
     */
    private boolean geoUserAuthorization;

    private JalverexChatActivity chatActivity;
    /**
     * Direct listener of the latest _startWebRTC caller. Each call overwrites it, so only the most
     * recent requester gets its own onWaiting, onError and status updates.
     */
    private JalverexContact.JalverexMediaCallbacks chatActivityCurrentRequestMediaCallbacks;
    /**
     * Set as soon as terminate starts. From then on onDisconnected ignores the drop caused by
     * tearing the connection down.
     */
    private boolean terminating;
    public boolean chatEndedByAgent;
    /**
     * Time the user last refused or stopped screenshots; screenshot requests within 10 s after it
     * are ignored.
     */
    private Date lastScreenshotStopDate = null;

    /**
     * Stores the identifiers and then runs _init. The key may be null and can arrive later through
     * a "key" event.
     */
    public JalverexContactCore(String contactID, String host, String key, Date startDate, String customerExternalId) {
        this.contactID = contactID;
        this.host = host;
        _key = key;
        this.startDate = startDate;
        this.customerExternalId = customerExternalId;

        _init();
    }

    /**
     * A missing start date becomes the current time in _init, so duration counts from
     * construction.
     */
    public JalverexContactCore(String contactID, String host, String key, String customerExternalId) {
        this(contactID, host, key, null, customerExternalId);
    }


    void setAgent(JalverexAgent agent) {
        this.currentAgent = agent;
    }

    void setLastAgentPresence(JalverexPresence presence) {
        this.lastAgentPresence = presence;
    }
    /**
     * Returns null when there is no agent, no stored presence, or a presence from a different
     * agent. This keeps a presence left over from an agent before a transfer from being reported
     * as current.
     */
    JalverexPresence getLastAgentPresence() {
        if (this.currentAgent == null || this.lastAgentPresence == null || !this.currentAgent.isEqualToAgent(this.lastAgentPresence.agent)) return null;
        return this.lastAgentPresence;
    }

    /**
     * Exposes the live connection as a plain Object; it is null before connect and after
     * terminate.
     */
    Object _getCurrentConnection() {
        return this.currentConnection;
    }

    public JalverexMedia getMedia() { return currentMediaStatus; }

    /**
     * Only the location and screen keys are read; any other key in the map is ignored. Used to
     * restore consent saved by _saveAuthorizations.
     */
    void _setAuthorizations(HashMap<String,Boolean> authorizations) {
        for (String key : authorizations.keySet()) {
            if (key != null && key.equals(JalverexConfigurationManager.JalverexSDK_Contact_LocationAuth)) {
                geoUserAuthorization = authorizations.get(key);
            }
            if (key != null && key.equals(JalverexConfigurationManager.JalverexSDK_Contact_ScreenAuth)) {
                screenUserAuthorization = authorizations.get(key);
            }
        }
    }

    void _setResumed(boolean resumed) {
        isResumed = resumed;
    }

    /**
     * Always writes both flags together, so changing one still persists the current value of the
     * other.
     */
    void _saveAuthorizations() {
        HashMap<String, Boolean> authorizations = new HashMap<>();
        authorizations.put(JalverexConfigurationManager.JalverexSDK_Contact_LocationAuth, geoUserAuthorization);
        authorizations.put(JalverexConfigurationManager.JalverexSDK_Contact_ScreenAuth, screenUserAuthorization);
        JalverexConfigurationManager.manager().saveContactAuthorizations(authorizations);
    }

    public JalverexAgent getAgent() {
        return currentAgent;
    }

    boolean _hasAgent() {
        return currentAgent != null;
    }

    public void setConnectionStateCallbacks(JalverexContact.JalverexContactConnectionStateCallbacks callbacks) {
        this.connectionCallbacks = callbacks;
    }

    /**
     * Describes this client to the agent side. The top level gets "Mobile", "WebRTC" (unified plan
     * only), "MediaAvailability" and "Media". "Media" nests Chat, Sharing and, only when the
     * WebRTC feature is on, Voice and Video. The Chat value is attached only under "Media", not at
     * the top level.
     */
    private JalverexCapabilities getLocalCapabilities() {
        if (localCapabilities == null) {
            JalverexCapabilities caps = new JalverexCapabilities();
            caps.addValue("Mobile", true);

            JalverexCapabilitiesValue webrtc = new JalverexCapabilitiesValue("WebRTC");
            webrtc.addKeyPair("VideoQuality", false);
            webrtc.addKeyPair("ScreenCapture", false);
            webrtc.addKeyPair("AudioRecording", false);
            webrtc.addKeyPair("VideoRecording", false);
            webrtc.addKeyPair("UnifiedPlan", true);
            caps.addValue(webrtc);

            JalverexCapabilitiesValue chat = new JalverexCapabilitiesValue("Chat");
            chat.addEngine("Native", true);

            JalverexCapabilitiesValue mediaAvailability = new JalverexCapabilitiesValue("MediaAvailability");
            mediaAvailability.addKeyPair("Chat", true);
            mediaAvailability.addKeyPair("Sharing", true);
            caps.addValue(mediaAvailability);

            // Both stay null when WebRTC is disabled; the null checks below then leave Voice and
            // Video out of "Media", and MediaAvailability lists only Chat and Sharing.
            JalverexCapabilitiesValue voice = null, video = null;
            if (JalverexCore.manager()._isWebRTCFeatureEnabled()) {
                voice = new JalverexCapabilitiesValue("Voice");
                voice.addEngine("WebRTC", true);
                video = new JalverexCapabilitiesValue("Video");
                video.addEngine("WebRTC", true);
                mediaAvailability.addKeyPair("Voice", true);
                mediaAvailability.addKeyPair("Video", true);
            }

            JalverexCapabilitiesValue sharing = new JalverexCapabilitiesValue("Sharing");
            sharing.addEngine("Native", true);
            sharing.addKeyPair("DocumentPush", false);
            sharing.addKeyPair("FormSharing", false);
            // Cobrowsing, GeoLocation, Questions and FileTransfer mirror the core feature switches
            // at build time. Location is always advertised; DocumentPush and FormSharing are
            // always off.
            sharing.addKeyPair("Cobrowsing", JalverexCore.manager()._isScreenshotFeatureEnabled());
            sharing.addKeyPair("Location", true);
            sharing.addKeyPair("GeoLocation", JalverexCore.manager()._isLocationFeatureEnabled());
            sharing.addKeyPair("Questions", JalverexCore.manager()._isCannedQuestionFeatureEnabled());
            sharing.addKeyPair("FileTransfer", JalverexCore.manager()._isFileTransferFeatureEnabled());
            JalverexCapabilitiesValue media = new JalverexCapabilitiesValue("Media");
            media.addSubValue(chat);
            if (voice != null) media.addSubValue(voice);
            if (video != null) media.addSubValue(video);
            media.addSubValue(sharing);
            caps.addValue(media);
            localCapabilities = caps;
        }
        return localCapabilities;
    }

    boolean hasRemoteCapabilities() {
        return remoteCapabilities != null;
    }

    void getRemoteCapabilities() {
        getRemoteCapabilities(null);
    }

    /**
     * A cached value is returned at once. Otherwise a "Capabilities" request carrying the local
     * capabilities is sent with no timeout, so cb runs only if a response actually arrives. cb may
     * then receive null when the response was an error.
     */
    void getRemoteCapabilities(JalverexContact.JalverexMediaCallbacks cb) {
        if (remoteCapabilities != null) {
            if (cb != null) cb.onCapabilities(remoteCapabilities);
        }
        else {
            JalverexLog.VDLog("getRemoteCapabilities asking for remote caps");
            JalverexProtocolRequest request = JalverexProtocolRequest.request(JalverexUtils.getRandomUUIDNoDashes(), "Capabilities", getLocalCapabilities().toJSON());
            sendProtocolRequest(request, new JalverexContact.JalverexProtocolCallBack() {
                @Override
                public void onProtocolCompleteEvent(JalverexProtocolRequest request, JalverexProtocolResponse response) {
                    JalverexLog.VDLog("getRemoteCapabilities asking for remote caps - res: " + response);
                    // Parsing comes before cb because parseRemoteCapabilities, through the _init
                    // handler, is what fills remoteCapabilities, which cb is then given.
                    if (response != null && response.error == null) {
                        parseRemoteCapabilities((JSONObject) response.payload);
                    }
                    if (cb != null) cb.onCapabilities(remoteCapabilities);
                }
            });
        }
    }

    /**
     * Appends rather than replaces; registering the same listener twice makes it receive every
     * event twice.
     */
    public void setContactEventCallbacks(JalverexContact.JalverexContactEventCallbacks callbacks) {
        if (contactEventsCallbackList == null) contactEventsCallbackList = new ArrayList<>();
        contactEventsCallbackList.add(callbacks);
    }

    /**
     * owner is an arbitrary tag used only for later removal. The same callbacks object may be
     * added under several owners.
     */
    void addMediaCallbacks(JalverexContact.JalverexMediaCallbacks callbacks, Object owner) {
        if (mediaEventCallbackList == null) mediaEventCallbackList = new ArrayList<>();
        JalverexCallbackCapsule capsule = new JalverexCallbackCapsule(callbacks, owner);
        mediaEventCallbackList.add(capsule);
    }

    /**
     * Matches owners by reference (==), not equals. Matches are collected first and removed
     * afterwards, so the list is not changed while it is being indexed.
     */
    void removeMediaCallbacks(Object owner) {
        ArrayList<JalverexCallbackCapsule> rm = new ArrayList<>();
        if (mediaEventCallbackList != null) {
            for (int i = 0; i < mediaEventCallbackList.size(); i++) {
                JalverexCallbackCapsule capsule = mediaEventCallbackList.get(i);
                if (capsule.owner == owner) rm.add(capsule);
            }
        }
        if (rm.size() > 0) {
            mediaEventCallbackList.removeAll(rm);
            rm.clear();
        }
    }

    private void setInternalMediaCallbacks(JalverexInternalMediaCallbacks callbacks) {
        if (internalMediaCallbackList == null) internalMediaCallbackList = new ArrayList<>();
        internalMediaCallbackList.add(callbacks);
    }

    /**
     * Returns at once; the actual work runs in _connect on a background thread through
     * dispatch_async.
     */
    public void connect() {
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                _connect();
            }
        });
    }

    /**
     * Wires the shared XMPP connection to this contact, installs all message and connection
     * handlers, persists the contact and then starts connecting. The order matters: the key and
     * handlers must be in place before connect so early traffic is decoded and routed.
     */
    private void _connect() {
        // Does nothing when already connected, so a second connect() neither resets handlers nor
        // restarts timers.
        if (isConnected()) return;
        // REST polling for media and conversations is paused while the live XMPP session runs.
        // terminate and the foreground handler start them again.
        JalverexAPIManager.manager().stopMediaFetcher();
        JalverexAPIManager.manager().stopConversationChecker();

        // Drops any observer left from an earlier connect before a new one is registered at the
        // end.
        unregisterAppLifecycleCallback();

        String vvcu = originalVVCU != null ? originalVVCU :  JalverexConfigurationManager.manager().getVVCU();
        // Example: a vvcu "abc", SDK name "sdk" and version "1.0" give "abc|sdk|1.0". A saved
        // originalVVCU takes precedence over the current configuration value.
        String clientInfo = vvcu + "|" + JalverexUtils._getJalverexSDKName() + "|" + JalverexUtils._getJalverexSDKVersion();

        final JalverexContactCore self = this;

        currentConnection = JalverexXMPPConnection.currentConnection();
        // The connection is a shared singleton; the key is set before connecting so encrypted
        // messages can be decoded from the first packet on.
        currentConnection.setEncryptionKey(_key);

        // Only fresh contacts start the dissuasion countdown. The first received presence or
        // message cancels it.
        if (!isResumed) startDissuasionTimer();

        // History is loaded before the handlers below are installed.
        storageManager.loadHistory(this);

        currentConnection.setMessageCallbacks(new JalverexXMPPConnection.XMPPMessageCallbacks() {
            @Override
            public void onSendMessage(final JalverexMessage message) {
                // Each outgoing message is stored first. Per-contact listeners and then the global
                // listener are notified only in the storage completion.
                storageManager.manageMessage(message, self.contactID, false, () -> {
                    if (contactEventsCallbackList != null) {
                        for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                            JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                            if (callbacks != null) callbacks.onMessageSent(message);
                        }
                    }
                    if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onMessageSent(message);
                });
            }

            @Override
            public void onSendChatAck(final JalverexChatAck ack) {
                if (ack != null) {
                    // Acks are stored through the storage singleton, the same instance _init
                    // assigned to storageManager.
                    JalverexChatStorageManager.manager().manageChatAck(ack, contactID, false, () -> {
                        if (contactEventsCallbackList != null) {
                            for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                                JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                                if (callbacks != null) callbacks.onChatAckSent(ack);
                            }
                        }
                        if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onChatAckSent(ack);
                    });
                }
            }

            @Override
            public void onSendAction(JalverexCustomAction action) {
                if (contactEventsCallbackList != null) {
                    for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                        JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                        if (callbacks != null) callbacks.onCustomActionSent(action);
                    }
                }
                if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onCustomActionSent(action);
            }

            @Override
            public void onReceiveChatAck(final JalverexChatAck ack) {
                if (ack != null) {
                    JalverexChatStorageManager.manager().manageChatAck(ack, contactID, false, () -> {
                        if (contactEventsCallbackList != null) {
                            for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                                JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                                if (callbacks != null) callbacks.onChatAckReceived(ack);
                            }
                        }
                        if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onChatAckReceived(ack);

                        // The badge counts unread messages only while the chat screen is not
                        // showing; when it is visible the count is left alone.
                        if (!isShowingChat) {
                            JalverexUtils.dispatch_on_main_thread(() -> JalverexCore.manager().setBadgeValue(self.getUnreadMessagesCount()));
                        }
                    });
                }
            }

            @Override
            public void onReceivePresence(final JalverexPresence presence) {
                // Any agent presence proves someone answered, so the dissuasion timeout is
                // cancelled before anything else.
                stopDissuasionTimer();
                // A GONE presence gets the current agent attached, so storage and listeners can
                // tell who left.
                if (presence.type == JalverexPresence.GONE) presence.agent = currentAgent;

                storageManager.managePresence(presence, self.contactID, false, () -> {
                    if (contactEventsCallbackList != null) {
                        for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                            JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                            if (callbacks != null) callbacks.onAgentPresence(presence);
                        }
                    }
                    if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onAgentPresence(presence);

                    // ONLINE clears the transfer state and cancels the transfer timeout through
                    // onJoin. For a resumed contact it also runs onResume exactly once, because
                    // isResumed is cleared before the call.
                    if (presence.type == JalverexPresence.ONLINE) {
                        transferring = false;
                        onJoin();
                        if (isResumed) {
                            isResumed = false;
                            onResume();
                        }
                    }
                    else {
                        // Any non-ONLINE presence is treated as the agent ending the chat. The
                        // flag stops onDisconnected from auto-terminating and makes terminate
                        // report onCloseFromOtherPeer.
                        self.chatEndedByAgent = true;
                        // An active call is stopped first; the connection is destroyed, media
                        // reset and the widget hidden only inside the stop completion.
                        if (JalverexWebRTCManager2.manager().isActive()) {
                            JalverexWebRTCManager2.manager().stop(new Runnable() {
                                @Override
                                public void run() {
                                    self.destroyConnection();
                                    currentMediaStatus.set(false, false, false, false);
                                    notifyMediaStatusChanged(getMedia());
                                    JalverexCore.manager().hideContactWidget();
                                }
                            });
                        }
                        else {
                            self.destroyConnection();
                        }
                    }
                });
            }

            @Override
            public void onSendPresence(JalverexPresence presence) {

            }

            @Override
            public void onReceiveMessage(final JalverexMessage message) {
                // Runs before the null check, so even an empty delivery cancels the dissuasion
                // countdown.
                stopDissuasionTimer();

                if (message == null) return;

                // A chat message can carry a presence. It is handled like a real presence only
                // when no agent is known yet or it comes from the current agent, and is stamped
                // with this contact's id first.
                JalverexPresence ppresence = JalverexPresence.presenceFromMessage(message);
                if (ppresence != null) {
                    if (currentAgent == null || currentAgent.isEqualToAgent(ppresence.agent)) {
                        ppresence.contactID = contactID;
                        onReceivePresence(ppresence);
                    }
                }
                // Listeners are called on the main thread once the message has been stored. The
                // badge is refreshed only when no chat activity is attached.
                storageManager.manageMessage(message, contactID, false, () -> JalverexUtils.dispatch_on_main_thread(() -> {
                    if (contactEventsCallbackList != null) {
                        for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                            JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                            if (callbacks != null) callbacks.onMessageReceived(message);
                        }
                    }
                    if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onMessageReceived(message);

                    if (chatActivity == null) JalverexCore.manager().setBadgeValue(self.getUnreadMessagesCount());
                }));
            }

            @Override
            public void onIsTyping(boolean isTyping) {
                // The typing state is given to storage before any listener hears about it.
                storageManager.manageComposingState(isTyping);
                if (contactEventsCallbackList != null) {
                    for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                        JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                        if (callbacks != null) callbacks.onAgentTyping(isTyping);
                    }
                }
                if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onAgentTyping(isTyping);
            }

            @Override
            public void onReceiveAction(final JalverexEvent event) {
                // Names are compared in lower case with a fixed English locale, so matching does
                // not depend on the device language; "AutoGeo" and "autogeo" are handled the same.
                String name = event.eventName.toLowerCase(Locale.ENGLISH);
                // Only "autogeo" and "question" set IQs get an immediate empty result with the
                // same packet id. "geo" is answered later by the location itself, sent as a result
                // to geoRequestID.
                if (event.type == IQ.Type.set &&
                        (name.equals("autogeo") || name.equals("question"))
                ) {
                    JalverexEvent ack = new JalverexEvent();
                    ack.type = IQ.Type.result;
                    ack.packetID = event.packetID;
                    sendEvent(ack);
                }
                if (name.equals("autogeo")) {
                    if (JalverexCore.manager()._isLocationFeatureEnabled()) {
                        String freqString = (String) event.attributes.get("freq");
                        // Frequency from the "freq" attribute; absent means 0. A value that is not
                        // a number makes parseDouble throw NumberFormatException.
                        double delta = freqString != null  ? Double.parseDouble(freqString) : 0;
                        // Example: freq "30" with consent gives enableLocationService(true, true,
                        // 30, null), which is continuous and sent as set IQs. freq absent gives a
                        // single fetch with no request id. Without consent the popup decides
                        // later.
                        if (!geoUserAuthorization) showGeoAuthorizationPopup(delta, null, true);
                        else if (delta == 0) enableLocationService(false, false, delta, null);
                        else enableLocationService(true, true, delta, null);
                    }
                }
                else if (name.equals("geo")) {
                    if (JalverexCore.manager()._isLocationFeatureEnabled()) {
                        // A one-off geo request keeps its packet id, so the fix is sent back as
                        // the result of that exact IQ.
                        if (!geoUserAuthorization) showGeoAuthorizationPopup(0, event.packetID, false);
                        else enableLocationService(false, true, 0, event.packetID);
                    }
                }
                else if (name.equals("key")) {
                    // Only the first key is accepted; later "key" events are ignored while _key is
                    // set. It is handed to the connection and persisted both alone and with the
                    // full contact record.
                    if (_key == null && event.eventData instanceof JSONObject) {
                        _key = JalverexUtils.getJSONString((JSONObject) event.eventData, "key");
                        currentConnection.setEncryptionKey(_key);
                        currentConnection.notifyKeyEvent();

                        JalverexConfigurationManager.manager().saveContactKey(_key);
                        JalverexConfigurationManager.manager().saveContactData(contactID, host, _key, startDate, conversationID, originalVVCU, customerExternalId);
                    }
                }
                else if (name.equals("question")) {
                        // Shown only when the event has data and canned questions are enabled.
                        // Both answering and cancelling send an "answer" get IQ with the
                        // question's JSON and its original packet id.
                        if (event.eventData != null && JalverexCore.manager()._isCannedQuestionFeatureEnabled()) {
                            final JalverexCannedQuestion question = new JalverexCannedQuestion(event.packetID, event.eventData);
                        question.showAlert(new JalverexCannedQuestion.JalverexCannedQuestionResponseCallback() {
                            @Override
                            public void onSuccess(JalverexCannedQuestion question) {
                                JalverexLog.VDLog("Question OnSuccess " + question);

                                JalverexEvent ack = new JalverexEvent();
                                ack.packetID = question.packetID;
                                ack.eventData = question.jsonRepresentation();
                                ack.eventName = "answer";
                                ack.type = IQ.Type.get;

                                sendEvent(ack);
                            }

                            @Override
                            public void onCancel(JalverexCannedQuestion question) {
                                JalverexLog.VDLog("Question onCancel");

                                JalverexEvent ack = new JalverexEvent();
                                ack.packetID = question.packetID;
                                ack.eventData = question.jsonRepresentation();
                                ack.eventName = "answer";
                                ack.type = IQ.Type.get;

                                sendEvent(ack);
                            }
                        });
                    }
                }
                else if (name.equals("transferred")) {
                    JSONObject obj = (JSONObject) event.eventData;
                    if (obj != null) {
                        final String old_id = JalverexUtils.getJSONString(obj, "old_id");
                        final String new_id = JalverexUtils.getJSONString(obj, "new_id");

                        if (old_id != null && new_id != null) {
                            JalverexLog.VDLog("Transfer -> old:" + old_id + " new:" + new_id);
                            // The transfer timeout starts before the history move. If no ONLINE
                            // presence arrives in time, the contact is dissuaded.
                            startTransferTimeoutTimer();
                            JalverexChatStorageManager.manager().moveHistory(old_id, new_id, () -> {
                                // contactID changes, and the new id is persisted, only after
                                // storage has moved the history from old_id to new_id. Listeners
                                // then receive both ids.
                                self.contactID = new_id;
                                self.transferring = true;
                                JalverexConfigurationManager.manager().saveContactID(new_id);
                                if (contactEventsCallbackList != null) {
                                    for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                                        JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                                        if (callbacks != null) callbacks.onTransferred(old_id, new_id);
                                    }
                                }
                                if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onTransferred(old_id, new_id);
                            });
                        }
                    }
                }
                else if (name.equals("custom")) {
                    final String sub = event.eventSubname;
                    // "vvcreq" and "vvcres" (any case) carry the media and capabilities protocol
                    // and go to manageProtocol. Every other subname goes to the custom action
                    // callback registered for it, if any.
                    if (sub.equalsIgnoreCase("vvcreq") ||
                            sub.equalsIgnoreCase("vvcres")) {
                        if (sub.equalsIgnoreCase("vvcreq")) {
                            JalverexProtocolRequest request = JalverexProtocolRequest.requestFromEvent(event);
                            manageProtocol(request);
                        } else {
                            JalverexProtocolResponse response = JalverexProtocolResponse.responseFromEvent(event);
                            manageProtocol(response);
                        }
                    }
                    else {
                        Jalverex.JalverexCustomActionCallback costumCallback = JalverexCore.manager().getCustomActionCallback(sub);
                        if (costumCallback != null) {
                            costumCallback.onAction(new JalverexCustomAction(event.packetID, sub, event.eventData));
                        }
                    }
                }
                else if (name.equals("screenshot")) {
                    if (JalverexCore.manager()._isScreenshotFeatureEnabled()) {
                        if (lastScreenshotStopDate != null) {
                            // Example: the user stops at time T. A request at T+4 s gives diff
                            // 4000 and is ignored; one at T+12 s is handled. A negative diff, with
                            // the clock set back, is not ignored.
                            long diff = (new Date()).getTime() - lastScreenshotStopDate.getTime();
                            if (diff >= 0 && diff < 10000) {
                                JalverexLog.VDLog("ignoring screenshot request, it arrived within 10 seconds after the user said to stop: " + diff);
                                return;
                            }
                        }
                        // Without consent the popup asks first and takes the screenshot on OK;
                        // with consent it is captured immediately.
                        if (!screenUserAuthorization) showScreenshotAuthorizationPopup(event.packetID);
                        else takeScreenshot(event.packetID);
                    }
                }
                else if (name.equals("screenshotended")) {
                    if (JalverexCore.manager()._isScreenshotFeatureEnabled()) {
                        // The agent ending the session revokes consent, so the next request asks
                        // the user again.
                        manageScreenshotEnded();
                    }
                }
                else if (name.equals("attachment")) {
                      // The attachment is built from the event using the current key. The event is
                      // acknowledged only while connected, then stored, and the badge is refreshed
                      // when no chat activity is attached.
                      JalverexAttachment attachment = JalverexAttachment.attachmentFromEvent(event, _key);
                      attachment.contactID = contactID;
                      if (currentConnection != null && currentConnection.isConnected()) {
                          currentConnection.send(event.getAck());
                      }
                      storageManager.manageAttachment(attachment, contactID, false, () -> {
                          if (chatActivity == null) {
                              JalverexCore.manager().setBadgeValue(self.getUnreadMessagesCount());
                          }
                });
                }
            }
        });

        currentConnection.setConnectionCallbacks(new JalverexXMPPConnection.XMPPConnectionCallbacks() {
            @Override
            public void onDisconnected(int closeStatus, String options) {
                // After terminate has begun, the resulting disconnect is not reported and cannot
                // trigger a second termination.
                if (isTerminated || terminating) return;

                if (connectionCallbacks != null) connectionCallbacks.onDisconnected(closeStatus, options);

                // close statuses 1, 3 and 5 never terminate the contact automatically
                if (closeStatus != 5 && closeStatus != 1 && closeStatus != 3 && !chatEndedByAgent && !disconnectionRequestedOnBackground) {
                    // The server is notified only when the chat is hidden. Example: chat visible
                    // gives terminate(false), so no onTerminate is sent to listeners; chat hidden
                    // gives terminate(true).
                    terminate(!isShowingChat);
                }
            }

            @Override
            public void onDisconnecting() {
                if (connectionCallbacks != null) connectionCallbacks.onDisconnecting();
            }

            @Override
            public void onConnectionDidFailAuthentication() {
                if (connectionCallbacks != null) connectionCallbacks.onConnectionDidFailAuthentication();
            }

            @Override
            public void onConnecting() {
                if (connectionCallbacks != null) connectionCallbacks.onConnecting();
            }

            @Override
            public void onConnected() {
                // The shared connection may be a new instance after connecting or reconnecting, so
                // the field is refreshed from the singleton.
                currentConnection = JalverexXMPPConnection.currentConnection();
                if (connectionCallbacks != null) connectionCallbacks.onConnected();
            }

            @Override
            public void onAuthenticated() {
                if (connectionCallbacks != null) connectionCallbacks.onAuthenticated();
                // Once authenticated, remote capabilities are requested, or returned from the
                // cache if already known.
                getRemoteCapabilities();
            }

            @Override
            public void onReconnecting() {
                currentConnection = JalverexXMPPConnection.currentConnection();
            }
        });

        // The contact record is saved before connecting, so the session can be restored if the
        // process dies during setup.
        JalverexConfigurationManager.manager().saveContactData(contactID, host, _key, startDate, conversationID, originalVVCU, customerExternalId);

        currentConnection.connect(host, clientInfo, contactID);

        registerAppLifecycleCallback(new AppInBackgroundCallback() {
            @Override
            public void onForeground() {
                JalverexLog.VDLog("ON FOREGROUND EVENT");
                JalverexCore.manager()._isAppInForeground = true;
                // Set around attachment picking. The first foreground afterwards only consumes the
                // flag and skips the reconnect; onBackground below checks it without clearing it.
                if (JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment) {
                    JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment = false;
                    return;
                }

                // A normal foreground clears the background marker and reconnects the connection.
                // Ping, widget logging and conversation checking are restarted.
                disconnectionRequestedOnBackground = false;
                if (currentConnection != null) {
                    currentConnection.reconnect();
                    currentConnection.startPingTimer();
                }
                JalverexAPIManager.manager().startWidgetLogger();
                JalverexAPIManager.manager().startConversationChecker();
            }

            @Override
            public void onBackground() {
                JalverexLog.VDLog("ON BACKGROUND EVENT");
                JalverexCore.manager()._isAppInForeground = false;

                if (JalverexConfigurationManager.manager().disableBackgroundCheckForAttachment) return;

                // Either ends an unanswered contact or pauses media and disconnects; see
                // manageBackground.
                manageBackground();
            }
        });
    }

    private void manageScreenshotEnded() {
        // Persists the revoked consent and notifies listeners if it changed.
        setScreenUserAuthorization(false);
    }

    /**
     * With a connection object, only a dropped link is reconnected; without one, the full connect
     * flow runs again on a background thread.
     */
    public void reconnect() {
        if (currentConnection != null) {
            if (!currentConnection.isConnected()) currentConnection.reconnect();
        }
        else {
            connect();
        }
    }

    public void destroyConnection() {
        // Destroys the shared singleton connection but leaves currentConnection pointing at it;
        // terminate is what clears the field.
        if (currentConnection != null) JalverexXMPPConnection.destroyConnection();
    }

    /**
     * Registers the two internal handlers every contact needs. The media callback, owned by this
     * contact, is the only writer of remoteCapabilities. It also hides the contact widget when all
     * media goes off, showing the side tab 100 ms later.
     */
    private void _init() {
        if (startDate == null) startDate = new Date();
        storageManager = JalverexChatStorageManager.manager();
        addMediaCallbacks(new JalverexContact.JalverexMediaCallbacks() {
            @Override
            public void onMediaStatusChanged(JalverexMedia media) {
                if (media != null && media.isAllOff()) {
                    JalverexCore.manager().hideContactWidget();
                    JalverexUtils.dispatch_async_delayed(new Runnable() {
                        @Override
                        public void run() {
                            JalverexCore.showSideTab();
                        }
                    }, 100);
                }
            }

            @Override
            public void onWaiting(boolean waiting) {

            }

            @Override
            public void onCapabilities(JalverexCapabilities caps) {
                if (caps != null) {
                    remoteCapabilities = caps;
                }
            }

            @Override
            public void onError(boolean isMediaError, String msg) {

            }
        }, this);
        // For every incoming offer, a Timer named after the request id is stored in
        // mediaOfferRequestTimers and set to reject the offer after RECEIVED_OFFER_TIMEOUT. Then
        // the offer is evaluated and possibly shown to the user.
        setInternalMediaCallbacks(new JalverexInternalMediaCallbacks() {
            @Override
            public void onMediaRequest(JalverexMediaOfferRequest request, int canrx, int canvrx, int cantx, int canvtx) {
                String id = request.requestID;
                Timer timer = new Timer(id);
                if (mediaOfferRequestTimers != null) {
                    mediaOfferRequestTimers.put(id, timer);
                }
                {
                    // Scheduling runs asynchronously. If the user has already answered and the
                    // timer was cancelled, schedule throws IllegalStateException; it is caught and
                    // ignored, so no late rejection is sent.
                    JalverexUtils.dispatch_async(() -> {
                        try {
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    JalverexLog.VDLog("[id:  " + id + "] Received MediaOffer Timeout Expired");
                                    // On expiry the offer is rejected, its timer entry removed,
                                    // and the pending dialog dismissed on the main thread.
                                    rejectMediaOffer(request);
                                    _clearReceivedMediaOfferTimer(id);
                                    JalverexUtils.dispatch_on_main_thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callPopupAlertDialog != null) {
                                                callPopupAlertDialog.dismiss();
                                                callPopupAlertDialog = null;
                                            }
                                        }
                                    });
                                }
                            }, new Date(System.currentTimeMillis() + RECEIVED_OFFER_TIMEOUT));
                        } catch (Exception ex) {
                        }
                    });
                }
                manageChangeMediaRequest(request, canrx, canvrx, cantx, canvtx);
            }
        });
    }

    /**
     * Ends the contact and notifies the server and listeners.
     */
    public void terminate() {
        terminate(true);
    }

    JalverexChatStorageManager _getStorageManager() {
        return storageManager;
    }

    /**
     * notifyServer false ends the contact quietly: no view hiding, no polling restart and no
     * onTerminate or onCloseFromOtherPeer.
     */
    public void terminate(boolean notifyServer) {
        terminate(notifyServer, null);
    }

    /**
     * Teardown order: send terminate or clear with a callback that destroys the connection, mark
     * terminating, stop WebRTC and reset media, remove the lifecycle observer, and stop location.
     * With notifyServer it then hides the chat and restarts polling after 3 s, and notifies
     * listeners. Finally it cancels the typing timer and drops the connection.
     */
    private void terminate(boolean notifyServer, String reason) {
        manageTermination(reason, new Runnable() {
            @Override
            public void run() {
                JalverexXMPPConnection.destroyConnection();
            }
        });
        terminating = true;
        JalverexWebRTCManager2.manager().stop(() -> {
            currentMediaStatus.set(false, false, false, false);
            notifyMediaStatusChanged(getMedia());
        });

        unregisterAppLifecycleCallback();

        {
            if (JalverexCore.manager()._isLocationFeatureEnabled()) {
                JalverexLocationManager.manager().stopLocationFetching();
            }
        }

        if (notifyServer) {
            hideView(false, () -> JalverexUtils.dispatch_async_delayed(new Runnable() {
                @Override
                public void run() {
                    // Three seconds after the chat is hidden, polling resumes: the conversation
                    // checker when a customer token exists, otherwise the media fetcher.
                    if (JalverexAPIManager.manager().getCustomerToken() != null) JalverexAPIManager.manager().startConversationChecker();
                    else JalverexAPIManager.manager().startMediaFetcher();
                }
            }, 3000));
        }

        final String finalID = contactID;
        JalverexAPIManager.manager().destroyContact(notifyServer);
        JalverexCore.manager().hideContactWidget();

        if (notifyServer) {
            // Guarded so listeners hear onTerminate once per contact even if terminate is called
            // again.
            if (!terminationNotified) {
                terminationNotified = true;

                if (contactEventsCallbackList != null) {
                    for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                        JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                        if (callbacks != null) callbacks.onTerminate(contactID);
                    }
                }
                if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onTerminate(finalID);
            }
            // Listeners also learn that the agent side closed the chat, unless the close followed
            // a background disconnect.
            if (chatEndedByAgent && !disconnectionRequestedOnBackground) {
                if (contactEventsCallbackList != null) {
                    for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                        JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                        if (callbacks != null) callbacks.onCloseFromOtherPeer(contactID);
                    }
                }
                if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onCloseFromOtherPeer(contactID);
            }
        }

        // Stops the repeating typing notifications so no composing message is sent after the
        // contact has ended.
        if (timerIsTyping != null) {
            timerIsTyping.cancel();
            timerIsTyping.purge();
            timerIsTyping = null;
        }

        currentConnection = null;
    }

    /**
     * Works out the close reason and the session length, then ends the contact on the server. XMPP
     * is used when the connection is authenticated, otherwise the REST clear call. callback runs
     * through whichever path is taken.
     */
    private void manageTermination(String reason, Runnable callback) {
        long duration = getDuration();
        stopDissuasionTimer();
        if (reason == null) {
            // Examples without an agent, using the dissuasion time as timeout: duration 5 gives
            // "cancel"; timeout 60 and duration 30 give "abandon"; timeout 60 and duration 90 give
            // "dissuasion"; timeout 0 and duration 30 give "dissuasion". With an agent, the reason
            // is always "close".
            int timeout = JalverexConfigurationManager.manager().getConfigurationInt(JalverexConfigurationManager.JalverexSDK_ConfigurationDissuasionTime, 0);
            if (currentAgent == null) {
                if (duration <= 10) reason = "cancel";
                else if (timeout > 0 && duration < timeout) reason = "abandon";
                else if (duration >= timeout) reason = "dissuasion";
                else reason = "close";
            } else reason = "close";
        }

        JalverexLog.VDLog("dissuasion reason: " + reason);

        if (currentConnection != null && currentConnection.isConnectedAndAuthenticated()) {
            // getDuration is in seconds; it is multiplied by 1000 so the server receives
            // milliseconds, for example 42 s becomes 42000.
            currentConnection.sendTerminate(reason, duration * 1000, callback);
        }
        else {
            JalverexAPIManager.manager().sendClear(reason, callback);
        }
    }

    /**
     * The older dissuasion setting wins when positive, otherwise the newer one is used. Example:
     * old 0 and new 45 give 45; old 30 and new 45 give 30.
     */
    private int getDissuasionTimeout() {
        int old = JalverexConfigurationManager.manager().getConfigurationInt(JalverexConfigurationManager.JalverexSDK_ConfigurationDissuasionTime, 0);
        int newd = JalverexConfigurationManager.manager().getConfigurationInt(JalverexConfigurationManager.JalverexSDK_ConfigurationDissuasionTimeNew, 0);
        if (old > 0) return old;
        else return newd;
    }

    /**
     * Replaces any running transfer timer. The configured value is in seconds, so 30 schedules
     * dissuasion 30000 ms later. A value of 0 or less schedules nothing, and the transfer never
     * times out.
     */
    private void startTransferTimeoutTimer() {
        stopTransferTimeoutTimer();
        transferTimer = new Timer();
        int tmout = JalverexConfigurationManager.manager().getConfigurationInt(JalverexConfigurationManager.JalverexSDK_ConfigurationTransferFailureTimeout, 0);
        if (tmout > 0) transferTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                doDissuasion("dissuasion");
            }
        }, new Date(System.currentTimeMillis() + (tmout * 1000L)));
    }

    private void stopTransferTimeoutTimer() {
        if (transferTimer != null) {
            transferTimer.cancel();
            transferTimer.purge();
            transferTimer = null;
        }
    }

    /**
     * Agent joined, so a pending transfer timeout is cancelled.
     */
    private void onJoin() {
        stopTransferTimeoutTimer();
    }

    /**
     * Refreshes remote capabilities, then restores media. getResumeMedia runs whether or not the
     * capabilities request succeeded.
     */
    private void onResume() {
        getRemoteCapabilities(new JalverexContact.JalverexMediaCallbacks() {
            @Override
            public void onMediaStatusChanged(JalverexMedia status) {

            }

            @Override
            public void onWaiting(boolean waiting) {

            }

            @Override
            public void onCapabilities(JalverexCapabilities remoteCaps) {
                getResumeMedia();
            }

            @Override
            public void onError(boolean isMediaError, String msg) {

            }
        });
    }

    /**
     * Asks the server which media was active before the resume through a "MediaGet" request. Each
     * of voice and video, in each direction, is taken from the response's canDo flags. When
     * anything is on, WebRTC is created and moved, not immediately, to that state before the
     * widget is shown and listeners notified.
     */
    private void getResumeMedia() {
        if (!JalverexCore.manager()._isWebRTCFeatureEnabled()) return;

        JalverexProtocolRequest request = JalverexProtocolRequest.request(JalverexUtils.getRandomUUIDNoDashes(), "MediaGet", getLocalCapabilities().toJSON());

        sendProtocolRequest(request, new JalverexContact.JalverexProtocolCallBack() {
            @Override
            public void onProtocolCompleteEvent(JalverexProtocolRequest request, JalverexProtocolResponse response) {
                if (response != null && response.error == null) {
                    JSONObject payload = (JSONObject) response.payload;
                    JalverexMediaOfferResponse offer = JalverexMediaOfferResponse.offerFromJSON(payload);
                    if (offer != null) {
                        boolean voicetx = offer.canDo("Voice.tx");
                        boolean videotx = offer.canDo("Video.tx");
                        boolean voicerx = offer.canDo("Voice.rx");
                        boolean videorx = offer.canDo("Video.rx");
                        getMedia().set(voicerx, videorx, voicetx, videotx);

                        if (!getMedia().isAllOff()) {
                            JalverexWebRTCManager2.manager().getWebRTC(new JalverexWebRTCMakerCallback() {
                                @Override
                                public void onWebRTCCreated(JalverexWebRTC2 webrtc) {
                                    if (webrtc != null) {
                                        webrtc.transit(getMedia(), false, new Runnable() {
                                            @Override
                                            public void run() {
                                                JalverexCore.manager().showContactWidget();
                                                notifyMediaStatusChanged(getMedia());
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * fetchingEnabled marks continuous autogeo; requestID, when set, makes the next fix a reply to
     * that request. singleFetch and delta are passed straight to the core location service.
     */
    private void enableLocationService(boolean fetchingEnabled, boolean singleFetch, double delta, String requestID) {
        autoGeoEnabled = fetchingEnabled;
        geoRequestID = requestID;
        JalverexCore.manager()._enableLocationService(singleFetch, delta);
    }

    void _newGeoLocation(JalverexGeoLocation newLocation) {
        // Fixes are dropped unless continuous autogeo is on or an agent request is waiting for an
        // answer.
        if (!autoGeoEnabled && geoRequestID == null) return;
        _sendGeoLocation(newLocation);
    }


    /**
     * Asks the user for location consent on the main thread. The chat activity is used as the host
     * while the chat is showing, otherwise the current activity. "No" saves nothing, so the next
     * request asks again; "OK" saves consent and starts the matching location mode.
     */
    private void showGeoAuthorizationPopup(final double delta, final String requestID, final boolean isAutoGeo) {
        final JalverexContactCore self = this;
        JalverexUtils.dispatch_on_main_thread(new Runnable() {
            @Override
            public void run() {
                Activity activity = JalverexCore.manager().getCurrentActivity();
                if (JalverexCore.manager().contactCore().isShowingChat) {
                    activity = JalverexCore.manager().contactCore().chatActivity;
                    if (activity == null) activity = JalverexCore.manager().getCurrentActivity();
                }
                if (activity == null) {
                    JalverexLog.VELog("Failed to show authorization popup for geolocation");
                    return;
                }

                // Dialogs are built on a light device-default dialog theme, so they look the same
                // whatever theme the host activity uses.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
                String okTxt = JalverexLocalizationManager.manager().getLocalizedString("button_ok");
                String cancelTxt = JalverexLocalizationManager.manager().getLocalizedString("button_no");
                String messageTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_location_request_message");
                String titleTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_location_request_title");

                builder.setTitle(titleTxt);
                builder.setMessage(messageTxt);
                builder.setNegativeButton(cancelTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int x) {
                    }
                });
                builder.setPositiveButton(okTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int x) {
                        geoUserAuthorization = true;
                        _saveAuthorizations();
                        if (isAutoGeo) {
                            // custom autogeo
                            if (delta == 0) enableLocationService(false, false, delta, requestID);
                            else enableLocationService(true, true, delta, null);
                        } else {
                            // A one-off geo request: single fetch, with the fix returned as the
                            // reply to requestID.
                            enableLocationService(false, true, 0, requestID);
                        }
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }


    void setChatActivity(JalverexChatActivity activity) {
        chatActivity = activity;
    }

    /**
     * Shows the media-offer dialog and stores it in callPopupAlertDialog so it can be shown again
     * or dismissed. The neutral button appears only when a neutral action is supplied. Every path
     * out runs its action and clears the field. The dialog cannot be cancelled by back or outside
     * touch.
     */
    private void showCallPopup(final String title, final String message, final String btnPositive, final String btnNeutral, final String btnCancel, final Runnable positive, final Runnable cancel, final Runnable neutral) {
        JalverexUtils.dispatch_on_main_thread(new Runnable() {
            @Override
            public void run() {
                Activity activity = JalverexCore.manager().getCurrentActivity();

                // While the chat is showing and attached, the dialog goes over it; otherwise the
                // current activity is used, and without one nothing is shown.
                if (isShowingChat && chatActivity != null) {
                    activity = chatActivity;
                } else {
                    if (activity == null) return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));

                builder.setTitle(title);
                builder.setMessage(message);

                builder.setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int x) {
                        if (cancel != null) cancel.run();
                        callPopupAlertDialog = null;
                    }
                });

                if (neutral != null) builder.setNeutralButton(btnNeutral, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int x) {
                        neutral.run();
                        callPopupAlertDialog = null;
                    }
                });

                builder.setPositiveButton(btnPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int x) {
                        if (positive != null) positive.run();
                        callPopupAlertDialog = null;
                    }
                });


                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cancel != null) cancel.run();
                        callPopupAlertDialog = null;
                    }
                });

                callPopupAlertDialog = builder.create();

                callPopupAlertDialog.setCanceledOnTouchOutside(false);
                callPopupAlertDialog.setCancelable(false);

                callPopupAlertDialog.show();
            }
        });
    }

    public void showPendingPopup() {
        // Shows the stored dialog again 700 ms later, for when the screen behind it has changed;
        // does nothing when no offer is pending.
        JalverexUtils.dispatch_on_main_thread_delayed(new Runnable() {
            @Override
            public void run() {
                if (callPopupAlertDialog != null) {
                    callPopupAlertDialog.show();
                }
            }
        }, 700);
    }

    /**
     * Receives each parsed incoming offer. The levels come in the order voice rx, video rx, voice
     * tx, video tx, and each is compared against the request's off, optional and required levels.
     */
    public interface JalverexInternalMediaCallbacks {
        void onMediaRequest(JalverexMediaOfferRequest request, int canrx, int canvrx, int cantx, int canvtx);
    }

    /**
     * Sets the state to "offered" and decides whether the user must confirm. A prompt appears only
     * when the offer switches on incoming video or incoming audio that is not on now. Otherwise
     * the offer is accepted at once with the requested flags.
     */
    private void manageChangeMediaRequest(final JalverexMediaOfferRequest request, int canrx, int canvrx, int cantx, int canvtx) {
        getMedia().setCurrentState("offered");

        boolean isVideoIncoming = (canvrx > JalverexMediaOfferRequest.isOff);
        boolean isVideoOutgoing = (canvtx > JalverexMediaOfferRequest.isOff);
        boolean isAudioIncoming = (canrx > JalverexMediaOfferRequest.isOff);
        boolean isAudioOutgoing = (cantx > JalverexMediaOfferRequest.isOff);

        // The current state is read from the shared media status and only the incoming flags enter
        // the comparison. Example: audio already on, offer with audio rx and no video rx means no
        // difference and an automatic accept.
        boolean oldvideoIncoming = currentMediaStatus.isLocalVideoEnabled();
        boolean oldvideoOutgoing = currentMediaStatus.isRemoteVideoEnabled();
        boolean oldaudioIncoming = currentMediaStatus.isLocalAudioEnabled();
        boolean oldaudioOutgoing = currentMediaStatus.isRemoteAudioEnabled();


        boolean diffVideo = false;
        boolean diffAudio = false;

        if (isVideoIncoming && isVideoIncoming != oldvideoIncoming) {
            diffVideo = true;
        }

        if (isAudioIncoming && isAudioIncoming != oldaudioIncoming) {
            diffAudio = true;
        }

        String okTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_ok");
        String cancelTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_no");
        String messageTxt;
        String titleTxt;
        String laterTxt = null;

        Runnable laterCallback = null;

        if (!diffAudio && !diffVideo) {
            sendMediaOfferResponse(request, false, isAudioIncoming, isVideoIncoming, isAudioOutgoing, isVideoOutgoing);
            return;
        }

        // Video takes precedence for the dialog text. When incoming video is only optional, an
        // extra audio-only button accepts with audio in, no video in, and audio and video out on.
        if (diffVideo) {
            titleTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_video_title");
            messageTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_video_message");

            if (canvrx == JalverexMediaOfferRequest.isOptional) {
                laterTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_media_audio_only");
                laterCallback = () -> {
                    sendMediaOfferResponse(request, false, true, false, true, true);
                };
            }
        } else {
            titleTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_audio_title");
            messageTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_media_incoming_audio_message");
        }

        final boolean audioi = isAudioIncoming;
        final boolean videoi = isVideoIncoming;
        final boolean audioo = isAudioOutgoing;
        final boolean videoo = isVideoOutgoing;

        // OK accepts exactly the requested flags; cancel rejects; the optional neutral button is
        // the audio-only choice.
        showCallPopup(titleTxt, messageTxt, okTxt, laterTxt, cancelTxt,
                () -> sendMediaOfferResponse(request, false, audioi, videoi, audioo, videoo),
                () -> rejectMediaOffer(request),
                laterCallback);
    }


    /**
     * Turns what the user wants into the offer levels. Sending video also forces voice
     * transmission to required. A requested incoming voice is required, while a requested incoming
     * video is only optional. Chat and Sharing are always required both ways. Example: offerVideo
     * and askVoice give Voice tx and rx required, Video tx required and Video rx off.
     */
    private void sendMediaOfferRequest(boolean offerVoice, boolean offerVideo, boolean askForVoice, boolean askForVideo, JalverexContact.JalverexProtocolCallBack callback, JalverexBackgroundQueue queue) {
        JalverexMediaOfferRequest request = new JalverexMediaOfferRequest();


        String oVoiceTx =   JalverexMediaOfferRequestValue.OFF;
        String oVideoTx =   JalverexMediaOfferRequestValue.OFF;
        String oVoiceRx =   JalverexMediaOfferRequestValue.OFF;
        String oVideoRx =   JalverexMediaOfferRequestValue.OFF;

        if (offerVoice) {
            oVoiceTx = JalverexMediaOfferRequestValue.REQUIRED;
        }
        if (offerVideo) {
            oVideoTx = JalverexMediaOfferRequestValue.REQUIRED;
            oVoiceTx = JalverexMediaOfferRequestValue.REQUIRED;
        }
        if (askForVoice) {
            oVoiceRx = JalverexMediaOfferRequestValue.REQUIRED;
        }
        if (askForVideo) {
            oVideoRx = JalverexMediaOfferRequestValue.OPTIONAL;
        }

        request.addOfferValue(new JalverexMediaOfferRequestValue("Voice",    oVoiceTx, oVoiceRx, null, JalverexMediaOfferRequestValue.WEBRTC));
        request.addOfferValue(new JalverexMediaOfferRequestValue("Video",    oVideoTx, oVideoRx, null, JalverexMediaOfferRequestValue.WEBRTC));
        request.addOfferValue(new JalverexMediaOfferRequestValue("Chat",     JalverexMediaOfferRequestValue.REQUIRED, JalverexMediaOfferRequestValue.REQUIRED, null, null));
        request.addOfferValue(new JalverexMediaOfferRequestValue("Sharing",  JalverexMediaOfferRequestValue.REQUIRED, JalverexMediaOfferRequestValue.REQUIRED, null, null));

        currentMediaOffer = request;

        // The state becomes "offering" before the request leaves. It is reset to "idle" by the
        // callers when the response is an error.
        getMedia().setCurrentState("offering");
        JalverexProtocolRequest pr = request.toProtocolRequest();

        // Answered with a synthetic "timeout" error if no response arrives within 150 s.
        sendProtocolRequest(pr, SEND_OFFER_TIMEOUT, callback, queue);
    }


    private void rejectMediaOffer(JalverexMediaOfferRequest request) {
        // A rejection carries the "reject" error and sends every media flag as off.
        sendMediaOfferResponse(request, true, false, false, false, false);
    }

    /**
     * Request id to timeout Timer for outgoing protocol requests; the entry is removed on response
     * or on expiry.
     */
    HashMap<String, Timer> protocolRequestsTimers = new HashMap<>();

    /**
     * Request id to the auto-reject Timer for incoming media offers; the entry is removed when the
     * user answers or the timer fires.
     */
    HashMap<String, Timer> mediaOfferRequestTimers = new HashMap<>();

    private void sendMediaOfferResponse(final JalverexMediaOfferRequest request, final boolean rejectRequest, final boolean enableAudioIncoming, final boolean enableVideoIncoming, final boolean enableAudioOutgoing, final boolean enableVideoOutgoing) {
        // The auto-reject timer is cancelled before anything else, so it cannot reject an offer
        // the user has already answered.
        _clearReceivedMediaOfferTimer(request.requestID);
        _sendMediaOfferResponse(request, rejectRequest, enableAudioIncoming, enableVideoIncoming, enableAudioOutgoing, enableVideoOutgoing);
    }

    private void _sendMediaOfferResponse(final JalverexMediaOfferRequest request, final boolean rejectRequest, final boolean enableAudioIncoming, final boolean enableVideoIncoming, final boolean enableAudioOutgoing, final boolean enableVideoOutgoing) {
        // Camera and microphone permissions are asked only for the incoming flags. When they are
        // refused, each incoming flag is reduced to the permission actually held. Example: camera
        // denied and microphone granted with both requested gives audio in true and video in
        // false.
        _requestPermissionsForWebRTC(enableAudioIncoming, enableVideoIncoming, new Runnable() {
            @Override
            public void run() {
                __sendMediaOfferResponse(request, rejectRequest, enableAudioIncoming, enableVideoIncoming, enableAudioOutgoing, enableVideoOutgoing);
            }
        }, new Runnable() {
            @Override
            public void run() {
                boolean audioIncoming = enableAudioIncoming;
                boolean videoIncoming = enableVideoIncoming;
                videoIncoming = videoIncoming ? _hasPermissionForVideo() : false;
                audioIncoming = audioIncoming ? _hasPermissionForAudio() : false;
                __sendMediaOfferResponse(request, rejectRequest, audioIncoming, videoIncoming, enableAudioOutgoing, enableVideoOutgoing);
            }
        });
    }


    /**
     * Builds the reply and updates local media. Video and Voice take tx from the outgoing flags
     * and rx from the incoming ones. Every other offered key is echoed as on in each direction
     * unless the offer marked that direction "off". On rejection, all media is set off.
     */
    private void __sendMediaOfferResponse(final JalverexMediaOfferRequest request, final boolean rejectRequest, final boolean enableAudioIncoming, final boolean enableVideoIncoming, final boolean enableAudioOutgoing, final boolean enableVideoOutgoing) {
        JalverexMediaOfferResponse response = new JalverexMediaOfferResponse();

        if (rejectRequest) {
            response.setError("reject");
        } else {
            response.addOfferValue(new JalverexMediaOfferResponseValue("Video", enableVideoOutgoing, enableVideoIncoming));
            response.addOfferValue(new JalverexMediaOfferResponseValue("Voice", enableAudioOutgoing, enableAudioIncoming));
            if (request.values != null) {
                for (JalverexMediaOfferRequestValue value : request.values) {
                    if (!value.getKey().equals("Voice") && !value.getKey().equals("Video")) {
                        response.addOfferValue(new JalverexMediaOfferResponseValue(value.getKey(), !value.getTx().equalsIgnoreCase("off"), !value.getRx().equalsIgnoreCase("off")));
                    }
                }
            }
        }
        currentMediaOfferResponse = response;
        final JalverexProtocolResponse resp = response.toProtocolResponse(request.requestID);

        if (rejectRequest) getMedia().set(false, false, false, false);
        else {
            if ((enableAudioIncoming || enableVideoIncoming) || (enableAudioOutgoing || enableVideoOutgoing))
                getMedia().set(enableAudioIncoming, enableVideoIncoming, enableAudioOutgoing, enableVideoOutgoing);
            else getMedia().set(false, false, false, false);
        }

        // Whenever some media will be active, listeners stop showing a waiting state before the
        // reply is sent.
        if (!getMedia().isAllOff()) notifyMediaCallbacks(new JalverexMapVoid<JalverexContact.JalverexMediaCallbacks>() {
            @Override
            public void map(JalverexContact.JalverexMediaCallbacks callbacks) {
                callbacks.onWaiting(false);
            }
        });

        if (rejectRequest) {
            // The reply goes through the contact registered in the core, not necessarily this
            // instance, and is skipped when there is none.
            JalverexContactCore contact = JalverexCore.getContact();
            if (contact != null) contact.sendProtocolResponse(resp);
            JalverexCore.manager().showContactWidget();
            notifyMediaStatusChanged(getMedia());
            JalverexWebRTCManager2.manager().reinitStateMachine();
        } else {
            // On acceptance the reply is sent only after a WebRTC instance exists. It is then
            // moved immediately to the new media, and the widget is shown and listeners notified
            // afterwards.
            JalverexWebRTCManager2.manager().getWebRTC(null, new JalverexWebRTCMakerCallback() {
                @Override
                public void onWebRTCCreated(JalverexWebRTC2 webrtc) {
                    if (webrtc != null) {
                        JalverexContactCore contact = JalverexCore.getContact();
                        if (contact != null) contact.sendProtocolResponse(resp);

                        webrtc.transit(getMedia(), true, new Runnable() {
                            @Override
                            public void run() {
                                JalverexCore.manager().showContactWidget();
                                notifyMediaStatusChanged(getMedia());
                            }
                        });
                    }
                }
            });
        }
    }

    private boolean _hasPermissionForAudio() {
        return JalverexCore.manager().hasPermission(Manifest.permission.RECORD_AUDIO);
    }

    private boolean _hasPermissionForVideo() {
        return JalverexCore.manager().hasPermission(Manifest.permission.CAMERA);
    }

    private boolean _hasPermissionForAudioVideo() {
        return _hasPermissionForAudio() && _hasPermissionForVideo();
    }

    /**
     * Collects only the permissions not yet granted. Video also needs the microphone, so askVideo
     * adds RECORD_AUDIO as well. Example: askAudio false and askVideo true with nothing granted
     * ask for [RECORD_AUDIO, CAMERA]. The result picks which runnable runs.
     */
    private void _requestPermissionsForWebRTC(boolean askAudio, boolean askVideo, final Runnable didGetPermissions, final Runnable didNotGetPermissionsButOnlyAudio) {


        ArrayList<String> permissionsToAsk = new ArrayList<>();

        if (askAudio) {
            if (!_hasPermissionForAudio()) {
                permissionsToAsk.add(Manifest.permission.RECORD_AUDIO);
            }
        }

        if (askVideo) {
            if (!_hasPermissionForAudio()) {
                if (!permissionsToAsk.contains(Manifest.permission.RECORD_AUDIO))
                    permissionsToAsk.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!_hasPermissionForVideo()) {
                permissionsToAsk.add(Manifest.permission.CAMERA);
            }
        }
        String[] permArray = permissionsToAsk.toArray(new String[permissionsToAsk.size()]);

        JalverexCore.manager().requestPermissions(permArray, new JalverexPermissionChecker.JalverexPermissionCheckerResult() {
            @Override
            public void onSuccess() {
                if (didGetPermissions != null) didGetPermissions.run();
            }

            @Override
            public void onFailure() {
                if (didNotGetPermissionsButOnlyAudio != null)
                    didNotGetPermissionsButOnlyAudio.run();
            }
        });
    }

    private void takeScreenshot(final String packetID) {
        // The page is captured on the main thread and sent from a background thread. Its event
        // carries the request's packet id, so it answers that request. A null page sends nothing.
        JalverexUtils.dispatch_on_main_thread(() -> {
            JalverexPage page = JalverexPage._takeCurrentPage();
            if (page != null) page.getEvent().packetID = packetID;
            if (page != null) JalverexUtils.dispatch_async(new Runnable() {
                @Override
                public void run() {
                    _sendPage(page);
                }
            });
        });
    }


    private void sendScreenshotStop() {
        // Tells the agent side the user ended screen sharing.
        sendEvent(JalverexPage.getStopScreenshotEvent());
    }

    /**
     * Every message that needs acking and is not read yet gets a read receipt sent and a READ ack
     * recorded. All acks share one timestamp. The count is only logged.
     */
    public void ackAllMessagesAsRead() {
        JalverexContactTranscript transcript = getInnerTranscript();
        if (transcript != null) {
            List<JalverexChatObject> messages = transcript.getMessages();
            int size = 0;
            if (messages != null && !messages.isEmpty()) {
                Date date = new Date();
                for (JalverexChatObject chatObject : messages) {
                    if (chatObject.shouldBeAcked() && !chatObject.isRead()) {
                        sendReadReceiptForChatObject(chatObject);
                        chatObject.addAck(JalverexChatAck.JalverexChatAckType.READ, date);
                        size++;
                    }
                }
            }
            JalverexLog.VDLog("[READ] Acking all (" + size + ") messages for contactId " + contactID);
        }
    }

    /**
     * Same pass for delivery: each ackable message without a RECEIVED ack gets a delivery receipt
     * and a RECEIVED ack stamped with one shared time.
     */
    public void ackAllMessagesAsReceived() {
        JalverexContactTranscript transcript = getInnerTranscript();
        if (transcript != null) {
            List<JalverexChatObject> messages = transcript.getMessages();
            int size = 0;
            if (messages != null && !messages.isEmpty()) {
                Date date = new Date();
                for (JalverexChatObject chatObject : messages) {
                    if (chatObject.shouldBeAcked() &&  !chatObject.hasBeenAckedReceived()) {
                        sendDeliveredReceiptForChatObject(chatObject);
                        chatObject.addAck(JalverexChatAck.JalverexChatAckType.RECEIVED, date);
                        size++;
                    }
                }
            }
            JalverexLog.VDLog("[DELIVERED] Acking all (" + size + ") messages for contactId " + contactID);
        }
    }

    /**
     * Asks for screenshot consent on the main thread. "No" records the stop time, so repeats
     * within 10 s are ignored. "OK" saves consent, notifies listeners and captures the screen for
     * the pending request.
     */
    private void showScreenshotAuthorizationPopup(final String packetID) {
        final JalverexContactCore self = this;
        JalverexUtils.dispatch_on_main_thread(() -> {
            Activity activity = JalverexCore.manager().getCurrentActivity();
            if (activity == null) activity = JalverexCore.manager().getCurrentActivity();
            if (activity == null) activity = JalverexCore.manager().getCurrentActivity();
            if (activity == null) {
                JalverexLog.VDLog("Screenshot request popup not shown - Current Activity is null");
                return;
            }
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
            String okTxt = JalverexLocalizationManager.manager().getLocalizedString("button_ok");
            String cancelTxt = JalverexLocalizationManager.manager().getLocalizedString("button_no");
            String messageTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_screenshot_request_message");
            String titleTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_screenshot_request_title");
            alertDialogBuilder.setTitle(titleTxt);
            alertDialogBuilder.setMessage(messageTxt);
            alertDialogBuilder.setNegativeButton(cancelTxt, (di, x) -> self.lastScreenshotStopDate = new Date());
            alertDialogBuilder.setPositiveButton(okTxt, (di, x) -> {
                setScreenUserAuthorization(true);
                self.takeScreenshot(packetID);
            });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        });
    }

    private void setScreenUserAuthorization(boolean screenUserAuthorization) {
        // Consent is persisted on every call, but listeners hear about it only when the value
        // actually changes.
        boolean sessionChanged = screenUserAuthorization != this.screenUserAuthorization;
        this.screenUserAuthorization = screenUserAuthorization;
        _saveAuthorizations();
        if (sessionChanged) {
            if (contactEventsCallbackList != null) {
                for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                    JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                    if (callbacks != null) callbacks.onScreenshotSessionChanged(hasUserAuthorizedScreenshotSession());
                }
            }
            if (JalverexCore.manager().contactEventCallbacks != null) {
                JalverexCore.manager().contactEventCallbacks.onScreenshotSessionChanged(hasUserAuthorizedScreenshotSession());
            }
        }
    }

    /**
     * Informs the agent side, revokes consent, and starts the 10 s window during which new
     * screenshot requests are ignored.
     */
    public void stopScreenshotSession() {
        sendScreenshotStop();
        setScreenUserAuthorization(false);
        lastScreenshotStopDate = new Date();
    }

    public boolean hasUserAuthorizedScreenshotSession() {
        return screenUserAuthorization;
    }

    /**
     * Only one observer is active at a time because the previous one is removed first. Process
     * ON_START maps to foreground and ON_STOP to background; other lifecycle events are ignored.
     */
    private void registerAppLifecycleCallback(final AppInBackgroundCallback cb) {
        unregisterAppLifecycleCallback();
        appLifecycleObserver = new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    case ON_START:
                        if (cb != null) cb.onForeground();
                        break;
                    case ON_STOP:
                        if (cb != null) cb.onBackground();
                        break;
                }
            }
        };

        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    private void unregisterAppLifecycleCallback() {
        if (appLifecycleObserver != null) {
            // Detaches the observer from the process lifecycle; the field keeps the reference.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleObserver);
        }
    }

    public void sendBackground() {
        sendBackground(null);
    }

    /**
     * Sends a "background" set IQ with a fresh id. When not connected nothing is sent and callBack
     * never runs, so manageBackground's disconnect step is skipped too.
     */
    public void sendBackground(Runnable callBack) {
        if (currentConnection != null && currentConnection.isConnected()) {
            JalverexEvent event = new JalverexEvent();
            event.eventName = "background";
            event.type = IQ.Type.set;
            event.packetID = JalverexUtils.getRandomUUID();

            currentConnection.send(event.getXmppIQ(), callBack);
        }
    }

    public void showView(boolean notifySDK) {
        // A second call while the chat is marked visible does nothing.
        if (isShowingChat) return;
        isShowingChat = true;

        Context context = Jalverex.getContext();
        if (context != null) {
            Intent i = new Intent(context, JalverexChatActivity.class);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
            // without a context only the flag changes.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    public void hideView(boolean animated) {
        hideView(animated, null);
    }

    /**
     * With an attached chat activity it hides it, records the chat as closed, and passes callback
     * on to hide. Without one, callback runs immediately. Either way the chat is marked not
     * showing.
     */
    public void hideView(boolean animated, Runnable callback) {
        if (chatActivity != null) {
            chatActivity.hide(animated, callback);
            JalverexConfigurationManager.manager().saveBoolean(false, JalverexConfigurationManager.JalverexSDK_ConfigurationOpenChat);
            chatActivity = null;
        } else {
            if (callback != null) callback.run();
        }
        isShowingChat = false;
    }

    protected void sendMessage(JalverexMessage msg) {
        // Sent only when authenticated; the message is stamped with this contact's id and
        // encrypted with the current key. Otherwise it is dropped with a log line.
        if (currentConnection != null && currentConnection.isConnectedAndAuthenticated()) {
            msg.contactID = contactID;
            currentConnection.send(msg.xmppMessage(_key));
        }
        else {
            JalverexLog.VDLog("sendMessage, stream not connected");
        }
    }


    protected void sendReadReceiptForMessage(JalverexMessage message) {
        sendReadReceiptForChatObject(message);
    }

    protected void sendReadReceiptForChatObject(JalverexChatObject object) {
        // A read receipt is sent once per object: the local flag is set only when the connection
        // reports the send succeeded, so a failed send can be retried later.
        if (currentConnection != null && currentConnection.isConnectedAndAuthenticated() && !object.isLocalAckedRead()) {

            JalverexLog.VDLog("Sending read receipt for message id: " + object.elementID);
            boolean res = currentConnection.sendReadReceiptForChatObject(object);
            if (res) object.setLocalAckedRead();
            JalverexLog.VDLog("(res: " + res + ") Sent read receipt for message id: " + object.elementID);
        } else {
            String reason = "stream not connected/auth";
            // If the link is up, the only other reason for skipping is that the object was already
            // acked locally.
            if (currentConnection != null && currentConnection.isConnectedAndAuthenticated()) reason = "already acked read";
            JalverexLog.VDLog("NOT Sending read receipt  for message id: " + object.elementID + "reason: " + reason);
        }
    }

    protected void sendDeliveredReceiptForChatObject(JalverexChatObject object) {
        if (currentConnection != null && currentConnection.isConnectedAndAuthenticated()) {
            currentConnection.sendDeliveredReceiptForChatObject(object);
        }
    }


    protected void sendReadReceiptForMessageId(String elementId) {
        // A fresh stub object is never marked as locally acked, so this always sends when
        // connected and authenticated.
        JalverexChatObject message = new JalverexChatObject();
        message.contactID = contactID;
        message.elementID = elementId;
        sendReadReceiptForChatObject(message);
    }

    public String sendMessage(String content, String type, String subType) {
        // A null type or "text" in any case is sent as "chat". The new element id is returned even
        // when the message could not be sent.
        if (type == null || "text".equalsIgnoreCase(type)) type = "chat";
        JalverexMessage msg = new JalverexMessage(content, true, type, subType);
        sendMessage(msg);
        return msg.elementID;
    }

    /**
     * Announces a file that is already uploaded at address. A missing guid becomes a random id;
     * the status is set to 3 and a missing MIME type falls back to application/octet-stream. The
     * event is sent before the attachment is stored.
     */
    public void sendAttachment(String address, String guid, String fileName, String mimeType, String caption, int size) {
        JalverexAttachment attachment = new JalverexAttachment();

        attachment.isOutgoing = true;
        attachment.url = address;
        attachment.filename = fileName;
        attachment.referenceId = guid != null ? guid : JalverexUtils.getRandomUUIDNoDashes();
        attachment.description = caption;
        attachment.mimeType = mimeType;

        if (attachment.mimeType == null) {
            JalverexLog.VELog("Mimetype not set! Defaulting to application/octet-stream");
            attachment.mimeType = "application/octet-stream";
        }

        attachment.contactID = contactID;
        attachment.fileSize = size;
        attachment.attachmentStatus = 3;
        attachment.attachmentType = JalverexAttachment.getAttachmentType(mimeType);

        attachment.timestamp = new Date();

        sendEvent(attachment.getEvent(_key));
        if (storageManager != null) storageManager.manageAttachment(attachment, contactID, false, null);
    }

    /**
     * true sends a composing notice immediately only when no timer is running, then restarts a
     * repeating 10 s timer. Example: typing starts, one notice goes out now, then one every 10 s.
     * Calling again restarts the period without an extra notice. false stops the timer.
     */
    protected void sendChatState(boolean isComposing) {

        if (isComposing) {
            if (timerIsTyping == null) {
                composingTimerAction();
            } else {
                timerIsTyping.cancel();
                timerIsTyping.purge();
                timerIsTyping = null;
            }
            timerIsTyping = new Timer("com.jalverex.xmpp.timer.isTyping");
            timerIsTyping.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    composingTimerAction();
                }
            }, 10000, 10000);
        } else {
            if (timerIsTyping != null) {
                timerIsTyping.cancel();
                timerIsTyping.purge();
                timerIsTyping = null;
            }
        }
    }

    /**
     * Runs on the caller's thread or the typing Timer thread; skipped when no notice is generated
     * or no connection exists.
     */
    private void composingTimerAction() {
        JalverexXMPPMessage msg = JalverexXMPPUtils.generateIsTyping();
        if (msg != null && currentConnection != null) {
            currentConnection.send(msg);
        }
    }

    /**
     * The configured value is in seconds, so 60 ends the contact 60000 ms later unless a presence
     * or message arrives first. 0 or less schedules nothing. The null reason lets
     * manageTermination choose by duration.
     */
    private void startDissuasionTimer() {
        stopDissuasionTimer();
        dissuasionTimer = new Timer();
        int tmout = JalverexConfigurationManager.manager().getConfigurationInt(JalverexConfigurationManager.JalverexSDK_ConfigurationDissuasionTime, 0);
        if (tmout > 0) dissuasionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                doDissuasion(null);
            }
        }, new Date(System.currentTimeMillis() + (tmout * 1000L)));
    }

    public void stopDissuasionTimer() {
        if (dissuasionTimer != null) {
            dissuasionTimer.cancel();
            dissuasionTimer.purge();
            dissuasionTimer = null;
        }
    }

    /**
     * Ends a contact that timed out: terminate without server notification but with an explicit
     * reason, then hide the chat and show the dissuasion popup afterwards, and have the API
     * manager drop the contact.
     */
    private void doDissuasion(String type) {
        stopDissuasionTimer();
        stopTransferTimeoutTimer();
        terminate(false, type);
        hideView(true, () -> showDissuasionPopup());
        JalverexAPIManager.manager().destroyContact(true);
    }

    private void showDissuasionPopup() {
        // Runs 400 ms after the chat is hidden. The current activity is looked up to four more
        // times while it is missing or still the chat screen, and the popup is never shown over
        // the chat screen.
        JalverexUtils.dispatch_on_main_thread_delayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = JalverexCore.manager().getCurrentActivity();

                for (int i = 0; i < 4; i++) {
                    if (activity == null || activity instanceof JalverexChatActivity)
                        activity = JalverexCore.manager().getCurrentActivity();
                }
                if (activity == null || activity instanceof JalverexChatActivity) {
                    JalverexLog.VDLog("Dissuasion popup not shown - Current Activity is null");
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
                String okTxt = JalverexLocalizationManager.manager().getLocalizedString("button_ok");
                String titleTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_contact_dissuasion_title");
                String messageTxt = JalverexLocalizationManager.manager().getLocalizedString("alert_contact_dissuasion_message");

                alertDialogBuilder.setTitle(titleTxt);
                alertDialogBuilder.setMessage(messageTxt);
                alertDialogBuilder.setPositiveButton(okTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int x) {
                    }
                });

                alertDialogBuilder.show();
            }
        }, 400);
    }

    /**
     * Whole seconds since startDate using integer division. Example: a start 90.8 s ago gives 90.
     * It is 0 only while startDate is null.
     */
    private long getDuration() {
        long ret = 0;
        if (startDate != null) ret = (new Date().getTime() - startDate.getTime()) / 1000;
        return ret;
    }

    /**
     * While no agent has joined and a dissuasion time is configured, going to the background ends
     * the contact. Otherwise an active call is paused, and after the background IQ is sent the
     * connection and its timers are stopped. The marker is set before the started check so the
     * disconnect does not auto-terminate.
     */
    private void manageBackground() {
        int timeout = JalverexConfigurationManager.manager().getConfigurationInt(JalverexConfigurationManager.JalverexSDK_ConfigurationDissuasionTime, 0);
        if (currentAgent == null && timeout > 0) {
            terminate();
        } else {
            if (JalverexWebRTCManager2.manager().isActive()) {
                JalverexWebRTCManager2.manager().onPause();
            }
            sendBackground(new Runnable() {
                @Override
                public void run() {
                    disconnectionRequestedOnBackground = true;
                    if (!JalverexCore.manager().isStarted()) return;
                    if (currentConnection != null) currentConnection.disconnect();
                    if (currentConnection != null) currentConnection.stopPingTimer();
                    JalverexAPIManager.manager().stopWidgetLogger();
                    JalverexAPIManager.manager().stopConversationChecker();
                }
            });
        }
    }

    public void sendAction(JalverexCustomAction action) {
        // A null action is ignored; otherwise its event goes out through sendEvent.
        if (action == null) return;

        sendEvent(action.getEvent());
    }

    public void sendEvent(JalverexEvent event) {
        // Requires only a connected link, not authentication; null events and events while
        // disconnected are silently dropped.
        if (currentConnection != null && currentConnection.isConnected()) {
            if (event != null) {
                currentConnection.send(event.getXmppIQ());
            }
        }
    }

    void _sendPage(JalverexPage page) {
        // Sends the page's event IQ, whose packet id takeScreenshot set to the request; nothing is
        // sent while disconnected.
        if ( currentConnection != null && currentConnection.isConnected()) {
            currentConnection.send(page.getEvent().getXmppIQ());
        }
    }

    void _sendGeoLocation(JalverexGeoLocation location) {
        // Example: with a pending geo request "p1", the fix goes out as a result IQ with id "p1".
        // With none, it gets a random id and type set, as an unsolicited update.
        String packetID = geoRequestID;
        IQ.Type type = IQ.Type.result;
        if (packetID == null) {
            packetID = JalverexUtils.getRandomUUID();
            type = IQ.Type.set;
        }

        JalverexEvent event = location.getEvent();
        event.packetID = packetID;
        event.type = type;
        sendEvent(event);
    }

    public boolean isConnectedAndAuthenticated() {
        // Both checks go to the connection; without one, all of these report false.
        return isConnected() && isAuthenticated();
    }

    public boolean isConnected() {
        if (currentConnection != null) return currentConnection.isConnected();
        return false;
    }

    public boolean isAuthenticated() {
        if (currentConnection != null) return currentConnection.isAuthenticated();
        return false;
    }

    public boolean isConnecting() {
        // Reads the connection's isConnecting field directly, not a method.
        if (currentConnection != null) return currentConnection.isConnecting;
        return false;
    }

    public void dismissPopups() {
        // Only dismisses the dialog; the field is kept, so showPendingPopup can bring it back.
        if (callPopupAlertDialog != null) callPopupAlertDialog.dismiss();
    }

    /**
     * Internal per-request hook that receives the raw response; sendProtocolRequest wraps the
     * caller's callback in one.
     */
    private interface JalverexInternalProtocolCallBack {
        void _onProtocolResponse(JalverexProtocolResponse response);
    }

    /**
     * Adapter between the process lifecycle observer and the contact's foreground and background
     * handling.
     */
    private interface AppInBackgroundCallback {
        void onBackground();

        void onForeground();
    }

    void addProtocolCallback(String protocolID, JalverexInternalProtocolCallBack callback) {
        if (protocolCallbacks == null) protocolCallbacks = new HashMap<>();
        // A second registration with the same id replaces the first handler.
        if (protocolCallbacks != null) protocolCallbacks.put(protocolID, callback);
    }

    JalverexInternalProtocolCallBack getProtocolCallback(String protocolID) {
        JalverexInternalProtocolCallBack ret = null;
        if (protocolCallbacks != null) ret = protocolCallbacks.get(protocolID);
        return ret;
    }

    void removeProtocolCallback(String protocolID) {
        if (protocolCallbacks != null) protocolCallbacks.remove(protocolID);
    }

    /**
     * Video needs the remote WebRTC voice engine, its WebRTC video engine and video availability.
     * Camera capture counts as available unless the remote side states otherwise. Example: both
     * engines and MediaAvailability.Video true, without WebRTC.VideoCapture, give true.
     */
    boolean canRemoteDoVideo() {
        if (!hasRemoteCapabilities()) return false;
        boolean ret = false;
        if (!remoteCapabilities.getBooleanValue("Media.Voice.Engines.WebRTC")) return false;
        boolean mediaVideo = remoteCapabilities.getBooleanValue("MediaAvailability.Video");
        boolean camera = true;
        if (remoteCapabilities.hasValue("WebRTC.VideoCapture")) camera = remoteCapabilities.getBooleanValue("WebRTC.VideoCapture");
        ret = remoteCapabilities.getBooleanValue("Media.Video.Engines.WebRTC") && mediaVideo && camera;

        return ret;
    }

    /**
     * Audio needs the WebRTC voice engine and voice availability. The microphone is assumed
     * present unless WebRTC.AudioCapture is stated and false.
     */
    boolean canRemoteDoAudio() {
        if (!hasRemoteCapabilities()) return false;
        boolean ret = false;
        boolean mediaAudio = remoteCapabilities.getBooleanValue("MediaAvailability.Voice");

        boolean mic = true;
        if (remoteCapabilities.hasValue("WebRTC.AudioCapture")) {
            mic = remoteCapabilities.getBooleanValue("WebRTC.AudioCapture");
        }

        ret = remoteCapabilities.getBooleanValue("Media.Voice.Engines.WebRTC") && mediaAudio && mic;
        return ret;
    }


    boolean shouldUseWebRTCUnifiedPlan() {
        // Returns false until remote capabilities are known.
        if (!hasRemoteCapabilities()) return false;
        boolean ret = false;
        ret = remoteCapabilities.getBooleanValue("WebRTC.UnifiedPlan");
        return true;
    }

    /**
     * Checked in order: a bot agent allows uploads; so does the "ignoreCapsForUpload"
     * configuration. Without remote capabilities the answer is false. Otherwise both the remote
     * FileTransfer flag and the local file-transfer feature must be on.
     */
    boolean canRemoteDoFileTransfer() {
        if (currentAgent != null && currentAgent.isBot) {
            JalverexLog.VELog("canRemoteDoFileTransfer true is bot");
            return true;
        }
        if (JalverexConfigurationManager.manager().getConfigurationBoolean("ignoreCapsForUpload", false)) {
            JalverexLog.VELog("canRemoteDoFileTransfer ignoreCapsForUpload: true");
            return true;
        }
        if (!hasRemoteCapabilities()) {
            JalverexLog.VELog("canRemoteDoFileTransfer false no remote");
            return false;
        }

        boolean fileTransfer = remoteCapabilities.getBooleanValue("Media.Sharing.FileTransfer");
        boolean devWantsFileTransfer = JalverexCore.manager()._isFileTransferFeatureEnabled();
        JalverexLog.VELog("canRemoteDoFileTransfer fileTransfer && devWantsFileTransfer " + (fileTransfer && devWantsFileTransfer));
        return fileTransfer && devWantsFileTransfer;
    }

    /**
     * Returns 0 when capabilities are unknown, the value is missing, or it is not an integer.
     * Example: "1048576" gives 1048576, while "1MB" gives 0.
     */
    int getFileSharingMaxFileSize() {
        if (!hasRemoteCapabilities()) return 0;
        int ret = 0;
        String maxSize = remoteCapabilities.getStringValue("Media.Sharing.MaxFileSize");
        if (maxSize != null) {
            try {
                ret = Integer.parseInt(maxSize);
            } catch (Exception e) { }
        }

        return ret;
    }

    void sendProtocolResponse(JalverexProtocolResponse response) {
        sendProtocolResponse(response, null);
    }
    void sendProtocolRequest(JalverexProtocolRequest request, JalverexContact.JalverexProtocolCallBack callback) {
        sendProtocolRequest(request, callback, null);
    }

    void sendProtocolResponse(JalverexProtocolResponse response, JalverexBackgroundQueue queue) {
        // Sent only when a connection object exists; otherwise the response is dropped.
        if (currentConnection != null) {
            currentConnection.send(response.xmppIQ());
        }
    }

    void sendProtocolRequest(final JalverexProtocolRequest request, final JalverexContact.JalverexProtocolCallBack callback, JalverexBackgroundQueue queue) {
        // -1 means no timeout: the callback runs only if a response actually arrives.
        sendProtocolRequest(request, -1, callback, queue);
    }

    /**
     * The handler is registered before sending so an immediate reply finds it. A response delivers
     * to callback and cancels the timer. With a positive timeout, expiry removes the handler and
     * delivers a synthetic "timeout" error instead. Without a connection nothing is sent, and only
     * that timeout can complete the request.
     */
    void sendProtocolRequest(final JalverexProtocolRequest request, long timeout, final JalverexContact.JalverexProtocolCallBack callback, JalverexBackgroundQueue queue) {
        addProtocolCallback(request.id, new JalverexInternalProtocolCallBack() {
            @Override
            public void _onProtocolResponse(JalverexProtocolResponse response) {
                JalverexLog.VDLog("[id:  " + request.id + "] Protocol Request Response received, cancelling timer");
                _onProtocolRequestResponse(request, response, callback, queue);
                _clearRequestTimer(request.id);
            }
        });
        if (timeout > 0) {
            String id = request.id;
            Timer timer = new Timer(id);
            if (protocolRequestsTimers != null) {
                protocolRequestsTimers.put(id, timer);
            }
            {
                // Scheduling happens on a background thread. If a response already cancelled the
                // timer, schedule throws; the exception is swallowed, so no timeout fires after a
                // real answer.
                JalverexUtils.dispatch_async(() -> {
                    try {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                removeProtocolCallback(request.id);
                                JalverexLog.VDLog("[id:  " + request.id + "] Protocol Request Timeout Expired");
                                JalverexProtocolResponse response = JalverexProtocolResponse.errorResponse(request.id, "timeout");
                                _onProtocolRequestResponse(request, response, callback, queue);
                                _clearRequestTimer(request.id);
                            }
                        }, new Date(System.currentTimeMillis() + timeout));

                    } catch (Exception ex) {
                    }
                });
            }
        }
        if (currentConnection != null) {
            currentConnection.send(request.xmppIQ());
        }
    }

    /**
     * Cancels and purges the request's timer, then removes the map entry; unknown ids are
     * harmless.
     */
    private void _clearRequestTimer(String requestID) {
        if (protocolRequestsTimers != null) {
            Timer t = protocolRequestsTimers.get(requestID);
            if (t != null) {
                t.cancel();
                t.purge();
            }
            protocolRequestsTimers.remove(requestID);
        }
    }

    /**
     * Same cleanup for incoming-offer auto-reject timers.
     */
    private void _clearReceivedMediaOfferTimer(String requestID) {
        if (mediaOfferRequestTimers != null) {
            Timer t = mediaOfferRequestTimers.get(requestID);
            if (t != null) {
                t.cancel();
                t.purge();
            }
            mediaOfferRequestTimers.remove(requestID);
        }
    }

    private void _onProtocolRequestResponse(final JalverexProtocolRequest request, final JalverexProtocolResponse response, final JalverexContact.JalverexProtocolCallBack callback, JalverexBackgroundQueue queue) {
        // A null callback means the result is discarded.
        if (callback == null) return;
        // With a queue the callback runs there asynchronously; otherwise it runs on the delivering
        // thread, which is the XMPP receive path or a Timer thread.
        if (queue != null) {
            JalverexUtils.dispatch_async(() -> callback.onProtocolCompleteEvent(request, response), queue);
        }
        else {
            callback.onProtocolCompleteEvent(request, response);
        }
    }

    /**
     * A response first completes the request waiting for its id. Requests and responses alike are
     * then routed by type in onProtocolEvent.
     */
    void manageProtocol(JalverexProtocolObject obj) {
        if (obj == null) return;

        if (obj instanceof JalverexProtocolResponse) {
            JalverexInternalProtocolCallBack callback = getProtocolCallback(obj.id);
            if (callback != null) callback._onProtocolResponse((JalverexProtocolResponse) obj);
        }

        onProtocolEvent(obj, obj.type, obj.id, obj.payload);
    }

    /**
     * Routes by type in this order: the WebRTC manager's own id, when the library is present;
     * "Capabilities", which stores the remote capabilities and answers a request with the local
     * ones; "MediaOffer"; and "WebRTC". Anything else is answered with an "unsupported" response
     * carrying the object's id.
     */
    void onProtocolEvent(JalverexProtocolObject obj, String type, String id, Object payload) {
        if (type == null) return;

        if (isWebRTCAvailable() && type.equalsIgnoreCase(JalverexWebRTCManager2.manager().getWebRTCId())) {
            JalverexWebRTCManager2.manager().onProtocolEvent(obj, type, id, payload);
            return;
        }

        if (type.equals("Capabilities")) {
            parseRemoteCapabilities((JSONObject) payload);
            if (obj instanceof JalverexProtocolRequest) {
                sendLocalCapabilities(obj.id);
            }
            return;
        }

        if (type.equals("MediaOffer")) {
            onMediaOffer((JSONObject) payload, id);
            return;
        }

        if (type.equals("WebRTC")) {
            if (obj instanceof JalverexProtocolRequest) {
                // A WebRTC request is acknowledged with an empty response before a WebRTC instance
                // is built from its payload.
                sendProtocolResponse(JalverexProtocolResponse.response(obj.id, null, null));
                JalverexWebRTCManager2.manager().getWebRTC((JSONObject) payload, new JalverexWebRTCMakerCallback() {
                    @Override
                    public void onWebRTCCreated(JalverexWebRTC2 webrtc) {
                        notifyMediaStatusChanged(getMedia());
                    }
                });
            }
            return;
        }

        sendProtocolResponse(JalverexProtocolResponse.response(obj.id, "unsupported", null));
    }

    /**
     * An offer that cannot be parsed is dropped. Otherwise each internal handler gets the wanted
     * level per direction, in the order voice rx, video rx, voice tx, video tx.
     */
    void onMediaOffer(JSONObject payload, String id) {
        final JalverexMediaOfferRequest request = JalverexMediaOfferRequest.offerFromJSON(payload, id);
        if (request == null) return;
        if (internalMediaCallbackList != null) {
            for (final JalverexInternalMediaCallbacks callback : internalMediaCallbackList) {
                if (callback != null) {
                    int videoRx = request.wantsTo("Video.rx");
                    int voiceRx = request.wantsTo("Voice.rx");
                    int videoTx = request.wantsTo("Video.tx");
                    int voiceTx = request.wantsTo("Voice.tx");
                    callback.onMediaRequest(request, voiceRx, videoRx, voiceTx, videoTx);
                }
            }
        }
    }

    void sendLocalCapabilities(String requestID) {
        // A null request id would give a response that cannot be matched, so nothing is sent.
        if (requestID == null) return;
        sendProtocolResponse(JalverexProtocolResponse.response(requestID, null, getLocalCapabilities().toJSON()));
    }

    /**
     * Broadcasts the parsed capabilities to every media listener. The handler registered in _init
     * stores them in remoteCapabilities; invalid payloads change nothing.
     */
    void parseRemoteCapabilities(JSONObject payload) {
        if (payload == null) return;

        final JalverexCapabilities caps = JalverexCapabilities.capsFromJSON(payload);
        if (caps != null) {
            notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
                @Override
                public void map(JalverexMediaCallbacks callbacks) {
                    callbacks.onCapabilities(caps);
                }
            });
        }
    }

    public void setChatActivityCurrentRequestMediaCallbacks(JalverexContact.JalverexMediaCallbacks callbacks) {
        chatActivityCurrentRequestMediaCallbacks = callbacks;
    }

    void _startWebRTC() {
        // Default call: voice and front camera sent, voice and video asked from the other side.
        _startWebRTC(true, true, false);
    }

    void _startWebRTC(boolean withVoice, boolean withFrontVideo, boolean withBackCamera) {
        _startWebRTC(withVoice, withFrontVideo, withBackCamera, null);
    }

    void _startWebRTC(boolean withVoice, boolean withFrontVideo, boolean withBackCamera, JalverexContact.JalverexMediaCallbacks callbacks) {
        _startWebRTC(withVoice, withFrontVideo, withBackCamera, true, true, callbacks);
    }

    /**
     * Starts a call in steps. Listeners are put into waiting, permissions requested, WebRTC
     * created and an offer sent. From the response the new media is derived, and WebRTC is moved
     * to it unless everything came back off. Each failure resets the state to "idle" where an
     * offer was made, and reports onError to the direct requester and all media listeners.
     */
    void _startWebRTC(final boolean withVoice, final boolean withVideoFront, final boolean withVideoBack, final boolean withAskVoice, final boolean wtihAskVideo, final JalverexContact.JalverexMediaCallbacks callbacks) {
        // update the callback to send out the media changes to the chat view
        chatActivityCurrentRequestMediaCallbacks = callbacks;

        if (!isWebRTCAvailable()) {
            if (chatActivityCurrentRequestMediaCallbacks != null) {
                // A missing WebRTC library is reported as a non-media error, before any permission
                // is requested.
                chatActivityCurrentRequestMediaCallbacks.onError(false, "webrtc not available");
            }
            notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
                @Override
                public void map(JalverexMediaCallbacks callbacks) {
                    callbacks.onError(false, "webrtc not available");
                }
            });
            return;
        }

        if (chatActivityCurrentRequestMediaCallbacks != null) {
            chatActivityCurrentRequestMediaCallbacks.onWaiting(true);
        }

        notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
            @Override
            public void map(JalverexMediaCallbacks callbacks) {
                callbacks.onWaiting(true);
            }
        });

        _requestPermissionsForWebRTC(withVoice, withVideoFront || withVideoBack, new Runnable() {
            @Override
            public void run() {
                JalverexWebRTCManager2.manager().getWebRTC(new JalverexWebRTCMakerCallback() {
                    @Override
                    public void onWebRTCCreated(JalverexWebRTC2 webrtc) {
                        sendMediaOfferRequest(withVoice, withVideoFront || withVideoBack, withAskVoice, wtihAskVideo, new JalverexContact.JalverexProtocolCallBack() {
                            @Override
                            public void onProtocolCompleteEvent(JalverexProtocolRequest request, JalverexProtocolResponse response) {
                                if (response != null && response.error == null) {
                                    final JalverexMedia media = manageMediaOfferResponse(withVoice, withVideoFront, withVideoBack, withAskVoice, wtihAskVideo, response);
                                    // An accepted response that leaves all media off is reported
                                    // as a media error with no message.
                                    if (media.isAllOff()) {
                                        getMedia().setCurrentState("idle");
                                        if (chatActivityCurrentRequestMediaCallbacks != null) chatActivityCurrentRequestMediaCallbacks.onError(true, null);
                                        notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
                                            @Override
                                            public void map(JalverexMediaCallbacks callbacks) {
                                                callbacks.onError(true, null);
                                            }
                                        });
                                        return;
                                    }
                                    JalverexWebRTCManager2.manager().getWebRTC(new JalverexWebRTCMakerCallback() {
                                        @Override
                                        public void onWebRTCCreated(JalverexWebRTC2 webrtc) {
                                            webrtc.transit(media, false, new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (chatActivityCurrentRequestMediaCallbacks != null) chatActivityCurrentRequestMediaCallbacks.onMediaStatusChanged(media);
                                                    notifyMediaStatusChanged(media);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // An error response, including the 150 s "timeout", is passed
                                    // to listeners with its error text.
                                    getMedia().setCurrentState("idle");

                                    if (chatActivityCurrentRequestMediaCallbacks != null) chatActivityCurrentRequestMediaCallbacks.onError(true, response.error);
                                    notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
                                        @Override
                                        public void map(JalverexMediaCallbacks callbacks) {
                                            callbacks.onError(true, response.error);
                                        }
                                    });
                                }
                            }
                        }, null);
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Refused permissions stop the flow before any offer is sent; listeners get a
                // non-media error.
                if (chatActivityCurrentRequestMediaCallbacks != null) chatActivityCurrentRequestMediaCallbacks.onError(false, "missing user permissions");
                notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
                    @Override
                    public void map(JalverexMediaCallbacks callbacks) {
                        callbacks.onError(false, "missing user permissions");
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the shared media status from the response's canDo flags. Example: voice asked both
     * ways and no video; remote allows Voice.tx and Voice.rx but no video. Then voiceMatches and
     * videoMatches are both true and the flags become (true, false, true, false). Any response
     * error forces all off, and the shared instance is returned.
     */
    JalverexMedia manageMediaOfferResponse(boolean withVoice, boolean withVideoFront, boolean withVideoBack, boolean withAskVoice, boolean wtihAskVideo, JalverexProtocolResponse response) {
        JalverexMediaOfferResponse mediaResponse = JalverexMediaOfferResponse.offerFromJSON((JSONObject) response.payload);
        if (mediaResponse != null) {
            boolean voicetx = mediaResponse.canDo("Voice.tx");
            boolean videotx = mediaResponse.canDo("Video.tx");
            boolean voicerx = mediaResponse.canDo("Voice.rx");
            boolean videorx = mediaResponse.canDo("Video.rx");

            boolean voiceMatches = withAskVoice == voicerx && withVoice == voicetx;
            boolean videoMatches = wtihAskVideo == videorx && (withVideoFront || withVideoBack) == videotx;

            // media is switched off only when neither voice nor video match the request
            if (!voiceMatches && !videoMatches) currentMediaStatus.set(false, false, false, false);
            else {
                currentMediaStatus.set(voicetx, videotx, voicerx, videorx);
            }
        }

        if (response.error != null) currentMediaStatus.set(false, false, false, false);
        return currentMediaStatus;
    }


    /**
     * Changes the current media in place. immediate decides whether listeners see a waiting state
     * and whether WebRTC switches at once. Any failed offer is reported as "rejected" and the
     * state reset to "idle". Refused permissions just re-announce the unchanged media.
     */
    void changeMedia(final boolean shouldTransmitAudio, final boolean shouldTransmitVideoFront, final boolean shouldTransmitVideoBack, final boolean shouldReceiveAudio, final boolean shouldReceiveVideo, boolean immediate) {

        notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
            @Override
            public void map(JalverexMediaCallbacks callbacks) {
                callbacks.onWaiting(!immediate);
            }
        });

        _requestPermissionsForWebRTC(shouldTransmitAudio, shouldTransmitVideoFront || shouldTransmitVideoBack, new Runnable() {
            @Override
            public void run() {
                sendMediaOfferRequest(shouldTransmitAudio, shouldTransmitVideoFront || shouldTransmitVideoBack, shouldReceiveAudio, shouldReceiveVideo, new JalverexContact.JalverexProtocolCallBack() {
                    @Override
                    public void onProtocolCompleteEvent(JalverexProtocolRequest request, JalverexProtocolResponse response) {
                        if (response != null && response.error == null) {
                            final JalverexMedia media = manageMediaOfferResponse(shouldTransmitAudio, shouldTransmitVideoFront, shouldTransmitVideoBack, shouldReceiveAudio, shouldReceiveVideo, response);
                            JalverexWebRTCManager2.manager().getWebRTC(new JalverexWebRTCMakerCallback() {
                                @Override
                                public void onWebRTCCreated(JalverexWebRTC2 webrtc) {
                                    webrtc.transit(media, immediate, new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyMediaStatusChanged(media);
                                        }
                                    });
                                }
                            });
                        } else {
                            getMedia().setCurrentState("idle");
                            notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
                                @Override
                                public void map(JalverexMediaCallbacks callbacks) {
                                    callbacks.onError(true, "rejected");
                                }
                            });
                        }
                    }
                }, null);
            }
        }, new Runnable() {
            @Override
            public void run() {
                notifyMediaStatusChanged(getMedia());
            }
        });
    }

    /**
     * The per-contact listeners are notified first, then the global one.
     */
    void notifyChatMinimized() {
        if (contactEventsCallbackList != null) {
            for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                if (callbacks != null) callbacks.onChatViewMinimized();
            }
        }
        if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onChatViewMinimized();
    }

    /**
     * Forwarded only when the user ended the chat view themselves; otherwise the reason is
     * dropped.
     */
    void notifyChatViewTerminated(String terminationReason) {
        if (userDidPressOnTerminateChatView) {
            if (contactEventsCallbackList != null) {
                for (int i = 0; i < contactEventsCallbackList.size(); i++) {
                    JalverexContact.JalverexContactEventCallbacks callbacks = contactEventsCallbackList.get(i);
                    if (callbacks != null) callbacks.onUserDidTerminatedChatView(terminationReason);
                }
            }

            if (JalverexCore.manager().contactEventCallbacks != null) JalverexCore.manager().contactEventCallbacks.onUserDidTerminatedChatView(terminationReason);
        }
    }


    // Media
    void notifyMediaStatusChanged(JalverexMedia media) {
        // Every registered media listener is told, including the _init handler that hides the
        // widget when all media is off.
        JalverexLog.VDLog("JalverexMedia", "Notifying media changed -> " + media);
        notifyMediaCallbacks(new JalverexMapVoid<JalverexMediaCallbacks>() {
            @Override
            public void map(JalverexMediaCallbacks callbacks) {
                callbacks.onMediaStatusChanged(media);
            }
        });
    }

    public void notifyMediaCallbacks(JalverexMapVoid<JalverexMediaCallbacks> callback) {
        // The list is copied first, so listeners may add or remove callbacks while being notified.
        // A null list notifies nobody, and capsules without a callback are skipped.
        List<JalverexCallbackCapsule> listCopy = new ArrayList<>(mediaEventCallbackList == null ? new ArrayList<>() : mediaEventCallbackList);

        if (listCopy.size() > 0) {
            for (JalverexCallbackCapsule capsule : listCopy) {
                if (capsule.callback != null) {
                    JalverexLog.VDLog("NotifyMediaCallbacks owner " + capsule.owner);
                    callback.map((JalverexMediaCallbacks) capsule.callback);
                }
            }
        }
    }

    /**
     * Single-method visitor applied to each media listener by notifyMediaCallbacks.
     */
    public interface JalverexMapVoid<T> {
        void map(T item);
    }

    /**
     * Static because it only asks whether the WebRTC library can be loaded, independent of any
     * contact.
     */
    static boolean isWebRTCAvailable() {
        return JalverexWebRTCManager2.isLibraryAvailable();
    }

    /**
     * Stores the attachment first as outgoing with status 1, uploading, so it shows up at once,
     * then uploads on a background thread. On failure the status becomes 2 and is stored again;
     * the success result is not handled here.
     */
    public void uploadAndSendAttachment(final JalverexAttachment jalverexAttachment) {
        jalverexAttachment.isOutgoing = true;
        if (jalverexAttachment.referenceId == null) {
            jalverexAttachment.referenceId = JalverexUtils.getRandomUUIDNoDashes();
        }

        jalverexAttachment.timestamp = new Date();
        jalverexAttachment.attachmentStatus = 1; //uploading

        JalverexChatStorageManager.manager().manageAttachment(jalverexAttachment, contactID, false, new Runnable() {
            @Override
            public void run() {

                JalverexUtils.dispatch_async(() -> {
                    JalverexAPIManager.manager().uploadAttachment(jalverexAttachment, new JalverexAPIManager.JalverexResponse() {
                        @Override
                        public void onSuccess(Object result) {

                        }

                        @Override
                        public void onFailure(VolleyError error) {
                            jalverexAttachment.attachmentStatus = 2; // failed
                            JalverexChatStorageManager.manager().manageAttachment(jalverexAttachment, contactID, false, null);
                        }
                    });
                });
            }
        });
    }

    /**
     * Only the three identifiers are exported.
     */
    public JSONObject toCordovaJSON() {
        JSONObject ret = new JSONObject();
        JalverexUtils.putJSONString(ret, "contactId", contactID);
        JalverexUtils.putJSONString(ret, "conversationId", conversationID);
        JalverexUtils.putJSONString(ret, "customerExternalId", customerExternalId);

        return ret;
    }

}
