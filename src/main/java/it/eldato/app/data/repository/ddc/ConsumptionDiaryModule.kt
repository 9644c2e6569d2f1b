/*
 * Dagger module whose Bindings interface maps ConsumptionDiaryRepository to
 * ConsumptionDiaryRepositoryImpl.
 */
package it.eldato.app.data.repository.ddc

import dagger.Binds
import dagger.Module

import it.eldato.app.dataaccess.repository.ddc.ConsumptionDiaryRepository

@Module
internal object ConsumptionDiaryModule {

    @Module
    interface Bindings {

        /**
         * This binding carries no scope annotation, so it does not itself cache the instance.
         */
        @Binds
        fun consumptionDiaryRepository(impl: ConsumptionDiaryRepositoryImpl): ConsumptionDiaryRepository
    }
}
