/*
 * Backs the supply screen for a prospect user by turning two taps into tracked analytics events
 * followed by navigation signals. Adding a profile emits an event with no payload on
 * navigateToAddProfile. Discovering offers emits the offers URL on navigateToUrl.
 */
package it.eldato.app.presentation.supplies.main

import android.app.Application

import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.data.R
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

class SupplyProspectViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    private val _navigateToAddProfile = MutableSingleLiveEventEmpty()
    val navigateToAddProfile: LiveData<Unit> = _navigateToAddProfile

    private val _navigateToUrl = MutableSingleLiveEvent<String>()
    val navigateToUrl: LiveData<String> = _navigateToUrl

    fun actionAddProfile() {
        trackEvent(AnalyticsSupplyDetailEvent.AddProfileTap)
        _navigateToAddProfile.call()
    }

    fun actionNavigateToDiscoverOffers() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenOffersTap)
        // The URL is resolved from string resources at tap time, so observers receive a ready
        // string rather than a resource id.
        _navigateToUrl.setValue(getString(R.string.prospect_offers_url))
    }
}
