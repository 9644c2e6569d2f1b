/*
 * Runs a support-request screen. On creation it loads the selected support profile through the
 * interactor and shows it, plus a category card the caller supplies, as completed step cards in
 * LiveData. The caller sets supportType and the prospect flag. A back press raises a one-shot
 * confirm-exit dialog event. Stopping or continuing the request records an analytics tap chosen by
 * supportType, and stopping also fires a one-shot event that leads back to the support options.
 * Loading and errors are reported through the inherited setIsLoading and emitErrorMessage.
 */
package it.eldato.app.presentation.support.requestSupport

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.R
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.uiState.RequestSupportUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class RequestSupportViewModel @Inject constructor(
    application: Application,
    private val supportUtilsInteractor: SupportUtilsInteractor
) :
    HeraBaseViewModel(application) {

    /**
     * Tipo di richiesta
     */
    var supportType: SupportRequestOption.Type? = null

    /**
     * Holds the category step card. Only setCurrentCategory writes it, so it stays without a value
     * until the caller picks a category.
     */
    private val _categoryUiState: MutableLiveData<HeraCardSupportRequestStepUiState> = MutableLiveData()
    val categoryUiState: LiveData<HeraCardSupportRequestStepUiState> = _categoryUiState

    /**
     * Written only by a successful fetchData. If the fetch fails, this never gets a value.
     */
    private val _profileUiState: MutableLiveData<HeraCardSupportRequestStepUiState> = MutableLiveData()
    val profileUiState: LiveData<HeraCardSupportRequestStepUiState> = _profileUiState

    /**
     * Written only through setIsProspect, so it has no value until the caller reports whether the
     * user is a prospect.
     */
    private val _profileCardVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val profileCardVisibility: LiveData<Boolean> = _profileCardVisibility

    /**
     * Evento: Mostra il messaggio di conferma per l'uscita dal flusso di richiesta
     */
    private val _showConfirmExitFlowMessage =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    /**
     * Delegates to the private single-event holder, so observers read the same events but see them
     * as plain LiveData and cannot post.
     */
    val showConfirmExitFlowMessage: LiveData<HeraBottomSheetDialogMessage.Config> by ::_showConfirmExitFlowMessage

    /**
     * Evento: Torna alle scelte di assistenza
     */
    private val _navigateBackToOptions = MutableSingleLiveEventEmpty()
    val navigateBackToOptions: LiveData<Unit> by ::_navigateBackToOptions

    /**
     * Because the fetch starts in init, the profile request is under way before any observer
     * attaches. LiveData keeps the last value, so a late observer still receives the card.
     */
    init {
        fetchData()
    }

    /**
     * Only asks the user to confirm. Nothing is tracked and nothing navigates until the user picks
     * actionStopRequest or actionContinueRequest.
     */
    fun actionBack() {
        _showConfirmExitFlowMessage.postValue(RequestSupportUiState.buildActionBack(resources))
    }

    /**
     * Tracking comes first and reads the current supportType. Only then is the one-shot event
     * fired that returns to the options.
     */
    fun actionStopRequest() {
        trackEventStop()
        _navigateBackToOptions.callPost()
    }

    /**
     * Continuing only records analytics. No LiveData changes and the flow stays where it is.
     */
    fun actionContinueRequest() {
        trackEventContinue()
    }

    /**
     * The card pairs the argument label with the category title and is marked completed. It is set
     * with .value, so this must run on the main thread.
     */
    fun setCurrentCategory(category: SupportCategory) {
        val categoryUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = getString(R.string.support_request_argument),
                value = category.title
            ),
            isCompleted = true
        )
        _categoryUiState.value = categoryUiState
    }

    /**
     * The flag is inverted: setIsProspect(true) hides the profile card, and false shows it.
     */
    fun setIsProspect(isProspect: Boolean) {
        emitProfileCardVisibility(!isProspect)
    }

    /**
     * Loading is switched off before the result is inspected, so the spinner stops on both success
     * and failure. Exactly one of the two branches below acts on the Result.
     */
    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        supportUtilsInteractor.getSelectedProfile().also {
            setIsLoading(false)
            it.onSuccess {
                onFetchDataSuccess(it)
            }
            // A failure only reports the exception and leaves profileUiState unchanged.
            it.exceptionOrNull()?.let {
                emitErrorMessage(it)
            }
        }
    }

    private fun onFetchDataSuccess(profile: SupportProfile?) {
        emitProfileUiState(profile)
    }

    private fun emitProfileCardVisibility(profileVisibility: Boolean) {
        _profileCardVisibility.value = profileVisibility
    }

    /**
     * A null profile still emits a card, with an empty value.
     */
    private fun emitProfileUiState(profile: SupportProfile?) {
        val profileUiState = HeraCardSupportRequestStepUiState(
            LabelValueUiState(
                label = getString(R.string.support_request_interested_profile),
                value = profile?.displayName.orEmpty()
            ),
            isCompleted = true
        )
        _profileUiState.value = profileUiState
    }

    private fun trackEventStop() {
        // The four form-based types map to cancel events. WHATSAPP, CHAT and an unset supportType
        // return early, so nothing is tracked for them. Example: with BOOK_OFFICE,
        // CancelBookOfficeTap is sent.
        val event: AnalyticsButtonClickEvent = when (supportType) {
            SupportRequestOption.Type.CALL_ME_BACK -> {
                AnalyticsSupportEvent.CancelCallbackTap
            }
            SupportRequestOption.Type.BOOK_OFFICE -> {
                AnalyticsSupportEvent.CancelBookOfficeTap
            }
            SupportRequestOption.Type.MAKE_REPORT -> {
                AnalyticsSupportEvent.CancelMakeReportTap
            }
            SupportRequestOption.Type.SEND_REQUEST -> {
                AnalyticsSupportEvent.CancelRequestSupportTap
            }
            SupportRequestOption.Type.WHATSAPP -> return
            SupportRequestOption.Type.CHAT -> return
            null -> return
        }
        trackEvent(event)
    }

    private fun trackEventContinue() {
        // Uses the same mapping as trackEventStop but with the Continue events. A return inside
        // the when leaves the method, so trackEvent is skipped.
        val event: AnalyticsButtonClickEvent = when (supportType) {
            SupportRequestOption.Type.CALL_ME_BACK -> {
                AnalyticsSupportEvent.ContinueCallbackTap
            }
            SupportRequestOption.Type.BOOK_OFFICE -> {
                AnalyticsSupportEvent.ContinueBookOfficeTap
            }
            SupportRequestOption.Type.MAKE_REPORT -> {
                AnalyticsSupportEvent.ContinueMakeReportTap
            }
            SupportRequestOption.Type.SEND_REQUEST -> {
                AnalyticsSupportEvent.ContinueRequestSupportTap
            }
            SupportRequestOption.Type.WHATSAPP -> return
            SupportRequestOption.Type.CHAT -> return
            null -> return
        }
        trackEvent(event)
    }
}
