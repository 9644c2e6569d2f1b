/*
 * Tells Dagger to supply ServicesRepositoryImpl wherever ServicesRepository is injected, and
 * WaterQualityRepositoryImpl for WaterQualityRepository.
 */
package it.eldato.app.data.repository.service.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.service.ServicesRepositoryImpl
import it.eldato.app.data.repository.service.WaterQualityRepositoryImpl
import it.eldato.app.dataaccess.repository.service.ServicesRepository
import it.eldato.app.dataaccess.repository.service.WaterQualityRepository

import javax.inject.Singleton

internal interface ServiceModule {

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun serviceRepository(impl: ServicesRepositoryImpl): ServicesRepository

        @Binds
        @Singleton
        fun waterQualityRepository(impl: WaterQualityRepositoryImpl): WaterQualityRepository
    }
}
