package it.eldato.app.data.repository.places.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.places.PlacesRepositoryImpl
import it.eldato.app.dataaccess.repository.places.PlacesRepository
import javax.inject.Singleton

/**
 * Dagger module for the [PlacesRepository] data contract.
 */
@Module
class PlacesModule {
    /**
     * Binding declarations for the places repository.
     */
    @Module
    interface Bindings {
        /**
         * Binds [PlacesRepositoryImpl] to the shared [PlacesRepository] contract.
         */
        @Binds
        @Singleton
        fun placesRepository(impl: PlacesRepositoryImpl): PlacesRepository
    }
}
