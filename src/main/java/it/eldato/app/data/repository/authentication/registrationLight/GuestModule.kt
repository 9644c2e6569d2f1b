/*
 * Declares a Dagger binding so that requests for GuestAccountRepository receive
 * GuestAccountRepositoryImpl, kept as one instance per Singleton component.
 */
package it.eldato.app.data.repository.authentication.registrationLight

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * Module for providing all the [GuestAccountRepository] implementation
 */
@Module
class GuestModule {

    @Module
    interface Bindings {
        @Singleton
        @Binds
        fun guestAccountRepository(impl: GuestAccountRepositoryImpl): GuestAccountRepository
    }
}
