package com.ey.androidutils.ui.fragment.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * POST with custom headers. A temporary client intercepts the request for postUrl, performs it
 * over HttpsURLConnection and serves that response to the page.
 */
@Suppress("DEPRECATION")
internal fun WebView.postUrl(
    postUrl: String,
    postData: ByteArray,
    additionalHttpHeaders: Map<String, String>,
) {
    // Kept so it can be restored after the first intercepted request.
    val savedWebViewClient = webViewClient
    webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView,
            webResourceRequest: WebResourceRequest,
        ): WebResourceResponse? {
            val url = webResourceRequest.url.toString()

            // Only the main-frame request, the one that loadUrl(postUrl) starts, is intercepted,
            // whatever form the WebView gave its URL. Anything else goes to the saved client.
            return if (webResourceRequest.isForMainFrame) {
                Timber.d("WebView extension - post ${postData.decodeToString()} to $url")
                val connection = URL(url).openConnection() as HttpsURLConnection
                connection.requestMethod = "POST"
                for ((key, value) in additionalHttpHeaders) {
                    connection.addRequestProperty(key, value)
                }
                connection.outputStream.write(postData)
                connection.outputStream.close()
                // Reading the response code sends the request and waits for the reply.
                val responseCode = connection.responseCode
                Timber.d("WebView extension - responseCode = $responseCode ${connection.contentType}")

                // leave the WebViewClient the way we found it
                // MUST ONLY invoke this a) on a different thread or b) when
                //     the previous load is done, such as in shouldInterceptRequest
                view.post {
                    webViewClient = savedWebViewClient
                }

                // Drops parameters, e.g. "text/html; charset=utf-8" becomes "text/html"; the
                // encoding is passed separately. An error status serves its error body.
                val connectionContentType = connection.contentType.substringBefore(";")
                WebResourceResponse(
                    connectionContentType,
                    "utf-8",
                    if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream else connection.errorStream,
                )
            } else {
                savedWebViewClient.shouldInterceptRequest(view, webResourceRequest)
            }
        }
    }

    // This load triggers the interception, so the page shows the POST response.
    loadUrl(postUrl, additionalHttpHeaders)
}
