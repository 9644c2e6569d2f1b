/*
 * Loads the referral campaign for the profile id taken from the navigation arguments as soon as
 * the view model is created, and exposes it as eligible UI state. The loading flag is set around
 * the interactor call. On success the state is built with the app resources, and on failure the
 * base class error message is emitted. User actions read the latest state: the regulation url
 * opens in a custom tab, while copy and share are tracked as analytics events. Share also emits a
 * text for the share chooser.
 */
package it.eldato.app.presentation.referral

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.entity.analytics.event.referral.ReferralEvent
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.referral.uiState.ReferralUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ReferralEligibleViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val referralInteractor: ReferralInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(val profileId: String) : Parcelable

    private val _uiState = MutableLiveData<ReferralUiState.Eligible>()
    val uiState: LiveData<ReferralUiState.Eligible> = _uiState

    private val _openShareChooser = MutableSingleLiveEvent<String>()
    val openShareChooser: LiveData<String> = _openShareChooser

    // Navigation arguments are read from the saved state or, failing that, from the deep link parameters
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    init {
        // Runs during construction, so the first load starts without the screen asking for it.
        fetchData(navArgs.profileId)
    }

    /**
     * Loading is cleared before the result is handled, on success and on failure alike. The
     * returned Job lets a caller start a retry or wait for it.
     */
    fun fetchData(profileId: String): Job = viewModelScope.launch {
        setIsLoading(true)
        referralInteractor.getCampaignEligible(profileId = profileId).also {
            setIsLoading(false)
        }.apply {
            onSuccess(::onFetchDataSuccess)
            onFailure(::onFetchDataFailure)
        }
    }

    private fun onFetchDataSuccess(referralCampaignEligible: ReferralCampaign.Eligible) {
        emitReferralEligibleUiState(referralCampaignEligible)
    }

    private fun onFetchDataFailure(it: Throwable) {
        emitErrorMessage(it)
    }

    fun actionGoToRegulation() {
        // Does nothing until some state has been loaded, or when that state has no regulation url.
        _uiState.value?.regulationUiState?.url?.let { url ->
            emitChromeCustomTabIntent(Uri.parse(url))
        }
    }

    fun actionCodeCopied() {
        trackEvent(ReferralEvent.ReferralCopyCodeTap)
        emitSuccessMessage(message = getString(R.string.referral_detail_page_eligible_copy_success_message))
    }

    fun actionCodeShared() {
        trackEvent(ReferralEvent.ReferralShareCodeTap)
        _openShareChooser.value =
            resources.getString(
                R.string.referral_detail_page_eligible_share_code_text,
                _uiState.value?.referralCardUiState?.referCode.toString()
            )
    }

    private fun emitReferralEligibleUiState(referralCampaignEligible: ReferralCampaign.Eligible) {
        // Each successful fetch replaces the whole state.
        _uiState.value = ReferralUiState.Eligible.build(resources, referralCampaignEligible)
    }
}
