/*
 * Drives the supply management screen for one contract, identified by the contract number in the
 * navigation arguments. On creation it starts the contract-detail fetch and the active-meter fetch
 * side by side, and sets the header from the contract number alone. A successful contract fetch
 * stores the contract, builds the info card, and only then fetches the inactive meters. That list
 * and the stored contract together decide whether the inactive-meters entry is shown. The public
 * action methods push values into the MutableSingleLiveEvent fields: a change-offer bottom sheet,
 * navigation to inactive meters after a business-continuity check, and a website intent.
 */
package it.eldato.app.presentation.supplies.manage

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.manage.uiState.MeterUiState
import it.eldato.app.presentation.supplies.manage.uiState.SupplyManageUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupplyManageViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val supplyMetersInteractor: SupplyMetersInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Stays null until the contract fetch succeeds, and stays null if it fails. The change-offer
     * action and the inactive-meters visibility check both read it.
     */
    private var contractDetail: Supply.Contract? = null

    // <editor-fold desc="UI States">
    private val _headerData = MutableLiveData<SupplyHeaderCompactViewModel.NavArgs>()
    val headerData = _headerData as LiveData<SupplyHeaderCompactViewModel.NavArgs>

    private val _infoCardUiState = MutableLiveData<HeraDetailCardUiState>()
    val infoCardUiState = _infoCardUiState as LiveData<HeraDetailCardUiState>

    private val _meterCardUiState = MutableLiveData<HeraDetailCardUiState>()
    val meterCardUiState = _meterCardUiState as LiveData<HeraDetailCardUiState>

    /**
     * Starts false, so the inactive-meters entry stays hidden until a fetched list and the
     * contract's flag both allow it.
     */
    private val _canDisplayInactiveMeters = MutableLiveData(false)
    val canDisplayInactiveMeters = _canDisplayInactiveMeters as LiveData<Boolean>
    // </editor-fold>

    // <editor-fold desc="Action">
    private val _actionNavigateToChangeOffer =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionNavigateToChangeOffer =
        _actionNavigateToChangeOffer as LiveData<HeraBottomSheetDialogMessage.Config>

    private val _actionNavigateToInactiveMeters =
        MutableSingleLiveEvent<SupplyManageInactiveMeterListViewModel.NavArgs>()
    val actionNavigateToInactiveMeters =
        _actionNavigateToInactiveMeters as LiveData<SupplyManageInactiveMeterListViewModel.NavArgs>

    private val _openOffersUrl = MutableSingleLiveEvent<Intent>()
    val openOffersUrl = _openOffersUrl as LiveData<Intent>
    // </editor-fold>

    val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * These fetches run concurrently on viewModelScope, and their results can arrive in any order.
     * The inactive meter list is fetched once the contract detail it is checked against is set.
     */
    init {
        // The header needs no fetch, so it is emitted straight away. The two fetches fill their
        // cards whenever their results arrive.
        fetchContractDetail()
        fetchActiveMeter()

        emitHeaderUiState()
    }


    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so each return to the screen records another screen view.
        trackScreenView(ZalleZaScreen.Supply.Manage)
    }

    fun actionNavigateToChangeOffer() {
        // Does nothing while the contract has not loaded or after its fetch failed, so a tap at
        // that point emits no event.
        contractDetail?.let {
            _actionNavigateToChangeOffer.value = SupplyManageUiState.buildOffersBottomSheetConfig(
                resources,
                it
            )
        }
    }

    fun actionNavigateToInactiveMeters() = viewModelScope.launch {
        // The tap is tracked before the check, so it is counted even when navigation is then
        // refused.
        trackEvent(AnalyticsSupplyDetailEvent.OpenInactiveMetersTap)
        val businessContinuityResult = supplyInteractor.canOpenInactiveMeters()
        businessContinuityResult.onSuccess {
            emitNavigateToInactiveMeters()
        }
        businessContinuityResult.onFailure { emitBusinessContinuityErrorMessage(it) }
    }

    private fun emitNavigateToInactiveMeters() {
        _actionNavigateToInactiveMeters.value =
            SupplyManageInactiveMeterListViewModel.NavArgs(navArgs.contractNumber)
    }

    fun actionOpenOffers() {
        emitOpenOffersUrl()
    }

    private fun fetchContractDetail() = viewModelScope.launch {
        setIsLoading(true)
        val result = supplyInteractor.getSupplyContractDetail(navArgs.contractNumber)
        // Loading is cleared before the result is inspected, so the indicator ends on both success
        // and failure.
        setIsLoading(false)
        result.onSuccess { onFetchContractDetailSuccess(it) }
        result.onFailure { onFetchContractDetailFailure(it) }
    }

    private fun onFetchContractDetailFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun onFetchContractDetailSuccess(contractDetail: Supply.Detail) = with(contractDetail) {
        // Precondition: the interactor must return a Supply.Contract here, or this cast throws
        // before anything is stored.
        this as Supply.Contract
        // Must be stored before fetchInactiveMeterList runs, because emitCanDisplayInactiveMeters
        // reads it when that fetch succeeds.
        this@SupplyManageViewModel.contractDetail = this
        emitInfoUiState(this)
        fetchInactiveMeterList()
    }

    private fun fetchInactiveMeterList() = viewModelScope.launch {
        val result = supplyMetersInteractor.getInactiveMeterList(navArgs.contractNumber)
        result.onSuccess { onFetchInactiveMeterListSuccess(it) }
        result.onFailure { onFetchInactiveMeterListFailure(it) }
    }

    private fun onFetchInactiveMeterListFailure(throwable: Throwable) {
        // Inactive meters may be unsupported for this supply: the action button then stays
        // hidden, so no error message is shown
        if (throwable is UnsupportedOperationException) {
            return
        }

        emitErrorMessage(throwable)
    }

    private fun onFetchInactiveMeterListSuccess(meterList: List<Meter>) {
        emitCanDisplayInactiveMeters(meterList)
    }

    /**
     * Only success is handled, so a failure shows no message and leaves the meter card without a
     * value.
     */
    private fun fetchActiveMeter() = viewModelScope.launch {
        val result = supplyMetersInteractor.getActiveMeter(navArgs.contractNumber)
        result.onSuccess { onFetchActiveMeterSuccess(it) }
    }

    private fun onFetchActiveMeterSuccess(meter: Meter) {
        emitMeterUiState(meter)
    }

    private fun emitInfoUiState(supplyContractDetail: Supply.Detail) {
        val infoCard = SupplyManageUiState.buildInfoOrNull(
            resources,
            supplyContractDetail as Supply.Contract
        )
        _infoCardUiState.value = infoCard
    }

    private fun emitHeaderUiState() {
        _headerData.value = SupplyHeaderCompactViewModel.NavArgs(navArgs.contractNumber)
    }

    private fun emitMeterUiState(meter: Meter) {
        val meterCard = MeterUiState.buildMeterFrom(resources, meter)
        _meterCardUiState.value = meterCard
    }

    private fun emitCanDisplayInactiveMeters(inactiveMeters: List<Meter>) {
        // Contracts that are not Supply.WithMeters count as false.
        val hasInactiveMeters =
            (contractDetail as? Supply.WithMeters)?.canDisplayInactiveMeters ?: false

        // Worked example: a WithMeters contract whose flag is true, with two inactive meters,
        // gives true. The same contract with an empty list gives false, and a non-WithMeters
        // contract gives false for any list.
        val canDisplayInactiveMeters = inactiveMeters.isNotEmpty() && hasInactiveMeters
        _canDisplayInactiveMeters.value = canDisplayInactiveMeters
    }

    private fun emitOpenOffersUrl() {
        // The website address comes from the eldato_url string resource, so changing that resource
        // changes the destination.
        _openOffersUrl.value =
            IntentUtils.buildWebSiteIntent(resources.getString(R.string.eldato_url))
    }
}
