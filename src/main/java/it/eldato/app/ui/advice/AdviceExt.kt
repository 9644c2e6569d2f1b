/*
 * Carries out an advice action from a fragment according to its type. INTERNAL navigates to the
 * URL as a deep link, EXTERNAL opens it in the device browser, and WEBVIEW navigates to the app's
 * web view destination.
 */
package it.eldato.app.ui.advice

import android.net.Uri
import androidx.fragment.app.Fragment
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import it.eldato.app.MainGraphDirections
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceActionUiState

fun HeraAdviceActionUiState.execute(fragment: Fragment) {
    when (this.type) {
        HeraAdviceActionUiState.ActionType.INTERNAL -> navigateToDeeplink(fragment, url)
        HeraAdviceActionUiState.ActionType.EXTERNAL -> openLinkToExternalBrowser(fragment, url)
        HeraAdviceActionUiState.ActionType.WEBVIEW -> openLinkToWebView(fragment, url)
    }
}

private fun navigateToDeeplink(fragment: Fragment, destination: String) {
    // The string is parsed into a Uri and handed to navigateTo, which resolves it as a deep link.
    fragment.navigateTo(Uri.parse(destination))
}

private fun openLinkToExternalBrowser(fragment: Fragment, url: String) {
    // requireContext throws if the fragment is not attached to a context.
    IntentUtils.launchWebSiteIntent(fragment.requireContext(), url)
}

private fun openLinkToWebView(fragment: Fragment, url: String) {
    // The URL is wrapped in NavArgs.Url so the web view destination receives it as its argument.
    fragment.navigateTo(MainGraphDirections.toWebView(WebViewViewModel.NavArgs.Url(url)))
}
