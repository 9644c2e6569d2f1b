/*
 * Binds the two biometric login interfaces to their implementations, so injecting
 * BiometricInteractor or BiometricCredentialsInteractor yields the matching Impl class.
 */
package it.eldato.app.business.authentication.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractorImpl
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricInteractorImpl

@Module
object BiometricModule {

    @Module
    interface Bindings {
        @Binds
        fun biometricAuthenticationInteractor(
            impl: BiometricInteractorImpl,
        ): BiometricInteractor

        @Binds
        fun touchIdInteractor(impl: BiometricCredentialsInteractorImpl): BiometricCredentialsInteractor
    }
}
