/*
 * Dagger binding: any request for LoyaltyRepository receives LoyaltyRepositoryImpl, and @Singleton
 * keeps one instance per scoped component.
 */
package it.eldato.app.data.repository.loyalty.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.loyalty.LoyaltyRepositoryImpl
import it.eldato.app.dataaccess.repository.loyalty.LoyaltyRepository

import javax.inject.Singleton

@Module
class LoyaltyModule {

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun getLoyaltyRepository(
            capacitorRepositoryImpl: LoyaltyRepositoryImpl,
        ): LoyaltyRepository
    }
}
