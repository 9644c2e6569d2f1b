/*
 * Declares Dagger bindings that satisfy requests for the services and water-quality interactor
 * interfaces with their implementation classes.
 */
package it.eldato.app.business.service.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.service.ServicesInteractor
import it.eldato.app.business.service.ServicesInteractorImpl
import it.eldato.app.business.service.WaterQualityInteractor
import it.eldato.app.business.service.WaterQualityInteractorImpl

interface ServiceModule {

    @Module
    interface Bindings {
        @Binds
        fun serviceInteractor(impl: ServicesInteractorImpl): ServicesInteractor
        @Binds
        fun waterQualityInteractor(impl: WaterQualityInteractorImpl): WaterQualityInteractor
    }
}
