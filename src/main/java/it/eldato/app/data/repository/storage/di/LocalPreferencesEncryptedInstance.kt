/*
 * Holds the qualifier name strings under which the LocalPreferencesEncryptedImpl bindings are
 * registered and injected.
 */
package it.eldato.app.data.repository.storage.di

@Retention(AnnotationRetention.SOURCE)
annotation class LocalPreferencesEncryptedInstance {
    companion object {
        const val GLOBAL_ENCRYPTED = "globalEncryptedPreferences"
        const val DEVICE = "devicePreferences"
        const val TOUCH_ID = "touchIdPreferences"
    }
}
