/*
 * Produces the ordered rows of the settings list, each tying an icon, a localized title and the
 * SettingsSection it stands for. buildList is the public entry and calls the private per-row
 * builders.
 */
package it.eldato.app.presentation.settings.uiState

import android.content.res.Resources
import androidx.annotation.DrawableRes
import it.eldato.app.R
import it.eldato.app.entity.settings.SettingsSection

data class SettingsItemUiState(
    @DrawableRes val iconSection: Int,
    val title: String,
    val settingsSection: SettingsSection
) {
    companion object {
        fun buildList(res: Resources, isBiometricAllowed: Boolean): List<SettingsItemUiState> =
            kotlin.collections.buildList {
                add(buildNotificationItem(res))
                add(buildGeolocationItem(res))
                // The list always starts with notifications and then geolocation, and ends with
                // biometric only when allowed, so it has two or three rows. For example, false
                // gives [NOTIFICATION, GEOLOCATION].
                if (isBiometricAllowed) {
                    add(buildBiometricItem(res))
                }
            }

        private fun buildNotificationItem(res: Resources) = SettingsItemUiState(
            R.drawable.ic_notification,
            res.getString(R.string.settings_list_label_manage_notifications),
            SettingsSection.NOTIFICATION
        )

        private fun buildGeolocationItem(res: Resources) = SettingsItemUiState(
            R.drawable.ic_geolocation_black,
            res.getString(R.string.settings_list_label_geolocation),
            SettingsSection.GEOLOCATION
        )

        private fun buildBiometricItem(res: Resources) = SettingsItemUiState(
            R.drawable.ic_fingerprint,
            res.getString(R.string.settings_list_label_fingerprint),
            SettingsSection.BIOMETRIC
        )
    }
}
