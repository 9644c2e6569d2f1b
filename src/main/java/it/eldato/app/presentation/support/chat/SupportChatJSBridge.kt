package it.eldato.app.presentation.support.chat

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The object the chat page calls as `AndroidChatBridge.postMessage(type, data)`; each call is
 * handed to [onPostMessage]. WebView calls it on its own background thread.
 */
class SupportChatJSBridge(
    private val onPostMessage: (type: String, data: String?) -> Unit,
) {

    @JavascriptInterface
    fun postMessage(type: String, data: String?) {
        onPostMessage(type, data)
    }

    companion object {
        const val NAME = "AndroidChatBridge"

        @SuppressLint("SetJavaScriptEnabled")
        fun addToWebView(webView: WebView, bridge: SupportChatJSBridge) {
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(bridge, NAME)
        }
    }
}
