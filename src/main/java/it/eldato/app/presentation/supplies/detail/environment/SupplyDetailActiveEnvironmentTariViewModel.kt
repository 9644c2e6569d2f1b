/*
 * Loads the detail of an active environment tariff contract and exposes three card UI states plus
 * a one-shot navigation event to the screen. On construction it launches a fetch keyed by the
 * contract number from the navigation arguments, and it also emits the services and how-to-pay
 * cards, which depend only on resources. The info card is filled only when the fetch succeeds. The
 * loading flag surrounds the fetch, and a failure goes to the base class error message.
 */
package it.eldato.app.presentation.supplies.detail.environment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.environment.uiState.SupplyDetailActiveEnvironmentTariUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupplyDetailActiveEnvironmentTariViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {

    /**
     * Stays empty until the fetch succeeds, so observers see no info card on failure.
     */
    private val _cardInfoUiState: MutableLiveData<HeraDetailCardUiState> = MutableLiveData()
    val cardInfoUiState: LiveData<HeraDetailCardUiState> = _cardInfoUiState

    private val _cardServicesUiState: MutableLiveData<HeraDetailCardUiState> = MutableLiveData()
    val cardServicesUiState: LiveData<HeraDetailCardUiState> = _cardServicesUiState

    private val _cardHowToPayUiState: MutableLiveData<HeraCardMessageUiState> = MutableLiveData()
    val cardHowToPayUiState: LiveData<HeraCardMessageUiState> = _cardHowToPayUiState

    /**
     * Exposed below as read-only LiveData, so only this view model can trigger the navigation.
     */
    private val _actionNavigateToServices: MutableSingleLiveEvent<Unit> = MutableSingleLiveEvent()
    val actionNavigateToServices: LiveData<Unit> = _actionNavigateToServices

    // Built from the saved state (or deep link parameters) on first access
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * The fetch runs in a coroutine, so its result can arrive after the two static cards are set.
     */
    init {
        fetchData()
        emitCardHowToPayUiState()
        emitCardServices()
    }

    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        // The loading flag is cleared inside also, before the result is inspected, so it resets on
        // both success and failure. onSuccess returns the same Result, which lets exceptionOrNull
        // pick out a failure for the error message.
        supplyInteractor
            .getSupplyContractEnvironmentTariDetail(navArgs.contractNumber)
            .also { setIsLoading(false) }
            .onSuccess { onFetchDataSuccess(it) }
            .exceptionOrNull()
            ?.let { emitErrorMessage(it) }
    }

    private fun onFetchDataSuccess(contract: Supply.Detail.Active.Environment.Tari) {
        emitCardInfoUiState(contract)
    }

    /**
     * The event is tracked before the navigation event is emitted, so every tap is recorded.
     */
    fun actionNavigateToServices() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenEnvironmentServicesTap)
        _actionNavigateToServices.value = Unit
    }

    private fun emitCardInfoUiState(contract: Supply.Detail.Active.Environment.Tari) {
        _cardInfoUiState.value = SupplyDetailActiveEnvironmentTariUiState.buildCardInfoUiState(
            resources,
            contract
        )
    }

    private fun emitCardServices() {
        _cardServicesUiState.value = SupplyDetailActiveEnvironmentTariUiState.buildCardServicesUiState(resources)
    }

    private fun emitCardHowToPayUiState() {
        _cardHowToPayUiState.value = SupplyDetailActiveEnvironmentTariUiState.buildCardHowToPayUiState(resources)
    }

    /**
     * Parcelable so viewModelArgs can restore it from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable
}
