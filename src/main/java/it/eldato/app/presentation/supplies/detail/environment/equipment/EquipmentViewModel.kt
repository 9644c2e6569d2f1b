/*
 * Loads the TCP equipment list for one contract once, when the view model is created, and splits
 * it into LiveData for a badge list, an active-equipment list and an archive entry point. The init
 * block calls fetchData, which reads the contract number from navArgs, switches the loading flag
 * around the interactor call and hands the result to onDataSuccess or onDataFailure. Both handlers
 * set all three visibility flags, so after any fetch each list and the archive action have a
 * value. actionShowArchive passes the same contract number on to the archive screen.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import it.eldato.app.entity.supply.consumption.filterActiveEquipmentsExceptCards
import it.eldato.app.entity.supply.consumption.filterOnlyCards
import it.eldato.app.entity.supply.consumption.thereIsAtLeastOneItemArchivedExceptCards
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.uiState.BadgeUiState
import it.eldato.app.presentation.supplies.detail.environment.equipment.uiState.EquipmentUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class EquipmentViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    private val _badgesUiState = MutableLiveData<BadgeUiState>()
    val badgesUiState: LiveData<BadgeUiState> = _badgesUiState

    private val _showBadgesList = MutableLiveData<Boolean>()
    val showBadgesList: LiveData<Boolean> = _showBadgesList

    private val _equipmentsUiState = MutableLiveData<EquipmentUiState>()
    val equipmentsUiState: LiveData<EquipmentUiState> = _equipmentsUiState

    private val _showEquipmentsList = MutableLiveData<Boolean>()
    val showEquipmentsList: LiveData<Boolean> = _showEquipmentsList

    /**
     * Carries the archive screen's arguments and is set only by actionShowArchive.
     */
    private val _openArchive = MutableSingleLiveEvent<EquipmentArchiveViewModel.NavArgs>()
    val openArchive: LiveData<EquipmentArchiveViewModel.NavArgs> = _openArchive

    private val _showArchiveAction = MutableLiveData<Boolean>()
    val showArchiveAction: LiveData<Boolean> = _showArchiveAction

    // Built from the saved state handle (or deep link params) under the default "data" key
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * navArgs is read while the object is still being constructed, so the saved state must already
     * hold it when the view model is created.
     */
    init {
        fetchData()
    }

    fun actionShowArchive() {
        trackEvent(AnalyticsSupplyDetailEvent.TCPOpenEquipmentsArchiveTap)
        _openArchive.value = EquipmentArchiveViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Only the screen view is tracked on resume, so coming back to the screen does not fetch the
     * data again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.Equipments)
    }

    private fun fetchData() = viewModelScope.launch {
        // get data
        setIsLoading(true)
        // Loading is cleared before fold runs, so it is off before any list state is emitted,
        // whichever way the call ends.
        supplyInteractor.getSupplyContractEnvironmentTcpEquipments(navArgs.contractNumber).apply {
            setIsLoading(false)
            fold(onSuccess = ::onDataSuccess, onFailure = ::onDataFailure)
        }
    }

    /**
     * All three outputs come from the same fetched list, each through its own filter.
     */
    private fun onDataSuccess(data: List<SupplyEnvironmentTcpEquipment>) {
        onFetchBadgesSuccess(badges = data.filterOnlyCards())
        onFetchEquipmentsSuccess(equipments = data.filterActiveEquipmentsExceptCards())
        emitShowArchiveAction(show = data.thereIsAtLeastOneItemArchivedExceptCards())
    }

    /**
     * The ui state values are left as they were, and only the visibility flags are turned off.
     */
    private fun onDataFailure(throwable: Throwable) {
        emitHideBadgeList()
        emitHideEquipmentsList()
        emitShowArchiveAction(show = false)
        emitErrorMessage(throwable)
    }

    private fun onFetchBadgesSuccess(badges: List<SupplyEnvironmentTcpEquipment.Card>) {
        BadgeUiState.build(resources, badges).run {
            _badgesUiState.value = this
            // Visibility follows the built uiStateList, not the size of the incoming badges list.
            _showBadgesList.value = uiStateList.isNotEmpty()
        }
    }

    private fun onFetchEquipmentsSuccess(equipments: List<SupplyEnvironmentTcpEquipment>) {
        EquipmentUiState.build(resources, equipments, false).run {
            _equipmentsUiState.value = this
            // As with badges, the flag follows the built data rather than the raw equipments list.
            _showEquipmentsList.value = data.isNotEmpty()
        }
    }

    private fun emitShowArchiveAction(show: Boolean) {
        _showArchiveAction.value = show
    }

    private fun emitHideBadgeList() {
        _showBadgesList.value = false
    }

    private fun emitHideEquipmentsList() {
        _showEquipmentsList.value = false
    }

    /**
     * Parcelable so it can be stored in the SavedStateHandle; its contractNumber is the only input
     * to the fetch.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable
}
