/*
 * Loads the inactive meters of one contract once, when the view model is created, and exposes them
 * as detail-card UI states through LiveData. The contract number comes from navigation arguments
 * held in the saved state. fetchData shows the loading state around the interactor call, then
 * sends success to the UI-state LiveData and failure to the base class's error emitter.
 * Screen-view tracking runs on every resume, separately from loading.
 */
package it.eldato.app.presentation.supplies.manage

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.manage.uiState.MeterUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class SupplyManageInactiveMeterListViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyMetersInteractor: SupplyMetersInteractor
) : HeraBaseViewModel(application) {
    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    private val inactiveMetersListUiStateMutableLiveData =
        MutableLiveData<List<HeraDetailCardUiState>>()
    val inactiveMetersListUiState: LiveData<List<HeraDetailCardUiState>> =
        inactiveMetersListUiStateMutableLiveData

    init {
        fetchData()
    }

    /**
     * Runs on each resume, so returning to the screen logs another view without reloading data.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(screenView = ZalleZaScreen.Supply.InactiveMeters)
    }

    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        val response = supplyMetersInteractor.getInactiveMeterList(navArgs.contractNumber)
        // Loading is turned off before the result is handled, so it ends on both success and
        // failure.
        setIsLoading(false)
        response.onSuccess(::onGetDataSuccess)
        response.onFailure(::onGetDataFailure)
    }

    private fun onGetDataSuccess(inactiveMeters: List<Meter>) {
        emitInactiveMetersUiState(inactiveMeters)
    }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitInactiveMetersUiState(inactiveMeters: List<Meter>) {
        // Setting value directly needs the main thread, which viewModelScope's default dispatcher
        // provides.
        inactiveMetersListUiStateMutableLiveData.value =
            MeterUiState.buildFrom(resources, inactiveMeters)
    }

    /**
     * Parcelable so these arguments can be stored in SavedStateHandle and restored after process
     * recreation.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable
}
