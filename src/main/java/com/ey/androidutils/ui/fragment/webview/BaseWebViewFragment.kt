/*
 * Hosts a WebView inside a swipe-refresh layout as an open base fragment that subclasses load
 * pages into. Setup runs in onViewCreated and teardown in onDestroyView. In between,
 * CustomWebViewClient drives the spinner from page start and finish, and it sends tel and mailto
 * links to intents before asking the overridable shouldOverrideUrlLoading hook.
 * CustomWebChromeClient hands file choosers to an activity-result launcher, and the stored
 * callback is answered when the result comes back.
 */
package com.ey.androidutils.ui.fragment.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ey.androidutils.R
import com.ey.androidutils.databinding.FragmentWebviewBinding
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.BaseFragment
import com.ey.androidutils.ui.fragment.binding.viewBinding
import timber.log.Timber

open class BaseWebViewFragment : BaseFragment(R.layout.fragment_webview), DownloadListener {

    private val binding by viewBinding(FragmentWebviewBinding::bind)
    /**
     * Reads through the binding delegate on every access, so using it while the fragment has no
     * view throws IllegalStateException.
     */
    val webView get() = binding.webview

    /**
     * The page's pending chooser callback, held from onShowFileChooser until the picker returns,
     * and null when no chooser is open.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered in a property initializer because launchers must be registered before the
     * fragment is created.
     */
    private val filePicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uris =
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            // parseResult gives null for a cancelled pick, and passing that null still completes
            // the page's request. Clearing the field stops a later result from reaching a stale
            // callback.
            fileCallback?.onReceiveValue(uris)
            fileCallback = null
        }

    // region overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupSwipeRefreshLayout()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the fragment view is still set, so the binding
        // delegate can still return the WebView. The blank page is loaded before destroy is
        // called.
        webView.apply {
            stopLoading()
            clearHistory()
            loadUrl("about:blank")
            destroy()
        }
        super.onDestroyView()
    }

    // endregion

    // region public methods

    /**
     * overrides default url loading behaviour
     * if returns true then load is prevented
     */
    open fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        // Called for each link that is not tel or mailto, and the default false lets the WebView
        // load it.
        return false
    }

    // endregion

    // region protected methods

    /**
     * loads an url
     * optionally can pass request headers
     */
    protected fun loadUrl(url: String, header: Map<String, String>? = null) {
        Timber.d("loadUrl: $url, headerMap: $header")
        if (header != null) {
            webView.loadUrl(url, header)
        } else {
            webView.loadUrl(url)
        }
        setIsLoading(true)
    }

    /**
     * http post request
     * optionally can pass request headers
     */
    protected fun loadUrlPost(url: String, byteArray: ByteArray, header: Map<String, String>? = null) {
        Timber.d("loadUrlPost: $url, data: ${byteArray.decodeToString()}")
        if (header != null) {
            // With headers this resolves to the package's postUrl extension, which sends the POST
            // itself over HttpsURLConnection and swaps out the WebViewClient until the main-frame
            // request is intercepted.
            webView.postUrl(url, byteArray, header)
        } else {
            webView.postUrl(url, byteArray)
        }
    }

    /**
     * control loading state
     */
    protected fun setIsLoading(isLoading: Boolean) {
        // Only drives the spinner, because the refresh gesture is disabled in
        // setupSwipeRefreshLayout.
        binding.swipeRefreshLayout.isRefreshing = isLoading
    }

    // endregion

    // region open methods

    open fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        // Stored before launching so that the filePicker result handler can answer it.
        fileCallback = filePathCallback
        val intent = fileChooserParams.createIntent()
        filePicker.launch(intent)
    }

    // endregion

    // region private methods

    private fun setupSwipeRefreshLayout() {
        // Pull-to-refresh starts disabled, so the reload listener below fires only if the layout
        // is enabled again.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.webview.reload()
        }
    }

    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            // LOAD_NO_CACHE ignores the cache, so every load and reload fetches from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Inner-class clients call back into this fragment, so page events update its spinner and
        // reach its overridable hooks.
        webView.webViewClient = CustomWebViewClient()
        webView.webChromeClient = CustomWebChromeClient()
        webView.setDownloadListener(this)
    }

    // endregion

    // region DownloadListener

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // TODO: download implementation
    }

    // endregion

    // region inner CustomWebChromeClient

    inner class CustomWebChromeClient : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returning true tells the WebView the callback will be answered, which the filePicker
            // result does.
            onShowFileChooser(filePathCallback, fileChooserParams)
            return true
        }

        override fun onCreateWindow(
            view: WebView?, isDialog: Boolean,
            isUserGesture: Boolean, resultMsg: Message?
        ): Boolean {
            // For a link hit, hitTestResult.extra holds its URL, which is opened through an
            // external intent. Returning false tells the WebView that no new window was created.
            view?.let {
                it.hitTestResult?.extra?.let { url ->
                    IntentUtils.launchWebSiteIntent(it.context, Uri.parse(url))
                }
            }
            return false
        }
    }

    // endregion

    // region inner CustomWebViewClient

    inner class CustomWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // A null request or URL skips the scheme checks and falls back to super's default.
            request?.url?.let { uri ->
                if (handleShouldOverrideUrlLoading(view, uri)) return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        private fun handleShouldOverrideUrlLoading(view: WebView, uri: Uri): Boolean {
            Timber.d("shouldOverrideUrlLoading: $uri")
            // For example, a tel: URI goes to launchCallIntent and a mailto: URI goes to
            // launchMailIntent, and both return true so the WebView does not load them. An https
            // URI falls through to the fragment's hook.
            when (uri.scheme) {
                schemeTel -> {
                    IntentUtils.launchCallIntent(view.context, uri)
                    return true
                }
                schemeMailTo -> {
                    IntentUtils.launchMailIntent(view.context, uri.toString())
                    return true
                }
            }
            return this@BaseWebViewFragment.shouldOverrideUrlLoading(uri)
        }

        override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
            Timber.d("onReceivedClientCertRequest: $request")
            super.onReceivedClientCertRequest(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            Timber.d("onReceivedError -> REQUEST: $request ERROR: $error ")
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Timber.d("onReceivedSslError: $error")
            // super's default cancels the handler, so a page with a certificate error does not
            // load.
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.d("onPageStarted: $url")
            setIsLoading(isLoading = true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Timber.d("onPageFinished: $url")
            setIsLoading(isLoading = false)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            Timber.d("doUpdateVisitedHistory: $url")
        }

        /**
         * Compared with uri.scheme in handleShouldOverrideUrlLoading, and any other scheme goes to
         * the fragment's hook.
         */
        private val schemeTel = "tel"
        private val schemeMailTo = "mailto"
    }

    // endregion
}
