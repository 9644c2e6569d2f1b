/*
 * Dagger module whose nested Bindings interface uses @Binds to supply LocationInteractorImpl
 * wherever a LocationInteractor is requested.
 */
package it.eldato.app.business.location.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.location.LocationInteractor
import it.eldato.app.business.location.LocationInteractorImpl

@Module
object LocationModule {
    @Module
    internal interface Bindings {
        @Binds
        fun locationInteractor(impl: LocationInteractorImpl): LocationInteractor
    }
}
