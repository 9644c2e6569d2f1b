/*
 * Wires the biometric login layer for Dagger. The nested Bindings interface maps the biometric
 * authentication, biometric credential and credential-session repository interfaces to their
 * implementations, and the outer class provides the platform BiometricManager. All four objects
 * are @Singleton, so every consumer in the scoped component receives the same instance.
 */
package it.eldato.app.data.repository.authentication.di

import android.content.Context
import androidx.biometric.BiometricManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.repository.authentication.login.biometric.BiometricAuthenticationRepositoryImpl
import it.eldato.app.data.repository.authentication.login.biometric.BiometricCredentialRepositoryImpl
import it.eldato.app.data.repository.authentication.login.biometric.storage.CredSessionRepository
import it.eldato.app.data.repository.authentication.login.biometric.storage.CredSessionRepositoryImpl
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import javax.inject.Singleton

@Module
class BiometricAuthenticationModule {

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun biometricAuthRepository(impl: BiometricAuthenticationRepositoryImpl): BiometricAuthenticationRepository

        @Binds
        @Singleton
        fun biometricCredentialRepository(impl: BiometricCredentialRepositoryImpl): BiometricCredentialRepository

        @Binds
        @Singleton
        fun credSessionRepository(impl: CredSessionRepositoryImpl): CredSessionRepository
    }

    /**
     * Built from the application context rather than an activity context, so this long-lived
     * singleton keeps no reference to a short-lived UI component.
     */
    @Provides
    @Singleton
    fun provideBiometricManager(
        @ApplicationContext appContext: Context,
    ): BiometricManager = BiometricManager.from(appContext)
}
