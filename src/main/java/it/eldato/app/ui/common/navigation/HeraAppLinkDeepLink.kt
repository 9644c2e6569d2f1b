/*
 * Pairs an app-link URI with a deep-link URI as one comparable value.
 */
package it.eldato.app.ui.common.navigation

import android.net.Uri

data class HeraAppLinkDeepLink(
    val appLink: Uri,
    val deepLink: Uri
)
