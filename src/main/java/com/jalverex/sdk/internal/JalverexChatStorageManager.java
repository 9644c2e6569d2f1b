/*
 * Keeps the chat shown for the session in step with a per-contact transcript store and with
 * registered listeners. Incoming messages, presences, attachments and acks enter through the
 * manage methods. Those methods drop duplicates in insertObject, can append to the stored
 * transcript through cacheObject and saveToCache, and then call each registered capsule followed
 * by JalverexCore's messageCallback. Loading history runs the other way: a contact's transcript is
 * fetched and replayed element by element through the same manage methods, without caching again
 * when the transcript is retained, and history callbacks then receive a copy of the displayed
 * list. The displayed list, the parsed store in loadedCache, the queued acks and the lists of
 * replayed contacts and notified ids are shared by all these paths, and clearHistory empties the
 * list and those two id lists before wiping storage.
 */
package com.jalverex.sdk.internal;

import android.net.Uri;

import com.jalverex.sdk.Jalverex;
import com.jalverex.sdk.JalverexContact;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.model.JalverexCallbackCapsule;
import com.jalverex.sdk.model.JalverexContactInfo;
import com.jalverex.sdk.model.JalverexContactTranscript;
import com.jalverex.sdk.model.JalverexConversation;
import com.jalverex.sdk.model.bot.JalverexBotContentMessage;
import com.jalverex.sdk.model.bot.JalverexBotMessage;
import com.jalverex.sdk.model.chat.JalverexAgent;
import com.jalverex.sdk.model.chat.JalverexAttachment;
import com.jalverex.sdk.model.chat.JalverexChatAck;
import com.jalverex.sdk.model.chat.JalverexChatInfoMessage;
import com.jalverex.sdk.model.chat.JalverexChatObject;
import com.jalverex.sdk.model.chat.JalverexMessage;
import com.jalverex.sdk.model.chat.JalverexPresence;
import com.jalverex.sdk.thirdparty.volley.VolleyError;
import com.jalverex.sdk.thirdparty.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding the session's displayed chat objects in messages, plus per-contact transcripts
 * persisted as one JSON string under "chatHistory". Listeners are reached both through registered
 * capsules and through JalverexCore's messageCallback.
 */
public class JalverexChatStorageManager {
    /**
     * Created on the first manager() call. Many methods reach shared state through manager()
     * instead of this, which is the same object once it exists.
     */
    private static JalverexChatStorageManager sInstance;
    public ArrayList<JalverexAttachment> pendingAttachments;
    public Uri currentAttachmentFile;
    /**
     * The list of chat objects on display. It is null until the first insert or getMessages()
     * call, and clearHistory sets it back to null. manageChatAck treats null as "nothing shown
     * yet" and queues the ack.
     */
    private ArrayList<JalverexChatObject> messages;
    /**
     * Created by init(); moveHistory and loadHistory pass their work to dispatch_async with this
     * queue.
     */
    private JalverexBackgroundQueue backgroundQueue;
    private JalverexBackgroundQueue cacheQueue;
    /**
     * manageMessage drops any message whose elementID appears here. ignoreMessageId only adds
     * entries, and clearHistory leaves this list untouched.
     */
    private ArrayList<String> ignoredMessageIds = new ArrayList<>();
    /**
     * Acks whose message was not yet in messages when they arrived. manageMessage applies and
     * removes a matching ack once that message is handled.
     */
    private ArrayList<JalverexChatAck> pendingAcks = new ArrayList<>();
    /**
     * Contact ids whose transcript manageTranscript has already replayed into messages, so a
     * second load of the same contact adds nothing. clearHistory nulls it, and it is recreated
     * lazily.
     */
    private ArrayList<String> contactIdsInMessages = new ArrayList<>();
    /**
     * Element ids already passed to the capsule callbacks by manageMessage. An id reaching
     * manageMessage a second time is not announced again.
     */
    private ArrayList<String> notifiedMessageIds = new ArrayList<>();
    /**
     * Null until the first addMessageCallbacks call. Each capsule pairs a
     * JalverexChatMessageCallback with the owner object that unregistering matches on.
     */
    private ArrayList<JalverexCallbackCapsule> messageCallbacks = null;
    /**
     * Same scheme as messageCallbacks, holding JalverexHistoryLoadedCallback instances.
     */
    private ArrayList<JalverexCallbackCapsule> historyLoadedCallbacks = null;
    /**
     * Maps each transcript key to its chat objects as parsed from "chatHistory". It is built
     * lazily by getLocalCacheForTranscripts and replaced on every saveToCache. clearStorageCache
     * nulls it, so the next read parses storage again.
     */
    private HashMap<String, ArrayList<JalverexChatObject>> loadedCache;
    /**
     * Filled only by saveConversation. getConversation returns null until then.
     */
    private HashMap<String, JalverexConversation> conversations;
    /**
     * JalverexContactTranscript per key, rebuilt from loadedCache by loadPreviousTranscripts and
     * nulled by clearStorageCache.
     */
    private HashMap<String, JalverexContactTranscript> previousTranscripts;

    /**
     * The method is synchronized, so two threads making the first call at the same moment still
     * get one instance. init() runs before the instance is returned, so backgroundQueue exists
     * before any other method uses it.
     */
    public static synchronized JalverexChatStorageManager manager() {
        if (sInstance == null) {
            sInstance = new JalverexChatStorageManager();
            sInstance.init();
        }
        return sInstance;
    }

    /**
     * Calling this again replaces pendingAttachments and backgroundQueue with new, empty objects.
     */
    public void init() {
        this.pendingAttachments = new ArrayList<>();
        this.backgroundQueue = new JalverexBackgroundQueue("ChatStorageManager Queue");
    }


    /**
     * There is no duplicate check. Registering the same callback twice makes it receive every
     * event twice, because each notification loop calls every capsule.
     */
    public void addMessageCallbacks(JalverexChatMessageCallback cb, Object owner) {
        if (this.messageCallbacks == null) {
            this.messageCallbacks = new ArrayList<>();
        }
        JalverexCallbackCapsule capsule = new JalverexCallbackCapsule(cb, owner);
        this.messageCallbacks.add(capsule);
    }

    /**
     * Matching capsules are gathered first and removed with removeAll afterwards, so the list is
     * not changed while the index loop walks it. An owner with no capsules, or a list still null,
     * changes nothing.
     */
    public void unregisterMessageCallbacks(Object owner) {
        final ArrayList<JalverexCallbackCapsule> capsToRemove = new ArrayList<>();
        if (this.messageCallbacks != null) {
            for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                JalverexCallbackCapsule capsule = this.messageCallbacks.get(idx);
                // Owners are compared by identity, so the exact object passed at registration must
                // be passed here; an equal but distinct object matches nothing.
                if (capsule.owner == owner) {
                    capsToRemove.add(capsule);
                }
            }
        }
        if (capsToRemove.size() > 0) {
            this.messageCallbacks.removeAll(capsToRemove);
            capsToRemove.clear();
        }
    }

    /**
     * Works like addMessageCallbacks: no duplicate check, and the list is created on first use.
     */
    public void addHistoryLoadedCallback(JalverexHistoryLoadedCallback cb, Object owner) {
        if (this.historyLoadedCallbacks == null) {
            this.historyLoadedCallbacks = new ArrayList<>();
        }
        JalverexCallbackCapsule capsule = new JalverexCallbackCapsule(cb, owner);
        this.historyLoadedCallbacks.add(capsule);
    }

    /**
     * Same gather-then-remove scheme as unregisterMessageCallbacks, with owners compared by
     * identity.
     */
    public void unregisterHistoryLoadedCallbacks(Object owner) {
        ArrayList<JalverexCallbackCapsule> capsToRemove = new ArrayList<>();
        if (this.historyLoadedCallbacks != null) {
            for (int i = 0; i < this.historyLoadedCallbacks.size(); i++) {
                JalverexCallbackCapsule capsule = this.historyLoadedCallbacks.get(i);
                if (capsule.owner == owner) {
                    capsToRemove.add(capsule);
                }
            }
        }
        if (capsToRemove.size() > 0) {
            this.historyLoadedCallbacks.removeAll(capsToRemove);
            capsToRemove.clear();
        }
    }

    // --- utils

    public List<JalverexChatObject> getMessages() {
        // Returns the live list, not a copy. Anything a caller adds or removes changes what
        // insertObject's duplicate check and the ack search see.
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        return this.messages;
    }

    /**
     * Move an existing transcript from one contact id to another
     */
    public void moveHistory(String fromCID, String toCID, final Runnable done) {
        // The body runs as a task handed to dispatch_async on backgroundQueue. done runs at the
        // end of that task on every path.
        JalverexUtils.dispatch_async(() -> {
            // A null target skips the copy but still runs done, so a caller waiting on it is
            // released.
            if (toCID == null) {
                if (done != null) done.run();
                return;
            }
            JalverexLog.VDLog("moving history messages...");

            // getLocalCache returns a copy or null, and fromCID's entry is left in place, so the
            // transcript ends up under both ids. If fromCID has no transcript, saveToCache
            // receives null and removes toCID's entry instead, so the target is left empty.
            ArrayList<JalverexChatObject> messages = JalverexChatStorageManager.this.getLocalCache(fromCID);
            saveToCache(messages, toCID);

            if (done != null) done.run();
        }, this.backgroundQueue);
    }

    /**
     * Lazy load the transcripts since we need it at multiple times
     *
     * @return
     */
    private HashMap<String, ArrayList<JalverexChatObject>> getLocalCacheForTranscripts() {
        // Storage is parsed at most once while loadedCache is set. Later calls return that same
        // map object, so changes made through it are seen by every caller.
        JalverexLog.VDLog("getLocalCacheForTranscripts");
        HashMap<String, ArrayList<JalverexChatObject>> localCache;
        if (this.loadedCache != null) {
            JalverexLog.VDLog("getLocalCacheForTranscripts this.loadedCache != null");
            localCache = this.loadedCache;
        } else {
            // If nothing is stored, or the text fails to parse, loadedCache keeps its current
            // value, which may be null.
            String jsonTranscript = JalverexConfigurationManager.manager().getString("chatHistory");
            JalverexLog.VDLog("getLocalCacheForTranscripts reading chat history from file");
            if (jsonTranscript != null) {

                JSONObject transcriptObject = null;
                try {
                    // A parse error is swallowed and treated like missing history.
                    transcriptObject = new JSONObject(jsonTranscript);
                } catch (JSONException e) {
                }

                if (transcriptObject != null) {
                    // convert from the demo array to the dictionary
                    // with an identifier for demo transcripts
                    String cid = (String) JalverexUtils.getJSONString(transcriptObject, "contactID");
                    // Handles an older single-transcript shape. Example:
                    // {"contactID":"c1","chat":[...]} gains a key "c1" holding the chat array, and
                    // the loop below then reads that key like any other.
                    if (cid != null) {
                        JSONArray demoTranscript = JalverexUtils.getJSONArray(transcriptObject, "chat");
                        JalverexUtils.putJSONArray(transcriptObject, cid, demoTranscript);

                        // removing the old elements
                        JalverexUtils.putJSONString(transcriptObject, "contactID", null);
                        JalverexUtils.putJSONString(transcriptObject, "chat", null);
                    }

                    localCache = new HashMap<>();
                    // Each key is taken as a transcript key, and its array is rebuilt into chat
                    // objects in stored order.
                    Iterator<String> it = transcriptObject.keys();
                    while (it.hasNext()) {
                        String keyCid = it.next();
                        JSONArray messages = JalverexUtils.getJSONArray(transcriptObject, keyCid);
                        // TODO: messages could be null (handle error)

                        ArrayList<JalverexChatObject> objects = new ArrayList<>();
                        for (int idx = 0; idx < messages.length(); idx++) {
                            JSONObject jsonMessage = (JSONObject) JalverexUtils
                                    .getObjectFromJSONArray(messages, idx);
                            String jsonMessageType = (String) JalverexUtils.getJSONString(jsonMessage, "type");
                            //TODO: If message type null (handle error)

                            JalverexLog.VDLog("cache object get type " + jsonMessageType);
                            JalverexChatObject temp = null;
                            // The stored "type" is written by getJsonArrayFromMessages from
                            // className(). Here it is compared, ignoring case, with
                            // Class.toString(), which yields "class " plus the fully qualified
                            // name. Types not listed, including JalverexChatInfoMessage, yield
                            // null and are dropped.
                            if (jsonMessageType.equalsIgnoreCase(JalverexMessage.class.toString())) {
                                temp = new JalverexMessage(jsonMessage);
                            } else if (jsonMessageType.equalsIgnoreCase(JalverexPresence.class.toString())) {
                                temp = new JalverexPresence(jsonMessage);
                                // keep only ONLINE presences
                                if (((JalverexPresence) temp).type != JalverexPresence.ONLINE) {
                                    temp = null;
                                }
                            } else if (jsonMessageType.equalsIgnoreCase(JalverexAttachment.class.toString())) {
                                temp = new JalverexAttachment(jsonMessage);
                            } else if (jsonMessageType.equalsIgnoreCase(JalverexBotMessage.class.toString())) {
                                temp = new JalverexBotMessage(jsonMessage);
                            }

                            if (temp != null) {
                                objects.add(temp);
                            }
                        }
                        // Non-ONLINE presences were already dropped above, so this count equals
                        // the number of presences kept.
                        int presenceFound = 0;
                        for (int idx = 0; idx < objects.size(); idx++) {
                            JalverexChatObject object = objects.get(idx);
                            if (object instanceof JalverexPresence) {
                                if (((JalverexPresence) object).type == JalverexPresence.ONLINE) {
                                    presenceFound++;
                                }
                            }
                        }
                        // With no ONLINE presence, one is derived from the first element, but only
                        // if that element is a JalverexMessage. It is placed at index 0 so the
                        // transcript opens with an agent presence. An empty transcript, or one
                        // starting with anything else, is left as is.
                        if (presenceFound == 0 && objects.size() > 0) {
                            JalverexChatObject object = objects.get(0);
                            if (object instanceof JalverexMessage) {
                                JalverexPresence presence = JalverexPresence.presenceFromMessage((JalverexMessage) object);
                                if (presence != null) {
                                    objects.add(0, presence);
                                }
                            }
                        }

                        // The key's list replaces any earlier one built from the same key.
                        localCache.put(keyCid, objects);
                    }
                    this.loadedCache = localCache;
                }
            }
        }
        // Reading the field at the end covers both branches. It stays null when storage was empty
        // or unreadable.
        localCache = this.loadedCache;

        return localCache;
    }


    /**
     * Retrieve the cached elements
     *
     * @param cid
     * @return the ChatObjects for a given Contact ID
     */
    private ArrayList<JalverexChatObject> getLocalCache(String cid) {
        // Returns a shallow copy, so callers can add or replace entries without touching
        // loadedCache until they call saveToCache. The chat objects themselves stay shared. The
        // result is null when there is no store or no entry for cid, and cacheObject treats that
        // as an empty transcript.
        HashMap<String, ArrayList<JalverexChatObject>> localCache = this.getLocalCacheForTranscripts();
        ArrayList<JalverexChatObject> local = null;
        if (localCache != null) {
            local = localCache.get(cid);
            if (local != null) {
                JalverexLog.VDLog("cid: " + cid + "transcript length: " + local.size());
                local = new ArrayList<>(local);
            }
        }

        return local;
    }

    /**
     * Null when nothing has been saved yet, or nothing under this id.
     */
    JalverexConversation getConversation(String conversationID) {
        if (this.conversations == null) {
            return null;
        }
        JalverexConversation conversation = this.conversations.get(conversationID);
        return conversation;
    }

    /**
     * Keyed by conversationID, so a later save with the same id replaces the earlier conversation.
     * The argument must be non-null.
     */
    public void saveConversation(JalverexConversation conversation) {
        if (this.conversations == null) {
            this.conversations = new HashMap<>();
        }
        this.conversations.put(conversation.conversationID, conversation);
    }

    // -- manage storage protocol
    public void loadHistory(JalverexContactCore core) {
        // The conversation path is taken only when all three hold: a conversation id, a customer
        // token and a saved conversation. Otherwise the contact id is used. With neither, nothing
        // loads and no history callback fires.
        if (core == null) return;

        if (core.conversationID != null && JalverexAPIManager.manager().getCustomerToken() != null
                && this.getConversation(core.conversationID) != null) {
            this.loadHistoryForConversation(core.conversationID);
            return;
        }
        if (core.contactID != null) {
            this.loadHistory(core.contactID, core.conversationID);
        }
    }

    /**
     * loadHistory
     *
     * @param cid the contact id
     */
    public void loadHistory(String cid, String conversationID) {
        // Wraps the two ids in a fresh JalverexContactInfo and always asks for notification, with
        // no completion.
        JalverexContactInfo info = new JalverexContactInfo();
        info.contactID = cid;
        info.conversationID = conversationID;

        this.loadHistory(info, true, null);
    }

    public void loadHistory(final JalverexContactInfo contactInfo, final boolean notify, final Runnable done) {
        // contactInfo must be non-null, since it is read for logging before any check.
        JalverexLog.VDLog("loading history for contact [" + contactInfo.conversationID + " |" + contactInfo.contactID + "]");
        // isRetained is passed on as the already-cached flag, so a retained transcript is replayed
        // without being written to the store again. A null transcript ends the load silently, and
        // done does not run.
        JalverexUtils.dispatch_async(() -> contactInfo.getTranscript((transcript, isRetained) -> {
            if (transcript != null) {
                ArrayList<JalverexChatObject> transcriptArray = transcript.getMessages();
                manager().manageTranscript(transcriptArray, contactInfo, isRetained, notify);
                if (done != null) {
                    done.run();
                }
            }
        }), this.backgroundQueue);
    }

    /**
     * Replays a transcript into messages and, when notify is set, may adopt an agent from earlier
     * contacts and then fires the history callbacks.
     */
    private void manageTranscript(ArrayList<JalverexChatObject> transcript, JalverexContactInfo contactInfo, boolean isHistoryDownload, boolean notify) {
        if (this.contactIdsInMessages == null) {
            this.contactIdsInMessages = new ArrayList<>();
        }
        if (this.notifiedMessageIds == null) {
            this.notifiedMessageIds = new ArrayList<>();
        }

        // The replay happens once per contact id until clearHistory. A repeated load still reaches
        // the notify block below.
        if (this.contactIdsInMessages.contains(contactInfo.contactID) == false) {

            this.contactIdsInMessages.add(contactInfo.contactID);

            if (this.messages == null) {
                this.messages = new ArrayList<>();
            }
            // Dispatch is on the exact class. Any subclass not named here, such as
            // JalverexChatInfoMessage, falls through every branch and is skipped. Duplicates are
            // stopped later by insertObject.
            for (JalverexChatObject element : transcript) {
                JalverexLog.VDLog("ManageTranscript (hist:" + isHistoryDownload + ") " + element);
                if (element.getClass() == JalverexPresence.class) {
                    this.managePresence((JalverexPresence) element, contactInfo.contactID, isHistoryDownload, null);
                } else if (element.getClass() == JalverexMessage.class) {
                    this.manageMessage((JalverexMessage) element, contactInfo.contactID, isHistoryDownload, null);
                } else if (element.getClass() == JalverexAttachment.class) {
                    this.manageAttachment((JalverexAttachment) element, contactInfo.contactID, isHistoryDownload, null);
                } else if (element.getClass() == JalverexBotMessage.class) {
                    this.manageMessage((JalverexBotMessage) element, contactInfo.contactID, isHistoryDownload,null);
                }
            }
        } else {
            JalverexLog.VDLog("manageTranscript, contact id already managed, not managing single object cid:" + contactInfo.contactID);
        }

        if (notify) {
            // look at my previous transcripts, and see if we have an agent
            // if it is an attachment it can be a presence (fake one) that contains the agent
            // we set this fake agent to the contact core
            // in this way we force the form to appear if needed
            // after any previous conversation that must have been closed (showing that you met an agent for sure)
            // and even if the is an attachment for, say, a form

            JalverexContactCore core = JalverexCore.getContactCore();
            // Runs only while no agent is set and a conversation id exists.
            if (core != null && core.currentAgent == null && core.conversationID != null) {
                JalverexConversation conversation = this.getConversation(core.conversationID);
                if (conversation != null && conversation.previousContactInfo != null && conversation.previousContactInfo.size() > 0) {
                    // Iterate contacts info in desc order
                    for (int i = conversation.previousContactInfo.size() - 1; i >= 0; i--) {
                        JalverexContactInfo info = conversation.previousContactInfo.get(i);
                        if (info != null) {
                            // Stops at the first info, newest first, whose unread agent message
                            // yields a presence. Older contacts are not examined after that.
                            JalverexChatObject message = info.getLatestMessageFromAgentThatIsUnread();
                            if (message != null) {
                                JalverexPresence presence = null;
                                if (message instanceof JalverexMessage) {
                                    presence = JalverexPresence.presenceFromMessage((JalverexMessage) message);
                                } else if (message instanceof JalverexAttachment) {
                                    presence = JalverexPresence.presenceFromAttachment((JalverexAttachment) message);
                                }
                                if (presence != null) {
                                    JalverexAgent agent = presence.agent;
                                    JalverexLog.VELog("fake presnce is " + presence.agent.name);
                                    // The timer is stopped before the agent and the presence are
                                    // set on the core.
                                    core.stopDissuasionTimer();
                                    core.setAgent(agent);
                                    core.setLastAgentPresence(presence);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Fires whether or not an agent was found and whether or not the replay above
            // happened.
            this.notifyHistoryLoaded();
        }
    }

    /**
     * Each callback gets its own copy of the list. While messages is null, no callback is called
     * at all.
     */
    private void notifyHistoryLoaded() {
        if (this.historyLoadedCallbacks != null) {
            for (int idx = 0; idx < this.historyLoadedCallbacks.size(); idx++) {
                JalverexHistoryLoadedCallback cb = (JalverexHistoryLoadedCallback) this.historyLoadedCallbacks.get(idx).callback;
                if (this.messages != null && cb != null) {
                    ArrayList<JalverexChatObject> messagesCopy = new ArrayList<>(this.messages);
                    cb.onHistoryLoaded(messagesCopy);
                }
            }
        }
    }

    /**
     * load the saved transcript for a given conversation
     *
     * @param conversationID
     */
    public void loadHistoryForConversation(String conversationID) {
        // dispatch_async is called here without a queue; each loadHistory below then queues its
        // own task on backgroundQueue.
        JalverexUtils.dispatch_async(() -> {
            JalverexConversation conversation = JalverexChatStorageManager.this.getConversation(conversationID);
            if (conversation != null) {
                ArrayList<JalverexContactInfo> allContactInfo = conversation.allContactsInfo();
                for (JalverexContactInfo info : allContactInfo) {
                    // Only the last info, found by identity, asks for notification. Example: three
                    // infos give notify flags false, false and true. An empty list runs the loop
                    // zero times, so no notification is sent.
                    boolean isLast = (info == allContactInfo.get(allContactInfo.size() - 1));

                    JalverexChatStorageManager.this.loadHistory(info, isLast, () -> {

                    });
                }
            } else {
                // if we have no conversation but still we called this method, the client must be
                // notified
                JalverexChatStorageManager.this.notifyHistoryLoaded();
            }
        });
    }

    // -- array jsonification for cache saving
    public JSONArray getJsonArrayFromMessages(HashMap<String, ArrayList<JalverexChatObject>> messagesContainer, String cid) {
        // Returns null when cid has no entry, and saveToCache then leaves that key out of the
        // stored JSON. Attachments whose status is not 3 are skipped. Example: a message, an
        // attachment with status 4 and a presence produce an array of two.
        ArrayList<JalverexChatObject> messages = messagesContainer.get(cid);

        JSONArray transcript = null;
        if (messages != null) {
            transcript = new JSONArray();
            for (int idx = 0; idx < messages.size(); idx++) {
                JalverexChatObject aMessage = messages.get(idx);
                if ((aMessage instanceof JalverexAttachment) == true &&
                        ((JalverexAttachment) aMessage).attachmentStatus != 3) {
                    continue;
                }
                JSONObject jMessage = aMessage.jsonObject();
                // The "type" written here is what getLocalCacheForTranscripts later matches to
                // choose the class to rebuild.
                JalverexUtils.putJSONString(jMessage, "type", aMessage.className());
                transcript.put(jMessage);
            }
        }
        return transcript;
    }

    // --- Storage
    static ArrayList<String> getIdsForMessagesInTranscript(ArrayList<JalverexChatObject> transcript) {
        // Collects non-null element ids in transcript order, keeping duplicates.
        ArrayList<String> elementIDs = new ArrayList<>();
        for (JalverexChatObject object : transcript) {
            if (object.elementID != null) {
                elementIDs.add(object.elementID);
            }
        }
        return elementIDs;
    }

    /**
     * Compares elementID values ignoring case. A missing id on either side never matches, so
     * objects without ids are never reported as present.
     */
    public boolean isAlreadyThere(JSONArray transcript, JSONObject jMessage) {
        if (transcript == null) {
            return false;
        }
        if (jMessage == null) {
            return false;
        }

        String leftID = JalverexUtils.getJSONString(jMessage, "elementID");
        for (int idx = 0; idx < transcript.length(); idx++) {
            JSONObject curObject = (JSONObject) JalverexUtils.getObjectFromJSONArray(transcript, idx);
            String rightID = JalverexUtils.getJSONString(curObject, "elementID");
            if (leftID != null && rightID != null && leftID.equalsIgnoreCase(rightID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list, object or id returns false, so an object without an id is never treated as a
     * duplicate. A presence also counts as present when isEqualToPresence matches any presence in
     * the list. Otherwise the list must contain the object by equals, or its id by exact,
     * case-sensitive string match.
     */
    public static boolean isAlreadyThere(ArrayList<JalverexChatObject> transcript, JalverexChatObject object) {

        if (transcript == null) {
            return false;
        }

        if (object == null) {
            return false;
        }

        if (object.elementID == null) {
            return false;
        }

        if (object instanceof JalverexPresence) {
            for (JalverexChatObject obj : transcript) {
                if (obj instanceof JalverexPresence) {
                    if (((JalverexPresence)obj).isEqualToPresence((JalverexPresence) object)) {
                        return true;
                    }
                }
            }
        }

        if (transcript.contains(object) ||
                getIdsForMessagesInTranscript(transcript).contains(object.elementID)) {
            return true;
        }

        return false;
    }

    /**
     * Shorthand that also adds the object to messages.
     */
    public void insertObject(JalverexChatObject object, String cid, boolean cache) {
        this.insertObject(object, cid, cache, true);
    }

    /**
     * insertObject
     *
     * Only ONLINE presences are cached; JalverexChatInfoMessage objects are never cached.
     *
     * @param object            the object to add
     * @param cid               the contact id associated
     * @param cache             if we have to cache it
     * @param addInMessagesList so we can skip the adding to the messages list
     */
    public void insertObject(JalverexChatObject object, String cid, boolean cache, boolean addInMessagesList) {
        // The order matters: the duplicate check comes first, then any presence or info message
        // turns caching off, then the object is shown, then it is cached.
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }

        // The check runs even when addInMessagesList is false, and returning here also skips
        // caching, so an object already on display is never cached again by this call.
        if (isAlreadyThere(this.messages, object)) {
            JalverexLog.VDLog("add - already there, ignoring " + object);
            return;
        }

        if (object instanceof JalverexMessage) {
            JalverexMessage message = (JalverexMessage) object;
            // Messages, presences and attachments must carry a timestamp and, for the log call, a
            // non-null one, since getTime() is read here.
            JalverexLog.VDLog("ChatStorage [ MESSAGE |  " + message.messageText + " ts:" + message.timestamp.getTime() + " id:" + message.elementID);
        } else if (object instanceof JalverexPresence) {
            JalverexPresence presence = (JalverexPresence) object;

            // we ignore any other presence but ONLINE
            if (presence.type != JalverexPresence.ONLINE) {
                // A non-ONLINE presence is still added to messages; only its caching is dropped.
                cache = false;
            }

            JalverexLog.VDLog("ChatStorage [ PRESENCE | " + (presence.agent != null ? presence.agent.name : "unknown_agent") + " ts:" + presence.timestamp.getTime() + " id:" + presence.elementID);
        }

        // A separate if, because an info message is a JalverexMessage and has already matched the
        // first branch above.
        if (object instanceof JalverexChatInfoMessage) {
            JalverexLog.VDLog("ChatStorage [ MESSAGE_INFO ]" + object.jsonObject());
            cache = false;
        } else if (object instanceof JalverexAttachment) {
            JalverexAttachment attachment = (JalverexAttachment) object;
            JalverexLog.VDLog("ChatStorage [ ATTACHMENT | " + attachment.attachmentStatus + " ts:" + attachment.timestamp.getTime() + " id:" + attachment.elementID);
        }

        // When false, the object can be cached without being shown; manageMessage uses this for
        // the bot message wrapper.
        if (addInMessagesList) {
            this.messages.add(object);
        }
        if (cache) {
            this.cacheObject(object, cid);
        }
    }

    /**
     * Replacement is by position, found through equals. replaceObjectInCache runs whenever the old
     * object is found; the cache flag only changes the log text.
     */
    public void update(JalverexChatObject oldObject, JalverexChatObject newObject, String cid, boolean cache) {
        if (this.messages == null) {
            return;
        }
        JalverexLog.VDLog("ChatStorage [ update |  " + oldObject.elementID + (cache ? "cache" : "no cache") + " ]");

        int index = this.messages.indexOf(oldObject);
        // When the old object is not on display, neither the list nor the store changes.
        if (index == -1) {
            JalverexLog.VDLog("ChatStorage [ update |  " + oldObject.elementID + (cache ? "cache" : "no cache") + " ] old object not found");
            return;
        }
        // Setting at the same index keeps the display order.
        this.messages.set(index, newObject);

        this.replaceObjectInCache(oldObject, newObject, cid);
    }

    public void remove(JalverexChatObject element) {
        if (this.messages != null) {
            // Only the displayed list changes. The stored transcript still holds the element, so
            // it returns on the next replay from storage.
            this.messages.remove(element);
        }
    }

    /**
     * we ignore the messageID to avoid adding it to the messages list.
     *
     * @param messageId the message id
     */
    public void ignoreMessageId(String messageId) {
        // Null is ignored, repeats are added again, and nothing here removes an id.
        if (messageId == null) {
            return;
        }
        this.ignoredMessageIds.add(messageId);
    }

    /**
     * Applies an ack to the newest displayed element with the same id, stores the change and
     * notifies listeners. If no such element exists, the ack is queued for manageMessage.
     * completionBlock runs on every path.
     */
    public void manageChatAck(JalverexChatAck chatAck, String cid, boolean alreadyCached, Runnable completionBlock) {
        if (chatAck == null) {
            if (completionBlock != null) completionBlock.run();
            return;
        }

        // Before anything is displayed, the ack can only wait in pendingAcks.
        if (this.messages == null) {
            if (this.pendingAcks == null) {
                this.pendingAcks = new ArrayList<>();
            }
            this.pendingAcks.add(chatAck);
            if (completionBlock != null) completionBlock.run();
            return;
        }

        JalverexChatObject messageForAck = null;
        // The search runs newest first, and the first element whose id matches, ignoring case,
        // gets the ack.
        for (int idx = this.messages.size() - 1; idx >= 0; idx--) {
            JalverexChatObject element = this.messages.get(idx);
            if (element.elementID.equalsIgnoreCase(chatAck.messageId)) {
                element.addAck(chatAck);
                messageForAck = element;
                break;
            }
        }
        if (!alreadyCached && messageForAck != null) {
            // Passing the same object as old and new stores the element with its new ack through
            // replaceObjectInCache.
            this.update(messageForAck, messageForAck, cid, true);
        }

        // A queued ack produces no callback now. manageMessage applies it later with alreadyCached
        // false, which notifies and stores it then.
        if (messageForAck == null) {
            if (this.pendingAcks == null) {
                this.pendingAcks = new ArrayList<>();
            }
            this.pendingAcks.add(chatAck);
            if (completionBlock != null) completionBlock.run();
            return;
        }

        if (this.messageCallbacks != null) {
            for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                JalverexChatMessageCallback cb = (JalverexChatMessageCallback) this.messageCallbacks.get(idx).callback;
                if (cb != null) {
                    cb.onAckReceived(chatAck);
                }
            }
        }

        if (JalverexCore.manager().messageCallback != null) {
            JalverexCore.manager().messageCallback.onAckReceived(chatAck);
        }

        if (completionBlock != null) completionBlock.run();
    }

    /**
     * Records a presence, updates the current contact's agent state and notifies listeners.
     * Duplicates return before anything changes. completionBlock runs on every path.
     */
    public void managePresence(JalverexPresence presence, String cid, boolean alreadyCached, Runnable completionBlock) {
        if (presence == null) {
            if (completionBlock != null) completionBlock.run();
            return;
        }

        JalverexLog.VDLog("managePresence " + presence);

        JalverexContact contact = Jalverex.getContact();
        // True only when cid equals the current contact's id, ignoring case. Presences for other
        // contacts skip the agent updates but are still stored and notified.
        boolean isOnCurrentContact = contact != null &&
                cid != null && cid.equalsIgnoreCase(Jalverex.getContact().contactID);

        if (isAlreadyThere(JalverexChatStorageManager.manager().messages, presence)) {
            JalverexLog.VDLog("Already there, ignoring presence " + presence);
            if (completionBlock != null) completionBlock.run();
            return;
        }

        if (isOnCurrentContact) {
            // ONLINE sets the agent. Any other type instead shows a localized info message, which
            // insertObject never caches.
            if (presence.type == JalverexPresence.ONLINE) {
                JalverexCore.getContactCore().setAgent(presence.agent);
            } else {
                // this JalverexChatInfoMessage is NOT cached!
                JalverexChatStorageManager.manager().manageMessage(new JalverexChatInfoMessage(JalverexLocalizationManager.manager().getLocalizedString("alert_chat_cleared_message"),
                        new Date()), cid, true, null);
            }
            if (JalverexCore.getContactCore() != null) {
                // The last presence is recorded for every type, not only ONLINE.
                JalverexCore.getContactCore().setLastAgentPresence(presence);
            }
        }

        // Caching follows !alreadyCached, and insertObject drops it for non-ONLINE presences in
        // any case.
        JalverexChatStorageManager.manager().insertObject(presence, cid, !alreadyCached);

        if (this.messageCallbacks != null) {
            for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                JalverexChatMessageCallback cb = (JalverexChatMessageCallback) this.messageCallbacks.get(idx).callback;
                if (cb != null) {
                    cb.onNewPresence(presence);
                }
            }
        }

        if (JalverexCore.manager().messageCallback != null) {
            JalverexCore.manager().messageCallback.onNewPresence(presence);
        }

        if (completionBlock != null) completionBlock.run();
    }

    /**
     * Stores a message, notifies capsules once per element id and the global observer once, then
     * applies any ack that arrived before it. finish runs on every path.
     */
    public void manageMessage(JalverexMessage message, String cid, boolean cached, Runnable finish) {
        if (message == null) {
            if (finish != null) finish.run();
            return;
        }

        JalverexLog.VDLog("manageMessage " + message);

        // An ignored id skips storage, notification and pending acks alike.
        if (this.ignoredMessageIds.contains(message.elementID)) {
            JalverexLog.VDLog("Skipping message ID: " + message.elementID);

            if (finish != null) finish.run();
            return;
        }

        ArrayList<JalverexChatObject> messagesToNotify = new ArrayList<>();

        if (message instanceof JalverexBotMessage) {
            JalverexBotMessage botMessage = (JalverexBotMessage) message;

            JalverexMessage messageForBody = botMessage.getMessageForBody();
            JalverexBotContentMessage messageForContent = botMessage.getMessageForContent();

            // Adding the message object as it is, without adding it to the messages list
            JalverexChatStorageManager.manager().insertObject(message, cid, !cached, false);

            // hiding the body message if needed
            if ((messageForContent != null) && messageForContent.shouldHideBodyMessage()) {
                messageForBody = null;
            }

            if (messageForBody != null) {
                JalverexChatStorageManager.manager().insertObject(messageForBody, cid, false);
                messagesToNotify.add(messageForBody);
            }
            if (messageForContent != null) {
                JalverexChatStorageManager.manager().insertObject(messageForContent, cid, false);
                messagesToNotify.add(messageForContent);
            }
        } else {
            JalverexChatStorageManager.manager().insertObject(message, cid, !cached);

            messagesToNotify.add(message);
        }

        boolean shouldNotifyGlobalObserver = false;
        for (JalverexChatObject messageToNotify : messagesToNotify) {
            JalverexMessage aMessage = (JalverexMessage) messageToNotify;

            if (this.notifiedMessageIds == null) {
                this.notifiedMessageIds = new ArrayList<>();
            }

            // An id is marked before its callbacks run. A part already notified is skipped even if
            // insertObject just rejected or accepted it.
            if (!this.notifiedMessageIds.contains(messageToNotify.elementID)) {
                this.notifiedMessageIds.add(messageToNotify.elementID);
            } else {
                JalverexLog.VDLog("notify message, skipping - already notified id " + messageToNotify.elementID);
                continue;
            }

            // The test reads the outer message, not the part. The flag takes the value from the
            // last part that was not skipped, so when every part was already notified the global
            // observer is not called.
            boolean isInfoMessage = (message instanceof JalverexChatInfoMessage);
            shouldNotifyGlobalObserver = !isInfoMessage;

            if (this.messageCallbacks != null) {
                for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                    JalverexCallbackCapsule capsule = this.messageCallbacks.get(idx);
                    if(isInfoMessage) {
                        JalverexLog.VDLog("skipping notify of JalverexChatInfoMessage object outside of internal classes");
                        // JalverexChatInfoMessage is only notified to JalverexChatActivity
                        if ((capsule.owner instanceof JalverexChatActivity) == false) {
                            continue;
                        }
                    }
                    JalverexChatMessageCallback cb = (JalverexChatMessageCallback) capsule.callback;
                    if (cb != null) {
                        // The isOutgoing flag chooses between onSendMessage and onNewMessage for
                        // each capsule.
                        if (aMessage.isOutgoing) {
                            cb.onSendMessage(aMessage);
                        } else {
                            cb.onNewMessage(aMessage);
                        }
                    }
                }
            }
        }

        // The global observer gets the original message once, which for a bot message is the
        // wrapper rather than its parts.
        if (shouldNotifyGlobalObserver) {
            if (JalverexCore.manager().messageCallback != null) {
                if (message.isOutgoing) {
                    JalverexCore.manager().messageCallback.onSendMessage(message);
                } else {
                    JalverexCore.manager().messageCallback.onNewMessage(message);
                }
            }
        }

        // apply an ack that arrived before this message
        if (this.pendingAcks != null && this.pendingAcks.size() > 0) {
            JalverexChatAck foundAck = null;
            for (JalverexChatAck ack : this.pendingAcks) {
                // Example: an ack for id "m7" arrives first and is queued by manageChatAck. When
                // m7 comes through here, the ack is applied and stored, then removed. Only the
                // first matching ack is applied per message.
                if (message.elementID.equalsIgnoreCase(ack.messageId)) {
                    foundAck = ack;
                    this.manageChatAck(foundAck, cid, false, null);
                    break;
                }
            }
            if (foundAck != null) {
                // Removal happens after the loop has been left, so pendingAcks is not changed
                // while it is being iterated.
                this.pendingAcks.remove(foundAck);
            }
        }

        if (finish != null) finish.run();
    }

    /**
     * Adds a new attachment or updates a known one, then notifies listeners. For a type 1
     * attachment with status 3, notification waits until the network image loader has an answer.
     * completionBlock runs once a notification has been sent, or at once when there is no contact
     * core.
     */
    public void manageAttachment(final JalverexAttachment attachment, String cid, boolean alreadyCached, final Runnable completionBlock) {

        JalverexLog.VDLog("manageAttachment " + attachment);

        // Without a contact core, nothing is stored or notified.
        if (JalverexCore.getContactCore() == null) {
            if (completionBlock != null) completionBlock.run();
            return;
        }

        // check id to see if we already have this one
        // if it's not in, we add it to the transcript
        // otherwise
        // we update its status if changed
        // and we notify it to the client...

        if (this.messages == null) {
            // After this the list exists, so the check below always passes.
            this.messages = new ArrayList<>();
        }
        if (this.messages != null) {
            int oldStatus = -1;
            boolean foundInTranscript = false;
            // Matching uses isSameAttachment, not the element id, and records the stored status
            // for comparison.
            for (int idx = 0; idx < this.messages.size(); idx++) {
                JalverexChatObject element = this.messages.get(idx);
                if (element instanceof JalverexAttachment) {
                    JalverexAttachment currentElem = (JalverexAttachment) element;

                    if (currentElem.isSameAttachment(attachment)) {
                        foundInTranscript = true;
                        oldStatus = currentElem.attachmentStatus;
                        break;
                    }
                }
            }

            if (!foundInTranscript) {
                // A new attachment is inserted and then falls through to the image and
                // notification step below.
                this.insertObject(attachment, cid, !alreadyCached);
            } else {
                // A known attachment is replaced only when its status changed. It is then notified
                // and the method returns, so a known attachment never goes through the image
                // loading step.
                if (oldStatus != attachment.attachmentStatus) {
                    this.updateAttachment(attachment, cid);
                }

                if (this.messageCallbacks != null) {
                    for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                        JalverexChatMessageCallback cb = (JalverexChatMessageCallback) this.messageCallbacks.get(idx).callback;
                        if (cb != null) {
                            cb.onAttachment(attachment);
                        }
                    }
                }

                if (JalverexCore.manager().messageCallback != null) {
                    JalverexCore.manager().messageCallback.onAttachment(attachment);
                }

                if (completionBlock != null) completionBlock.run();
                return;
            }
        }

        // images are loaded through the network image loader before being notified
        if (attachment.attachmentType == 1 && attachment.attachmentStatus == 3) {
            // The status changes on the same object just inserted into messages, so the list shows
            // status 4 until the loader answers with 3 on success or 2 on error.
            attachment.attachmentStatus = 4;
            // The loader is used on the main thread, and callbacks run from there.
            JalverexUtils.dispatch_on_main_thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader imageLoader = JalverexAPIManager.manager().getNetworkImageLoader();
                    // With Volley's ImageLoader, a max width and height of 0 mean no size limit,
                    // so this asks whether the full-size image for the url is in memory.
                    if (!imageLoader.isCached(attachment.url, 0, 0)) {
                        JalverexAPIManager.manager().getNetworkImageLoader().get(attachment.url, new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                attachment.attachmentStatus = 2;

                                if (JalverexChatStorageManager.this.messageCallbacks != null) {
                                    for (int idx = 0; idx < JalverexChatStorageManager.this.messageCallbacks.size(); idx++) {
                                        JalverexChatMessageCallback cb = (JalverexChatMessageCallback) JalverexChatStorageManager.this.messageCallbacks.get(idx).callback;
                                        if (cb != null) {
                                            cb.onAttachment(attachment);
                                        }
                                    }
                                }

                                if (JalverexCore.manager().messageCallback != null) {
                                    JalverexCore.manager().messageCallback.onAttachment(attachment);
                                }

                                if (completionBlock != null) completionBlock.run();
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                attachment.attachmentStatus = 3;
                                if (JalverexChatStorageManager.this.messageCallbacks != null) {
                                    for (int idx = 0; idx < JalverexChatStorageManager.this.messageCallbacks.size(); idx++) {
                                        JalverexChatMessageCallback cb = (JalverexChatMessageCallback) JalverexChatStorageManager.this.messageCallbacks.get(idx).callback;
                                        if (cb != null) {
                                            cb.onAttachment(attachment);
                                        }
                                    }
                                }

                                if (JalverexCore.manager().messageCallback != null) {
                                    JalverexCore.manager().messageCallback.onAttachment(attachment);
                                }

                                if (completionBlock != null) completionBlock.run();
                            }
                        });
                    } else {
                        // An image already held by the loader skips the request and is reported at
                        // once with status 3.
                        attachment.attachmentStatus = 3;
                        if (JalverexChatStorageManager.this.messageCallbacks != null) {
                            for (int idx = 0; idx < JalverexChatStorageManager.this.messageCallbacks.size(); idx++) {
                                JalverexChatMessageCallback cb = (JalverexChatMessageCallback) JalverexChatStorageManager.this.messageCallbacks.get(idx).callback;
                                if (cb != null) {
                                    cb.onAttachment(attachment);
                                }
                            }
                        }

                        if (JalverexCore.manager().messageCallback != null) {
                            JalverexCore.manager().messageCallback.onAttachment(attachment);
                        }

                        if (completionBlock != null) completionBlock.run();
                    }
                }
            });
        } else {
            // Every other attachment is notified at once without changing its status.
            if (this.messageCallbacks != null) {
                for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                    JalverexChatMessageCallback cb = (JalverexChatMessageCallback) this.messageCallbacks.get(idx).callback;
                    if (cb != null) {
                        cb.onAttachment(attachment);
                    }
                }
            }

            if (JalverexCore.manager().messageCallback != null) {
                JalverexCore.manager().messageCallback.onAttachment(attachment);
            }

            if (completionBlock != null) completionBlock.run();
        }
    }

    /**
     * Simply call the method _updateAttachment to update the attachment in the transcript
     *
     * @param attachment          what to change
     */
    void updateAttachment(final JalverexAttachment attachment, String cid) {
        this._updateAttachment(attachment, cid);
    }

    /**
     * replaces the matching attachment in the messages list and in the cache
     */
    void _updateAttachment(JalverexAttachment attachment, String cid) {
        // search for the attachment
        JalverexAttachment oldAttachment = null;
        // messages must be non-null here; manageAttachment creates it before calling. The newest
        // matching attachment is replaced in both the list and the store, and a miss changes
        // nothing.
        for (int idx = this.messages.size() - 1; idx >= 0; idx--) {
            JalverexChatObject element = this.messages.get(idx);
            if (element instanceof JalverexAttachment) {
                JalverexAttachment currentElem = (JalverexAttachment) element;
                if (currentElem.isSameAttachment(attachment)) {
                    oldAttachment = currentElem;
                    break;
                }
            }
        }
        if (oldAttachment != null) {
            this.update(oldAttachment, attachment, cid, true);
        }
    }

    /**
     * Resets the display list and the replay and notification bookkeeping, then wipes storage.
     * ignoredMessageIds, pendingAcks and conversations are kept.
     */
    public void clearHistory() {
        JalverexLog.VDLog("Clearing storage manager History");
        if (this.messages != null) {
            this.messages.clear();
            this.messages = null;
        }
        if (this.contactIdsInMessages != null) {
            this.contactIdsInMessages.clear();
            this.contactIdsInMessages = null;
        }
        if (this.notifiedMessageIds != null) {
            this.notifiedMessageIds.clear();
            this.notifiedMessageIds = null;
        }
        this.clearStorageCache();
    }

    /**
     * removing the stored chat history
     */
    public void clearStorageCache() {
        JalverexLog.VDLog("StorageManager removing local storage");
        // Storing null under "chatHistory" and nulling both in-memory maps means the next read
        // parses storage again, rebuilding from whatever is stored then.
        JalverexConfigurationManager.manager().saveString(null, "chatHistory", false);
        this.loadedCache = null;
        this.previousTranscripts = null;
    }

    /**
     * notify the composing state to the CallBacks
     *
     * @param composing the composing state
     */
    public void manageComposingState(final boolean composing) {
        // Every capsule gets the event first, then JalverexCore's global callback.
        if (this.messageCallbacks != null) {
            for (int idx = 0; idx < this.messageCallbacks.size(); idx++) {
                JalverexChatMessageCallback cb = (JalverexChatMessageCallback) this.messageCallbacks.get(idx).callback;
                if (cb != null) {
                    cb.onIsTypingEvent(composing);
                }
            }
        }

        if (JalverexCore.manager().messageCallback != null) {
            JalverexCore.manager().messageCallback.onIsTypingEvent(composing);
        }
    }

    // -- store transcript cache

    /**
     * @param cid
     * @return a transcript container to store
     */
    HashMap<String, ArrayList<JalverexChatObject>> updateCacheContainer(ArrayList<JalverexChatObject> transcript, String cid) {
        // The field is read directly, without loading storage; callers that go through
        // getLocalCache first have it loaded. When present, loadedCache itself is changed and
        // returned, not a copy. A null transcript removes cid. A null cid returns a new empty map,
        // so saveToCache(list, null) leaves loadedCache empty and stores "{}".
        HashMap<String, ArrayList<JalverexChatObject>> messagesContainer;
        if (cid != null) {
            messagesContainer = this.loadedCache;
            if (messagesContainer == null) {
                messagesContainer = new HashMap<>();
            }

            if (transcript != null) {
                messagesContainer.put(cid, transcript);
            } else {
                messagesContainer.remove(cid);
            }
        } else {
            messagesContainer = new HashMap<>();
        }
        return messagesContainer;
    }

    void cacheObject(JalverexChatObject object, String cid) {
        // Appends one object to the end of cid's stored transcript unless it is already there,
        // then rewrites the whole store.
        JalverexLog.VELog("cacheObj " + object.elementID + " " + cid);

        ArrayList<JalverexChatObject> newTranscript = this.getLocalCache(cid);
        ArrayList<JalverexChatObject> changedTranscript = new ArrayList<>();

        // check if transcript already has element
        if (isAlreadyThere(newTranscript, object)) {
            JalverexLog.VDLog("cacheObj transcript already here, skipping" + object);
            return;
        }

        if (newTranscript != null) {
            JalverexLog.VDLog("cacheObj current transcript" + newTranscript);
            changedTranscript.addAll(newTranscript);
        }

        // append message
        changedTranscript.add(object);

        // Example: c1 stored with two objects becomes three, and every other key is serialized
        // again alongside it.
        this.saveToCache(changedTranscript, cid);
    }

    void saveToCache(ArrayList<JalverexChatObject> transcript, String cid) {
        if (transcript != null) {
            JalverexLog.VDLog("saveToCache " + cid + " " + transcript.size());
        } else {
            JalverexLog.VDLog("saveToCache " + cid + " null");
        }

        // loadedCache is updated before serializing, so the in-memory map and the file agree on
        // keys.
        this.loadedCache = this.updateCacheContainer(transcript, cid);

        // store on file
        JSONObject newTranscript = new JSONObject();
        // The loop walks a copy of the map, so changes to loadedCache made during serialization do
        // not affect the keys iterated.
        HashMap<String, ArrayList<JalverexChatObject>> messagesContainer = new HashMap<>(this.loadedCache);
        for (String conversationOrCid : messagesContainer.keySet()) {
            JSONArray messages = getJsonArrayFromMessages(messagesContainer, conversationOrCid);
            // A key whose array is null is left out. Attachments without status 3 are dropped from
            // the file but remain in loadedCache.
            if (messages != null) {
                JalverexUtils.putJSONArray(newTranscript, conversationOrCid, messages);
            }
        }

        String newTranscriptString = newTranscript.toString();

        // Each save clears "chatHistory" and then writes the full new string, so the whole stored
        // value is replaced every time.
        JalverexConfigurationManager.manager().saveString(null, "chatHistory", false);
        // TODO store only the necessary elements not the complete transcript
        JalverexConfigurationManager.manager().saveString(newTranscriptString, "chatHistory", false);

        JalverexLog.VDLog("saveToCache done " + newTranscriptString.length());
    }

    void removeCache(String cid) {
        // A null transcript makes updateCacheContainer remove cid, and the rest is written back.
        this.saveToCache(null, cid);
    }

    /**
     * Replaces the newest stored element whose id matches oldObject's, ignoring case, with the new
     * object, then saves. A missing old object or a miss leaves storage untouched.
     */
    void replaceObjectInCache(JalverexChatObject oldObject, JalverexChatObject object, String cid) {
        if (oldObject == null) {
            return;
        }

        ArrayList<JalverexChatObject> newTranscript = this.getLocalCache(cid);
        ArrayList<JalverexChatObject> changedTranscript = new ArrayList<>();
        if (newTranscript != null) {
            changedTranscript.addAll(newTranscript);
        }

        // replace it in the transcript
        // we scan it from the bottom
        int foundIdx = -1;
        for (int idx = changedTranscript.size() - 1; idx >= 0; idx--) {
            JalverexChatObject aMessage = changedTranscript.get(idx);
            if (aMessage.elementID.equalsIgnoreCase(oldObject.elementID)) {
                foundIdx = idx;

                // A stored bot message stays in place and only gains the old object's missing
                // acks. Example: stored with ack A, old object holding A and B: B is added and the
                // stored object is saved again.
                if (aMessage instanceof JalverexBotMessage) {
                    // the bot message keeps its cached object, merging the acks of the old one
                    if (oldObject.acks != null) {
                        for (JalverexChatAck ack : oldObject.acks) {
                            if ((aMessage.acks == null || aMessage.acks.contains(ack) == false)) {
                                aMessage.addAck(ack);
                            }
                        }
                    }
                    object = aMessage;
                }
                break;
            }
        }

        if (foundIdx >= 0) {
            changedTranscript.set(foundIdx, object);
            this.saveToCache(changedTranscript, cid);
        }
    }

    /**
     * A missing map or a missing entry rebuilds every previous transcript from loadedCache. If the
     * id is still absent and equals the current contact's id, ignoring case, an empty transcript
     * with both ids is held in memory only. Otherwise the result is null.
     */
    public JalverexContactTranscript getPreviousTranscript(String contactID, String conversationID) {
        if ((this.previousTranscripts == null) || (this.previousTranscripts.get(contactID) == null)) {
            loadPreviousTranscripts();
        }
        if (this.previousTranscripts.get(contactID) == null && Jalverex.getContact() != null && Jalverex.getContact().contactID.equalsIgnoreCase(contactID)) {
            JalverexContactTranscript aTranscript = new JalverexContactTranscript();
            aTranscript.contactID = contactID;
            aTranscript.conversationID = conversationID;
            this.previousTranscripts.put(contactID, aTranscript);
            JalverexLog.VDLog("getPreviousTranscript created new" + this.previousTranscripts.get(contactID));
        }

        JalverexLog.VDLog("getPreviousTranscript " + this.previousTranscripts.get(contactID));
        JalverexContactTranscript transcript = this.previousTranscripts.get(contactID);
        return transcript;
    }

    void loadPreviousTranscripts() {
        JalverexLog.VDLog("loadPreviousTranscript called");
        // A new map every call; each non-null stored transcript becomes one entry whose contactID
        // is its key, with conversationID left as transcriptFromObjectArray set it.
        this.previousTranscripts = new HashMap<>();

        HashMap<String, ArrayList<JalverexChatObject>> messagesContainer = getLocalCacheForTranscripts();
        if (messagesContainer != null) {
            for (String key : messagesContainer.keySet()) {
                ArrayList<JalverexChatObject> transcript = messagesContainer.get(key);
                if (transcript != null) {
                    JalverexContactTranscript aTranscript = JalverexContactTranscript.transcriptFromObjectArray(transcript);
                    aTranscript.contactID = key;
                    this.previousTranscripts.put(key, aTranscript);
                }
            }
        }
    }

    public void setPreviousTranscript(String contactID, JalverexContactTranscript transcript) {
        // Null arguments are ignored.
        if (contactID == null || transcript == null) {
            return;
        }

        // load the previous transcripts first
        if (this.previousTranscripts == null) {
            // Loading first means the store step below writes back every known transcript, not
            // just this one.
            loadPreviousTranscripts();
        }

        // exists is true when no transcript was held for contactID yet. Every previous transcript
        // is written back to storage, whether the entry is new or replaced.
        boolean exists = (this.previousTranscripts.get(contactID) == null) ? true : false;

        // An existing entry for the id is replaced.
        this.previousTranscripts.put(contactID, transcript);

        storePreviousTranscripts();
    }

    /**
     * Calls saveToCache once per key, and each call rewrites the whole store, so n transcripts
     * cause n full writes. A transcript whose getMessages() returns null has its key removed.
     */
    void storePreviousTranscripts() {
        if (this.previousTranscripts == null) {
            return;
        }
        for (String key : this.previousTranscripts.keySet()) {
            JalverexContactTranscript transcript = this.previousTranscripts.get(key);
            if (transcript != null) {
                this.saveToCache(transcript.getMessages(), key);
            }
        }
    }

    /**
     * Receives a copy of the displayed list, so changes to it do not affect the stored list.
     */
    public interface JalverexHistoryLoadedCallback {
        void onHistoryLoaded(ArrayList<JalverexChatObject> history);
    }

    /**
     * Each event reaches every registered capsule first and then JalverexCore's messageCallback.
     */
    public interface JalverexChatMessageCallback {

        /**
         * Receives incoming messages. For a bot message, capsules get its body and content parts
         * while the global observer gets the bot message itself.
         */
        public void onNewMessage(JalverexMessage message);

        /**
         * Called instead of onNewMessage when the message is outgoing.
         */
        public void onSendMessage(JalverexMessage message);

        /**
         * Called for each presence not already displayed, for any contact, and whatever its type.
         */
        public void onNewPresence(JalverexPresence presence);

        /**
         * Receives the composing flag passed to manageComposingState unchanged.
         */
        public void onIsTypingEvent(boolean isTyping);

        /**
         * Called for new and known attachments. For a type 1 attachment with status 3, the call
         * comes only after the image loader answers, with status 3 or 2.
         */
        public void onAttachment(JalverexAttachment attachment);

        /**
         * Called only once the acked message is found among the displayed elements. A queued ack
         * is reported when its message is later handled by manageMessage.
         */
        public void onAckReceived(JalverexChatAck ack);

    }

}
