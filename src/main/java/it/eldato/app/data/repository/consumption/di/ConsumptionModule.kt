/*
 * Dagger module that contributes no bindings itself; its nested Bindings interface binds
 * ConsumptionRepository to ConsumptionRepositoryImpl.
 */
package it.eldato.app.data.repository.consumption.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.consumption.ConsumptionRepositoryImpl
import it.eldato.app.dataaccess.repository.consumption.ConsumptionRepository

import javax.inject.Singleton

@Module
class ConsumptionModule {

    @Module
    interface Bindings {

        /**
         * Singleton scope shares one ConsumptionRepositoryImpl across all injection points of the
         * component.
         */
        @Singleton
        @Binds
        fun consumptionRepository(impl: ConsumptionRepositoryImpl): ConsumptionRepository
    }

}
