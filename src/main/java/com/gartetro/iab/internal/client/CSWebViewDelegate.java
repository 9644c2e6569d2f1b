/*
 * Connects a consent web page to the app as both the WebView client and its JavaScript bridge.
 * Page script calls emit, largePopup and smallPopup on a bridge thread, and each call is posted to
 * this object's Handler before being handled. handleEmit then routes events: "jsready" pushes the
 * config and stored preferences, and "csready" marks the page ready and may push store
 * preferences. "onCplSaved" is forwarded only if "csready" announced that callback. Readiness
 * decides canClose, canAccept and checkPreventDismissWhenLoaded, and subclasses receive results
 * through the abstract and empty hook methods.
 */
package com.gartetro.iab.internal.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.internal.utils.AssetReader;
import com.gartetro.iab.sdk.R;

public abstract class CSWebViewDelegate extends WebViewClient {

    private final WebView webView;
    private final GartetroCMPConfig config;
    private final String script;
    private final String customStyle;
    private final String customConfig;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so bridge calls are
     * replayed on that thread.
     */
    private final Handler handler = new Handler();
    private final String preferencesJson;
    /**
     * Set only when the "csready" param mentions callback.onCplSaved; until then "onCplSaved"
     * events are dropped.
     */
    private boolean hasCplSaved = false;

    /**
     * Set by the "csready" event and not cleared anywhere here, so readiness lasts for the life of
     * this object.
     */
    private boolean csIsReady;

    public CSWebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
        this.webView = webView;
        this.config = config;
        // Loaded once and prepended to every snippet run by executeScript.
        this.script = new AssetReader(context).loadRawResource(R.raw.gartetro_javascript);
        this.customStyle = GartetroCMPInternal.getCustomStyle(config);
        this.customConfig = GartetroCMPInternal.getJsonConfig(config);
        // Line breaks become spaces so the JSON can sit inside the one-line setPreference call
        // built in handleJsReady.
        this.preferencesJson = new InternalCMPStorage(context).getPreferencesJson().replaceAll("([\r\n])"," ");
    }

    /**
     * Always the opposite of canAccept, because !A || !R equals !(A && R). With acceptIfDismissed
     * on, the notice can close only until "csready" arrives.
     */
    public boolean canClose() {
        return !config.getAcceptIfDismissed() || !csIsReady;
    }

    /**
     * Before "csready" this returns false whatever the config says, unlike
     * getPreventDismissWhenLoaded, which returns the config value at any time.
     */
    public boolean checkPreventDismissWhenLoaded() {
        if (!csIsReady) {
            return false;
        }
        return config.getPreventDismissWhenLoaded();
    }

    public boolean hasCplSavedEvent() {
        return hasCplSaved;
    }

    public boolean getPreventDismissWhenLoaded() {
        return config.getPreventDismissWhenLoaded();
    }

    public boolean canAccept() {
        return config.getAcceptIfDismissed() && csIsReady;
    }

    public void closeNotice() {
        executeScript("window.closeNotice();");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("GartetroIAB", "Page started: " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("GartetroIAB", "Page finished: " + url);
        // Runs after every finished page load, so the custom style is applied again on each
        // navigation.
        injectStyle();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleOverrideUrlLoading(view, url);
    }

    protected boolean handleOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return false;
        }
        if ("consent".equals(uri.getScheme())) {
            handleCustomUrl(uri);
            return true;
        }
        // Links outside the gartetro domain are handed off instead of loaded in place
        String host = uri.getHost();
        if (host == null || !(host.equals("gartetro.com") || host.endsWith(".gartetro.com"))) {
            openExternalLink(uri);
            return true;
        }
        return false;
    }

    private void handleCustomUrl(Uri uri) {
        String host = uri.getHost();
        // Any other "consent" host is ignored but still reported as handled. A missing url
        // parameter reaches openLink as null.
        if ("link".equalsIgnoreCase(host)) {
            String customUrl = uri.getQueryParameter("url");
            openLink(customUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("GartetroIAB", "SSL Error for url " + error.getUrl() + ": " + error.toString());
        // Cancelling aborts the load instead of continuing past the certificate error, and the
        // failure is then reported like any other.
        handler.cancel();
        handleError(error.getUrl());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("GartetroIAB", "Received Error for url " + failingUrl + ": " + description);
        handleError(failingUrl);
    }

    protected void handleError(String failingUrl) {
        // Failures for favicon.ico are ignored, so a missing page icon does not report the whole
        // page as failed.
        if (!failingUrl.contains("favicon.ico")) {
            onError(failingUrl);
        }
    }

    private void handleEmit(String event, String param) {
        Log.d("GartetroIAB", "received event from JS: " + event);
        // Unknown event names are ignored.
        switch (event) {
            case "jsready":
                handleJsReady();
                break;
            case "onPreferenceExpressed":
                handlePreferenceExpressed(param);
                break;
            case "csready":
                handleCsReady(param);
                break;
            case "onCplSaved":
                handleOnCplSaved();
                break;
        }
    }

    private void handleOnCplSaved() {
        if (hasCplSaved) {
            Log.d("GartetroIAB", "Cpl Saved");
            cplSaved();
        }
    }

    private void handlePreferenceExpressed(String param) {
        Log.d("GartetroIAB", "Preference expressed:\n" + param);
        receivedConsent(param);
    }

    private void handleJsReady() {
        Log.d("GartetroIAB", "JS ready");
        Log.d("GartetroIAB", "setting CS Configuration: " + customConfig);
        // When consent must be collected again or an accept or reject task is pending,
        // setPreference is called with no argument and the stored preferences are not sent.
        if (GartetroCMP.shouldGetConsentForInvalidateConsentBefore() || GartetroCMPInternal.getPendingTask("ACCEPT") || GartetroCMPInternal.getPendingTask("REJECT")) {
            executeScript("window.setCSConfiguration(" + customConfig + ");" + "window.setPreference();");
        } else {
            executeScript("window.setCSConfiguration(" + customConfig + ");" + "window.setPreference(" + preferencesJson + ");");
        }
    }

    private void handleCsReady(String param) {
        // Set before the store preferences are pushed, so canAccept and canClose already see the
        // page as ready.
        csIsReady = true;
        if (GartetroCMPInternal.getPendingTask("SETSTOREPREFERENCES")) {
            String json = GartetroCMPInternal.getStorePreferencesJson();
            if (json != null) {
                // Quoted objects are unwrapped by removing a quote before { and after }, so
                // "p":"{...}" becomes "p":{...}.
                json = json.replace("\"{", "{").replace("}\"", "}");
            }
            Log.d("GartetroIAB", "setting Store Preferences: " + json);
            // A null json turns into the literal text null in the script.
            executeScript("window.setStorePreferences(" + json + ");");
        }
        if (param != null && param.contains("callback.onCplSaved")) {
            hasCplSaved = true;
        }
    }

    @JavascriptInterface
    public void emit(String event) {
        // The single-argument form passes a null param.
        emit(event, null);
    }

    @JavascriptInterface
    public void emit(final String event, final String param) {
        Log.d("GartetroIAB", "emit: event=" + event + ", param=" + param);
        // Bridge methods run on a WebView background thread, and posting moves event handling onto
        // the Handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleEmit(event, param);
            }
        });
    }

    @JavascriptInterface
    public void largePopup() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onLargePopup();
            }
        });
    }

    @JavascriptInterface
    public void smallPopup() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSmallPopup();
            }
        });
    }

    private void injectStyle() {
        if (customStyle != null) {
            // Single quotes are escaped because the style is placed inside a single-quoted
            // JavaScript string.
            executeScript("sdk_injectStyle('" + customStyle.replace("'", "\\'") + "');");
        }
    }

    private void executeScript(String script) {
        // The whole asset script runs again before each snippet. The null callback discards any
        // result.
        webView.evaluateJavascript(this.script + " " + script, null);
    }

    protected abstract void receivedConsent(String consent);

    protected abstract void cplSaved();

    /**
     * The popup, error and link hooks do nothing unless a subclass overrides them.
     */
    protected void onLargePopup() {
    }

    protected void onSmallPopup() {
    }

    protected void onError(String url) {
    }

    protected void openExternalLink(Uri uri) {
    }

    protected void openLink(String url) {
    }
}
