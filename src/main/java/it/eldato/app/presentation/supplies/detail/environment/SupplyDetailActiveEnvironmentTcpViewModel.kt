/*
 * Drives the active environment TCP detail screen from the NavArgs held in the SavedStateHandle,
 * whose contract number every chart, fetch and navigation uses. Construction pushes the chart
 * arguments and the services card at once, then launches the equipment fetch, whose success may
 * add the equipment card later. Each user action records an analytics event before it emits its
 * navigation arguments. Card states are held in MutableLiveData fields, while the chart attachment
 * and the navigations go through MutableSingleLiveEvent fields.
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
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel
import it.eldato.app.presentation.supplies.detail.environment.uiState.SupplyDetailActiveEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Detail screen of an active environment TCP contract: the consumption chart of the current year,
 * the equipments card (shown once the contract has any equipment), the services card and the
 * navigations to consumptions, equipments, services and supply management.
 */
class SupplyDetailActiveEnvironmentTcpViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Emitted only once, in init, always with CURRENT as the year.
     */
    private val _attachConsumptionChartFragment = MutableSingleLiveEvent<ConsumptionChartEnvironmentTcpViewModel.NavArgs>()
    val attachConsumptionChartFragment: LiveData<ConsumptionChartEnvironmentTcpViewModel.NavArgs> =
        _attachConsumptionChartFragment

    /**
     * Stays without a value when the contract has no equipment or the fetch fails, so observers
     * get nothing for that card.
     */
    private val _cardEquipmentUiState = MutableLiveData<HeraDetailCardUiState>()
    val cardEquipmentUiState: LiveData<HeraDetailCardUiState> = _cardEquipmentUiState

    /**
     * Set synchronously in init; its content depends only on resources, not on the contract.
     */
    private val _cardServicesUiState = MutableLiveData<HeraDetailCardUiState>()
    val cardServicesUiState: LiveData<HeraDetailCardUiState> = _cardServicesUiState

    private val _navigateToServices = MutableSingleLiveEvent<ServiceViewModel.NavArgs>()
    val navigateToServices: LiveData<ServiceViewModel.NavArgs> = _navigateToServices

    private val _navigateToEquipments = MutableSingleLiveEvent<EquipmentViewModel.NavArgs>()
    val navigateToEquipments: LiveData<EquipmentViewModel.NavArgs> = _navigateToEquipments

    private val _navigateToConsumptions = MutableSingleLiveEvent<SupplyConsumptionViewModel.NavArgs>()
    val navigateToConsumptions: LiveData<SupplyConsumptionViewModel.NavArgs> = _navigateToConsumptions

    private val _navigateToSupplyManage = MutableSingleLiveEvent<SupplyManageViewModel.NavArgs>()
    val navigateToSupplyManage: LiveData<SupplyManageViewModel.NavArgs> = _navigateToSupplyManage

    /**
     * Resolved from the SavedStateHandle on first access, which happens in init; every navigation
     * reuses its contractNumber.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    init {
        // The chart opens on the current year: it fetches nothing without a period.
        _attachConsumptionChartFragment.value =
            ConsumptionChartEnvironmentTcpViewModel.NavArgs(navArgs.contractNumber, SupplyEnvironmentTcpConsumptionYear.CURRENT)
        // Built before the fetch starts, so the services card appears even while equipments are
        // loading or if they fail.
        _cardServicesUiState.value = SupplyDetailActiveEnvironmentTcpUiState.buildCardServicesUiState(resources)
        fetchEquipments()
    }

    /**
     * Loading is switched off before the result is folded, for success and failure alike; a
     * failure goes to emitErrorMessage and leaves the equipment card unset.
     */
    private fun fetchEquipments() = viewModelScope.launch {
        setIsLoading(true)
        supplyInteractor.getSupplyContractEnvironmentTcpEquipments(navArgs.contractNumber).apply {
            setIsLoading(false)
            fold(onSuccess = ::onEquipmentsSuccess, onFailure = ::emitErrorMessage)
        }
    }

    private fun onEquipmentsSuccess(equipments: List<SupplyEnvironmentTcpEquipment>) {
        // An empty list is treated like no answer: a contract with zero equipments shows only the
        // chart and the services card.
        if (equipments.isNotEmpty()) {
            _cardEquipmentUiState.value = SupplyDetailActiveEnvironmentTcpUiState.buildCardEquipmentUiState(resources)
        }
    }

    fun actionNavigateToConsumption() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenConsumptions)
        _navigateToConsumptions.value = SupplyConsumptionViewModel.NavArgs(navArgs.contractNumber)
    }

    fun actionCardServicesClick() {
        trackEvent(AnalyticsSupplyDetailEvent.TCPOpenEnvironmentServicesTap)
        // Unlike the other actions, this one passes no contract number: it always opens the
        // internal service map on ecological stations.
        _navigateToServices.value = ServiceViewModel.NavArgs.Internal(ServiceViewModel.NavArgs.ServicePointType.ECOLOGICAL_STATIONS)
    }

    fun actionCardEquipmentsClick() {
        trackEvent(AnalyticsSupplyDetailEvent.TCPOpenEquipmentsTap)
        _navigateToEquipments.value = EquipmentViewModel.NavArgs(navArgs.contractNumber)
    }

    fun actionNavigateToSupplyManage() {
        trackEvent(AnalyticsSupplyDetailEvent.ManageContractDetails)
        _navigateToSupplyManage.value = SupplyManageViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Parcelable so it can travel in the navigation arguments and be read back through the
     * SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable
}
