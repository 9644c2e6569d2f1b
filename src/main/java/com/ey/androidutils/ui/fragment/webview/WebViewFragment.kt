package com.ey.androidutils.ui.fragment.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import timber.log.Timber

/**
 * Makes the WebView POST: loadUrl issues a GET to postUrl, the temporary client intercepts it and
 * answers it with the response to a POST sent here.
 */
private fun WebView.postUrl(postUrl: String, postData: ByteArray, additionalHttpHeaders: Map<String, String>) {
    // The original client is put back as soon as a request has been intercepted.
    val savedWebViewClient = webViewClient

    webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val requestUrl = request.url.toString()

            // Only the main-frame request, the one that loadUrl(postUrl) starts, is rerouted, whatever
            // form the WebView gave its URL. Any other request goes to the original client.
            if (!request.isForMainFrame) {
                return savedWebViewClient.shouldInterceptRequest(view, request)
            }

            Timber.d("WebView extension - post ${postData.decodeToString()} to $requestUrl")
            // postUrl must be https, or this cast throws.
            val connection = URL(requestUrl).openConnection() as HttpsURLConnection
            connection.requestMethod = "POST"

            additionalHttpHeaders.forEach {
                connection.addRequestProperty(it.key, it.value)
            }

            connection.outputStream.write(postData)
            connection.outputStream.close()

            val responseCode = connection.responseCode
            Timber.d("WebView extension - responseCode = $responseCode ${connection.contentType}")

            // The POST has been sent, so the original client can take over again.
            view.post { webViewClient = savedWebViewClient }

            // Parameters are dropped from the content type, so "text/html; charset=ISO-8859-1"
            // becomes "text/html". The encoding is always given as utf-8. An error status serves
            // its error body.
            val data = if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream else connection.errorStream
            return WebResourceResponse(connection.contentType.substringBefore(";"), "utf-8", data)
        }
    }

    loadUrl(postUrl, additionalHttpHeaders)
}
