/*
 * Dagger wiring for the supplies interactors, held entirely in the nested Bindings module.
 */
package it.eldato.app.business.supplies.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.business.supplies.SupplyInteractorImpl
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.business.supplies.SupplyMetersInteractorImpl

@Module
object SuppliesModule {

    @Module
    internal interface Bindings {

        /**
         * Dagger returns the Impl wherever the interface is injected, so the Impl must itself be
         * obtainable from the graph.
         */
        @Binds
        fun suppliesInteractor(impl: SupplyInteractorImpl): SupplyInteractor

        @Binds
        fun supplyMeterReadingsInteractor(impl: SupplyMetersInteractorImpl): SupplyMetersInteractor
    }
}
