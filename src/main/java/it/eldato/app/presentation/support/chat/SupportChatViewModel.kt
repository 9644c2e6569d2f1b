/*
 * Keeps the web chat's lifecycle state and relays between the chat page and the app. openChat sets
 * the title and emits the URL to load; messages posted by the page are analyzed by
 * SupportChatInteractor and turned into actions that minimize, close, count unread agent messages
 * or answer the page with a window.postMessage script. The status moves between FOREGROUND,
 * BACKGROUND and UNACTIVE through openChat, resumeChat, minimizeChat and closeChat, and the unread
 * counter is reset on open, resume and close. A close signal from the interactor, collected for
 * the life of the view model, also closes the chat.
 */
package it.eldato.app.presentation.support.chat

import android.app.Application
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.FileDownloadManager
import it.eldato.app.R
import it.eldato.app.business.support.chat.SupportChatInteractor
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.support.chat.ChatPostMessageAction
import it.eldato.app.entity.support.chat.ChatPostMessagePayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Activity-scoped state of the web chat: the chat page runs in SupportChatFragment's WebView and
 * talks to the app through SupportChatJSBridge; the support fab of MainActivity shows it again.
 */
class SupportChatViewModel @Inject constructor(
    appContext: Application,
    private val supportChatInteractor: SupportChatInteractor,
) : HeraBaseViewModel(appContext) {

    /**
     * Open is the only variant; it carries the page URL and the title later sent with every
     * analyzed message.
     */
    sealed interface NavArgs : Parcelable {
        @Parcelize
        data class Open(val chatUrl: String, val chatTitle: String) : NavArgs
    }

    /**
     * FOREGROUND shows the chat, BACKGROUND keeps it open behind the fab, UNACTIVE closes it.
     */
    enum class Status { FOREGROUND, BACKGROUND, UNACTIVE }

    /**
     * A JavaScript statement the WebView evaluates on the chat page.
     */
    data class JSCommand(val script: String)

    /**
     * Attached to every analyzed post message; it stays empty if the page posts before any
     * openChat.
     */
    private var chatTitle: String = ""

    /**
     * Starts UNACTIVE, so nothing is shown until openChat.
     */
    private val _status = MutableLiveData(Status.UNACTIVE)
    val status: LiveData<Status> = _status

    private val _unreadMessagesCount = MutableLiveData(0)
    val unreadMessagesCount: LiveData<Int> = _unreadMessagesCount

    /**
     * Only openChat emits a URL; resumeChat emits none.
     */
    private val _actionLoadUrl = MutableSingleLiveEvent<String>()
    val actionLoadUrl: LiveData<String> = _actionLoadUrl

    private val _onSendJSCommandToWebView = MutableSingleLiveEvent<JSCommand>()
    val onSendJSCommandToWebView: LiveData<JSCommand> = _onSendJSCommandToWebView

    init {
        // A logout closes an open chat.
        viewModelScope.launch {
            supportChatInteractor.actionCloseChat.collect { closeChat() }
        }
    }

    /**
     * The counter is cleared before the URL and status are emitted, so observers of FOREGROUND
     * already see zero unread messages.
     */
    fun openChat(navArgs: NavArgs.Open) {
        chatTitle = navArgs.chatTitle
        _unreadMessagesCount.value = 0
        _actionLoadUrl.value = navArgs.chatUrl
        _status.value = Status.FOREGROUND
    }

    fun resumeChat() {
        _unreadMessagesCount.value = 0
        _status.value = Status.FOREGROUND
    }

    fun minimizeChat() {
        _status.value = Status.BACKGROUND
    }

    fun closeChat() {
        _unreadMessagesCount.value = 0
        _status.value = Status.UNACTIVE
    }

    /**
     * Called by the JS bridge, off the main thread; the message is handled on the main thread.
     */
    fun onJSPostMessageReceived(type: String, data: String?) {
        // A failed analysis is dropped: no action runs and no error message is emitted.
        viewModelScope.launch {
            supportChatInteractor
                .analyzePostMessage(ChatPostMessagePayload(type, data, chatTitle))
                .onSuccess { onPostMessageAction(it) }
        }
    }

    /**
     * guessFileName derives the name from the URL, content disposition and MIME type; the
     * WebView's user agent becomes the User-Agent header of the download. The success message is
     * emitted right after the request is handed to startDownload, before any file arrives.
     */
    fun onDownloadStarted(url: String, contentDisposition: String?, mimetype: String?, userAgent: String) {
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val request = FileDownloadManager.buildDownloadRequest(
            getString(R.string.support_chat_downloading_notification_title),
            filename,
            FileDownloadData(url, mapOf("User-Agent" to userAgent), filename)
        )
        FileDownloadManager.startDownload(getApplication(), request)
        emitSuccessMessage(R.string.support_chat_download_started)
    }

    private fun onPostMessageAction(action: ChatPostMessageAction) {
        // Initialize is the only action that writes back to the page; the others change status or
        // the counter.
        when (action) {
            is ChatPostMessageAction.Initialize -> sendPostMessage(action.type, action.payload)
            ChatPostMessageAction.Minimize -> minimizeChat()
            ChatPostMessageAction.Close -> closeChat()
            ChatPostMessageAction.NewAgentMessage -> onNewAgentMessage()
        }
    }

    /**
     * Only messages arriving while the chat is minimized count as unread.
     */
    private fun onNewAgentMessage() {
        // In FOREGROUND or UNACTIVE the counter is left as is; two agent messages while minimized
        // take it from 0 to 2.
        if (_status.value == Status.BACKGROUND) {
            _unreadMessagesCount.value = (_unreadMessagesCount.value ?: 0) + 1
        }
    }

    /**
     * JSONObject escapes type and payload, and its text is inserted as an object literal: type
     * init with payload x gives window.postMessage({"type":"init","payload":"x"}, '*');
     */
    private fun sendPostMessage(type: String, payload: String) {
        val message = JSONObject().put("type", type).put("payload", payload)
        _onSendJSCommandToWebView.value = JSCommand("window.postMessage($message, '*');")
    }
}
