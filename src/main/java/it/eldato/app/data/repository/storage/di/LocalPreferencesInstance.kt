/*
 * Holds the @Named qualifier strings for the LocalPreferencesImpl bindings; the module uses the
 * constants, and SOURCE retention keeps the annotation itself out of compiled code.
 */
package it.eldato.app.data.repository.storage.di

@Retention(AnnotationRetention.SOURCE)
annotation class LocalPreferencesInstance {
    companion object {
        const val GLOBAL = "globalPreferences"

        const val SESSION = "sessionPreferences"
        const val ADDRESS = "addressPreferences"
        const val ADVICE = "advicePreferences"
        const val ADVICE_OVERLAY = "adviceOverlayPreferences"
        const val GUEST = "guestPreferences"
        const val ONBOARDING = "onboardingPreferences"
    }
}
