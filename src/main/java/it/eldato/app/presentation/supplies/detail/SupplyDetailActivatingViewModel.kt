/*
 * Drives the detail screen of a supply still being activated through three LiveData streams that
 * the view observes: a steps card, a support card and a deep link to open. On creation, the
 * support card is emitted at once from resources. The supply is then loaded by activation request
 * id in a coroutine. Success fills the steps card, and failure goes to the base class's error
 * message. Tapping support logs an analytics event before emitting the support deep link.
 */
package it.eldato.app.presentation.supplies.detail

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.uistate.SupplyDetailActivatingUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@HiltViewModel
class SupplyDetailActivatingViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(
        val activationRequestId: String
    ) : Parcelable

    /**
     * Resolved through viewModelArgs from the SavedStateHandle. fetchData reads
     * activationRequestId from it during init.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    private val _cardActivatingUiState = MutableLiveData<HeraCardStepsUiState>()
    val cardActivatingUiState: LiveData<HeraCardStepsUiState> = _cardActivatingUiState

    private val _cardSupportUiState = MutableLiveData<HeraDetailCardUiState>()
    val cardSupportUiState: LiveData<HeraDetailCardUiState> = _cardSupportUiState

    private val _navigateToDeeplink = MutableLiveData<Uri>()
    val navigateToDeeplink: LiveData<Uri> = _navigateToDeeplink

    /**
     * The support card needs no loaded data, so it is emitted before the fetch starts and is
     * present even when loading fails.
     */
    init {
        emitCardSupportUiState()

        fetchData()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared. The
     * loading flag is reset before either outcome is handled, so the card or the error is emitted
     * after loading has been switched off.
     */
    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)

        val result = supplyInteractor.getSupplyActivatingDetail(navArgs.activationRequestId)

        setIsLoading(false)

        // Success and failure are routed to separate handlers.
        result.onSuccess(::onGetDataSuccess)
        result.onFailure(::onGetDataFailure)
    }

    private fun onGetDataFailure(failure: Throwable) {
        emitErrorMessage(failure)
    }

    private fun onGetDataSuccess(supply: Supply.Plain.Activating) {
        emitCardActivatingUiState(supply)
    }

    private fun emitCardActivatingUiState(supply: Supply.Plain.Activating) {
        // Uses setValue, which must be called on the main thread. Here it is called from the
        // coroutine launched in viewModelScope.
        _cardActivatingUiState.value = SupplyDetailActivatingUiState.buildCardActivatingUiState(resources, supply)
    }

    private fun emitCardSupportUiState() {
        _cardSupportUiState.value = SupplyDetailActivatingUiState.buildCardSupportUiState(resources)
    }

    fun actionGoToSupport() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenSupportForActivatingSupplyTap)

        // Each tap sets the value again, so observers receive the support Uri on every tap even
        // when it is unchanged.
        _navigateToDeeplink.value = getString(R.string.deeplink_support).toUri()
    }
}
