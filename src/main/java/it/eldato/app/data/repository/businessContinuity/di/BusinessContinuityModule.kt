/*
 * Dagger module whose nested Bindings interface maps the BusinessContinuityRepository interface to
 * BusinessContinuityRepositoryImpl, so injection points asking for the interface receive the
 * implementation.
 */
package it.eldato.app.data.repository.businessContinuity.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.businessContinuity.BusinessContinuityRepositoryImpl
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository

import javax.inject.Singleton

@Module
object BusinessContinuityModule {

    @Module
    interface Bindings {

        /**
         * Singleton scope makes the component reuse one implementation instance for every
         * requester.
         */
        @Singleton
        @Binds
        fun businessContinuityRepository(impl: BusinessContinuityRepositoryImpl): BusinessContinuityRepository
    }
}
