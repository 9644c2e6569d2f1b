/*
 * Dagger module whose nested Bindings interface binds ConsumptionInteractor to
 * ConsumptionInteractorImpl, so anything injecting the interface receives the implementation.
 */
package it.eldato.app.business.consumption.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.consumption.ConsumptionInteractor
import it.eldato.app.business.consumption.ConsumptionInteractorImpl

@Module
object ConsumptionModule {

    @Module
    interface Bindings {
        @Binds
        fun consumptionInteractor(impl: ConsumptionInteractorImpl): ConsumptionInteractor
    }
}
