/*
 * Loads a consent page in a private WebView and passes the page's events to a Callback. The
 * constructor enables JavaScript and registers one delegate as both the bridge and the WebView
 * client. get stores the callback and starts the load, and later events go to whichever callback
 * was stored last. The delegate classes stack up: the base one forwards to the callback, the next
 * adds request-based URL overriding, and the last adds request-based and HTTP error reporting. The
 * constructor uses that last class.
 */
package com.gartetro.iab.internal.client;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gartetro.iab.GartetroCMPConfig;

public class ConsentClient {

    private final WebView webView;
    private CSWebViewDelegate webViewDelegate;
    private Callback callback;

    public ConsentClient(Context context, GartetroCMPConfig config) {
        // Built on the application context, so the WebView keeps no reference to the context
        // passed in.
        webView = new WebView(context.getApplicationContext());
        webViewDelegate = getWebViewDelegate(context, webView, config);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The page script calls the bridge by the name gartetro_sdk. The same delegate serves as
        // both bridge and client.
        webView.addJavascriptInterface(webViewDelegate, "gartetro_sdk");
        webView.setWebViewClient(webViewDelegate);
    }

    public void get(String url, Callback callback) {
        // Each call replaces the stored callback, and the earlier one stops receiving events.
        this.callback = callback;
        webView.loadUrl(url);
    }

    private CSWebViewDelegate getWebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
        return new WebViewDelegateM(context, webView, config);
    }

    public interface Callback {

        void receivedConsent(String consent, boolean hasCplSaved);

        void cplSaved();

        void onError(String url);
    }

    /**
     * Each forward checks the callback for null, so events that arrive before get are dropped.
     */
    private class WebViewDelegate extends CSWebViewDelegate {

        public WebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        protected void receivedConsent(String consent) {
            if (callback != null) {
                // The flag is read when consent arrives, so it is true only if "csready" already
                // announced onCplSaved.
                callback.receivedConsent(consent, hasCplSavedEvent());
            }
        }

        @Override
        protected void cplSaved() {
            if (callback != null) {
                callback.cplSaved();
            }
        }

        @Override
        protected void onError(String url) {
            if (callback != null) {
                callback.onError(url);
            }
        }
    }

    private class WebViewDelegateL extends WebViewDelegate {

        public WebViewDelegateL(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based override reuses the string-based check, so both overloads follow
            // the same rules.
            return handleOverrideUrlLoading(view, String.valueOf(request.getUrl()));
        }
    }

    private class WebViewDelegateM extends WebViewDelegateL {

        public WebViewDelegateM(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses are also sent through handleError, so the favicon.ico filter
            // applies to them too.
            handleError(request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            handleError(request.getUrl().toString());
        }
    }
}
