/*
 * Dagger binding that supplies SearchPlacesRepositoryImpl wherever SearchPlacesRepository is
 * injected, as a singleton so every injection point in the component gets the same instance.
 */
package it.eldato.app.data.repository.searchPlaces.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.searchPlaces.SearchPlacesRepositoryImpl
import it.eldato.app.dataaccess.repository.searchPlaces.SearchPlacesRepository

import javax.inject.Singleton

@Module
internal class SearchPlacesModule {
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun searchPlacesRepository(impl: SearchPlacesRepositoryImpl): SearchPlacesRepository
    }
}
