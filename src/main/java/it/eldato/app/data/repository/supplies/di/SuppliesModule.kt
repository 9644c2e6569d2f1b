/*
 * Registers the supplies repositories with Dagger. The included Bindings interface maps each
 * repository interface to its Impl class, so code that injects SuppliesRepository or
 * SupplyMetersRepository receives that implementation.
 */
package it.eldato.app.data.repository.supplies.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.supplies.SuppliesRepositoryImpl
import it.eldato.app.data.repository.supplies.SupplyMetersRepositoryImpl
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository
import it.eldato.app.dataaccess.repository.supplies.SupplyMetersRepository

import javax.inject.Singleton

@Module(includes = [SuppliesModule.Bindings::class])
class SuppliesModule {
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun suppliesRepository(impl: SuppliesRepositoryImpl): SuppliesRepository

        /**
         * Dagger matches a binding by its return type, not by its method name, so this binding
         * provides SupplyMetersRepository.
         */
        @Binds
        @Singleton
        fun supplyMeterReadingsRepository(impl: SupplyMetersRepositoryImpl): SupplyMetersRepository
    }
}
