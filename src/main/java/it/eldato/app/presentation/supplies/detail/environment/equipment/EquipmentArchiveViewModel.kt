/*
 * Loads the archived equipment of one supply contract and exposes it to the screen as UI state.
 * The contract number comes from the navigation arguments, and construction starts a coroutine
 * fetch through the supply interactor, with the shared loading flag on during the call. On success
 * the list becomes an EquipmentUiState with status shown, published through LiveData. On failure
 * the error goes to the base error channel. Each resume records a screen view.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.uiState.EquipmentUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class EquipmentArchiveViewModel
@Inject
constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    // Read lazily from savedStateHandle; first accessed inside the fetch coroutine.
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)


    private val _equipmentsUiState = MutableLiveData<EquipmentUiState>()
    val equipmentsUiState: LiveData<EquipmentUiState> = _equipmentsUiState

    // Runs once per ViewModel instance, so configuration changes reuse the state already loaded
    // rather than fetching again.
    init {
        fetchEquipments()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.EquipmentsArchive)
    }

    private fun fetchEquipments() = viewModelScope.launch {
        setIsLoading(true)
        // The loading flag is cleared in also, before the branching, so it turns off on both
        // success and failure.
        supplyInteractor.getSupplyContractEnvironmentTcpArchivedEquipments(navArgs.contractNumber)
            .also { setIsLoading(false) }
            .onSuccess { equipments -> onEquipmentsSuccess(equipments) }
            .onFailure { throwable -> onFetchEquipmentsFailure(throwable) }
    }

    private fun onEquipmentsSuccess(data: List<SupplyEnvironmentTcpEquipment.Status.Archived>) {
        // Set with value, which needs the main thread; viewModelScope launches on the main
        // dispatcher.
        _equipmentsUiState.value = EquipmentUiState.build(
            res = resources, equipments = data, showStatus = true
        )
    }

    private fun onFetchEquipmentsFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }
}
