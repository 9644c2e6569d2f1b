/*
 * Suspending read and write of a single onboarding-completed flag.
 */
package it.eldato.app.data.repository.onBoarding.storage

interface OnboardingStorage {
    suspend fun isOnboardingDone(): Boolean
    suspend fun setOnboardingDone(isOnboardingDone: Boolean)
}
