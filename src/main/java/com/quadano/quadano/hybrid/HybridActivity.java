/*
 * Hosts a web page in a WebView and connects it to native app features through a JavaScript
 * bridge. setupWebView lays out the screen and injects the services. It then installs the WebView
 * clients and registers the bridge handlers, clears the WebView cookies, restores the stored ones
 * and loads the URL from the intent. Page scripts call named handlers for analytics, popups,
 * selectors, navigation, profiles, notifications, chat and downloads; most acknowledge the call
 * and may push data back with callHandler. Fields carry state from a bridge call to a later event,
 * such as backAction for the back key, pdfResultCode and invoiceCallback for the PDF broadcast,
 * and agentsRequested for agent updates.
 */
package com.quadano.quadano.hybrid;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quadano.quadano.common.GsonProvider;
import com.quadano.quadano.hybrid.module.DaggerHybridComponent;
import com.quadano.quadano.hybrid.module.WebViewModule;
import com.quadano.quadano.network.responses.ContractVasResponse;
import com.quadano.quadano.network.responses.ItemResponse;
import com.quadano.quadano.network.responses.NotificationResponse;
import com.quadano.quadano.network.responses.OptionResponse;
import com.quadano.quadano.network.responses.ProfileListResponse;
import com.quadano.quadano.network.responses.VasResponse;
import com.gartetro.iab.GartetroCMP;

import databinding.ActivityHybridBinding;

import repository.BusinessContinuityRepository;
import repository.ContractRepository;
import repository.NotificationRepository;

import bridge.AgentsState;
import bridge.BridgeHandler;
import bridge.CalendarEvent;
import bridge.GtmEventTemplate;
import bridge.GtmViewTemplate;
import bridge.InvoicePdfInfo;
import bridge.MessageListPopupTemplate;
import bridge.PopupButton;
import bridge.PopupTemplate;
import bridge.SelectorTemplate;

import core.AppContainer;
import core.AppLogger;
import core.BaseActivity;

import dialogs.SelectionListener;
import dialogs.TileCellMetrics;
import dialogs.VivochaDialogListener;

import header.HeaderPresenter;

import it.eldato.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsbridge.JsBridge;

import listeners.HeaderActionListener;

import notifications.NotificationStore;

import okhttp3.Cookie;

import org.json.JSONObject;

import storage.AppPreferences;

import cookies.PersistentCookieStore;

import tracking.GtmEvent;
import tracking.TrackingEvent;
import tracking.TrackingSection;

import utils.ColorUtils;
import utils.Navigator;
import utils.StringUtils;

/**
 * Activity that shows the page named by the url_to_show intent extra and answers its bridge calls;
 * as header action listener it also receives header callbacks such as onReloadPage and
 * showLoading.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class HybridActivity extends BaseActivity implements HeaderActionListener {

    // Set in setupWebView from the layout binding and set to null in onDestroy after its clients
    // are removed.
    private WebView webView;
    // Stays false until the page calls getAvailableAgents; until then sendAvailableAgents sends
    // nothing, so availability changes only reach a page that asked for them.
    private boolean agentsRequested = false;
    // Name of a page function registered by setBackButtonFunction; onBackPressed calls it once
    // instead of leaving, then clears it, so the page must register it again for the next back
    // press.
    private String backAction;
    // Pending file chooser result from onShowFileChooser, held until onActivityResult with request
    // code 1337 delivers the picked URI, or null, and clears it.
    private ValueCallback<Uri[]> fileChooserCallback;
    private ActivityHybridBinding binding;

    // Title from the title_web_view extra, shown in the header only when not empty;
    // setupViewConfiguration may replace the header title later.
    private String pageTitle;
    // URL from setBackButtonUrl; onBackPressed loads it once if it is valid and then clears it,
    // and checks it only when no backAction is set.
    private String backButtonUrl;
    // Set by addedProfileTracking and handed with contractId to the header presenter.
    private String profileId;
    // Set by addedProfileTracking; openHomepage puts it in place of the {contractId} placeholder,
    // so it relies on that bridge call having happened first.
    private String contractId;
    // Bridge instance
    JsBridge jsBridge;
    // Like the other package-private service fields, filled by the Dagger inject call in
    // setupWebView; nothing else in this class assigns it before use.
    HeaderPresenter headerPresenter;
    // Services
    PersistentCookieStore cookieStore;
    // Shows the alerts, popups, selectors and error dialogs of this activity, including the ones
    // raised by PdfActionReceiver.
    TileCellMetrics dialogManager;
    // Holds the added-profile URL template and the payment tracking map that
    // saveGtmTrackingInfoForPayment writes and trackGtmPaymentOutcome reads.
    AppPreferences analyticsStore;
    // Looked up by getNotification so the page gets the serialized notification.
    NotificationRepository notificationRepository;
    // Marks a notification as read when the page calls setReadNotification.
    NotificationStore notificationStore;
    // Contract repository
    ContractRepository contractRepository;
    // AppContinuity repository
    BusinessContinuityRepository businessContinuity;

    // Pdf download
    private BroadcastReceiver pdfReceiver;

    // Outcome set by sharePdf for the next PDF broadcast: 0 means none pending, 1 document
    // available, -1 document not available, -2 no parameters sent; PdfActionReceiver picks its
    // dialog from it and resets it to 0.
    private int pdfResultCode = 0;
    // Parsed from the shareInvoicePdf parameters; supplies the receiver's invoice error dialog and
    // tracking messages, and is cleared after an invoice error dialog is shown.
    private InvoicePdfInfo invoicePdfInfo;
    // Page function to call when the next PDF broadcast arrives; onInvoicePdfCompleted calls it at
    // most once and then clears it.
    private String invoiceCallback;

    /**
     * Common static values
     */
    private static final String TAG_COMMON = "CWVC";

    // Hook run in onCreate before setupWebView, so subclass work here happens before the layout is
    // set and the services are injected.
    protected void initBeforeWebView() {
        // Hook for subclasses, called before the web view is set up
    }

    // Subclasses return true to hide the toolbar; the value goes to the layout binding once,
    // during setupWebView.
    protected boolean shouldHideToolbar() {

        return false;
    }

    /**
     * Instance methods
     */


    private void openHomepage() {

        // Sends a native homepage link under the backEvent key and fills the added-profile URL
        // with contractId; for example a template ending in /{contractId}/offers with contractId
        // 42 becomes /42/offers.
        Map<String, String> map = new HashMap<>();
        map.put("backEvent", "hera://view/native/homepage");
        Navigator.openUrlWithParams(this, StringUtils.replace(analyticsStore.getAddedProfileUrl(), "{contractId}", contractId), map);
    }

    // Opens the system calendar insert screen filled with the event times, title and description,
    // so the user confirms the entry in the calendar app; a null event does nothing.
    private void insertCalendarEvent(CalendarEvent param) {

        if (param != null){

            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, param.beginTime)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, param.endTime)
                    .putExtra(CalendarContract.Events.TITLE, param.title)
                    .putExtra(CalendarContract.Events.DESCRIPTION, param.description);

            startActivity(intent);
        }
    }

    // Posts to the UI thread so it can be called from bridge handlers; the header presenter opens
    // the URL and the download is tracked. Empty or invalid URLs are ignored.
    private void openPdfUrl(final String url) {

        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Uri uri = Uri.parse(url);

                    headerPresenter.openPdf(url);

                    // Analytics
                    trackDownload(uri);
                }

            });
        }

    }

    // Queues the PDF with the system DownloadManager, titled by the last URL path segment and
    // announced when done. The WebView cookies for the URL go out as a Cookie header, so the
    // download uses the same session as the page; empty or invalid URLs are skipped.
    private void downloadPdf(final String url) {

        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle(uri.getLastPathSegment());
                    request.setMimeType("application/pdf");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setVisibleInDownloadsUi(true);
                    request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
                    downloadmanager.enqueue(request);

                    // Analytics
                    trackDownload(uri);
                }

            });
        }

    }

    // Keeps contracts whose id matches contractId, or all when it is ALL in any case. In each it
    // keeps VAS entries whose id equals ordinary ignoring case and whose status matches status, or
    // any status when it is ALL. Empty contracts are dropped and kept ones get their list replaced
    // in place via setVasList. Example: A has X active and Y active, B has X suspended; ordinary
    // X, contractId ALL, status active gives only A with [X].
    private static List<ContractVasResponse> filterVasList(List<ContractVasResponse> contracts, String ordinary, String contractId, String status) {

        List<ContractVasResponse> filteredContracts = new ArrayList<>();
        for (ContractVasResponse contract : contracts) {

            List<VasResponse> vasForContract = new ArrayList<>();
            String currentContractId = contract.getContractId();

            // A contract with a null id passes only when contractId is ALL.
            if (contractId.equalsIgnoreCase("ALL") || currentContractId != null && contractId.contentEquals(currentContractId)) {

                for (VasResponse vas : contract.getVasList()) {

                    if (ordinary.equalsIgnoreCase(vas.getId())) {

                        if (status.equalsIgnoreCase("ALL") || status.equalsIgnoreCase(vas.getStatus())) {
                            vasForContract.add(vas);
                        }
                    }
                }
            }

            if (vasForContract.size() > 0) {

                contract.setVasList(vasForContract);
                filteredContracts.add(contract);
            }
        }

        return filteredContracts;
    }

    // Logs a GTM download event named by the last path segment, for example /docs/bill.pdf gives
    // bill.pdf; the service name is sent as undefined.
    private void trackDownload(Uri uri) {

        String fileName = uri.getLastPathSegment();
        getAnalytics().getGtm().logEvent(GtmEvent.create("download", "download", "undefined", fileName).put("nome_servizio", "undefined"));
    }

    // Order matters here: the layout must exist before injection because WebViewModule takes the
    // WebView, injection must come before the binding setters that read headerPresenter, and the
    // clients and bridge handlers are installed before any URL loads, so the page's first calls
    // find their handlers.
    private void setupWebView() {

        // Setup UI
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hybrid);
        webView = binding.webView;

        // Fills jsBridge, headerPresenter, cookieStore, dialogManager and the repository and store
        // fields; nothing else in this class assigns them.
        DaggerHybridComponent.builder().appComponent(AppContainer.getComponent()).webViewModule(new WebViewModule(webView)).build().inject(this);

        binding.setActivity(this);
        binding.setHeaderPresenter(headerPresenter);
        binding.setNavigationHandler(new NavigationHandler(this));
        binding.setHideToolbar(shouldHideToolbar());
        binding.setChatManager(chatManager);
        binding.setAgentsHandler(new AgentsAvailableHandler(this));

        // A missing extra gives null, which loadUrlWithCookies ignores, so no page is loaded.
        final String url = getIntent().getStringExtra("url_to_show");
        pageTitle = getIntent().getStringExtra("title_web_view");
        if (!TextUtils.isEmpty(pageTitle)) {
            headerPresenter.setTitle(pageTitle);
        }

        configureWebViewClients();
        registerBridgeHandlers();
        CookieManager cookieManager = CookieManager.getInstance();
        // On newer platforms cookie removal is asynchronous, so the load waits in the callback and
        // the stored cookies are set only after the old ones are gone; older platforms remove
        // synchronously and load right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {

                @Override
                public void onReceiveValue(Boolean aBoolean) {

                    loadUrlWithCookies(url);
                }

            });
        }
        else {

            cookieManager.removeAllCookie();
            loadUrlWithCookies(url);
        }

        headerPresenter.setListener(this); // Register to header actions
    }

    // Sets page scaling and installs a chrome client for the geolocation prompt and file chooser,
    // plus a view client whose callbacks mostly log and defer to the default; the exceptions reset
    // the bridge on each page start, make the view transparent and visible, and cancel loads that
    // hit SSL errors.
    private void configureWebViewClients() {

        /** init Hera WebView start **/
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user each time: OK grants access, Cancel or dismissing denies it, and
                // retain is false in every branch so the WebView does not remember the choice.
                new AlertDialog.Builder(HybridActivity.this)
                        .setTitle(origin)
                        .setMessage("Consentire l'accesso alla posizione?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // The chooser intent is built from the page's request and the callback is kept for
                // onActivityResult; if no app can handle it, the callback is dropped and false
                // tells the WebView that no chooser was shown.
                Intent intent = fileChooserParams.createIntent();
                fileChooserCallback = filePathCallback;
                try {

                    startActivityForResult(intent, 1337);

                } catch (ActivityNotFoundException e) {

                    e.printStackTrace();
                    fileChooserCallback = null;
                    return false;

                }
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

                // This and the similar overrides below that only log and call super keep the
                // default WebView behavior; only onPageFinished, onPageStarted and
                // onReceivedSslError add behavior.
                super.doUpdateVisitedHistory(view, url, isReload);
                AppLogger.debug(TAG_COMMON, "doUpdateVisitedHistory() called with: view = [" + view + "], url = [" + url + "], isReload = [" + isReload + "]");
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {

                super.onFormResubmission(view, dontResend, resend);
                AppLogger.debug(TAG_COMMON, "onFormResubmission() called with: view = [" + view + "], dontResend = [" + dontResend + "], resend = [" + resend + "]");
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
                AppLogger.debug(TAG_COMMON, "onLoadResource() called with: view = [" + view + "], url = [" + url + "]");
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {

                super.onPageCommitVisible(view, url);
                AppLogger.debug(TAG_COMMON, "onPageCommitVisible() called with: view = [" + view + "], url = [" + url + "]");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Logs how many cookies the page has and only their names, then makes the view
                // transparent; the try block keeps a failure in this logging from escaping the
                // callback.
                super.onPageFinished(view, url);
                try{

                    AppLogger.debug(TAG_COMMON, "onPageFinished() called with: view = [" + view + "], url = [" + url + "]");

                    CookieManager cookieManager = CookieManager.getInstance();
                    String cookie = cookieManager.getCookie(url);
                    String[] c = cookie.split("; ");
                    // Only cookie names are logged, values may hold session data
                    AppLogger.log("Cookie count: " + c.length);

                    for (int i = 0; i < c.length; i++) {

                        // Splitting with limit 2 keeps only the part before the first equals sign,
                        // for example sid=abc=1 logs sid.
                        AppLogger.log("c[" + i + "] = " + c[i].split("=", 2)[0]);
                    }

                    view.setBackgroundColor(Color.TRANSPARENT);

                } catch (Throwable t) {

                    t.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                AppLogger.debug(TAG_COMMON, "onPageStarted() called with: view = [" + view + "], url = [" + url + "], favicon = [" + favicon + "]");

                // Each page start makes the view transparent and visible, and the bridge is reset
                // before the new page's scripts call in.
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setVisibility(View.VISIBLE);
                /** Bindings **/
                jsBridge.reset();

            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {

                super.onReceivedClientCertRequest(view, request);
                AppLogger.debug(TAG_COMMON, "onReceivedClientCertRequest() called with: view = [" + view + "], request = [" + request + "]");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                AppLogger.debug(TAG_COMMON, "onReceivedError() called with: view = [" + view + "], errorCode = [" + errorCode + "], description = [" + description + "], failingUrl = [" + failingUrl + "]");
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                AppLogger.debug(TAG_COMMON, "onReceivedHttpAuthRequest() called with: view = [" + view + "], handler = [" + handler + "], host = [" + host + "], realm = [" + realm + "]");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);
                AppLogger.debug(TAG_COMMON, "onReceivedHttpError() called with: view = [" + view + "], request = [" + request + "], errorResponse = [" + errorResponse + "]");
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {

                super.onReceivedLoginRequest(view, realm, account, args);
                AppLogger.debug(TAG_COMMON, "onReceivedLoginRequest() called with: view = [" + view + "], realm = [" + realm + "], account = [" + account + "], args = [" + args + "]");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error without calling super, so the page is not
                // shown after a failed certificate check.
                handler.cancel();
                AppLogger.debug(TAG_COMMON, "onReceivedSslError() called with: view = [" + view + "], handler = [" + handler + "], error = [" + error + "]");
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {

                super.onScaleChanged(view, oldScale, newScale);
                AppLogger.debug(TAG_COMMON, "onScaleChanged() called with: view = [" + view + "], oldScale = [" + oldScale + "], newScale = [" + newScale + "]");
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {

                super.onTooManyRedirects(view, cancelMsg, continueMsg);
                AppLogger.debug(TAG_COMMON, "onTooManyRedirects() called with: view = [" + view + "], cancelMsg = [" + cancelMsg + "], continueMsg = [" + continueMsg + "]");
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
                AppLogger.debug(TAG_COMMON, "onUnhandledKeyEvent() called with: view = [" + view + "], event = [" + event + "]");
            }

            // The request-based variants exist from API 21 and 23; both the request and the URL
            // forms are overridden so logging covers older and newer WebViews.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                AppLogger.debug(TAG_COMMON, "shouldInterceptRequest() called with: view = [" + view + "], request = [" + request + "]");
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

                AppLogger.debug(TAG_COMMON, "shouldOverrideKeyEvent() called with: view = [" + view + "], event = [" + event + "]");
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                AppLogger.debug(TAG_COMMON, "shouldOverrideUrlLoading() called with: view = [" + view + "], request = [" + request + "]");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                AppLogger.debug(TAG_COMMON, "onReceivedError() called with: view = [" + view + "], request = [" + request + "], error = [" + error + "]");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                AppLogger.debug(TAG_COMMON, "shouldInterceptRequest() called with: view = [" + view + "], url = [" + url + "]");
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                AppLogger.debug(TAG_COMMON, "shouldOverrideUrlLoading() called with: view = [" + view + "], url = [" + url + "]");
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        /** init Hera WebView end **/
    }

    private void loadUrlWithCookies(String url) {

        /** Gestione cookie personalizzati start **/
        if (!TextUtils.isEmpty(url)) {

            String domain = Uri.parse(url).getAuthority();
            CookieManager cookieManager = CookieManager.getInstance();
            List<Cookie> cookies = null;
            try {

                cookies = cookieStore.loadCookies(null);

            } catch (Exception e) {

                e.printStackTrace();
            }

            if (cookies != null) {

                for (Cookie cookie : cookies) {

                    String cookieDefined = cookie.name() + "=" + cookie.value();
                    cookieManager.setCookie(domain, cookieDefined);
                }

            }
            /** Gestione cookie personalizzati end **/

            // Connection check before loading the page
            if (isNetworkAvailable(this)) {

                // webView is null after onDestroy, which the asynchronous cookie removal callback
                // can outlive.
                if (webView != null) {

                    webView.loadUrl(url);
                }
            }else {

                // Offline case: a generic error alert whose confirm finishes the activity, and the
                // error is tracked as generic in GTM.
                dialogManager.showAlert(this,
                        getString(R.string.generic_alert),
                        r.a_2.g(this, R.drawable.ic_popup_attenzione),
                        r.a_2.d(this, R.color.red),
                        getString(R.string.server_error_message),
                        getString(R.string.generic_button_ok),
                        null, new VivochaDialogListener() {

                            @Override
                            public void onConfirm() {

                                finish();
                            }

                            @Override
                            public void onDismiss() {
                            }
                        });

                getAnalytics().getGtm().trackError("Errore generico");
            }
        }
    }


    /**
     * Logging the bridge calls
     */
    private void logBridgeCall(String handlerName, Map<String, String> map, String functionName) {

        // Serializes the whole parameter map with Gson for the debug log, so each bridge call's
        // inputs appear there.
        AppLogger.debug(TAG_COMMON, "registerFunctionHandler " + handlerName + " map = " + GsonProvider.get().toJson(map) + " callback = " + functionName);
    }

    /**
     * Static methods
     */


    public static void manageTrackingFlowResult2(View view, int loginFlowResult, Handler handler) {

        AppLogger.log("manageTrackingFlowResult() called with: loginFlowResult = [" + loginFlowResult + "], handler = [" + handler + "]");

        // Integer.MIN_VALUE means there is nothing to deliver; any other value becomes the message
        // code, and NavigationHandler acts on 10, 11, -10 and Integer.MAX_VALUE and ignores the
        // rest.
        if (loginFlowResult != Integer.MIN_VALUE) {

            handler.sendEmptyMessage(loginFlowResult);
        }
    }

    public static void manageJalverexAgentsAvailable2(View view, boolean agentsAvailable, Handler handler) {

        Log.d("JALVEREX", "manageJalverexAgentsAvailable() called with: agentsAvailable = [" + agentsAvailable + "], handler = [" + handler + "]");

        // Maps the flag to message 1 or -1, the two codes AgentsAvailableHandler turns into
        // sendAvailableAgents(true) or sendAvailableAgents(false).
        if (agentsAvailable) {

            handler.sendEmptyMessage(1);

        } else {

            handler.sendEmptyMessage(-1);
        }
    }

    // Registers the named handlers the page can call. Most acknowledge with respond(functionName,
    // null) first and then act; work that touches views or dialogs is posted to the UI thread, and
    // results go back to the page through callHandler with a handler name and a JSON string.
    private void registerBridgeHandlers() {

        jsBridge.registerHandler("trackView", new BridgeHandler() {
            @Override
            public void handle(Map<String, String> map, String functionName) {

                HybridActivity.this.logBridgeCall("trackView", map, functionName);

                // pageName becomes the tracked section name; a missing key sends a null name.
                String screenName = map.get("pageName");
                getAnalytics().trackView(new TrackingSection(screenName));

                jsBridge.respond(functionName, null);
            }
        });

        jsBridge.registerHandler("trackEDW", new BridgeHandler() {
            @Override
            public void handle(Map<String, String> map, String functionName) {

                HybridActivity.this.logBridgeCall("trackEDW", map, functionName);

                String parameters = map.get("parameters");

                try {
                    // Field names are remapped: JSON action becomes the category, csn the action,
                    // message the label and actionStep the step; bad JSON or any missing field
                    // skips tracking and only logs a warning.
                    JSONObject json = new JSONObject(parameters);

                    String category = json.getString("action");
                    int actionStep = json.getInt("actionStep");
                    String label = json.getString("message");
                    String action = json.getString("csn");

                    getAnalytics().trackEdw(new TrackingEvent(action, category, actionStep, label));
                    AppLogger.debug("TrackEDW json", json.toString());

                } catch (Throwable t) {

                    AppLogger.warn("TrackEDW json", "Could not parse malformed JSON: \"" + map.get("parameters") + "\"");
                }
            }
        });

        jsBridge.registerHandler("trackEvent", new BridgeHandler() {
            @Override
            public void handle(Map<String, String> map, String functionName) {

                HybridActivity.this.logBridgeCall("trackEvent", map, functionName);

                // Defaults stay empty so an event is tracked even when parsing fails; fields read
                // before a failure keep their values, for example JSON with category and action
                // but no label is tracked with an empty label.
                String category = "";
                String action = "";
                String label = "";

                try {

                    JSONObject json = new JSONObject(map.get("parameters"));

                    category = json.getString("category");

                    action = json.getString("action");

                    label = json.getString("label");

                    AppLogger.debug("TrackEvent json", json.toString());

                } catch (Throwable t) {

                    AppLogger.warn("TrackEvent json", "Could not parse malformed JSON: \"" + map.get("parameters") + "\"");
                }

                getAnalytics().trackEvent(new TrackingSection(category, action, label, 0L, null));
                jsBridge.respond(functionName, null);
            }
        });

        jsBridge.registerHandler("trackGtmView", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                HybridActivity.this.logBridgeCall("trackGtmView", map, functionName);

                try {

                    String jsonString = map.get("parameters");
                    // A screen is tracked only when the template has a non-empty screen name; bad
                    // JSON or a null template ends in the catch, and the page is answered either
                    // way.
                    GtmViewTemplate template = GsonProvider.get().fromJson(jsonString, GtmViewTemplate.class);

                    String screenName = template.getScreenName();
                    if (!TextUtils.isEmpty(screenName)) {

                        getAnalytics().getGtm().trackScreen(HybridActivity.this, screenName, template.getSection(), template.getCategory());
                    }
                } catch (Throwable e) {

                    AppLogger.warn("trackGtmView json", "Could not parse malformed JSON: \"" + map.get("parameters") + "\"");
                }

                jsBridge.respond(functionName, null);
            }
        });

        jsBridge.registerHandler("trackGtmEvent", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                HybridActivity.this.logBridgeCall("trackGtmEvent", map, functionName);

                try {

                    String jsonString = map.get("parameters");
                    // Sends the page's event name and parameter map as given; a parse failure is
                    // logged and the call is still answered.
                    GtmEventTemplate template = GsonProvider.get().fromJson(jsonString, GtmEventTemplate.class);

                    getAnalytics().getGtm().sendEvent(template.getEventName(), template.getParameters(), false);
                } catch (Throwable e) {

                    AppLogger.warn("trackGtmEvent json", "Could not parse malformed JSON: \"" + map.get("parameters") + "\"");
                }

                jsBridge.respond(functionName, null);
            }
        });


        jsBridge.registerHandler("saveGtmTrackingInfoForPayment", new BridgeHandler() {
            @Override
            public void handle(Map<String, String> map, String functionName) {
                logBridgeCall("saveGtmTrackingInfoForPayment", map, functionName);

                if (map != null) {

                    String paymentType = map.get("paymentType");
                    String serviceType = map.get("serviceType");

                    // Builds the payment event, turns it into a Bundle and stores its String
                    // values, with pagename stored as undefined. trackGtmPaymentOutcome reads this
                    // map later, so this call must come first for the outcome to carry payment
                    // data.
                    GtmEvent template = GtmEvent.empty()
                            .put("tipo_pagamento", paymentType)
                            .put("tipo_servizio", serviceType);

                    Bundle bundle = getAnalytics().getGtm().toBundle(template);

                    Map<String, String> data = new HashMap<>();

                    for (String key : bundle.keySet()) {

                        Object object = bundle.get(key);
                        // Non-String bundle values are skipped, since the stored map only holds
                        // strings.
                        if (object instanceof String) {

                            // Esclusione dall'invio
                            if (key.equals("pagename")) {

                                String screenName = "undefined";
                                data.put("pagename", screenName);

                            } else {

                                String value = (String) bundle.get(key);
                                data.put(key, value);
                            }

                        }
                    }

                    analyticsStore.setPaymentTrackingInfo(data);
                }

                jsBridge.respond(functionName, null);
            }
        });


        jsBridge.registerHandler("trackGtmPaymentOutcome", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("trackGtmPaymentOutcome", map, functionName);

                if (map != null) {

                    // Copies the stored payment data into an event for the given page and replaces
                    // a stored pagename with the current one, so undefined becomes the page name.
                    // The stored map is then emptied, so a later outcome does not reuse the same
                    // payment data.
                    String screenName = map.get("pagename");
                    Map<String, String> data = analyticsStore.getPaymentTrackingInfo();

                    GtmEvent template = GtmEvent.forPage(screenName);
                    for (String key : data.keySet()) {

                        template.put(key, key.equals("pagename") ? screenName : data.get(key));
                    }

                    getAnalytics().getGtm().trackPaymentOutcome(HybridActivity.this, template);

                    analyticsStore.setPaymentTrackingInfo(new HashMap<String, String>());
                }

                jsBridge.respond(functionName, null);
            }
        });

        jsBridge.registerHandler("ready", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("ready", map, functionName);

                // Pushes the header presenter's session to the page as soon as it reports ready,
                // before the acknowledgement.
                jsBridge.callHandler("setSession", headerPresenter.getSession(), true);
                jsBridge.respond(functionName, null);
            }

        });

        jsBridge.registerHandler("setupViewConfiguration", new BridgeHandler() {

            @Override
            public void handle(final Map<String, String> map, String functionName) {

                logBridgeCall("setupViewConfiguration", map, functionName);

                // View changes must run on the UI thread; the page is answered right away, before
                // they are applied.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (map == null || headerPresenter == null) {

                            return;
                        }

                        String jsonString = map.get("parameters");
                        final Map<String, String> dataMap = StringUtils.jsonToMap(jsonString);

                        if (dataMap == null) {

                            return;
                        }

                        String title = dataMap.get("title");
                        if (!TextUtils.isEmpty(title)) {

                            headerPresenter.setTitle(title);
                        }

                        // Colors pass through ColorUtils.normalize before parseColor; an empty
                        // result leaves the current color.
                        String titleColorString = ColorUtils.normalize(dataMap.get("titleColor"));

                        if (!TextUtils.isEmpty(titleColorString)) {

                            int color = android.graphics.Color.parseColor(titleColorString);

                            binding.header.title.setTextColor(color);
                            binding.header.icon.setColorFilter(color);
                        }

                        String viewBackgroundColorString = ColorUtils.normalize(dataMap.get("viewBackgroundColor"));

                        if (!TextUtils.isEmpty(viewBackgroundColorString)) {

                            int color = android.graphics.Color.parseColor(viewBackgroundColorString);

                            // A fully transparent color such as #00FFFFFF restores the presenter's
                            // default background instead of painting the container transparent.
                            if (android.graphics.Color.alpha(color) == 0) {

                                binding.container.setBackground(headerPresenter.getDefaultBackground());

                            } else {

                                binding.container.setBackgroundColor(color);
                            }
                        }
                    }
                });

                jsBridge.respond(functionName, null);
            }

        });

        jsBridge.registerHandler("setBackButtonUrl", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("setBackButtonUrl", map, functionName);

                // Only a non-empty URL replaces the stored one, so an empty value leaves an
                // earlier back URL in place.
                jsBridge.respond(functionName, null);

                String urlString = map.get("url");

                if (!TextUtils.isEmpty(urlString)) {

                    backButtonUrl = urlString;
                }
            }

        });

        jsBridge.registerHandler("setBackButtonFunction", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("setBackButtonFunction", map, functionName);

                jsBridge.respond(functionName, null);

                // A missing backAction key stores null and so clears an earlier back function.
                backAction = map.get("backAction");
            }

        });

        jsBridge.registerHandler("closeWebView", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("closeWebView", map, functionName);

                jsBridge.respond(functionName, null);

                final String event = map.get("event");
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // No event closes the screen. Otherwise the header presenter decides: when
                        // it keeps the user here, cancel runs the normal back handling and any
                        // other event opens the native login with CONTINUE_LOGIN_FLOW set to true;
                        // when it does not, the activity finishes. A missing presenter counts as
                        // not keeping the user.
                        if (event != null) {

                            boolean stayOnHybrid = headerPresenter != null ? headerPresenter.handleCloseEvent(event) : false;

                            if (stayOnHybrid) {

                                if (!event.equals("cancel")) {

                                    HashMap<String, String> parameters = new HashMap<>();
                                    parameters.put("CONTINUE_LOGIN_FLOW", String.valueOf(true));
                                    Navigator.openNativeWithParams(webView.getContext(), "native/login", parameters);

                                } else {

                                    onBackPressed();
                                }

                            } else {

                                finish();
                            }

                        } else {

                            finish();
                        }
                    }
                });
            }

        });

        jsBridge.registerHandler("openUrl", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("openUrl", map, functionName);

                jsBridge.respond(functionName, null);

                String urlString = map.get("url");

                // Empty URLs are ignored; Navigator decides how the URL is opened.
                if (!TextUtils.isEmpty(urlString)) {

                    Navigator.openUrl(webView.getContext(), urlString);
                }
            }

        });

        jsBridge.registerHandler("showLoadingView", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("showLoadingView", map, functionName);

                jsBridge.respond(functionName, null);

                String show = map.get("show");

                try {

                    // Boolean.parseBoolean gives true only for true in any letter case; any other
                    // value, including a missing one, hides the loading view.
                    boolean display = Boolean.parseBoolean(show);
                    showLoading(display);

                } catch (Throwable t) {

                    t.printStackTrace();

                }
            }

        });

        jsBridge.registerHandler("showPopup", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("showPopup", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    String jsonString = map.get("parameters");
                    // Title, message and button colors are normalized before the popup is shown on
                    // the UI thread.
                    final PopupTemplate template = GsonProvider.get().fromJson(jsonString, PopupTemplate.class);
                    template.setTitleColor(ColorUtils.normalize(template.getTitleColor()));
                    template.setMessageColor(ColorUtils.normalize(template.getMessageColor()));

                    List<PopupButton> buttons = template.getButtons();
                    if (buttons != null) {

                        for (PopupButton button : buttons) {

                            button.setTextColor(ColorUtils.normalize(button.getTextColor()));
                            button.setBackgroundColor(ColorUtils.normalize(button.getBackgroundColor()));
                            button.setBorderColor(ColorUtils.normalize(button.getBorderColor()));
                        }
                    }

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            dialogManager.showPopup(HybridActivity.this, template);
                        }
                    });
                }
            }

        });

        jsBridge.registerHandler("showMessageListPopup", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("showMessageListPopup", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    String jsonString = map.get("parameters");
                    // Same color normalization as showPopup, without a message color.
                    final MessageListPopupTemplate template = GsonProvider.get().fromJson(jsonString, MessageListPopupTemplate.class);
                    template.setTitleColor(ColorUtils.normalize(template.getTitleColor()));

                    List<PopupButton> buttons = template.getButtons();
                    if (buttons != null) {

                        for (PopupButton button : buttons) {

                            button.setTextColor(ColorUtils.normalize(button.getTextColor()));
                            button.setBackgroundColor(ColorUtils.normalize(button.getBackgroundColor()));
                            button.setBorderColor(ColorUtils.normalize(button.getBorderColor()));
                        }
                    }

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            dialogManager.showMessageListPopup(HybridActivity.this, template);
                        }
                    });

                }
            }

        });

        /* Consent manager - Start */
        jsBridge.registerHandler("editConsents", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("editConsents", map, functionName);

                jsBridge.respond(functionName, null);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the consent editor on the UI thread; the page has its answer
                        // before the editor appears.
                        GartetroCMP.editConsent(HybridActivity.this);
                    }
                });
            }

        });
        /* Consent manager - End */

        /* Business Continuity - Start */
        jsBridge.registerHandler("businessContinuityStateChanged", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("businessContinuityStateChanged", map, functionName);

                jsBridge.respond(functionName, null);

                // Setup business continuity state
                if (map.containsKey("enabled")) {

                    // When setEnabled returns true, a dialog is shown whose confirm logs the user
                    // out and whose dismiss changes nothing more; a map without the enabled key
                    // leaves business continuity as it is.
                    boolean activateBusinessContinuity = Boolean.parseBoolean(map.get("enabled"));

                    // Check if cancel behaviour must be present
                    boolean contractOverlap = businessContinuity.setEnabled(activateBusinessContinuity);

                    if (contractOverlap) {
                        dialogManager.showBusinessContinuityDialog(HybridActivity.this, new VivochaDialogListener() {

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onConfirm() {

                                logout(); // Logout
                            }

                        });
                    }
                }
            }

        });
        /* Business Continuity - End */

        jsBridge.registerHandler("openPageFullScreen", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("openPageFullScreen", map, functionName);

                jsBridge.respond(functionName, null);

                final String url = map.get("url");
                // Portrait unless orientation equals landscape ignoring case: LANDSCAPE opens the
                // landscape activity, a missing or other value opens the full screen one, and the
                // URL travels as the url_to_show extra.
                final boolean portrait = (!map.containsKey("orientation")) || !map.get("orientation").equalsIgnoreCase("landscape");

                if (!TextUtils.isEmpty(url)) {

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            Intent intent;
                            if (portrait) {

                                intent = new Intent(webView.getContext(), HybridFullScreenActivity.class);

                            } else {

                                intent = new Intent(webView.getContext(), HybridLandscapeActivity.class);
                            }

                            intent.putExtra("url_to_show", url);
                            startActivity(intent);
                        }
                    });
                }
            }

        });

        jsBridge.registerHandler("showSelector", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("showSelector", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    String jsonString = map.get("parameters");
                    // The picked element goes back to the page through sendSelectedElement.
                    final SelectorTemplate template = GsonProvider.get().fromJson(jsonString, SelectorTemplate.class);

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            dialogManager.showSelector(HybridActivity.this, template, new SelectionListener() {

                                @Override
                                public void onSelected(Object selectedElement) {

                                    sendSelectedElement(selectedElement);
                                }
                            });
                        }
                    });
                }
            }

        });

        jsBridge.registerHandler("getVasList", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("getVasList", map, functionName);

                jsBridge.respond(functionName, null);

                List<ContractVasResponse> contracts;
                if (map != null) {

                    String ordinary = map.get("vasId");
                    String contractId = map.get("contractId");
                    String status = map.get("vasStatus");

                    // Starts as the JSON of an empty list, so the page receives [] while business
                    // continuity is on and the filtered repository contracts otherwise.
                    String filteredContracts = GsonProvider.get().toJson(new ArrayList<ContractVasResponse>());

                    if (!businessContinuity.isEnabled()) {

                        contracts = filterVasList(contractRepository.getVasResponse().getVasForContractList(), ordinary, contractId, status);
                        filteredContracts = GsonProvider.get().toJson(contracts);
                    }

                    jsBridge.callHandler("setVasList", filteredContracts, true);
                }
            }

        });

        jsBridge.registerHandler("sharePdf", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                try {

                    logBridgeCall("sharePdf", map, functionName);

                    jsBridge.respond(functionName, null);
                    if (map != null) {

                        String pdfUrl = map.get("pdf");

                        String jsonString = map.get("parameters");

                        if (!TextUtils.isEmpty(jsonString)) {

                            Map<String, Object> dataMap = GsonProvider.get().fromJson(
                                    jsonString, GsonProvider.getMapType()
                            );

                            // documentAvailable true sets 1 and any other value -1; without
                            // parameters the code is -2. The PDF receiver picks its dialog from
                            // this code, for example -1 shows the document-unavailable dialog when
                            // the broadcast reports failure.
                            boolean documentAvailable = Boolean.parseBoolean((String) dataMap.get("documentAvailable"));

                            if (documentAvailable) {

                                pdfResultCode = 1;

                            } else {

                                pdfResultCode = -1;
                            }

                            openPdfUrl(pdfUrl);

                        } else {

                            pdfResultCode = -2;
                            openPdfUrl(pdfUrl);
                        }
                    }
                } catch (Throwable t) {

                    t.printStackTrace();
                }
            }

        });

        jsBridge.registerHandler("shareInvoicePdf", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String callbackMethod) {

                try {

                    logBridgeCall("shareInvoicePdf", map, callbackMethod);

                    jsBridge.respond(callbackMethod, null);
                    if (map != null) {

                        String pdfUrl = map.get("pdf");

                        String jsonString = map.get("parameters");

                        if (!TextUtils.isEmpty(jsonString)) {

                            // Without parameters the previous invoicePdfInfo stays in place.
                            invoicePdfInfo = GsonProvider.get().fromJson(
                                    jsonString, InvoicePdfInfo.class
                            );
                        }

                        // onInvoicePdfCompleted calls this function when the next PDF broadcast
                        // arrives, not when the download is queued.
                        invoiceCallback = map.get("callback");
                        downloadPdf(pdfUrl);
                    }
                } catch (Throwable t) {

                    t.printStackTrace();
                }
            }

        });

        jsBridge.registerHandler("shareZip", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                try {

                    logBridgeCall("shareZip", map, functionName);

                    jsBridge.respond(functionName, null);
                    if (map != null) {

                        String urlString = map.get("url");
                        downloadZip(urlString);
                    }
                } catch (Throwable t) {

                    t.printStackTrace();
                }
            }

            // Shows an info alert that the download has started, then queues the file with the
            // WebView's cookies as downloadPdf does, but with a zip MIME type and no title or
            // downloads-list setting.
            private void downloadZip(final String url) {

                if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {

                    /* Download zip - Start */
                    dialogManager.showAlert(HybridActivity.this,
                            getString(R.string.avviso_dialog_title),
                            r.a_2.g(HybridActivity.this, R.drawable.ic_info),
                            r.a_2.d(HybridActivity.this, R.color.blue),
                            getString(R.string.start_download_plico),
                            getString(R.string.generic_button_ok),
                            null, null);
                    /* Download zip - End */

                    DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setMimeType("application/zip");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
                    downloadmanager.enqueue(request);

                    // Analytics
                    trackDownload(uri);
                }

            }

        });

        jsBridge.registerHandler("handlingError", new BridgeHandler() {

            @Override
            public void handle(final Map<String, String> params, String functionName) {

                logBridgeCall("handlingError", params, functionName);

                jsBridge.respond(functionName, null);

                if (params != null) {

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            try {

                                // Maps the page's error code to a dialog: 401 with subCode 701
                                // shows the session-expired dialog that logs out on confirm; other
                                // 401s, 500 and unknown codes show the generic server error; 403
                                // shows its own message and logs out on confirm. A non-numeric
                                // code throws into the outer catch, which also shows the generic
                                // alert.
                                String code = params.get("code");
                                int errorCode = Integer.parseInt(code);
                                switch (errorCode) {

                                    case 401:

                                        String subCode = params.get("subCode");
                                        int errorSubCode;
                                        try {

                                            // An unparsable subCode becomes 0, so code 401 with
                                            // subCode abc ends in the generic alert.
                                            errorSubCode = Integer.parseInt(subCode);

                                        } catch (Throwable t) {

                                            errorSubCode = 0;
                                        }

                                        switch (errorSubCode) {

                                            case 701:

                                                dialogManager.showSessionExpiredDialog(HybridActivity.this, new VivochaDialogListener() {

                                                    @Override
                                                    public void onDismiss() {
                                                    }

                                                    @Override
                                                    public void onConfirm() {

                                                        logout(); // Logout
                                                    }

                                                });
                                                break;
                                            default:

                                                dialogManager.showAlert(HybridActivity.this,
                                                        getString(R.string.generic_alert),
                                                        r.a_2.g(HybridActivity.this, R.drawable.ic_popup_attenzione),
                                                        r.a_2.d(HybridActivity.this, R.color.red),
                                                        getString(R.string.server_error_message),
                                                        getString(R.string.generic_button_ok),
                                                        null, null);
                                                getAnalytics().getGtm().trackError("Errore generico");
                                        }

                                        break;

                                    case 403:

                                        dialogManager.showAlert(HybridActivity.this,
                                                getString(R.string.generic_alert),
                                                r.a_2.g(HybridActivity.this, R.drawable.ic_popup_attenzione),
                                                r.a_2.d(HybridActivity.this, R.color.red),
                                                getString(R.string.network_error_403),
                                                getString(R.string.generic_button_ok),
                                                null, new VivochaDialogListener() {

                                                    @Override
                                                    public void onConfirm() {

                                                        logout(); // Logout
                                                    }

                                                    @Override
                                                    public void onDismiss() {
                                                    }

                                                });
                                        getAnalytics().getGtm().trackError("Sessione scaduta");
                                        break;

                                    case 500:

                                        dialogManager.showAlert(HybridActivity.this,
                                                getString(R.string.generic_alert),
                                                r.a_2.g(HybridActivity.this, R.drawable.ic_popup_attenzione),
                                                r.a_2.d(HybridActivity.this, R.color.red),
                                                getString(R.string.server_error_message),
                                                getString(R.string.generic_button_ok),
                                                null, null);
                                        getAnalytics().getGtm().trackError("Errore generico");
                                        break;

                                    default:

                                        dialogManager.showAlert(HybridActivity.this,
                                                getString(R.string.generic_alert),
                                                r.a_2.g(HybridActivity.this, R.drawable.ic_popup_attenzione),
                                                r.a_2.d(HybridActivity.this, R.color.red),
                                                getString(R.string.server_error_message),
                                                getString(R.string.generic_button_ok),
                                                null, null);
                                        getAnalytics().getGtm().trackError("Errore generico");
                                }

                            } catch (Exception e) {

                                dialogManager.showAlert(HybridActivity.this,
                                        getString(R.string.generic_alert),
                                        r.a_2.g(HybridActivity.this, R.drawable.ic_popup_attenzione),
                                        r.a_2.d(HybridActivity.this, R.color.red),
                                        getString(R.string.server_error_message),
                                        getString(R.string.generic_button_ok),
                                        null, null);
                                getAnalytics().getGtm().trackError("Errore generico");
                            }
                        }
                    });
                }
            }

        });

        jsBridge.registerHandler("addedProfileTracking", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("addedProfileTracking", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    // Kept on the activity so openHomepage can later build the added-profile URL
                    // from contractId.
                    profileId = map.get("profileId");
                    contractId = map.get("contractId");

                    Log.d("ADDED_PROFILE_TRACKING", "profileId " + profileId);
                    Log.d("ADDED_PROFILE_TRACKING", "contractId " + contractId);

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // Loading is turned on before the presenter handles the new profile.
                            headerPresenter.setLoading(true);
                            headerPresenter.onProfileAdded(profileId, contractId);
                        }
                    });
                }

            }

        });

        jsBridge.registerHandler("updateProfileList", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("updateProfileList", map, functionName);

                // Loading is shown before the acknowledgement and before the presenter refreshes
                // the list.
                showLoading(true);

                jsBridge.respond(functionName, null);
                headerPresenter.updateProfileList(HybridActivity.this);
            }

        });

        jsBridge.registerHandler("updateDefaultProfile", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("updateDefaultProfile", map, functionName);

                jsBridge.respond(functionName, null);

                final String id = map.get("id");

                if (!TextUtils.isEmpty(id)) {

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            headerPresenter.setDefaultProfile(id);
                        }
                    });
                }
            }

        });

        jsBridge.registerHandler("getNotification", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("getNotification", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    String id = map.get("id");
                    // Gson turns a null notification into the JSON null, so the page still gets an
                    // answer through setNotification.
                    NotificationResponse notification = notificationRepository.getNotification(id);

                    String notificationString;
                    notificationString = GsonProvider.get().toJson(notification);

                    jsBridge.callHandler("setNotification", notificationString, true);
                }
            }

        });

        jsBridge.registerHandler("setReadNotification", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("setReadNotification", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    String id = map.get("id");

                    notificationStore.markAsRead(id);
                }

            }

        });

        jsBridge.registerHandler("addEventToCalendar", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                // Parsed on the calling thread and inserted on the UI thread; failures are only
                // printed, and this handler sends no response.
                if (map != null) {

                    try {

                        String jsonString = map.get("parameters");
                        if (!TextUtils.isEmpty(jsonString)) {

                            final CalendarEvent template = GsonProvider.get().fromJson(
                                    jsonString, CalendarEvent.class
                            );

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    insertCalendarEvent(template);

                                }
                            });
                        }

                    } catch (Throwable t) {

                        t.printStackTrace();
                    }
                }
            }
        });

        jsBridge.registerHandler("savePayableId", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("savePayableId", map, functionName);

                jsBridge.respond(functionName, null);

                if (map != null) {

                    String id = map.get("id");

                    AppLogger.debug(TAG_COMMON, "savePayableId id = [" + id + "]");
                    // The repository keeps the id; nothing goes back to the page.
                    contractRepository.savePayableId(id);
                }
            }

        });

        jsBridge.registerHandler("setChatPageId", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("setChatPageId", map, functionName);

                jsBridge.respond(functionName, null);

                String pageId = map.get("pageId");
                String contactType = map.get("contactType");
                String contactReason = map.get("contactReason");

                // A pageId sets the chat page with reason and type; a missing one sets the page id
                // to an empty string.
                if (pageId != null) {

                    chatPageId = pageId;
                    chatManager.setChatPage(pageId, contactReason, contactType);
                }
                else {

                    chatPageId = "";
                    chatManager.setPageId("");
                }
            }

        });

        jsBridge.registerHandler("openChat", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("openChat", map, functionName);

                jsBridge.respond(functionName, null);

                String chatPageIdValue = map.get("pageId");
                String contactType = map.get("contactType");
                String contactReason = map.get("contactReason");

                // The chat page id is overwritten even with null, then the chat opens with the
                // given reason and type.
                chatPageId = chatPageIdValue;
                chatManager.openChat(chatPageIdValue, contactReason, contactType);
            }

        });

        /** Agents availability methods start **/
        jsBridge.registerHandler("getAvailableAgents", new BridgeHandler() {

            @Override
            public void handle(Map<String, String> map, String functionName) {

                logBridgeCall("getAvailableAgents", map, functionName);

                // Set before sending, so this first answer and later updates from
                // AgentsAvailableHandler reach the page; the current state comes from the chat
                // manager.
                agentsRequested = true;
                jsBridge.respond(functionName, null);

                sendAvailableAgents(chatManager.agentsState.isAvailable());
            }

        });
        /** Agents availability methods end **/
    }

    // Serializes a picked element for the page's selectedElement handler: option and detail
    // objects as Gson JSON, a String in quotes so abc becomes "abc", an item as its raw id, and
    // any other type as an empty string.
    private void sendSelectedElement(Object data) {

        String serializedData = "";
        if (data instanceof OptionResponse) {

            OptionResponse d = (OptionResponse) data;
            serializedData = GsonProvider.get().toJson(d);

        } else if (data instanceof OptionResponse.Detail) {

            OptionResponse.Detail d = (OptionResponse.Detail) data;
            serializedData = GsonProvider.get().toJson(d);

        } else if (data instanceof String) {

            serializedData = "\"" + data + "\"";

        } else if (data instanceof ItemResponse) {

            ItemResponse d = (ItemResponse) data;
            serializedData = d.getId();
        }

        jsBridge.callHandler("selectedElement", serializedData, true);

    }

    // Calls the page function saved by shareInvoicePdf once and then clears it, so later PDF
    // broadcasts do not call it again.
    public void onInvoicePdfCompleted() {

        if (!TextUtils.isEmpty(invoiceCallback)) {

            AppLogger.debug(TAG_COMMON, "invoicePdfCompleted: " + invoiceCallback);
            jsBridge.callHandler(invoiceCallback, null, true);

            invoiceCallback = null;
        }
    }

    /**
     * Common methods
     */

    public void onPopupCallback(String name) {

        // Quoting makes the name a JSON string literal, for example ok becomes "ok".
        name = "\"" + name + "\"";
        jsBridge.callHandler("popupCallback", name, true);
    }

    // Sends the state as AgentsState JSON through setAvailableAgents, only after the page has
    // called getAvailableAgents.
    public void sendAvailableAgents(boolean state) {

        if (agentsRequested) {

            final AgentsState st = new AgentsState(state);
            final String agentsState = GsonProvider.get().toJson(st);

            jsBridge.callHandler("setAvailableAgents", agentsState, true);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // headerPresenter is null after onDestroy; the catch keeps a late call from crashing.
        try {

            headerPresenter.setLoading(show);

        } catch (Throwable t) {

            t.printStackTrace();
        }
    }

    @Override
    public void onReloadPage() {

        // Asks the page to reload itself through its reloadPage handler instead of reloading the
        // WebView.
        jsBridge.callHandler("reloadPage", null, true);
    }

    @Override
    public void onProfilesLoaded(ProfileListResponse list) {
    }

    // Always returns false to callers of this listener.
    @Override
    public boolean isAuthenticated() {

        return false;
    }

    @Override
    public void error(Throwable e) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] results = null;

        // Only the file chooser request is handled; a cancelled pick or a result without a URI
        // sends null, which still completes the page's pending chooser request.
        if (requestCode == 1337) {

            if(resultCode == Activity.RESULT_OK && data != null){

                Uri uri = data.getData();
                if (uri != null) {

                    AppLogger.debug(TAG_COMMON, "onActivityResult URI: "+uri.toString()
                            +"\nfile name:"+ g0.a_2.a(getApplicationContext(), uri).b()
                            +"\nfile type"+ g0.a_2.a(getApplicationContext(), uri).c());

                    results = new Uri[]{uri};
                }
            }

            if (fileChooserCallback != null) {

                fileChooserCallback.onReceiveValue(results);
                fileChooserCallback = null;
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Detaches the clients and tears down the bridge and presenter before clearing references,
        // so WebView callbacks and bridge calls stop reaching this activity.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        jsBridge.destroy();
        jsBridge = null;

        headerPresenter.destroy();
        headerPresenter = null;

        cookieStore = null;
        webView = null;
        super.onDestroy();
    }

    // Back priority: the page's back function, called once and then cleared; then a valid back
    // URL, loaded once and then cleared; then a backEvent intent extra opened through Navigator;
    // and only then the default back behavior.
    @Override
    public void onBackPressed() {

        // Intercetto il tasto back fisico, se c'è una action lo mando a lui, e non lancio l'activity precedente
        if (!TextUtils.isEmpty(backAction)) {

            jsBridge.callHandler(backAction, null, true);
            backAction = null;

        } else if (!TextUtils.isEmpty(backButtonUrl) && URLUtil.isValidUrl(backButtonUrl)) {

            loadUrlWithCookies(backButtonUrl);
            backButtonUrl = null;

        }
        else if (getIntent().getStringExtra("backEvent") != null) {

            Navigator.openUrl(this, getIntent().getStringExtra("backEvent"));
        } else {

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The hook runs before setupWebView so subclasses can prepare state it reads.
        initBeforeWebView();

        // Created here but registered only between onResume and onPause.
        pdfReceiver = new PdfActionReceiver(this);

        setupWebView();

    }


    @Override
    protected void onPause() {
        // Unregistered while paused, so PDF broadcasts sent in that time are not received here.
        unregisterReceiver(pdfReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for the PDF action broadcast only while the activity is in the foreground.
        registerReceiver(pdfReceiver, new IntentFilter("Hera.PDF.Action"));
    }

    // Acts on navigation result codes through a weak reference: 10 opens the added-profile
    // homepage, 11 and Integer.MAX_VALUE open the native homepage, each then finishing the
    // activity, and -10 hides loading and shows a login error alert. Other codes, and messages
    // that arrive after the activity is gone, are ignored.
    public static class NavigationHandler extends Handler {

        private final WeakReference<HybridActivity> activityRef;

        NavigationHandler(HybridActivity activityInstance) {

            activityRef = new WeakReference<>(activityInstance);
        }

        @Override
        public void handleMessage(Message msg) {

            HybridActivity activity = activityRef.get();
            if (msg != null && activity != null) {

                switch (msg.what) {

                    case 10:

                        activity.openHomepage();
                        activity.finish();

                        break;
                    case 11:

                        Navigator.openNative(activity, "native/homepage");
                        activity.finish();

                        break;
                    case -10:

                        activity.showLoading(false);
                        activity.dialogManager.showAlert(activity,
                                activity.getString(R.string.generic_alert),
                                r.a_2.g(activity, R.drawable.ic_popup_attenzione),
                                r.a_2.d(activity, R.color.red),
                                activity.getString(R.string.error_500_only_on_login),
                                activity.getString(R.string.generic_button_ok),
                                null, null);
                        activity.getAnalytics().getGtm().trackError("Errore generico");

                        break;

                    case Integer.MAX_VALUE:

                        Navigator.openNative(activity, "native/homepage");
                        activity.finish();

                        break;
                    default:
                        break;
                }

            }
        }
    }

    // Turns message 1 or -1 into an agents availability update for the page; other codes, and
    // messages after the activity is gone, do nothing.
    public static class AgentsAvailableHandler extends Handler {

        private final WeakReference<HybridActivity> activityRef;

        AgentsAvailableHandler(HybridActivity activityInstance) {

            activityRef = new WeakReference<>(activityInstance);
        }

        @Override
        public void handleMessage(Message msg) {

            HybridActivity activity = activityRef.get();
            if (msg != null && activity != null) {

                switch (msg.what) {

                    case -1:

                        activity.sendAvailableAgents(false);

                        break;
                    case 1:

                        activity.sendAvailableAgents(true);

                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Reacts to the PDF action broadcast using state the bridge handlers left on the activity. It
    // first fires the invoice callback, then reads the success extra. On failure it shows a dialog
    // chosen by pdfResultCode, or, when no code is pending, an invoice or download error with
    // tracking. On success it tracks a message only when no code is pending.
    private static class PdfActionReceiver extends BroadcastReceiver {

        private final WeakReference<HybridActivity> activityRef;

        PdfActionReceiver(HybridActivity activityInstance) {

            activityRef = new WeakReference<>(activityInstance);
        }

        /**
         * Closes each open dialog fragment before a new error dialog is shown;
         * dismissAllowingStateLoss avoids failing when state was already saved.
         */
        private void dismissDialogs(HybridActivity activity) {

            try {

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                List<Fragment> fragmentList = fragmentManager.getFragments();
                if (fragmentList != null) {

                    for (Fragment fragment : fragmentList) {

                        if (fragment instanceof DialogFragment) {

                            DialogFragment dialog = (DialogFragment) fragment;
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                }

            } catch (Throwable t) {

                t.printStackTrace();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            HybridActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Send shared invoice pdf callback
            activity.onInvoicePdfCompleted();

            // Check if the pdf was shown
            boolean success = intent.getBooleanExtra("Hera.PDF.Extra.Success", false);
            // A missing success extra counts as failure.
            if (!success) {

                // A nonzero code comes from sharePdf: 1 and -2 show the PDF error dialog, -1 the
                // document-unavailable dialog, and the code is then cleared.
                if (activity.pdfResultCode != 0) {

                    dismissDialogs(activity);

                    switch (activity.pdfResultCode) {
                        case 1:

                            activity.dialogManager.showPdfErrorDialog(activity, null);

                            break;
                        case -1:

                            activity.dialogManager.showDocumentUnavailableDialog(activity, null);
                            break;
                        case -2:

                            activity.dialogManager.showPdfErrorDialog(activity, null);
                            break;
                        default:
                            break;
                    }

                    activity.pdfResultCode = 0;

                } else {

                    // No code pending: the default message is tracked with code 900 unless invoice
                    // info supplies its own.
                    String errorMessage = "Errore download pdf";
                    dismissDialogs(activity);

                    // When invoice info exists and its errors are not hidden, its dialog is shown,
                    // its error message replaces the default and the info is cleared; otherwise
                    // the generic download error dialog is shown.
                    if (activity.invoicePdfInfo != null && !activity.invoicePdfInfo.isErrorHidden()) {

                        activity.dialogManager.showInvoiceErrorDialog(activity, activity.invoicePdfInfo, null);

                        if (!TextUtils.isEmpty(activity.invoicePdfInfo.getErrorMessage())) {

                            errorMessage = activity.invoicePdfInfo.getErrorMessage();
                        }

                        activity.getAnalytics().trackEdw(new TrackingEvent("SBDT", 900, errorMessage));
                        activity.invoicePdfInfo = null;

                    } else {

                        activity.dialogManager.showDownloadErrorDialog(activity, null);
                        activity.getAnalytics().trackEdw(new TrackingEvent("SBDT", 900, errorMessage));
                    }
                }

            } else if (activity.pdfResultCode == 0) {

                // Tracks code 100 with the invoice success message when one is set, otherwise with
                // the default text.
                String errorMessage = "Successo download pdf";
                if (activity.invoicePdfInfo != null && !TextUtils.isEmpty(activity.invoicePdfInfo.getSuccessMessage())) {

                    errorMessage = activity.invoicePdfInfo.getSuccessMessage();
                }

                activity.getAnalytics().trackEdw(new TrackingEvent("SBDT", 100, errorMessage));
            }
            // Reset in every branch so the next broadcast does not reuse this result.
            activity.pdfResultCode = 0;
        }
    }

}
