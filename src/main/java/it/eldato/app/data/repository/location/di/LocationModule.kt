/*
 * Dagger wiring for location access: the nested Bindings interface maps the LocationRepository
 * interface onto LocationRepositoryImpl, and provideLocationProvider builds an
 * AndroidLocationProvider from the application context.
 */
package it.eldato.app.data.repository.location.di

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.repository.location.AndroidLocationProvider
import it.eldato.app.data.repository.location.LocationRepositoryImpl
import it.eldato.app.dataaccess.repository.location.LocationProvider
import it.eldato.app.dataaccess.repository.location.LocationRepository

import javax.inject.Singleton

@Module
class LocationModule {

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun getLocationRepository(
            locationRepositoryImpl: LocationRepositoryImpl,
        ): LocationRepository
    }


    @Provides
    @Singleton
    fun provideLocationProvider(
        @ApplicationContext context: Context
    ): LocationProvider {
        // The application context is passed rather than an activity's, so this singleton provider
        // cannot keep a destroyed screen alive.
        return AndroidLocationProvider(context)
    }



}
