/*
 * Dagger module whose nested Bindings interface binds ReferralInteractorImpl as the implementation
 * injected for ReferralInteractor.
 */
package it.eldato.app.business.referral.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.business.referral.ReferralInteractorImpl

@Module
object ReferralModule {
    @Module
    interface Bindings {
        @Binds
        fun referralInteractor(impl: ReferralInteractorImpl): ReferralInteractor
    }
}
