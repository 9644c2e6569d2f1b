package it.eldato.app.business.authentication.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.authentication.session.SessionInteractor
import it.eldato.app.business.authentication.session.SessionInteractorImpl

/**
 * This is the dependency injection container for the session data.
 */
@Module
object SessionModule {

    @Module
    interface Bindings {
        @Binds
        fun sessionInteractor(impl: SessionInteractorImpl): SessionInteractor
    }
}
