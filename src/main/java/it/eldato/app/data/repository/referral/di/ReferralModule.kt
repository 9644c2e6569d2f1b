/*
 * Dagger binding that supplies ReferralRepositoryImpl wherever ReferralRepository is injected,
 * scoped as a singleton so the component shares one instance.
 */
package it.eldato.app.data.repository.referral.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.referral.ReferralRepositoryImpl
import it.eldato.app.dataaccess.repository.referral.ReferralRepository

import javax.inject.Singleton

@Module
internal class ReferralModule {
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun referralRepository(impl: ReferralRepositoryImpl): ReferralRepository
    }
}
