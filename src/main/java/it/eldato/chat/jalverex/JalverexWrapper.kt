/*
 * Wraps the Jalverex chat SDK and turns its callbacks into Kotlin flows and suspend results.
 * initialize sets SDK options and localizations, registers the agent-data callback, starts the SDK
 * with the account and service ids, and publishes whether the start succeeded on isChatLoaded. The
 * agent-data callback keeps both hasAgentAvailable and isAgentAvailable current. openChat then
 * checks that flag, either re-shows an existing contact or creates a new one through a callback
 * bridged into a coroutine, and reports the outcome on isChatOpeningSuccess. Closing the chat view
 * reports on chatTerminatedByUser, and storeSurvey bridges the survey callback the same way.
 */
package it.eldato.chat.jalverex

import android.app.Activity

import com.jalverex.sdk.Jalverex
import com.jalverex.sdk.JalverexContact
import com.jalverex.sdk.model.JalverexConversation
import com.jalverex.sdk.model.JalverexCustomAction
import com.jalverex.sdk.model.JalverexLocalization
import com.jalverex.sdk.model.chat.JalverexChatAck
import com.jalverex.sdk.model.chat.JalverexMessage
import com.jalverex.sdk.model.chat.JalverexPresence
import com.jalverex.sdk.model.datacollection.JalverexDataCollection

import it.eldato.app.chat.R
import it.eldato.app.entity.support.chat.ChatFinishedData
import it.eldato.app.entity.support.chat.ChatInitializationData
import it.eldato.app.entity.support.chat.ChatOpeningData
import it.eldato.app.entity.support.chat.ChatSurveyPayload

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import timber.log.Timber

/**
 * Jalverex called with activity context defined by client
 */
class JalverexWrapper {
    private val _isAgentAvailable = MutableStateFlow(false)
    private val _isChatLoaded = MutableStateFlow(false)
    /**
     * Replay of one lets a collector that subscribes after the emission still receive the latest
     * opening or termination result.
     */
    private val _chatOpeningSuccess = MutableSharedFlow<Boolean>(replay = 1)
    private val _chatTerminatedByUser = MutableSharedFlow<Result<ChatFinishedData>>(replay = 1)

    //Flow
    val isAgentAvailable: StateFlow<Boolean> = _isAgentAvailable
    val isChatLoaded: StateFlow<Boolean> = _isChatLoaded
    /**
     * Each delivered value clears the replay cache, so a later collector does not get the same
     * stale result again. With several collectors, whichever receives it first clears it.
     */
    val isChatOpeningSuccess = _chatOpeningSuccess
        .onEach { _chatOpeningSuccess.resetReplayCache() }
    val chatTerminatedByUser = _chatTerminatedByUser
        .onEach { _chatTerminatedByUser.resetReplayCache() }

    //Flags
    var hasAgentAvailable: Boolean = false
        private set

    /**
     * Builds the callback to listen to net connection state during chat
     */
    private val connectionStateCallback = object : JalverexContact.JalverexContactConnectionStateCallbacks {
        override fun onDisconnecting() {
            logI("connectionStateCallback: onDisconnecting")
        }

        override fun onDisconnected(code: Int, reason: String) {
            logI("connectionStateCallback: onDisconnected")
        }

        override fun onConnectionDidFailAuthentication() {
            logI("connectionStateCallback: onConnectionDidFailAuthentication")
        }

        override fun onConnecting() {
            logI("connectionStateCallback: onConnecting")
        }

        override fun onConnected() {
            logI("connectionStateCallback: onConnected")
        }

        override fun onAuthenticated() {
            logI("connectionStateCallback: onAuthenticated")
        }
    }

    //Jalverex Callbacks
    /**
     * Callbacks for Jalverex Contact events
     */
    private val jalverexContactEventCallback = object : JalverexContact.JalverexContactEventCallbacks {
        // The contactId is passed on unchanged; a null id becomes a failure on
        // chatTerminatedByUser rather than being dropped.
        override fun onUserDidTerminatedChatView(contactId: String?) {
            logI("jalverexContactEventCallback: onUserDidTerminatedChatView")

            // User is closing chat view with close button
            emitChatTerminatedResult(contactId = contactId)
        }

        override fun onChatViewMinimized() {
            logI("jalverexContactEventCallback onChatViewMinimized")
        }

        override fun onAgentPresence(presence: JalverexPresence) {
            logI("jalverexContactEventCallback onAgentPresence")
        }

        override fun onMessageReceived(message: JalverexMessage) {
            logI("jalverexContactEventCallback: onMessageReceived")
        }

        override fun onChatAckReceived(ack: JalverexChatAck) {
            logI("jalverexContactEventCallback: onChatAckReceived")
        }

        override fun onMessageSent(message: JalverexMessage) {
            logI("jalverexContactEventCallback: onMessageSent")
        }

        override fun onChatAckSent(ack: JalverexChatAck) {
            logI("jalverexContactEventCallback: onChatAckSent")
        }

        override fun onCustomActionSent(action: JalverexCustomAction) {
            logI("jalverexContactEventCallback: onCustomActionSent")
        }

        override fun onAgentTyping(isTyping: Boolean) {
            logI("jalverexContactEventCallback: onAgentTyping")
        }

        override fun onCloseFromOtherPeer(closeReason: String) {
            logI("jalverexContactEventCallback: onCloseFromOtherPeer")
        }

        override fun onTerminate(terminateReason: String) {
            logI("jalverexContactEventCallback: onTerminate")
        }

        override fun onTransferred(transferredType: String, transferredTo: String) {
            logI("jalverexContactEventCallback: onTransferred")
        }

        override fun onScreenshotSessionChanged(activated: Boolean) {
            logI("jalverexContactEventCallback: onScreenshotSessionChanged")
        }
    }

    //Sets
    /**
     * Call the jalverex sdk lib
     */
    fun initialize(
        activity: Activity,
        data: ChatInitializationData
    ) {
        // Resets to false first, so a repeated initialize shows the chat as not loaded until the
        // new start result is known.
        _isChatLoaded.tryEmit(false)

        Jalverex.setDeveloperMode(data.isDeveloperMode)
        Jalverex.setBlockSideButton(true)

        Jalverex.setChatViewHeaderImage(R.drawable.logo_chat)

        // Localizations and the agent-data callback are set before Jalverex.start, while contact
        // event callbacks are registered on the manager after it.
        setLocalization()
        setCallback()
        val result = Jalverex.start(activity, data.accountId, data.serviceId)

        Jalverex.manager().setContactEventCallbacks(jalverexContactEventCallback)

        // The Boolean returned by Jalverex.start becomes the final loaded state.
        _isChatLoaded.tryEmit(result)
    }

    //Private

    /**
     * Set localization keys to translate string
     */
    private fun setLocalization() {
        // Italian and English entries are registered for the same two keys.
        val jalverexLocalization = JalverexLocalization("it").apply {
            setTranslatedString("agent", "")
            setTranslatedString("agent_online", "")
        }
        Jalverex.addLocalization(jalverexLocalization)

        val jalverexLocalizationEn = JalverexLocalization("en").apply {
            setTranslatedString("agent", "")
            setTranslatedString("agent_online", "")
        }
        Jalverex.addLocalization(jalverexLocalizationEn)
    }

    private fun setCallback() {
        Jalverex.manager().setCallbacks(object : Jalverex.JalverexCallbacks {
            override fun onNewAgentData(
                availability: Boolean,
                numberOfChats: Int,
                agentsAndGroups: JSONObject?
            ) {
                // numberOfChats is only logged and agentsAndGroups is ignored; only availability
                // drives state.
                logI("onNewAgentData Agent availability: $availability - chats number: $numberOfChats")
                // The field and the flow are updated together, so synchronous readers and
                // collectors see the same value.
                hasAgentAvailable = availability
                _isAgentAvailable.tryEmit(availability)
            }

            override fun onPersistence(
                p0: JalverexConversation?,
                p1: JalverexContact?,
                p2: Boolean
            ) {
                // Persistence events are only logged.
                logI("onPersistence")
            }
        })
    }

    /**
     * Open the Chat.
     * It depends on agent availability
     */
    suspend fun openChat(chatData: ChatOpeningData): Result<Unit> = runCatching {
        // Throws ChatNoAgentAvailableException when the check fails; runCatching turns it into a
        // failure, so the later steps are skipped and nothing is emitted on isChatOpeningSuccess.
        tryLookAvailableAgent(chatData = chatData)

        val contact = Jalverex.getContact()
        if (contact != null) {
            logI("Contact already exists, show chat view")
            //Show existing chat
            contact.showView(true)
            // Returns from openChat itself, not just the lambda, because runCatching is inline.
            // The rest of the chain is skipped, so reusing a contact emits nothing on
            // isChatOpeningSuccess.
            return Result.success(Unit)
        }
    }
        .mapCatching { executeChatOpeningMain(chatData = chatData) }
        .onSuccess { result -> _chatOpeningSuccess.tryEmit(result.isSuccess) }
        .mapCatching { it.getOrThrow() }

    @Throws(ChatNoAgentAvailableException::class)
    private fun tryLookAvailableAgent(chatData: ChatOpeningData) {
        // canStartChat decides from the cached availability; the profile segment only appears in
        // the log and the exception message.
        if (chatData.canStartChat(agentAvailable = hasAgentAvailable)
                .not()
        ) {
            Timber.w(
                "[JALVEREX] Chat not available " +
                        "(agent available: $hasAgentAvailable, segment: ${chatData.profileSegment.value})"
            )
            throw ChatNoAgentAvailableException(
                "Chat not available " +
                        "(agent available: $hasAgentAvailable, segment: ${chatData.profileSegment.value})"
            )
        }
    }

    /**
     * Suspends until the SDK creation callback fires. The result is resumed as a value, so
     * creation failures come back inside the Result instead of being thrown here.
     */
    private suspend fun executeChatOpeningMain(chatData: ChatOpeningData): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            executeChatOpening(chatData.toJalverexDataCollection()) { result ->
                continuation.resumeWith(Result.success(result))
            }
        }

    /**
     * Jalverex sdk function to open the Chat
     */
    private fun executeChatOpening(
        jalverexBundle: JalverexDataCollection,
        onCompleted: (Result<Unit>) -> Unit
    ) {
        // Each creation attempt makes a new callback object, and every path through it calls
        // onCompleted exactly once.
        Jalverex.createChat(jalverexBundle, object : Jalverex.JalverexContactCreationCallback {
            /**
             * Called from Jalverex sdk the successful chat creation
             */
            override fun onCreationSuccess(contact: JalverexContact?) {
                // New contact is set and ready to be used
                if (contact == null) {
                    // A success callback without a contact is treated as a creation failure.
                    Timber.e("[JALVEREX] Chat open is a failure because contact is not available")
                    onCompleted(
                        Result.failure(
                            ChatCreationFailureException(
                                "Chat open is a failure because contact is not available"
                            )
                        )
                    )
                    return
                }

                // The contact is connected, shown and given the connection callbacks before
                // completion is reported, so openChat only returns success once the view has been
                // requested.
                contact.connect()
                contact.showView(true)
                contact.setConnectionStateCallbacks(connectionStateCallback)
                onCompleted(Result.success(Unit))
            }

            /**
             * Called from Jalverex sdk the failure chat creation
             */
            override fun onCreationFailure() {
                Timber.e("[JALVEREX] Chat open is a failure")
                // Reaches openChat as an inner failure: isChatOpeningSuccess gets false, then
                // getOrThrow makes openChat return this exception as its failure.
                onCompleted(Result.failure(ChatCreationFailureException("Chat open failure")))
            }
        })
    }

    /**
     * Jalverex sdk function to store the user's service evaluation
     */
    suspend fun storeSurvey(payload: ChatSurveyPayload): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            Jalverex.storeSurvey(
                payload.chatData.contactId,
                payload.toJalverexDataCollection(),
                Jalverex.JalverexSurveyCallback { contactId, success ->
                    if (contactId != null && success) {
                        // Success needs both a non-null contactId and success true. For example, a
                        // callback of (null, true) takes the failure branch.
                        continuation.resumeWith(Result.success(Result.success(Unit)))
                    } else {
                        // The failure is wrapped in a successful resume, so storeSurvey returns it
                        // as a value and never throws it.
                        continuation.resumeWith(
                            Result.success(
                                Result.failure(
                                    Exception("Store survey failure. contact: $contactId success: $success")
                                )
                            )
                        )
                    }
                }
            )
        }

    /**
     * A null contactId fails here and that failure is emitted on chatTerminatedByUser. The
     * returned Result is not used by the caller.
     */
    private fun emitChatTerminatedResult(contactId: String?) = runCatching {
        // A null id throws here, which sends the chain to onFailure.
        contactId
            ?: throw Exception("Finished chat data incomplete: contactId=$contactId")
    }.mapCatching {
        // Maps to the Boolean returned by tryEmit. That Boolean is lost because callers ignore the
        // Result.
        _chatTerminatedByUser.tryEmit(
            value = Result.success(
                ChatFinishedData(
                    contactId = it
                )
            )
        )
    }.onFailure { _chatTerminatedByUser.tryEmit(value = Result.failure(it)) }

    //Logs
    private fun logI(message: String) {
        // IS_LOG_ENABLED is false, so every logI call does nothing, while the direct Timber.w and
        // Timber.e calls always log.
        if (IS_LOG_ENABLED) {
            Timber.i(message)
        }
    }

    companion object {
        private const val IS_LOG_ENABLED = false
    }

}
