/*
 * Dagger module whose nested Bindings interface maps the onboarding repository and storage
 * interfaces to their implementations, each scoped as a singleton so injections share one instance
 * per component.
 */
package it.eldato.app.data.repository.onBoarding.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.onBoarding.OnboardingRepositoryImpl
import it.eldato.app.data.repository.onBoarding.storage.OnboardingStorage
import it.eldato.app.data.repository.onBoarding.storage.OnboardingStorageImpl
import it.eldato.app.dataaccess.repository.onboarding.OnboardingRepository
import javax.inject.Singleton

@Module
class OnBoardingModule {

    /**
     * Binds methods are abstract, so they sit in this nested interface rather than the outer
     * class.
     */
    @Module
    interface Bindings {

        @Singleton
        @Binds
        fun onBoardingRepository(onBoardingRepositoryImpl: OnboardingRepositoryImpl): OnboardingRepository

        @Singleton
        @Binds
        fun onBoardingStorage(onBoardingStorageImpl: OnboardingStorageImpl): OnboardingStorage
    }
}
