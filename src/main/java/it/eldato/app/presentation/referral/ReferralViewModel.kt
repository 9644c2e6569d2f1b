/*
 * Drives the referral screen. When it is created it asks the interactor whether the profile in the
 * navigation arguments is eligible for a referral campaign, shows loading while it waits, and then
 * emits an Eligible or NotEligible mode. A tap on a bonus card tracks an analytics event. If the
 * card is active, it also emits a navigation direction to the summary screen carrying the profile,
 * bonus and campaign ids. Mode and direction are held in single-live-event holders and exposed as
 * read-only LiveData.
 */
package it.eldato.app.presentation.referral

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.entity.analytics.event.referral.ReferralEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.referral.uiState.ReferralModeUiState
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralBonusCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ReferralViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val referralInteractor: ReferralInteractor
) : HeraBaseViewModel(application) {

    private val _modeUiState = MutableSingleLiveEvent<ReferralModeUiState>()
    val modeUiState: LiveData<ReferralModeUiState> = _modeUiState

    private val _direction = MutableSingleLiveEvent<Direction>()
    val direction: LiveData<Direction> = _direction

    /**
     * The init block reaches navArgs through fetchData, so the saved state must already hold these
     * arguments when the view model is built.
     */
    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)
    val profileId: String
        get() = navArgs.profileId

    init {
        fetchData()
    }

    fun trackScreenReferral(screen: ZalleZaScreen) {
        trackScreenView(screen)
    }

    fun actionGoToReferralSummaryPage(bonusUiState: HeraReferralBonusCardUiState) {
        trackEvent(event = ReferralEvent.ReferralBonusTap)
        // Only an Active card navigates; any other card state produces the tap event alone.
        if (bonusUiState is HeraReferralBonusCardUiState.Active) {
            emitNavigateToSummary(
                profileId = navArgs.profileId,
                bonusId = bonusUiState.id,
                campaignId = bonusUiState.associateCampaignId
            )
        }
    }

    // A failed eligibility lookup is shown as "not eligible" rather than as an error
    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        referralInteractor.getCampaignEligible(navArgs.profileId).apply {
            // Loading is cleared before either branch runs, so it is reset on both success and
            // failure.
            setIsLoading(false)
            // The success value itself is ignored; any successful lookup counts as eligible.
            onSuccess { onFetchDataSuccess(ReferralCampaign.Type.ELIGIBLE) }
            exceptionOrNull()?.let { onFetchDataSuccess(ReferralCampaign.Type.NOT_ELIGIBLE) }
        }
    }

    private fun onFetchDataSuccess(campaignType: ReferralCampaign.Type) {
        when (campaignType) {
            ReferralCampaign.Type.ELIGIBLE -> emitModeUiState(ReferralModeUiState.Eligible)
            ReferralCampaign.Type.NOT_ELIGIBLE -> emitModeUiState(ReferralModeUiState.NotEligible)
        }
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /** Emit methods **/

    private fun emitModeUiState(modeUiState: ReferralModeUiState) {
        _modeUiState.value = modeUiState
    }

    private fun emitNavigateToSummary(profileId: String, bonusId: String, campaignId: String) {
        Direction.ToSummary(
            navArgs = ReferralSummaryViewModel.NavArgs(
                profileId = profileId,
                bonusId = bonusId,
                campaignId = campaignId
            )
        ).let { _direction.value = it }
    }

    /** Data classes **/
    interface Direction {
        /**
         * This carries the summary screen's own NavArgs type, built from the current profile id
         * and the tapped card's bonus id and associated campaign id.
         */
        data class ToSummary(val navArgs: ReferralSummaryViewModel.NavArgs) : Direction
    }

    /**
     * It is Parcelable so it can travel in the saved-state bundle that navArgs is read from.
     */
    @Parcelize
    data class NavArgs(
        val profileId: String
    ) : Parcelable
}
