/*
 * Turns messages posted by the embedded support chat page into typed chat actions, and builds the
 * JSON init data the page asks for. analyzePostMessage dispatches on the payload's type string.
 * The ready message reads the account and, for clients, the selected profile's detail, then
 * serializes a ChatInitDataDto. Separately, a logout subscription made at construction emits Close
 * on actionCloseChat through the injected main scope, so collectors can shut the chat. Failures in
 * the ready path come back as a failed Result rather than a thrown exception.
 */
package it.eldato.app.data.repository.support.chat

import it.eldato.app.data.coroutines.AppLifecycle
import it.eldato.app.data.coroutines.AppCoroutineScopeDispatcherMain
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.flow.collectOnCreated
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.dto.support.chat.ChatInitDataDto
import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.dataaccess.repository.support.chat.SupportChatRepository
import it.eldato.app.entity.account.Account.Guest
import it.eldato.app.entity.account.Account.Registered
import it.eldato.app.entity.account.AccountType.Client
import it.eldato.app.entity.account.AccountType.Prospect
import it.eldato.app.entity.support.chat.ChatOpeningPayload
import it.eldato.app.entity.support.chat.ChatPostMessageAction
import it.eldato.app.entity.support.chat.ChatPostMessageAction.Close
import it.eldato.app.entity.support.chat.ChatPostMessageAction.Initialize
import it.eldato.app.entity.support.chat.ChatPostMessageAction.Minimize
import it.eldato.app.entity.support.chat.ChatPostMessageAction.NewAgentMessage
import it.eldato.app.entity.support.chat.ChatPostMessagePayload
import it.eldato.app.entity.support.chat.UnhandledChatPostMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SupportChatRepositoryImpl @Inject constructor(
    @AppCoroutineScopeDispatcherMain private val coroutineScope: CoroutineScope,
    @AppLifecycle private val appLifecycle: Lifecycle,
    private val profileRepository: ProfileRepository,
    private val accountRepository: AccountRepository,
    private val supportUtilsRepository: SupportUtilsRepository,
    private val jsonParser: JsonParser,
    logoutRepository: LogoutRepository
) : SupportChatRepository, BaseRepository {

    init {
        // Subscribes once per instance. Collection is bound to appLifecycle through
        // collectOnCreated, so resets only fire while that lifecycle permits collection.
        logoutRepository.subscribeOnLogout()
    }

    /**
     * Created with default settings, so there is no replay: a Close emitted while nobody collects
     * is not seen by later collectors.
     */
    override val actionCloseChat: MutableSharedFlow<Close> = MutableSharedFlow()

    override fun resetState() {
        // Launched in the injected scope so the non-suspending caller, such as the logout handler,
        // is not held while emit runs.
        coroutineScope.launch {
            actionCloseChat.emit(Close)
        }
    }

    override suspend fun analyzePostMessage(payload: ChatPostMessagePayload): Result<ChatPostMessageAction> {
        // Every throw inside the block becomes a failed Result, including the one for an unknown
        // type, and is logged before being returned.
        return runCatching {
            Timber.d("analyzePostMessage: $payload")
            when (payload.type) {
                // getOrThrow rethrows the inner failure so this outer runCatching captures and
                // logs it.
                RECEIVE_POST_MSG_IFRAME_READY -> onChatReady(payload).getOrThrow()
                RECEIVE_POST_MSG_CLOSE_CHAT -> onCloseChat()
                RECEIVE_POST_MSG_MINIMIZE_CHAT -> onMinimizeChat()
                // Any other type string, for example an empty one, falls to the else branch and
                // throws UnhandledChatPostMessage.
                RECEIVE_POST_MSG_NEW_AGENT_MESSAGE -> onNewAgentMessageReceived()
                else -> throw UnhandledChatPostMessage("payload: $payload")
            }
        }.onFailure {
            Timber.e("analyzePostMessage failed: $it")
        }
    }

    private suspend fun buildChatInitData(payload: ChatOpeningPayload): Result<Initialize> {
        return runCatching {
            val chatInitDataDto = buildChatInitDataDto(payload)
            // The adapter is rebuilt on each call, and the DTO is serialized to a JSON string.
            val json = jsonParser.buildAdapter(ChatInitDataDto::class.java).toJson(chatInitDataDto)
            // Pairs the outgoing INIT-DATA type with the JSON, for sending back to the page.
            Initialize(SEND_POST_MSG_INIT_DATA, json)
        }
    }

    private suspend fun buildChatInitDataDto(payload: ChatOpeningPayload): ChatInitDataDto {
        // A Guest account throws IllegalAccessException, which reaches the caller as a failed
        // Result.
        return when (val account = accountRepository.getAccount().getOrThrow()) {
            is Guest -> throw IllegalAccessException("Guest account cannot open chat")
            is Registered -> when (account.accountType) {
                is Client -> buildChatInitDataDtoForClient(account, payload)
                is Prospect -> ChatInitDataDto.buildForProspect(account, payload)
            }
        }
    }

    private suspend fun buildChatInitDataDtoForClient(
        account: Registered,
        payload: ChatOpeningPayload,
    ): ChatInitDataDto {
        // The !! throws if no profile is selected. That error, like a failed lookup, propagates up
        // to analyzePostMessage's runCatching.
        val profileCode = supportUtilsRepository.getSelectedProfile().getOrThrow()!!.id
        val profile = profileRepository.getProfileDetail(profileCode).getOrThrow()
        return ChatInitDataDto.buildForClient(account, profile, payload)
    }

    private suspend fun onChatReady(payload: ChatPostMessagePayload): Result<Initialize> = runCatching {
        // Only the category name is carried over from the incoming payload.
        val openingPayload = ChatOpeningPayload(payload.categoryName)
        buildChatInitData(openingPayload).getOrThrow()
    }

    private fun onMinimizeChat(): Minimize {
        return Minimize
    }

    private fun onCloseChat(): Close {
        return Close
    }

    private fun onNewAgentMessageReceived(): NewAgentMessage {
        return NewAgentMessage
    }

    private fun LogoutRepository.subscribeOnLogout() {
        onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    companion object {
        /**
         * Incoming types are matched by exact, case-sensitive string equality in
         * analyzePostMessage.
         */
        private const val RECEIVE_POST_MSG_IFRAME_READY = "IFRAME-READY"
        private const val RECEIVE_POST_MSG_CLOSE_CHAT = "CLOSE-CHAT"
        private const val RECEIVE_POST_MSG_MINIMIZE_CHAT = "MINIMIZE-CHAT"
        private const val RECEIVE_POST_MSG_NEW_AGENT_MESSAGE = "NEW-MESSAGE"
        private const val SEND_POST_MSG_INIT_DATA = "INIT-DATA"
    }
}
