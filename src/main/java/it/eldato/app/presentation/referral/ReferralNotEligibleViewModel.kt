/*
 * Loads the not-eligible referral campaign for one profile and exposes it as screen state. The
 * profile id comes from navigation arguments held in the SavedStateHandle. Creating the view model
 * starts the fetch, which shows loading while it runs, then either builds NotEligible state from
 * resources or emits an error message. The regulation action passes the state's link to
 * emitChromeCustomTabIntent.
 */
package it.eldato.app.presentation.referral

import android.app.Application
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.referral.uiState.ReferralUiState.NotEligible

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class ReferralNotEligibleViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val referralInteractor: ReferralInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(
        val profileId: String
    ) : Parcelable

    private val _uiState = MutableLiveData<NotEligible>()
    val uiState: LiveData<NotEligible> = _uiState

    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    /**
     * Does nothing while no state has been emitted, such as before the fetch succeeds or after it
     * fails, or when the link is null.
     */
    fun actionGoToRegulation() {
        uiState.value?.regulationLink?.let {
            emitChromeCustomTabIntent(Uri.parse(it))
        }
    }

    private fun fetchCampaignNotEligible(profileId: String) = viewModelScope.launch {
        setIsLoading(true)
        val result = referralInteractor.getCampaignNotEligible(profileId)
        // Loading is cleared before either callback runs, so it is cleared on success and on
        // failure alike.
        setIsLoading(false)
        result.onSuccess(::onFetchDataSuccess)
        result.onFailure(::onFetchDataFailure)
    }

    private fun onFetchDataSuccess(referralCampaign: ReferralCampaign.NotEligible) {
        emitReferralNotEligibleUiState(referralCampaignNotEligible = referralCampaign)
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitReferralNotEligibleUiState(referralCampaignNotEligible: ReferralCampaign.NotEligible) {
        _uiState.value = NotEligible.build(
            res = resources,
            referralCampaign = referralCampaignNotEligible
        )
    }

    /**
     * Placed after the field declarations so that _uiState and navArgs already exist when the
     * fetch starts.
     */
    init {
        fetchCampaignNotEligible(profileId = navArgs.profileId)
    }
}
