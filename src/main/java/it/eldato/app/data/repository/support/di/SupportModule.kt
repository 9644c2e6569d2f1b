/*
 * Maps four support repository interfaces (booking, request, suggestion, utils) to their
 * implementations, each as a singleton. The outer module is internal and empty, and the bindings
 * sit in a nested interface because @Binds methods must be abstract.
 */
package it.eldato.app.data.repository.support.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.support.SupportBookingRepositoryImpl
import it.eldato.app.data.repository.support.SupportRequestRepositoryImpl
import it.eldato.app.data.repository.support.SupportSuggestionRepositoryImpl
import it.eldato.app.data.repository.support.SupportUtilsRepositoryImpl
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository
import it.eldato.app.dataaccess.repository.support.SupportRequestRepository
import it.eldato.app.dataaccess.repository.support.SupportSuggestionRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository

import javax.inject.Singleton

/**
 * Modulo Dagger che fornisce le implementazioni dei repository del supporto.
 */
@Module
internal class SupportModule {

    /**
     * Dagger applies these bindings only where a component or module lists this interface among
     * its modules.
     */
    @Module
    interface Bindings {
        /**
         * Reuses one SupportBookingRepositoryImpl for each SupportBookingRepository injection.
         */
        @Binds
        @Singleton
        fun supportBookingRepository(impl: SupportBookingRepositoryImpl): SupportBookingRepository

        @Binds
        @Singleton
        fun supportRequestRepository(impl: SupportRequestRepositoryImpl): SupportRequestRepository

        @Binds
        @Singleton
        fun supportSuggestionRepository(impl: SupportSuggestionRepositoryImpl): SupportSuggestionRepository

        /**
         * SupportUtilsRepositoryImpl, like the other three, must be constructible by Dagger for
         * this binding to resolve.
         */
        @Binds
        @Singleton
        fun supportUtilsRepository(impl: SupportUtilsRepositoryImpl): SupportUtilsRepository
    }
}
