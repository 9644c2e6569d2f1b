/*
 * Loads one referral bonus's detail when the screen is created and turns it into three step states
 * for the summary: bonus, invitee and contract. The identifiers come from the saved navigation
 * arguments. The interactor result either fills all three LiveData streams or sends an error
 * message. Loading is switched on before the request and off before either outcome is handled. The
 * regulation action reads back the bonus step state already emitted, so it does nothing until a
 * successful load.
 */
package it.eldato.app.presentation.referral

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState.ReferralBonusStepUiState
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState.ReferralContractStepUiState
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState.ReferralInviteeStepUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class ReferralSummaryViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val referralInteractor: ReferralInteractor
) : HeraBaseViewModel(application) {

    // region UI STATES

    private val _bonusStepUiState = MutableLiveData<ReferralBonusStepUiState>()
    /**
     * Its value is also read by actionGoToRegulation, which makes this the only state the screen
     * keeps for later actions.
     */
    val bonusStepUiState: LiveData<ReferralBonusStepUiState> = _bonusStepUiState

    private val _inviteeStepUiState = MutableLiveData<ReferralInviteeStepUiState>()
    val inviteeStepUiState: LiveData<ReferralInviteeStepUiState> = _inviteeStepUiState

    private val _contractStepUiState = MutableLiveData<ReferralContractStepUiState>()
    val contractStepUiState: LiveData<ReferralContractStepUiState> = _contractStepUiState

    // endregion

    // region NAV ARGS

    @Parcelize
    data class NavArgs(
        val profileId: String,
        val bonusId: String,
        val campaignId: String
    ) : Parcelable

    // Built from the "data" entry or the deep link attributes in the saved state
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    // endregion

    init {
        // Runs once per ViewModel instance, so the detail is fetched at creation and not on every
        // resume. The LiveData fields above must already exist at this point, which their
        // declaration order ensures.
        requireBonusDetail(navArgs.campaignId, navArgs.bonusId, navArgs.profileId)
    }

    /**
     * Only screen tracking happens here; returning to the screen does not reload the data.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Referral.BonusDetail)
    }

    fun actionGoToRegulation() {
        // Stays silent if the load has not succeeded yet or the bonus has no regulation URL.
        _bonusStepUiState.value?.actionLink?.let {
            emitChromeCustomTabIntent(Uri.parse(it))
        }
    }

    // region FETCH DATA

    private fun requireBonusDetail(
        campaignId: String,
        bonusId: String,
        profileId: String
    ) = viewModelScope.launch {
        // Set before the suspending call so the loading indicator covers the whole request.
        setIsLoading(true)

        // The also step runs before both handlers, so loading is cleared on success and on failure
        // alike; exactly one of the two handlers then acts on the result.
        referralInteractor
            .getBonusDetail(campaignId, bonusId, profileId)
            .also { setIsLoading(false) }
            .onSuccess(::onRequireBonusDetailSuccess)
            .onFailure(::onRequireBonusDetailFailure)
    }

    /**
     * Emits all three step states together from the same detail, so the screen never shows a mix
     * of data from different loads.
     */
    private fun onRequireBonusDetailSuccess(bonusDetail: ReferralBonus.Detail) {
        emitReferralBonusStepUiState(bonusDetail)

        // If the formatted date comes back null, an empty string is put into the activation label
        // in its place.
        emitReferralInviteeStepUiState(
            inviteeName = bonusDetail.friendName,
            activationDate = bonusDetail.bonusActivationDate.format(dateFormatter_dd_MM_YYYYSlashSeparator).orEmpty()
        )

        emitReferralContractStepUiState(bonusDetail)
    }

    /**
     * No step state is emitted on failure, so any earlier values stay as they were.
     */
    private fun onRequireBonusDetailFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    // endregion

    // region UI BUILDERS

    private fun emitReferralBonusStepUiState(bonusDetail: ReferralBonus.Detail) {
        // The subtitle is the euro amount shown as currency. The regulation URL is kept as
        // actionLink for actionGoToRegulation.
        _bonusStepUiState.value = ReferralSummaryStepUiState.buildBonusStepUiState(
            iconStep = R.drawable.ic_bonus,
            titleStep = getString(R.string.referral_summary_bonus_step_title),
            subtitleStep = bonusDetail.bonusAmountEuro.formatAsCurrency(),
            buttonDescription = getString(R.string.referral_summary_bonus_step_description_label),
            buttonActionLink = getString(R.string.referral_summary_bonus_step_button_link_label),
            actionLink = bonusDetail.regulationUrl
        )
    }

    /**
     * Takes plain strings rather than the detail, so the caller chooses how the date is formatted.
     */
    private fun emitReferralInviteeStepUiState(inviteeName: String, activationDate: String) {
        _inviteeStepUiState.value = ReferralSummaryStepUiState.buildInviteeStepUiState(
            iconStep = R.drawable.ic_star_face,
            titleStep = getString(R.string.referral_summary_invitee_step_title),
            subtitleStep = inviteeName,
            activationDate = getString(R.string.referral_summary_invitee_step_activation_date_label, activationDate)
        )
    }

    /**
     * The supply type is turned into a display name using the app resources. The contract number
     * is inserted into a localized label.
     */
    private fun emitReferralContractStepUiState(bonusDetail: ReferralBonus.Detail) {
        _contractStepUiState.value = ReferralSummaryStepUiState.buildContractStepUiState(
            iconStep = R.drawable.ic_check_mark,
            titleStep = getString(R.string.referral_summary_contract_step_title),
            subtitleStep = bonusDetail.supplyType.getSupplyTypeName(resources),
            contractTitle = bonusDetail.supplyOfferName,
            contractNumber = getString(R.string.referral_summary_contract_step_number_label, bonusDetail.supplyContractNumber),
            address = bonusDetail.supplyAddress
        )
    }

    // endregion
}
