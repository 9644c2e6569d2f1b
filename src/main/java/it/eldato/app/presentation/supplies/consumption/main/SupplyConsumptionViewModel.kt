/*
 * Loads one supply's contract detail when created and tells the screen which consumption
 * sub-fragment to attach, plus which info bottom sheet to show on help. The contract number comes
 * from navArgs, resolved through TypedArgsViewModelDelegate under the "data" key, with
 * SupplyConsumptionNavArgsProvider also passed in. fetchData runs from init, stores the detail and
 * emits a SubFragment through attachFragment. actionHelp reads the stored detail, so it does
 * nothing until a load has succeeded.
 */
package it.eldato.app.presentation.supplies.consumption.main

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetStaticLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupplyConsumptionViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Each variant carries the NavArgs its child view model needs, built from this screen's
     * contract number.
     */
    sealed interface SubFragment {
        data class EleGasWaterTlr(val navArgs: SupplyConsumptionEleGasWaterTlrViewModel.NavArgs) : SubFragment
        data class EnvironmentTcp(val navArgs: SupplyConsumptionEnvironmentTcpViewModel.NavArgs) : SubFragment
    }

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    private val _attachFragment = MutableSingleLiveEvent<SubFragment>()
    val attachFragment: LiveData<SubFragment> = _attachFragment

    private val _openInfoBottomSheet = MutableSingleLiveEvent<HeraBottomSheetStaticLayout.Config>()
    val openInfoBottomSheet: LiveData<HeraBottomSheetStaticLayout.Config> = _openInfoBottomSheet

    /**
     * Null until fetchData succeeds; a failed load leaves it null.
     */
    private var supplyDetail: Supply.Detail? = null

    private val navArgs: NavArgs by TypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        SupplyConsumptionNavArgsProvider(savedStateHandle)
    )

    /**
     * This block must stay after the navArgs declaration: Kotlin runs property initializers and
     * init blocks in source order, so if it were placed earlier, fetchData would read navArgs
     * before its delegate is set.
     */
    init {
        fetchData()
    }

    fun actionHelp() {
        val supplyDetail = supplyDetail ?: return
        _openInfoBottomSheet.value =
            if (supplyDetail is Supply.Type.Electricity) {
                HeraBottomSheetStaticLayout.Config(
                    layoutId = R.layout.hera_2g_supply_consumption_info_bs_electricity,
                    actionLabel = getString(R.string.hera_2g_bottomsheet_supply_consumptions_info_action_label)
                )
            } else {
                HeraBottomSheetStaticLayout.Config(
                    layoutId = R.layout.hera_2g_supply_consumption_info_bs,
                    actionLabel = getString(R.string.hera_2g_bottomsheet_supply_consumptions_info_action_label)
                )
            }
    }

    private fun fetchData() = with(supplyInteractor) {
        viewModelScope.launch {
            setIsLoading(true)
            val result = getSupplyContractDetail(navArgs.contractNumber)
            // Loading is cleared before branching, so it ends on failure as well as on success;
            // exactly one of the two handlers then runs.
            setIsLoading(false)

            result.onSuccess(::onGetDataSuccess)
            result.exceptionOrNull()?.let(::onGetDataFailure)
        }
    }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun onGetDataSuccess(supplyDetail: Supply.Detail) {
        this.supplyDetail = supplyDetail

        // Used as an expression, this when must cover every case, so any new detail type has to be
        // routed here for the code to compile; electricity, gas, water and heating share one
        // sub-fragment.
        return when (supplyDetail) {
            is Supply.Type.Electricity,
            is Supply.Type.Gas,
            is Supply.Type.Water,
            is Supply.Type.Heating -> emitAttachEleGasWaterTlrFragment()
            is Supply.Type.Environment -> emitAttachEnvironmentFragment()
        }
    }

    private fun emitAttachEleGasWaterTlrFragment() {
        _attachFragment.value =
            SubFragment.EleGasWaterTlr(
                navArgs = SupplyConsumptionEleGasWaterTlrViewModel.NavArgs(navArgs.contractNumber),
            )
    }

    private fun emitAttachEnvironmentFragment() {
        _attachFragment.value =
            SubFragment.EnvironmentTcp(
                navArgs = SupplyConsumptionEnvironmentTcpViewModel.NavArgs(navArgs.contractNumber),
            )
    }
}
