/*
 * Holds a URI, its profile-switch parameter name, and whether that parameter is required.
 */
package it.eldato.app.ui.common.navigation

import android.net.Uri

data class DeepLinksRequiringProfileSwitch(
    val uri: Uri,
    val switchProfileParamName: String,
    val isSwitchProfileParamMandatory: Boolean
)
