/*
 * Declares suspending calls that load onboarding slides and that write and read back the
 * completed-onboarding flag.
 */
package it.eldato.app.dataaccess.repository.onboarding

import it.eldato.app.entity.onboarding.OnboardingSlide

interface OnboardingRepository {
    suspend fun getOnboardingSlides(): List<OnboardingSlide>
    suspend fun setOnboardingDone(isDone: Boolean)
    suspend fun isOnboardingDone(): Boolean
}
