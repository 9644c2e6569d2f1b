/*
 * Keeps the onboarding-completed flag as a boolean under one key in the preferences instance named
 * onboardingPreferences.
 */
package it.eldato.app.data.repository.onBoarding.storage

import it.eldato.app.data.repository.storage.LocalPreferences
import javax.inject.Inject
import javax.inject.Named

class OnboardingStorageImpl @Inject constructor(
    @Named("onboardingPreferences") private val preferences: LocalPreferences
) : OnboardingStorage {

    companion object {
        const val KEY_ONBOARDING = "keyOnboarding"
    }

    override suspend fun isOnboardingDone(): Boolean {
        // A null read from the preferences is reported as false, so onboarding counts as not done.
        return preferences.getBooleanOrNull(KEY_ONBOARDING) ?: false
    }

    override suspend fun setOnboardingDone(isOnboardingDone: Boolean) {
        preferences.putBoolean(KEY_ONBOARDING, isOnboardingDone)
    }
}
