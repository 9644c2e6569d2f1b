/*
 * Dagger module whose nested Bindings interface makes OnboardingInteractorImpl, built by its
 * @Inject constructor, the provider wherever OnboardingInteractor is requested.
 */
package it.eldato.app.business.onboarding.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.onboarding.OnboardingInteractor
import it.eldato.app.business.onboarding.OnboardingInteractorImpl

@Module
internal object OnBoardingModule {

    @Module
    internal interface Bindings {

        @Binds
        fun onBoardingInteractor(impl: OnboardingInteractorImpl): OnboardingInteractor
    }
}
