/*
 * Passes every analytics call straight to AnalyticsRepository with no filtering, buffering or
 * transformation, so the repository alone decides how events are sent.
 */
package it.eldato.app.business.analytics

import it.eldato.app.dataaccess.repository.analytics.AnalyticsRepository
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView

import javax.inject.Inject

class AnalyticsInteractorImpl @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) : AnalyticsInteractor {

    /**
     * Whether tracking calls made after enable(false) are dropped depends only on the repository.
     */
    override fun enable(enable: Boolean) =
        analyticsRepository.enable(enable)

    override fun trackScreenView(event: AnalyticsScreenView) =
        analyticsRepository.trackScreenView(event)

    override fun trackEvent(event: AnalyticsEvent) =
        analyticsRepository.trackEvent(event)
}
