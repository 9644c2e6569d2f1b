/*
 * Dagger module whose nested Bindings interface binds SearchPlacesInteractorImpl to
 * SearchPlacesInteractor, so consumers inject the interface and receive the repository-backed
 * implementation.
 */
package it.eldato.app.business.searchPlaces.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.searchPlaces.SearchPlacesInteractor
import it.eldato.app.business.searchPlaces.SearchPlacesInteractorImpl

@Module
object SearchPlacesModule {
    @Module
    interface Bindings {
        @Binds
        fun searchPlacesInteractor(impl: SearchPlacesInteractorImpl): SearchPlacesInteractor
    }
}
