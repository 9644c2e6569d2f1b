/*
 * Suspend contract for reading and writing the onboarding completion flag and loading the slides
 * to show.
 */
package it.eldato.app.business.onboarding

import it.eldato.app.entity.onboarding.OnboardingSlide

interface OnboardingInteractor {

    suspend fun isOnboardingDone(): Boolean

    suspend fun setOnboardingDone(isDone: Boolean)

    suspend fun getOnboardingSlides(): List<OnboardingSlide>
}
