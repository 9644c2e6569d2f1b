package it.eldato.app.business.analytics.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.analytics.AnalyticsInteractor
import it.eldato.app.business.analytics.AnalyticsInteractorImpl

/**
 * This is the dependency injection container for the analytics features.
 */
@Module
object AnalyticsModule {

    @Module
    interface Bindings {
        @Binds
        fun analyticsInteractor(impl: AnalyticsInteractorImpl): AnalyticsInteractor
    }
}
