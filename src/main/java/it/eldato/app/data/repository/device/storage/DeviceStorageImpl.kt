/*
 * Keeps the installation id in the preferences injected under the name devicePreferences, reading
 * and writing a single fixed key.
 */
package it.eldato.app.data.repository.device.storage

import it.eldato.app.data.repository.storage.LocalPreferences

import javax.inject.Inject
import javax.inject.Named

class DeviceStorageImpl @Inject constructor(
    @Named("devicePreferences") private val preferences: LocalPreferences
) : DeviceStorage {
    override fun getInstallationId(): String? =
        preferences.getStringOrNull(PREF_INSTALLATION_ID)

    override fun setInstallationId(id: String) {
        preferences.putString(PREF_INSTALLATION_ID, id)
    }

    companion object {
        /**
         * Both the getter and the setter use this one key, so they always address the same entry.
         */
        private const val PREF_INSTALLATION_ID = "INSTALLATION_ID"
    }
}
