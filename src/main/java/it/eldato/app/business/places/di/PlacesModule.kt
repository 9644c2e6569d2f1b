/*
 * Dagger module whose nested Bindings interface supplies PlacesInteractorImpl wherever a
 * PlacesInteractor is requested.
 */
package it.eldato.app.business.places.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.business.places.PlacesInteractorImpl

@Module
object PlacesModule {

    @Module
    internal interface Bindings {

        @Binds
        fun placesInteractor(impl: PlacesInteractorImpl): PlacesInteractor
    }
}
