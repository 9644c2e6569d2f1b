/*
 * Dagger module for dynamic content whose nested Bindings interface supplies
 * ConsentsInteractorImpl wherever ConsentsInteractor is injected.
 */
package it.eldato.app.business.dynamiccontent.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.dynamiccontent.consents.ConsentsInteractor
import it.eldato.app.business.dynamiccontent.consents.ConsentsInteractorImpl

@Module
object DynamicContentModule {
    
    @Module
    interface Bindings {
        @Binds
        fun consentsInteractor(impl: ConsentsInteractorImpl): ConsentsInteractor
    }
}
