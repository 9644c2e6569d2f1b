/*
 * Loads the user's loyalty status when created and turns it into one UI outcome: the loyalty page
 * opens in a Chrome Custom Tab when enrolled, an enrollment navigation event fires when
 * enrollable, nothing happens when disabled, and an error message is emitted on any failure. Two
 * coroutines run in sequence, with the opening-data request launched only after an Enrolled
 * status, and each one toggles the shared loading flag around its call.
 */
package it.eldato.app.presentation.home.client.loyalty

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.loyalty.LoyaltyInteractor
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoyaltyViewModel @Inject constructor(
    application: Application,
    private val loyaltyInteractor: LoyaltyInteractor
) : HeraBaseViewModel(application) {

    private val _navigateToEnrollment: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val navigateToEnrollment: LiveData<Unit> = _navigateToEnrollment

    /**
     * Runs once per ViewModel instance, so the status is not fetched again when the screen is
     * recreated on a configuration change.
     */
    init {
        fetchData()
    }

    private fun fetchData(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = loyaltyInteractor.requireStatus()
        // Loading is cleared before branching, and for an enrolled user fetchLoyaltyOpeningData
        // sets it true again for the second request.
        setIsLoading(false)

        result.onSuccess {
            onFetchDataSuccess(it)
        }
        result.onFailure {
            onFetchDataFailure(it)
        }
    }

    private fun onFetchDataSuccess(loyaltyStatus: LoyaltyProfileStatus) {
        when (loyaltyStatus) {
            is LoyaltyProfileStatus.Enrolled -> fetchLoyaltyOpeningData()
            LoyaltyProfileStatus.Enrollable -> emitNavigateToEnrollment()
            LoyaltyProfileStatus.Disabled -> {
                // A disabled loyalty program triggers no action
                Unit
            }
        }
    }

    private fun fetchLoyaltyOpeningData(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = loyaltyInteractor.getOpeningData()
        setIsLoading(false)

        result.onSuccess {
            emitLoyaltyOpening(it.url)
        }
        result.onFailure {
            emitErrorMessage(it)
        }
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitLoyaltyOpening(loyaltyUrl: String) {
        // Uri.parse does not validate, so a malformed URL is passed on as it is.
        emitChromeCustomTabIntent(Uri.parse(loyaltyUrl))
    }

    private fun emitNavigateToEnrollment() {
        _navigateToEnrollment.call()
    }
}
