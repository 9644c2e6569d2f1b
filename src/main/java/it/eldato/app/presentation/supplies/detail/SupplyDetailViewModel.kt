package it.eldato.app.presentation.supplies.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.getSupplyType
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.presentation.advice.uiState.AdviceFilterUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderUiState
import it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTariViewModel
import it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Loads one supply's detail from the navigation arguments and publishes three LiveData streams
 * (header, advice filter and which detail fragment to attach); loading starts once, in init, for
 * the ViewModel's lifetime.
 */
class SupplyDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    private val _headerUiState = MutableLiveData<SupplyHeaderUiState>()
    val headerUiState: LiveData<SupplyHeaderUiState> = _headerUiState

    private val _attachFragmentForMode = MutableLiveData<Mode>()
    val attachFragmentForMode: LiveData<Mode> = _attachFragmentForMode

    private val _adviceSliderFilter = MutableLiveData<AdviceFilterUiState>()
    val adviceSliderFilter: LiveData<AdviceFilterUiState> = _adviceSliderFilter

    /**
     * Read from the SavedStateHandle, so its value is one of the two NavArgs subtypes and chooses
     * which interactor calls fetchData makes.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Runs the fetch once per ViewModel instance; onResume only tracks the screen view, so
     * returning to the screen does not reload the data.
     */
    init {
        fetchData()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.Detail)
    }

    /**
     * Each step runs in sequence inside runCatching, so a failure at any step stops the later
     * steps and no success emission happens.
     */
    private fun fetchData() = viewModelScope.launch {
        val result = runCatching {
            setIsLoading(true)

            // The profile is fetched first; if it fails, the supply and fix/var requests are never
            // made.
            val currentProfile = getCurrentProfileOrThrow()
            val supply = getContractDetailOrThrow()
            // Unlike the two calls above, this result is not unwrapped with getOrThrow, but
            // anything it throws is still caught by runCatching.
            val fixVarData = fixVarData()

            onGetDataSuccess(supply, currentProfile, fixVarData)
        }

        // Outside runCatching, so the loading flag is cleared on both success and failure, before
        // any error is reported.
        setIsLoading(false)

        result.onFailure(::onFetchDataFailure)
    }

    private suspend fun getContractDetailOrThrow(): Supply {
        // Both when expressions over NavArgs return a value and so must be exhaustive; adding a
        // NavArgs subtype requires a new branch here and in fixVarData.
        return when (val args = navArgs) {
            is NavArgs.Activating ->
                supplyInteractor.getSupplyActivatingDetail(args.activationRequestId).getOrThrow()

            is NavArgs.Contract ->
                supplyInteractor.getSupplyContractDetail(args.contractNumber).getOrThrow()
        }
    }

    private suspend fun fixVarData(): FixVarData {
        return when (val args = navArgs) {
            is NavArgs.Activating -> {
                // Activating supplies have no fix/var data of their own
                FixVarData(false)
            }

            is NavArgs.Contract ->
                supplyInteractor.getFixVarData(args.contractNumber)
        }
    }

    private suspend fun getCurrentProfileOrThrow(): Profile {
        return profileInteractor.getCurrentProfile().getOrThrow()
    }

    /**
     * The attach emission comes last, so the header and advice filter are already set when the
     * detail fragment mode is published.
     */
    private fun onGetDataSuccess(
        supply: Supply,
        currentProfile: Profile,
        fixVarData: FixVarData
    ) {
        emitSliderFilterType(supply)
        emitHeaderUiState(supply, currentProfile)

        emitAttachDetailFragment(supply, fixVarData)
    }

    private fun emitAttachDetailFragment(
        supply: Supply,
        fixVarData: FixVarData
    ) {
        // Branches are tested top to bottom, so a supply that matches more than one of these types
        // takes the first matching branch.
        when (supply) {
            is Supply.Detail.Active.Environment.Tari ->
                emitAttachSupplyContractEnvironmentTariDetail(supply.contractNumber)

            is Supply.Detail.Active.Environment.Tcp ->
                emitAttachSupplyContractEnvironmentTcpDetail(supply.contractNumber)

            is Supply.Contract ->
                emitAttachSupplyContractDetail(supply.contractNumber, fixVarData)

            is Supply.Plain.Activating ->
                emitAttachActivatingSupplyDetail(supply.requestNumber)
        }
    }

    private fun emitSliderFilterType(supply: Supply) {
        // The advice filter depends only on the supply's type, as derived by getSupplyType.
        _adviceSliderFilter.value = AdviceFilterUiState(supply.getSupplyType())
    }

    private fun emitHeaderUiState(supply: Supply, currentProfile: Profile) {
        _headerUiState.value =
            SupplyHeaderUiState.buildFrom(
                resources,
                supplyDetail = supply,
                currentProfile = currentProfile
            )
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * The fix/var argument is nullable; when it is null, isFixVar becomes false and both usage
     * limits are passed as null.
     */
    private fun emitAttachSupplyContractDetail(contractNumber: String, fixVarData: FixVarData?) {
        _attachFragmentForMode.value =
            Mode.ActiveContract(
                SupplyDetailActiveViewModel.NavArgs(
                    contractNumber = contractNumber,
                    isFixVar = fixVarData?.isFixVar ?: false,
                    usageFixVarLowerLimit = fixVarData?.usageLowerLimit,
                    usageFixVarUpperLimit = fixVarData?.usageUpperLimit
                )
            )
    }

    private fun emitAttachSupplyContractEnvironmentTariDetail(contractNumber: String) {
        _attachFragmentForMode.value =
            Mode.ActiveContractEnvironmentTari(
                SupplyDetailActiveEnvironmentTariViewModel.NavArgs(contractNumber)
            )
    }

    private fun emitAttachSupplyContractEnvironmentTcpDetail(contractNumber: String) {
        _attachFragmentForMode.value =
            Mode.ActiveContractEnvironmentTcp(
                SupplyDetailActiveEnvironmentTcpViewModel.NavArgs(contractNumber)
            )
    }

    private fun emitAttachActivatingSupplyDetail(supplyRequestNumber: String) {
        _attachFragmentForMode.value =
            Mode.ActivatingContract(
                SupplyDetailActivatingViewModel.NavArgs(supplyRequestNumber)
            )
    }

    /**
     * Each subtype carries the NavArgs for exactly one detail view model; because the interface is
     * sealed, an observer can cover every mode with an exhaustive when.
     */
    sealed interface Mode {
        data class ActiveContract(val navArgs: SupplyDetailActiveViewModel.NavArgs) : Mode
        data class ActiveContractEnvironmentTari(val navArgs: SupplyDetailActiveEnvironmentTariViewModel.NavArgs) :
            Mode

        data class ActiveContractEnvironmentTcp(val navArgs: SupplyDetailActiveEnvironmentTcpViewModel.NavArgs) :
            Mode

        data class ActivatingContract(val navArgs: SupplyDetailActivatingViewModel.NavArgs) : Mode
    }

    /**
     * Parcelable so it can be kept in the SavedStateHandle; Contract identifies a supply by
     * contract number, Activating by activation request id.
     */
    sealed interface NavArgs : Parcelable {
        @Parcelize
        data class Contract(val contractNumber: String) : NavArgs

        @Parcelize
        data class Activating(val activationRequestId: String) : NavArgs
    }
}
