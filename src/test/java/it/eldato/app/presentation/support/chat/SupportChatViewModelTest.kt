/*
 * Drives SupportChatViewModel with the messages a chat web page would post, through a fake
 * SupportChatInteractor that maps each message type to one action. Each message goes in through
 * onJSPostMessageReceived, and the main looper is then idled so that the view model's posted work
 * finishes before the asserts run. The tests read back the chat status, the unread count, the URL
 * to load and the scripts the view model sends to the WebView. openChat has to come first, because
 * it sets the foreground status and the category that later messages depend on.
 */
package it.eldato.app.presentation.support.chat

import android.app.Application
import android.os.Looper
import it.eldato.app.business.support.chat.SupportChatInteractor
import it.eldato.app.entity.support.chat.ChatPostMessageAction
import it.eldato.app.entity.support.chat.ChatPostMessagePayload
import it.eldato.app.presentation.support.chat.SupportChatViewModel.Status
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web chat: the page's messages open, minimize and close it, and unread agent messages are
 * counted only while it is minimized.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportChatViewModelTest {

    /** Answers as the chat repository does: one action per message type. */
    private class PageMessages : SupportChatInteractor {
        /**
         * extraBufferCapacity = 1 lets tryEmit succeed even when no collector is waiting, and the
         * close test relies on this when it emits from outside the view model.
         */
        override val actionCloseChat = MutableSharedFlow<ChatPostMessageAction.Close>(extraBufferCapacity = 1)

        /**
         * Any type that is not listed, CLOSE-CHAT included, maps to Close. The Initialize payload
         * embeds the message's categoryName, which is how the category given to openChat reaches
         * the init script.
         */
        override suspend fun analyzePostMessage(payload: ChatPostMessagePayload): Result<ChatPostMessageAction> =
            Result.success(
                when (payload.type) {
                    "IFRAME-READY" -> ChatPostMessageAction.Initialize("INIT-DATA", "{\"reason\":\"${payload.categoryName}\"}")
                    "MINIMIZE-CHAT" -> ChatPostMessageAction.Minimize
                    "NEW-MESSAGE" -> ChatPostMessageAction.NewAgentMessage
                    else -> ChatPostMessageAction.Close
                }
            )
    }

    private val messages = PageMessages()
    /**
     * Lazy, so the view model is built on its first use inside a test, after Robolectric has set
     * up the application.
     */
    private val viewModel by lazy { SupportChatViewModel(RuntimeEnvironment.getApplication(), messages) }

    private fun pageSends(type: String) {
        viewModel.onJSPostMessageReceived(type, null)
        // Idling runs everything the view model posted to the main looper, so the asserts see its
        // settled state and not a state still in progress.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the page minimizes and closes the chat and agent messages count only while minimized`() {
        // Observed before the chat is opened, so that the URL it carries can be read back below.
        viewModel.actionLoadUrl.observeForever { }
        viewModel.openChat(SupportChatViewModel.NavArgs.Open("http://127.0.0.1/web/support_chat_url", "Bollette"))
        assertEquals(Status.FOREGROUND, viewModel.status.value)
        assertEquals("http://127.0.0.1/web/support_chat_url", viewModel.actionLoadUrl.value)

        // While the chat is in the foreground, an agent message leaves the count at zero.
        pageSends("NEW-MESSAGE")
        assertEquals(0, viewModel.unreadMessagesCount.value)
        pageSends("MINIMIZE-CHAT")
        pageSends("NEW-MESSAGE")
        pageSends("NEW-MESSAGE")
        assertEquals(Status.BACKGROUND, viewModel.status.value)
        assertEquals(2, viewModel.unreadMessagesCount.value)

        // Resuming brings the chat back to the foreground and resets the count that built up while
        // it was minimized.
        viewModel.resumeChat()
        assertEquals(Status.FOREGROUND, viewModel.status.value)
        assertEquals(0, viewModel.unreadMessagesCount.value)

        pageSends("CLOSE-CHAT")
        assertEquals(Status.UNACTIVE, viewModel.status.value)

        // Once the chat is closed, neither resuming it nor a Close sent on the interactor's flow
        // may move the status away from UNACTIVE.
        viewModel.resumeChat()
        messages.actionCloseChat.tryEmit(ChatPostMessageAction.Close)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.UNACTIVE, viewModel.status.value)
    }

    @Test
    fun `the page's ready message is answered with the init data of the chat's category`() {
        val scripts = mutableListOf<String>()
        // Collects every script the view model sends to the page; the ready message must produce
        // exactly one.
        viewModel.onSendJSCommandToWebView.observeForever { scripts += it.script }
        viewModel.openChat(SupportChatViewModel.NavArgs.Open("http://127.0.0.1/web/support_chat_url", "Bollette"))

        pageSends("IFRAME-READY")

        assertEquals(1, scripts.size)
        // The single script is expected to post a message of type INIT-DATA and to carry the
        // category that was passed to openChat.
        assertTrue(scripts.single(), scripts.single().startsWith("window.postMessage("))
        assertTrue(scripts.single(), "\"type\":\"INIT-DATA\"" in scripts.single())
        assertTrue(scripts.single(), "Bollette" in scripts.single())
    }
}
