/*
 * Dagger binding: any request for LoyaltyStatusRepository receives LoyaltyStatusRepositoryImpl,
 * where @Binds only aliases the interface to the implementation and @Singleton keeps one instance
 * per scoped component.
 */
package it.eldato.app.data.repository.loyalty.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.loyalty.LoyaltyStatusRepositoryImpl
import it.eldato.app.dataaccess.repository.loyalty.LoyaltyStatusRepository

import javax.inject.Singleton

@Module
class LoyaltyStatusModule {

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun getLoyaltyStatusRepository(
            capacitorRepositoryImpl: LoyaltyStatusRepositoryImpl,
        ): LoyaltyStatusRepository
    }
}
