/*
 * Dagger wiring for the supply data layer: the nested Bindings interface maps three repository
 * implementations to the interfaces callers inject, each scoped as a singleton so one instance is
 * shared per component.
 */
package it.eldato.app.data.repository.supply.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.supply.SupplyConsumptionRepositoryImpl
import it.eldato.app.data.repository.supply.SupplyMetersRepositoryImpl
import it.eldato.app.data.repository.supply.SupplyRepositoryImpl
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository
import it.eldato.app.dataaccess.repository.supply.SupplyMetersRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import javax.inject.Singleton

@Module
class SupplyModule {

    @Module
    interface Bindings {

        @Singleton
        @Binds
        fun suppliesRepository(impl: SupplyRepositoryImpl): SupplyRepository

        @Singleton
        @Binds
        fun supplyConsumptionsRepository(
            impl: SupplyConsumptionRepositoryImpl
        ): SupplyConsumptionsRepository

        @Singleton
        @Binds
        fun supplyMeterReadingsRepository(
            impl: SupplyMetersRepositoryImpl
        ): SupplyMetersRepository
    }

}
