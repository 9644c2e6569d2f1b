/*
 * Keeps one process-wide Smack XMPP connection, created lazily by currentConnection, and turns its
 * stanzas into Jalverex messages, acks, typing states, presences and events for two callback sets.
 * connect builds the configuration, IQ providers and listeners once per instance, then connects
 * and logs in on the background queue. After login, an already set key opens the key gate at once
 * through notifyKeyEvent; otherwise a "key" get IQ is sent, and the incoming "key" event is passed
 * to onReceiveAction. setEncryptionKey with a non-null key also opens the gate. Until then,
 * incoming messages and Jalverex IQs are parked in pendingReceivingStanzas and outgoing elements
 * in pendingSendingStanzas, because isConnected requires hasReceivedKeyEvent; notifyKeyEvent
 * replays both lists. A sending listener reports outgoing acks, messages and custom actions, and a
 * ping timer starts after a successful login.
 */
package com.jalverex.sdk.internal;

import com.jalverex.sdk.Jalverex;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.model.JalverexCustomAction;
import com.jalverex.sdk.model.JalverexEvent;
import com.jalverex.sdk.model.bot.JalverexBotMessage;
import com.jalverex.sdk.model.chat.JalverexChatAck;
import com.jalverex.sdk.model.chat.JalverexChatObject;
import com.jalverex.sdk.model.chat.JalverexMessage;
import com.jalverex.sdk.model.chat.JalverexPresence;
import com.jalverex.sdk.model.xmpp.JalverexIQ;
import com.jalverex.sdk.model.xmpp.JalverexIQHandler;
import com.jalverex.sdk.model.xmpp.JalverexIQProvider;
import com.jalverex.sdk.model.xmpp.JalverexXMPPAckExtension;
import com.jalverex.sdk.model.xmpp.JalverexXMPPAckExtensionProvider;
import com.jalverex.sdk.model.xmpp.JalverexXMPPMessage;
import com.jalverex.sdk.thirdparty.org.apache.http.conn.ssl.StrictHostnameVerifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.UnparseableStanza;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.TopLevelStreamElement;
import org.jivesoftware.smack.parsing.ParsingExceptionCallback;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.sasl.packet.SaslStreamElements;
import org.jivesoftware.smack.sasl.provided.SASLPlainMechanism;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.json.JSONObject;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * The common connection class based on Smack implementation
 *
 */
public class JalverexXMPPConnection {

    /**
     * Log tag passed to JalverexLog by the listener and IQ logs.
     */
    private static String TAG = "JalverexXMPPManager";

    /**
     * Connection listener to be notified of incoming messages and on connection/reconnection events
     */
    public interface XMPPMessageCallbacks {
        void onSendMessage(JalverexMessage message);
        void onReceiveMessage(JalverexMessage message);
        void onReceiveChatAck(JalverexChatAck ack);
        void onSendChatAck(JalverexChatAck ack);
        void onSendAction(JalverexCustomAction action);
        void onReceiveAction(JalverexEvent action);
        void onIsTyping(boolean isTyping);
        void onReceivePresence(JalverexPresence presence);
        void onSendPresence(JalverexPresence presence);
    }

    public interface XMPPConnectionCallbacks {
        void onAuthenticated();
        void onDisconnecting();
        /**
         * reason1 codes used in this class: 0 normal close, 1 unknown host or timeout during
         * connect, 2 any other error, 3 reconnection failed, 4 SASL not-authorized at login, 5
         * connection aborted or timed out after it was up. reason2 is the exception message or a
         * fixed text, or null on a normal close.
         */
        void onDisconnected(int reason1, String reason2);
        void onReconnecting();
        void onConnecting();
        void onConnected();
        void onConnectionDidFailAuthentication();
    }

    /**
     * Smack TCP connection built once per instance by initXMPP; _destroyConnection disconnects it
     * and drops the whole singleton with it.
     */
    private XMPPTCPConnection xmppStream = null;
    /**
     * Each flag makes connect run its setup step only on the first call for this instance. They
     * are only ever set to true, so a later connect with another host does not rebuild the
     * configuration.
     */
    private boolean isInitHost = false;
    private boolean isInitListeners = false;
    private boolean isInitParsers = false;
    /**
     * Guards connect against overlapping calls; it is set before the background task and cleared
     * on both the success and the failure path of that task.
     */
    public boolean isConnecting = false;
    /**
     * Key gate for all traffic: false until notifyKeyEvent runs, and only ever set to true, so it
     * stays open for the life of the instance. A new instance after destroyConnection starts gated
     * again.
     */
    private boolean hasReceivedKeyEvent = false;
    /**
     * Incoming Message and JalverexIQ stanzas held back before the key event and replayed in
     * arrival order by notifyKeyEvent; setEncryptionKey(null) discards them.
     */
    private ArrayList<Stanza> pendingReceivingStanzas = new ArrayList<Stanza>();
    /**
     * Outgoing elements that send could not deliver because isConnectedAndAuthenticated was false,
     * pings included; notifyKeyEvent replays them through send.
     */
    private ArrayList<TopLevelStreamElement> pendingSendingStanzas = new ArrayList<TopLevelStreamElement>();

    private String host = null;
    /**
     * Encryption key used to decrypt incoming raw JSON and to build JalverexMessage for outgoing
     * messages; null means no key is known yet.
     */
    private String key = null;
    /**
     * Stored by initXMPP and overwritten by reconnect with the saved contact ID before it connects
     * again.
     */
    private String password = null;
    private String user = null;

    private XMPPMessageCallbacks contactMessageCallbacks = null;
    private XMPPConnectionCallbacks connectionCallbacks = null;

    /**
     * Queue on which the connect and login task, every send, and the delivery-receipt replies run;
     * it is created with the instance and stopped by _destroyConnection.
     */
    private JalverexBackgroundQueue backgroundQueue;
    private static JalverexXMPPConnection sInstance;

    /**
     * Set by addParsers. The JalverexIQHandler objects registered in connect forward request and
     * event IQs to it, and it returns null, so no reply IQ is built there.
     */
    private JalverexIQHandler.JalverexIQHandlerI customIQHandler;

    public void setMessageCallbacks(XMPPMessageCallbacks callbacks) {
        this.contactMessageCallbacks = callbacks;
    }
    public void setConnectionCallbacks(XMPPConnectionCallbacks callbacks) {
        this.connectionCallbacks = callbacks;
    }

    /**
     * Creates the singleton and its queue on first use; synchronized so that concurrent first
     * calls share one instance. After _destroyConnection clears sInstance, the next call builds a
     * fresh instance with default flags and empty buffers.
     */
    public synchronized static JalverexXMPPConnection currentConnection() {
        if (sInstance == null) {
            sInstance = new JalverexXMPPConnection();
            sInstance.backgroundQueue = new JalverexBackgroundQueue("XMPP Queue");
        }
        return sInstance;
    }

    private Timer pingTimer;

    /**
     * Replaces any running timer. The first Ping goes out immediately, then every 20000 ms (1000 *
     * 20). Each ping goes through send, so while the connection is not key-gated open and
     * authenticated it is parked in pendingSendingStanzas instead of sent.
     */
    public void startPingTimer() {
        stopPingTimer();
        pingTimer = new Timer();
        pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                JalverexLog.VDLog("Ping...");
                send(new Ping());
            }
        }, new Date(System.currentTimeMillis()), 1000 * 20);
    }

    /**
     * cancel stops future runs and purge drops the cancelled task; nulling the field marks that no
     * timer is running, so repeated calls do nothing.
     */
    public void stopPingTimer() {
        if (this.pingTimer != null) {
            this.pingTimer.cancel();
            this.pingTimer.purge();
            this.pingTimer = null;
        }
    }

    public static void destroyConnection() {
        destroyConnection(true);
    }

    /**
     * With asyncTeardown true the teardown is handed to JalverexUtils.dispatch_async; with false
     * it runs on the calling thread before this method returns.
     */
    public static void destroyConnection(boolean asyncTeardown) {

        if (asyncTeardown) {
            JalverexUtils.dispatch_async(new Runnable() {
                @Override
                public void run() {
                    _destroyConnection();
                }
            });
        } else {
            _destroyConnection();
        }
    }

    /**
     * Does nothing unless both the singleton and its stream exist. Otherwise it stops the ping,
     * disconnects, stops the queue and clears sInstance, so the old instance's callbacks and
     * buffers go with it. The static Smack settings made in initXMPP and addParsers stay in place.
     */
    private static void _destroyConnection() {
        if (sInstance != null) {
            if (sInstance.xmppStream != null) {
                sInstance.stopPingTimer();
                sInstance.xmppStream.disconnect();
                sInstance.xmppStream = null;
                sInstance.backgroundQueue.requestStop();
                sInstance.backgroundQueue = null;
                sInstance = null;
            }
        }
    }

    /**
     * Sends a set IQ for event "close" whose data looks like
     * {"reason":"logout","elapsedTime":1200}; reason is left out when null. The IQ goes through
     * send, so when the connection is not ready it is parked, and completionHandler still runs.
     */
    public void sendTerminate(String reason, long elapsedTime, Runnable completionHandler) {
        JalverexEvent ev = new JalverexEvent();
        ev.type = IQ.Type.set;
        ev.eventName = "close";
        JSONObject eventData = new JSONObject();
        if (reason != null) {
            JalverexUtils.putJSONString(eventData, "reason", reason);
        }
        JalverexUtils.putJSONLong(eventData, "elapsedTime", elapsedTime);

        ev.eventData = eventData;

        send(ev.getXmppIQ(), completionHandler);
    }

    /**
     * A null key swaps in empty buffers and drops whatever was parked; the gate flag itself is not
     * cleared. A non-null key opens the gate through notifyKeyEvent, which replays the buffers.
     */
    public void setEncryptionKey(String key) {
        this.key = key;

        if (key == null) {
            this.pendingReceivingStanzas = new ArrayList<Stanza>();
            this.pendingSendingStanzas = new ArrayList<TopLevelStreamElement>();
        } else {
            notifyKeyEvent();
        }
    }

    /**
     * Stays false after the socket is up until the key event arrives. This is what makes send park
     * elements and what stops delivery receipts from going out early.
     */
    public boolean isConnected() {
        return (this.xmppStream != null) && this.xmppStream.isConnected() && this.hasReceivedKeyEvent;
    }

    public boolean isAuthenticated() {
        return (this.xmppStream != null) ? this.xmppStream.isAuthenticated() : false;
    }

    public boolean isConnectedAndAuthenticated() {
        return isConnected() && isAuthenticated();
    }

    /**
     * Opens the key gate, reports onAuthenticated, then replays parked incoming stanzas through
     * the normal handlers and parked outgoing ones through send. Each list is copied and cleared
     * before its loop, so an item parked again during the replay is not seen twice. Outgoing items
     * go out only if the stream is authenticated by the time send runs; otherwise they are parked
     * again.
     */
    void notifyKeyEvent() {
        JalverexLog.VDLog("key event received, flushing...");
        // This flag is set before the replay below. didReceivedMessage and didReceiveJalverexIQ
        // test it, and if it were still false they would park the replayed stanzas again.
        this.hasReceivedKeyEvent = true;


        if (this.connectionCallbacks != null) {
            this.connectionCallbacks.onAuthenticated();
        }

        if (this.pendingReceivingStanzas != null && this.pendingReceivingStanzas.size() > 0) {
            ArrayList<Stanza> stanzas = new ArrayList<Stanza>(this.pendingReceivingStanzas);
            this.pendingReceivingStanzas.clear();

            for (Stanza stanza : stanzas) {
                JalverexLog.VDLog("key event received, flushing received... " + stanza.getStanzaId());
                if (stanza instanceof Message) {
                    Message msg = (Message) stanza;
                    didReceivedMessage(msg);
                }

                if (stanza instanceof IQ) {
                    IQ iq = (IQ) stanza;
                    didReceiveJalverexIQ(iq);
                }
            }
        }

        if (this.pendingSendingStanzas != null && this.pendingSendingStanzas.size() > 0) {
            ArrayList<TopLevelStreamElement> stanzas = new ArrayList<TopLevelStreamElement>(this.pendingSendingStanzas);
            this.pendingSendingStanzas.clear();

            for (TopLevelStreamElement stanza : stanzas) {
                JalverexLog.VDLog("key event received, flushing sending... " + stanza);
                send(stanza);
            }
        }
    }

    /**
     * Builds customIQHandler and registers providers that parse request and event IQs into
     * JalverexIQ and read the displayed ack extension; connect calls it once per instance.
     */
    private void addParsers() {
        this.customIQHandler = new JalverexIQHandler.JalverexIQHandlerI() {
            @Override
            public IQ handleIQ(IQ iq) {
                didReceiveJalverexIQ(iq);
                return null;
            }
        };
        // ProviderManager is static, so these providers apply to all Smack connections. Both
        // element names in this namespace are parsed by JalverexIQProvider.
        ProviderManager.addIQProvider("request", "http://jalverex.org/xmpp", new JalverexIQProvider());
        ProviderManager.addIQProvider("event", "http://jalverex.org/xmpp", new JalverexIQProvider());
        ProviderManager.addExtensionProvider(JalverexXMPPAckExtension.DISPLAYED_NAME, JalverexXMPPAckExtension.NAMESPACE, new JalverexXMPPAckExtensionProvider());

    }

    /**
     * Attaches the connection, outgoing, dropped-stanza and incoming listeners to the singleton's
     * stream. It is called once per instance from connect, after initXMPP has created that stream.
     */
    private void addListeners() {

        currentConnection().xmppStream.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection connection) {
                JalverexLog.VDLog(TAG, "connected");

                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnected();
                }

            }

            // Runs after each login, including after automatic reconnection. With a key already
            // set the gate opens at once. Otherwise a get IQ for event "key" goes out via _send;
            // send would park it, because isConnected is still false.
            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                if (JalverexXMPPConnection.this.key != null) {
                    JalverexXMPPConnection.this.notifyKeyEvent();
                } else {

                    // this will trigger key negotiation
                    JalverexEvent ev = new JalverexEvent();
                    ev.eventName = "key";
                    ev.type = IQ.Type.get;

                    JalverexXMPPConnection.this._send(ev.getXmppIQ());
                }
            }

            // A normal close stops the ping and reports reason 0 with no message.
            @Override
            public void connectionClosed() {
                JalverexLog.VDLog(TAG, "connectionClosed");
                stopPingTimer();
                if (connectionCallbacks != null) {
                    JalverexXMPPConnection.this.connectionCallbacks.onDisconnected(0, null);
                }
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                JalverexLog.VDLog(TAG, "connectionClosedOnError" + e.toString());
                // Starts at 2 and becomes 5 only when the message contains one of the two texts
                // below. For example, "Socket timeout" gives 5, while "Connection reset" stays 2.
                int reason = 2;
                String errorMsg = e.getMessage();
                if (errorMsg != null) {

                    // "Software caused connection abort" and "timeout" are reported with their own reason code
                    if (errorMsg.contains("Software caused connection abort") || errorMsg.contains("timeout")) {
                        reason = 5;
                    }

                }

                if (JalverexXMPPConnection.this.connectionCallbacks != null) {
                    JalverexXMPPConnection.this.connectionCallbacks.onDisconnected(reason, e.getMessage());
                }

            }
        });

        // Sees every outgoing stanza (the filter accepts all) and reports it to
        // contactMessageCallbacks. Receipts and displayed markers become sent acks, other
        // non-chatstate messages become sent JalverexMessage objects built with the current key,
        // and IQs for custom events become sent actions.
        currentConnection().xmppStream.addStanzaSendingListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                JalverexLog.VDLog(TAG, "**** Process Packet OUT " + stanza.toXML(null));

                if (contactMessageCallbacks != null) {
                    if (stanza instanceof JalverexXMPPMessage) {
                        JalverexXMPPMessage msg = (JalverexXMPPMessage) stanza;
                        boolean isReceipt = JalverexXMPPUtils.isReceipt(msg);
                        boolean isReadAck = msg.hasDisplayedChatMarker();

                        if (isReceipt || isReadAck) {
                            String ackId = null;
                            JalverexChatAck.JalverexChatAckType ackType = JalverexChatAck.JalverexChatAckType.RECEIVED;

                            // A message that has a receipt counts as RECEIVED even if it also
                            // carries a displayed marker, since the receipt is checked first. The
                            // ack id comes from the receipt id, else the marker's element ID, else
                            // the stanza id; if all three are null, no ack is reported.
                            if (isReceipt) {
                                ackId = JalverexXMPPUtils.getReceipt(msg).getId();
                            } else if (isReadAck) {
                                ackType = JalverexChatAck.JalverexChatAckType.READ;
                                JalverexXMPPAckExtension chatMarker = msg.getDisplayedChatMarker();
                                if (chatMarker != null) {
                                    ackId = chatMarker.getElementID();
                                }
                            }

                            if (ackId == null) {
                                ackId = msg.getStanzaId();
                            }

                            if (ackId != null) {
                                JalverexChatAck ack = new JalverexChatAck();
                                ack.messageId = ackId;
                                ack.type = ackType;
                                ack.timestamp = new Date();

                                contactMessageCallbacks.onSendChatAck(ack);
                            }
                        } else {
                            boolean isChatstate = JalverexXMPPUtils.hasChatState(msg);

                            if (!isChatstate) {
                                // Always marked outgoing and tied to the current contact;
                                // Jalverex.getContact() is dereferenced here, so a contact has to
                                // exist when a plain message is sent.
                                JalverexMessage vm = new JalverexMessage(msg, JalverexXMPPConnection.currentConnection().key);
                                vm.isOutgoing = true;
                                vm.contactID = Jalverex.getContact().contactID;
                                contactMessageCallbacks.onSendMessage(vm);
                            }
                        }
                    } else if (stanza instanceof JalverexIQ) {
                        JalverexIQ jalverexIQ = (JalverexIQ) stanza;
                        JalverexEvent jalverexEvent = jalverexIQ.event;
                        if (jalverexEvent != null) {
                            // Only outgoing "custom" events are reported, as JalverexCustomAction.
                            // Other outgoing IQs produce no callback.
                            if (jalverexEvent.eventName != null && jalverexEvent.eventName.equalsIgnoreCase("custom")) {
                                JalverexCustomAction action = new JalverexCustomAction(
                                        jalverexEvent.packetID,
                                        jalverexEvent.eventSubname,
                                        jalverexEvent.eventData
                                );
                                contactMessageCallbacks.onSendAction(action);
                            }

                        }
                    } else if (stanza instanceof Presence) {
                        // outgoing presences are not reported
                    } else if (stanza instanceof IQ) {
                        IQ iq = (IQ) stanza;

                    }
                }
            }
        }, new StanzaFilter() {
            @Override
            public boolean accept(Stanza stanza) {
                return true;
            }
        });


        currentConnection().xmppStream.addStanzaDroppedListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException, SmackException.NotLoggedInException {
            }
        });
        

        currentConnection().xmppStream.addSyncStanzaListener(new StanzaListener() {
            // Incoming Messages are routed through didReceivedMessage, which applies the key-event
            // gate. IQs are only logged here, because Jalverex IQs arrive through customIQHandler.
            @Override
            public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException, SmackException.NotLoggedInException {
                JalverexLog.VDLog("processPacket PACKET IN " + packet.toXML(null).toString());

                if (packet instanceof Message) {
                    Message msg = (Message) packet;

                    didReceivedMessage(msg);

                } else if (packet instanceof IQ) {
                    IQ iq = (IQ) packet;
                    JalverexLog.VDLog(TAG, "IN IQ: " + iq.toXML(null).toString());
                } else if (packet instanceof Presence) {
                    // Presences are reported even before the key event, unlike messages; the
                    // contact ID is filled in only when a contact exists.
                    Presence p = (Presence) packet;
                    JalverexPresence jalverexPresence = new JalverexPresence(p);
                    if (Jalverex.getContact() != null) {
                        jalverexPresence.contactID = Jalverex.getContact().contactID;
                    }
                    if (contactMessageCallbacks != null) {
                        contactMessageCallbacks.onReceivePresence(jalverexPresence);
                    }
                    JalverexLog.VDLog(TAG, "IN Presence: " + p.toXML(null).toString());
                }
            }
        }, new StanzaFilter() {
            @Override
            public boolean accept(Stanza stanza) {
                return true;
            }
        });

    }

    /**
     * Handles an incoming Message, either live from the sync listener or replayed by
     * notifyKeyEvent. Before the key event the original stanza is parked and nothing is reported.
     * After it, and only when callbacks are set, it reports a received ack, a typing change, or a
     * decoded message; otherwise the message is only logged.
     */
    private void didReceivedMessage(final Stanza stanza) {


        JalverexXMPPMessage msg = new JalverexXMPPMessage((Message) stanza);

        if (!this.hasReceivedKeyEvent) {
            this.pendingReceivingStanzas.add(stanza);
            JalverexLog.VDLog("key event not received, deferring message ", stanza.getStanzaId());
        } else {
            if (contactMessageCallbacks != null) {
                boolean isReceipt = JalverexXMPPUtils.isReceipt(msg);
                boolean isReadAck = msg.hasDisplayedChatMarker();

                if (isReceipt || isReadAck) {
                    String ackId = null;
                    JalverexChatAck.JalverexChatAckType ackType = JalverexChatAck.JalverexChatAckType.RECEIVED;
                    if (isReceipt) {
                        ackId = JalverexXMPPUtils.getReceipt(msg).getId();
                    } else if (isReadAck) {
                        ackType = JalverexChatAck.JalverexChatAckType.READ;
                        JalverexXMPPAckExtension chatMarker = msg.getDisplayedChatMarker();
                        if (chatMarker != null) {
                            ackId = chatMarker.getElementID();
                        }
                    }
                    
                    // Same fallback as for outgoing acks. Example: a displayed marker without an
                    // element ID on stanza "m42" yields an ack with messageId "m42" and type READ.
                    // With no stanza id either, the method returns before its final log line.
                    if (ackId == null) {
                        ackId = msg.getStanzaId();
                    }

                    if (ackId == null) {
                        return;
                    }

                    JalverexChatAck ack = new JalverexChatAck();
                    ack.messageId = ackId;
                    ack.type = ackType;
                    ack.timestamp = new Date();

                    contactMessageCallbacks.onReceiveChatAck(ack);

                } else {

                    boolean isChatstate = JalverexXMPPUtils.hasChatState(msg);

                    if (isChatstate) {
                        // Notification about remote peer typing or not
                        boolean isTyping = JalverexXMPPUtils.isTyping(msg);
                        contactMessageCallbacks.onIsTyping(isTyping);
                    } else {
                        // it's a normal message
                        
                        // First send the receipt back
                        JalverexUtils.dispatch_async(new Runnable() {
                            @Override
                            public void run() {
                                // The receipt is built from the original stanza and sent only if
                                // isConnected holds when the task runs; otherwise it is dropped
                                // rather than parked.
                                Message receipt = JalverexXMPPUtils.generateDeliveryReceipt(stanza);
                                if (isConnected()) {
                                    send(receipt);
                                }
                            }
                        }, JalverexXMPPConnection.this.backgroundQueue);

                        // Raw extension
                        boolean isAgent = false;
                        JalverexMessage vm = null;
                        // Message content is read only from a "raw" element in the jabber:client
                        // namespace whose text is JSON. Without that element vm stays null, and
                        // onReceiveMessage still gets called with null.
                        StandardExtensionElement rawExtension = (StandardExtensionElement) msg.getExtension("raw", "jabber:client");
                        if (rawExtension != null) {
                            JSONObject message = null;
                            String content = rawExtension.getText();
                            if (content != null) {
                                // A parse failure is swallowed and leaves message null, and that
                                // null is still passed on to decryptJSON.
                                try {
                                    message = new JSONObject(content);
                                } catch (Exception e) {
                                   
                                }
                            }

                            // Decrypts with the current key; the result supplies the agent and
                            // is_bot flags and the message body.
                            message = (JSONObject) JalverexUtils.decryptJSON(message, key);
                            if (message != null) {
                                JalverexLog.VDLog("RAW CONTENT " + message.toString());
                            }

                            isAgent = JalverexUtils.getJSONBoolean(message, "agent");

                            boolean isBotMessage = JalverexUtils.getJSONBoolean(message, "is_bot");
                            if (isBotMessage) {
                                // Bot messages are built from both the stanza and the decrypted
                                // JSON; other messages come from the JSON alone.
                                JalverexBotMessage vbm = new JalverexBotMessage(msg, message);
                                vbm.setContactId(Jalverex.getContact().contactID);
                                vm = vbm;
                            } else {
                                vm = JalverexMessage.jalverexMessageFromRawJSON(message);
                            }
                        }

                        if (vm != null) {
                            // isOutgoing is the inverse of the agent flag: agent true gives an
                            // incoming message, and agent false gives one marked outgoing.
                            vm.isOutgoing = !isAgent;
                            vm.contactID = Jalverex.getContact().contactID;
                        }

                        contactMessageCallbacks.onReceiveMessage(vm);
                    }
                }
            }
        }

        JalverexLog.VDLog(TAG, "IN Message: " + msg.toXML(null).toString());
    }

    /**
     * Called by customIQHandler for live IQs and by notifyKeyEvent for replayed ones; IQs that are
     * not JalverexIQ are only logged.
     */
    void didReceiveJalverexIQ(IQ originalIQ) {
        JalverexLog.VDLog(TAG, "Custom handelr originalIQ" + originalIQ.toXML(null));

        if (originalIQ instanceof JalverexIQ) {
            JalverexIQ iq = (JalverexIQ) originalIQ;

            // Until the key event arrives, every Jalverex IQ except the "key" event itself is
            // parked in pendingReceivingStanzas and replayed later by notifyKeyEvent. The "key"
            // event is let through so it can reach onReceiveAction.
            if (!this.hasReceivedKeyEvent && (iq.event == null || !"key".equalsIgnoreCase(iq.event.eventName))) {
                this.pendingReceivingStanzas.add(originalIQ);
                JalverexLog.VDLog("key event not received, deferring iq ", originalIQ.getStanzaId());
                return;
            }

            if (iq.event == null) {
                JalverexLog.VDLog(TAG, "Custom handelr unhandled" + originalIQ.toXML(null));
                return;
            }

            // Before onReceiveAction, the event takes the IQ's stanza id and its type (get, set,
            // result or error); an IQ without an event was only logged above.
            iq.event.packetID = originalIQ.getStanzaId();
            iq.event.type = iq.getType();

            if (contactMessageCallbacks != null) {
                contactMessageCallbacks.onReceiveAction(iq.event);
            }
        } else {
            JalverexLog.VDLog(TAG, "Custom handelr unhandled" + originalIQ.toXML(null));
        }
    }

    /**
     * Builds the Smack configuration and stream; connect calls it once per instance. The host
     * doubles as the XMPP domain, and the resource is the SDK name and version joined by "|". A
     * stringprep failure only prints the trace, and the build continues.
     */
    private void initXMPP(String host, String username, String password) {
        this.user = username;
        this.password = password;
        this.host = host;

        String libVersion = JalverexUtils._getJalverexSDKName() + "|" + JalverexUtils._getJalverexSDKVersion();
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
            .setUsernameAndPassword(this.user, this.password)
            .setHost(this.host)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            .setHostnameVerifier(new StrictHostnameVerifier());

        // No initial presence is sent at login, and roster loading at login is turned off globally
        // below.
        builder.setSendPresence(false);
        try {
            builder.setResource(libVersion);
            builder.setXmppDomain(host);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }

        Roster.setRosterLoadedAtLoginDefault(false);
        // These are static defaults: automatic reconnection with a fixed 3 second delay applies to
        // connections whose ReconnectionManager is created after this point, including the one
        // fetched below.
        ReconnectionManager.setEnabledPerDefault(true);
        ReconnectionManager.setDefaultFixedDelay(3);

        // These SASL settings are global to Smack. With SCRAM-SHA-1 and DIGEST-MD5 blacklisted and
        // PLAIN registered and allowed, PLAIN is the one of these three that can be chosen, and it
        // runs over the TLS that the security mode requires.
        SASLAuthentication.registerSASLMechanism(new SASLPlainMechanism());
        SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1");
        SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5");
        SASLAuthentication.unBlacklistSASLMechanism("PLAIN");
        
        XMPPTCPConnectionConfiguration conf = builder.build();
        xmppStream = new XMPPTCPConnection(conf);
        xmppStream.setParsingExceptionCallback(new ParsingExceptionCallback() {
            @Override
            public void handleUnparsableStanza(UnparseableStanza unparsableStanza) {
            }
        });
        // Unknown IQ requests get no error reply from Smack; Jalverex request and event IQs are
        // taken by the handlers that connect registers.
        xmppStream.setUnknownIqRequestReplyMode(SmackConfiguration.UnknownIqRequestReplyMode.doNotReply);
        ReconnectionManager rec = ReconnectionManager.getInstanceFor(xmppStream);
        // onReconnecting fires before each automatic attempt, and a failed attempt reports reason
        // 3.
        rec.addReconnectionListener(new ReconnectionListener() {
            @Override
            public void reconnectingIn(int seconds) {
                if (connectionCallbacks != null) connectionCallbacks.onReconnecting();
            }

            @Override
            public void reconnectionFailed(Exception e) {
                if (connectionCallbacks != null)
                    connectionCallbacks.onDisconnected(3, "reconnection failed");
            }
        });

    }

    /**
     * Returns at once while an earlier call's task is still pending. The one-time setup runs on
     * the first call only; then the IQ handlers are registered, and connect and login run on the
     * background queue. That task reports onConnecting and onConnected, and reports
     * onAuthenticated only if the key gate is already open.
     */
    public void connect(String host, final String username, final String password) {
        if (this.isConnecting) {
            return;
        }
        this.isConnecting = true;

        if (!isInitHost) {
            initXMPP(host, username, password);
            isInitHost = true;
        }

        if (!isInitParsers) {
            addParsers();
            isInitParsers = true;
        }

        if (!isInitListeners) {
            addListeners();
            isInitListeners = true;
        }

        // Get and set handlers for both request and event are registered on every call, and each
        // one routes those IQs to customIQHandler.
        JalverexIQHandler request = new JalverexIQHandler(customIQHandler, "request");
        xmppStream.registerIQRequestHandler(request.getGetTypeHandler());
        xmppStream.registerIQRequestHandler(request.getSetTypeHandler());
        JalverexIQHandler event = new JalverexIQHandler(customIQHandler, "event");
        xmppStream.registerIQRequestHandler(event.getGetTypeHandler());
        xmppStream.registerIQRequestHandler(event.getSetTypeHandler());

        stopPingTimer();
        JalverexUtils.dispatch_async(new Runnable() {
            @Override
            public void run() {
                try {
                    if (connectionCallbacks != null) connectionCallbacks.onConnecting();
                    currentConnection().xmppStream.connect();
                    if (connectionCallbacks != null) {
                        connectionCallbacks.onConnected();
                    }
                    // Login uses this call's username and password, while the configuration keeps
                    // the ones from the first call.
                    currentConnection().xmppStream.login(username, password);
                    if ((hasReceivedKeyEvent) && (connectionCallbacks != null)) {
                        connectionCallbacks.onAuthenticated();
                    }
                    // The ping starts only after a successful login, and every failure path stops
                    // it.
                    startPingTimer();
                    isConnecting = false;
                } catch (Exception e) {
                    // With no connectionCallbacks, all of the classification below is skipped,
                    // including the disconnect on an auth failure. Otherwise reason starts at 2,
                    // becomes 4 for a not-authorized SASL failure, and becomes 1 if the message
                    // holds either text below. For example, a not-authorized failure reports
                    // onConnectionDidFailAuthentication, disconnects, and ends with
                    // onDisconnected(4, message).
                    int reason = 2;
                    stopPingTimer();
                    JalverexXMPPConnection.this.isConnecting = false;
                    if (connectionCallbacks != null) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null) {

                            // A "not-authorized" SASL failure is reported as an authentication failure
                            if (e instanceof SASLErrorException) {
                                SASLErrorException sAuth = (SASLErrorException) e;
                                SaslStreamElements.SASLFailure failure = sAuth.getSASLFailure();
                                if (failure != null) {
                                    String error = failure.getSASLErrorString();
                                    String descriptiveText = failure.getDescriptiveText();

                                    if ("not-authorized".equalsIgnoreCase(error)) {
                                        JalverexLog.VDLog("Connection auth failed");

                                        if ("cleared".equalsIgnoreCase(descriptiveText)) {
                                            JalverexLog.VDLog("Connection auth failed - reason: cleared");
                                        }

                                        if (connectionCallbacks != null) {
                                            connectionCallbacks.onConnectionDidFailAuthentication();
                                        }
                                        reason = 4;

                                        disconnect();
                                    }
                                }
                            }

                            // "UnknownHostException" and "timeout" are reported with their own reason code
                            String e1 = e.getMessage();
                            if (e1.contains("UnknownHostException") || e1.contains("timeout")) {
                                reason = 1;
                            }

                        }

                        connectionCallbacks.onDisconnected(reason, e.getMessage());
                    }
                }
            }
        }, JalverexXMPPConnection.this.backgroundQueue);
    }

    /**
     * Closes the stream but keeps the instance, its stream and its listeners, so connect or
     * reconnect can reuse them.
     */
    public void disconnect() {
        if (this.xmppStream != null) {
            xmppStream.disconnect();
        }
    }

    /**
     * Acts only when a stream exists and is not connected. It reuses the host and user stored by
     * initXMPP and replaces the password with the saved contact ID before calling connect.
     */
    public void reconnect() {
        if (this.xmppStream != null && !this.xmppStream.isConnected()) {
            this.password = JalverexConfigurationManager.getSavedContactID();
            connect(this.host, this.user, this.password);
        }
    }

    /**
     * Unlike send, this queues nothing: the receipt for elementID goes out only when the gate is
     * open and the stream is authenticated, and false means no send was tried.
     */
    public boolean sendDeliveredReceiptForChatObject(JalverexChatObject messageOrAck) {
        if (isConnectedAndAuthenticated()) {
            send(JalverexXMPPUtils.generateDeliveryReceipt(messageOrAck.elementID));
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same rule as sendDeliveredReceiptForChatObject, but it sends a displayed chat marker, which
     * the sending listener then reports as a READ ack.
     */
    public boolean sendReadReceiptForChatObject(JalverexChatObject messageOrAck) {
        if (isConnectedAndAuthenticated()) {
            send(JalverexXMPPMessage.generateDisplayedChatMarker(messageOrAck.elementID));
            return true;
        } else {
            return false;
        }
    }

    public void send(TopLevelStreamElement stanza) {
        send(stanza, null);
    }

    /**
     * The check runs on the background queue. An element is sent when the connection is key-gated
     * open and authenticated, and parked otherwise; completionHandler runs in both cases, after
     * the attempt.
     */
    public void send(final TopLevelStreamElement stanza, final Runnable completionHandler) {
        JalverexUtils.dispatch_async(() -> {
            if (isConnectedAndAuthenticated()) {
                JalverexLog.VDLog("XMPP sending, stanza " + stanza);
                this._send(stanza);
            } else {
                JalverexLog.VDLog("XMPP not sending, isConnectedAndAuthenticated() returned false");
                this.pendingSendingStanzas.add(stanza);
            }
            if (completionHandler != null) {
                completionHandler.run();
            }
        }, JalverexXMPPConnection.this.backgroundQueue);
    }
    /**
     * Sends directly, without the key gate. Element types other than Stanza or Nonza are ignored,
     * and not-connected or interrupted errors are only logged, so a failed element is lost rather
     * than parked.
     */
    private void _send(final TopLevelStreamElement stanza) {
        if (this.xmppStream != null) {
            try {
                if (stanza instanceof Stanza) {
                    this.xmppStream.sendStanza((Stanza) stanza);
                } else if (stanza instanceof Nonza) {
                    this.xmppStream.sendNonza((Nonza) stanza);
                }
            } catch (SmackException.NotConnectedException e) {
                JalverexLog.VDLog("_send exception, not connected exception " + e.getMessage());
            } catch (InterruptedException e) {
                JalverexLog.VDLog("_send exception, interrupted exc " + e.getMessage());
            }
        }
    }

    private void stop() {
    }

}
