/*
 * Dagger module that provides one shared AnalyticsTracker and binds the analytics and crash-report
 * repository interfaces to their implementations. The tracker is a MultiTracker holding two named
 * trackers: a Firebase Analytics wrapper and a logging tracker.
 */
package it.eldato.app.data.repository.analytics.di

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Binds
import dagger.Module
import dagger.Provides

import it.eldato.analytics.core.AnalyticsTracker
import it.eldato.analytics.core.trackers.LoggingAnalyticsTracker
import it.eldato.analytics.core.trackers.MultiTracker
import it.eldato.analytics.core.trackers.firebase.FirebaseAnalyticsWrapper
import it.eldato.app.data.repository.analytics.AnalyticsRepositoryImpl
import it.eldato.app.data.repository.analytics.CrashReportRepository
import it.eldato.app.data.repository.analytics.CrashReportRepositoryImpl
import it.eldato.app.dataaccess.repository.analytics.AnalyticsRepository

import javax.inject.Singleton

@Module
internal class AnalyticsModule {

    /**
     * Singleton scope means every injection point receives the same MultiTracker with the same two
     * registered trackers.
     */
    @Provides
    @Singleton
    fun analyticsTracker(
        firebaseAnalytics: FirebaseAnalytics,
        crashReportRepository: CrashReportRepository,
    ): AnalyticsTracker = MultiTracker().apply {
        addTracker("Firebase", FirebaseAnalyticsWrapper(firebaseAnalytics))
        addTracker("Logger", LoggingAnalyticsTracker())
    }


    @Module
    interface Bindings {

        @Singleton
        @Binds
        fun analyticsRepository(analyticsRepositoryImpl: AnalyticsRepositoryImpl): AnalyticsRepository

        @Singleton
        @Binds
        fun crashReport(impl: CrashReportRepositoryImpl): CrashReportRepository

    }
}
