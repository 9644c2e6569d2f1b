/*
 * Dagger bindings that make ConsumptionDiaryInteractorImpl the injected
 * ConsumptionDiaryInteractor.
 */
package it.eldato.app.business.ddc

import dagger.Binds
import dagger.Module

@Module
interface ConsumptionDiaryBusinessModule {

    @Binds
    fun bindConsumptionDiaryInteractor(impl: ConsumptionDiaryInteractorImpl): ConsumptionDiaryInteractor

}
