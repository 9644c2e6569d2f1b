/*
 * Shows the support chat as a page inside the WebView from HeraWebViewFragment and connects it to
 * an activity-scoped SupportChatViewModel. Messages the page posts through SupportChatJSBridge go
 * to the view model. The view model answers through two observed streams: URLs to load and scripts
 * to run in the page. Links the page tries to open, and its downloads, are passed out of the
 * WebView rather than handled inside it. Back presses are consumed so the chat is minimized
 * instead of the screen being popped.
 */
package it.eldato.app.ui.support.chat

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.enableAdjustResizeWithLifecycle
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.applyImePadding
import it.eldato.app.presentation.support.chat.SupportChatJSBridge
import it.eldato.app.presentation.support.chat.SupportChatViewModel
import it.eldato.app.ui.common.fragment.webview.HeraWebViewFragment

class SupportChatFragment : HeraWebViewFragment(), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * Scoped to the host activity, so the chat state outlives this fragment and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: SupportChatViewModel by activityViewModels()
    /**
     * The lambda reads viewModel only when a message arrives, so building the bridge at
     * construction does not touch the activity too early.
     */
    private val jsBridge =
        SupportChatJSBridge { type, data ->
            viewModel.onJSPostMessageReceived(type, data)
        }

    override val hasToolbar: Boolean
        get() = false
    override val hasNavigationBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, back presses would not reach onBackPressed below.
        enableInterceptOnBackPressed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragmentResizeWhenKeyboardAppears()
        setupWebView()
    }

    override fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        // Every navigation the page attempts is opened outside the app. Returning true stops the
        // WebView from loading it itself.
        IntentUtils.launchWebSiteIntent(requireContext(), uri)
        return true
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // contentLength is not forwarded; the view model gets only the URL, headers and user
        // agent.
        viewModel.onDownloadStarted(url, contentDisposition, mimetype, userAgent)
    }

    private fun setupFragmentResizeWhenKeyboardAppears() {
        // Resizes for the keyboard and pads the view by the IME height, so the chat input stays
        // visible while typing.
        enableAdjustResizeWithLifecycle()
        requireView().applyImePadding()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        // Bound to viewLifecycleOwner, so neither loads nor scripts reach a destroyed WebView.
        viewModel.actionLoadUrl.observe(viewLifecycleOwner) { url -> loadUrl(url) }
        viewModel.onSendJSCommandToWebView.observe(viewLifecycleOwner) { command ->
            webView.evaluateJavascript(command.script, null)
        }
    }

    /**
     * Always returns true, so the press is never passed on and the chat is only minimized.
     */
    override fun onBackPressed(): Boolean {
        minimizeChat()
        return true
    }

    private fun setupWebView() {
        SupportChatJSBridge.addToWebView(webView, jsBridge)
        val cookieManager = CookieManager.getInstance()
        // Lets content from other domains embedded in the chat page keep its cookies in this
        // WebView.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    private fun minimizeChat() {
        viewModel.minimizeChat()
    }

    private fun closeChat() {
        viewModel.closeChat()
    }

}
