package it.eldato.app.business.application.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.application.ApplicationInteractor
import it.eldato.app.business.application.ApplicationInteractorImpl

/**
 * This is the dependency injection container for the application data.
 */
@Module
object ApplicationModule {

    @Module
    interface Bindings {
        @Binds
        fun applicationInteractor(impl: ApplicationInteractorImpl): ApplicationInteractor
    }
}
