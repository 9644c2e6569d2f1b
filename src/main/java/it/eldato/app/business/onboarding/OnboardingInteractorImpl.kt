/*
 * Implements OnboardingInteractor by forwarding each call unchanged to OnboardingRepository,
 * adding no caching, mapping or error handling, so all behaviour comes from the repository.
 */
package it.eldato.app.business.onboarding

import it.eldato.app.dataaccess.repository.onboarding.OnboardingRepository
import it.eldato.app.entity.onboarding.OnboardingSlide
import javax.inject.Inject

internal class OnboardingInteractorImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : OnboardingInteractor {

    override suspend fun isOnboardingDone(): Boolean =
        onboardingRepository.isOnboardingDone()

    /**
     * The flag is passed through as given, so callers can write false as well as true.
     */
    override suspend fun setOnboardingDone(isDone: Boolean) {
        onboardingRepository.setOnboardingDone(isDone)
    }

    override suspend fun getOnboardingSlides(): List<OnboardingSlide> =
        onboardingRepository.getOnboardingSlides()
}
