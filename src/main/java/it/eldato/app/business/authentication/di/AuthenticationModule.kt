/*
 * Dagger module that maps the four authentication interactor interfaces (login, logout, credential
 * recovery, registration) to their implementations. Each @Binds method is abstract and has no
 * body: Dagger simply serves a request for the interface with the implementation's own binding.
 */
package it.eldato.app.business.authentication.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.authentication.login.LoginInteractor
import it.eldato.app.business.authentication.login.LoginInteractorImpl
import it.eldato.app.business.authentication.logout.LogoutInteractor
import it.eldato.app.business.authentication.logout.LogoutInteractorImpl
import it.eldato.app.business.authentication.recovercredentials.RecoverCredentialsInteractor
import it.eldato.app.business.authentication.recovercredentials.RecoverCredentialsInteractorImpl
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.business.authentication.registration.RegistrationInteractorImpl

@Module
object AuthenticationModule {

    @Module
    interface Bindings {
        @Binds
        fun loginInteractor(impl: LoginInteractorImpl): LoginInteractor

        @Binds
        fun logoutInteractor(impl: LogoutInteractorImpl): LogoutInteractor

        @Binds
        fun recoverCredentialsInteractor(impl: RecoverCredentialsInteractorImpl): RecoverCredentialsInteractor

        @Binds
        fun registrationInteractor(impl: RegistrationInteractorImpl): RegistrationInteractor
    }
}
