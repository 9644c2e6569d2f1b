/*
 * Dagger module that maps the business continuity interactor interface to its implementation.
 */
package it.eldato.app.business.businessContinuity.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor
import it.eldato.app.business.businessContinuity.BusinessContinuityInteractorImpl

@Module
object BusinessContinuityModule {
    @Module
    interface Bindings {
        @Binds
        fun businessContinuityInteractor(impl: BusinessContinuityInteractorImpl): BusinessContinuityInteractor
    }
}
