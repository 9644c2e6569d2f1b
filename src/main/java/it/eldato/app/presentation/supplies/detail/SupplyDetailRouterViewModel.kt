/*
 * Decides which supply-detail screen to open for the supply in the navigation arguments, and
 * publishes that choice as a navigation event. Creation starts fetchData. For a contract, it loads
 * the consumption-diary status, the fixed/variable usage data and the offer configuration, then
 * picks the standard screen or the post-MVP screen. Loading is switched on before this work and
 * off after it. Any failure other than a 404 on the offer configuration is reported as an error
 * message.
 */
package it.eldato.app.presentation.supplies.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.Offer2GException
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.vasproduct.VasProductData.ConsumptionDiary
import it.eldato.app.entity.supply.vasproduct.VasProductData.ConsumptionDiary.Status
import it.eldato.app.entity.supply.vasproduct.VasProductData.ConsumptionDiary.Status.ACTIVE
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SupplyDetailRouterViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor,
    private val consumptionDiaryInteractor: ConsumptionDiaryInteractor,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {
    private val _navigateToSupplyDetailStandard = MutableSingleLiveEvent<SupplyDetailViewModel.NavArgs>()
    val navigateToSupplyDetailStandard: LiveData<SupplyDetailViewModel.NavArgs> = _navigateToSupplyDetailStandard

    private val _navigateToSupplyDetailPostMvp = MutableSingleLiveEvent<ConsumptionDiaryPostMvpViewModel.NavArgs>()
    val navigateToSupplyDetailPostMvp: LiveData<ConsumptionDiaryPostMvpViewModel.NavArgs> = _navigateToSupplyDetailPostMvp

    private val _navigateToFixVar = MutableSingleLiveEvent<FixVarConsumptionsViewModel.NavArgs>()
    val navigateToFixVar: LiveData<FixVarConsumptionsViewModel.NavArgs> = _navigateToFixVar

    /**
     * These are the arguments the screen was opened with, read through savedStateHandle. They are
     * also the exact payload forwarded to the standard detail screen.
     */
    private val navArgs: SupplyDetailViewModel.NavArgs by viewModelArgs(savedStateHandle)

    init { fetchData() }

    private fun fetchData() = viewModelScope.launch {
        // Errors thrown outside the inner try, such as from getFixVarData, end the block and are
        // reported after loading is cleared. Errors from the offer lookup are handled in the inner
        // catch, so exceptionOrNull stays null for them.
        val exception = runCatching {
            setIsLoading(true)
            when (val supplyArgs = navArgs) {
                is SupplyDetailViewModel.NavArgs.Activating -> {
                    emitNavigateToSupplyDetailStandard()
                }
                is SupplyDetailViewModel.NavArgs.Contract -> {
                    val contractNumber = supplyArgs.contractNumber
                    // This is fetched before the offer lookup so the 404 branch can still route on
                    // it. A failed diary call gives null instead of aborting.
                    val ddcStatus = getConsumptionDiaryVasProductOrNull(contractNumber)?.status
                    // Unlike the diary status, a failure here is not handled locally and falls
                    // through to the outer error path.
                    val fixVarData = supplyInteractor.getFixVarData(contractNumber)
                    try {
                        val offerConfig = getOfferConfigDetailOrThrow(contractNumber)
                        emitNavigateToSupplyDetailPostMvp(contractNumber, offerConfig.contractState, ddcStatus, fixVarData)
                    } catch (exception: Throwable) {
                        // A 404 means the contract has no H2G offer configuration
                        if ((exception as? Offer2GException)?.code == "404") {
                            // For example, if the offer lookup answers 404 and the diary status is
                            // ACTIVE, the post-MVP screen opens with h2g set to null. With any
                            // other status, or null, the standard screen opens.
                            if (ddcStatus == ACTIVE) {
                                emitNavigateToSupplyDetailPostMvp(contractNumber, null, ddcStatus, fixVarData)
                            } else emitNavigateToSupplyDetailStandard()
                        } else onFetchDataFailure(exception)
                    }
                }
            }
        }.exceptionOrNull()
        // This runs after both success and failure, so the loading indicator is cleared before any
        // error from the outer block is emitted.
        setIsLoading(false)
        exception?.let { onFetchDataFailure(it) }
    }

    /**
     * Unwraps the interactor's result and rethrows its failure, so the caller can inspect an
     * Offer2GException code.
     */
    private suspend fun getOfferConfigDetailOrThrow(contractNumber: String): OfferConfig =
        offerInteractor.getOfferConfigDetail(OfferConfigDetailPayload(contractNumber)).getOrThrow()

    /**
     * A failed lookup becomes null, and the routing treats null the same as a non-ACTIVE status.
     */
    private suspend fun getConsumptionDiaryVasProductOrNull(contractNumber: String): ConsumptionDiary? =
        consumptionDiaryInteractor.getConsumptionDiaryData(contractNumber).getOrNull()

    private fun onFetchDataFailure(throwable: Throwable) = emitErrorMessage(throwable)

    private fun emitNavigateToSupplyDetailStandard() {
        _navigateToSupplyDetailStandard.value = navArgs
    }

    private fun emitNavigateToSupplyDetailPostMvp(
        contractNumber: String,
        h2gStatus: ContractState?,
        ddcStatus: Status?,
        fixVarData: FixVarData
    ) {
        // Combines the two statuses, either of which may be null, with the fix-var flag and usage
        // limits copied from fixVarData.
        _navigateToSupplyDetailPostMvp.value = ConsumptionDiaryPostMvpViewModel.NavArgs(
            contractNumber = contractNumber,
            h2g = h2gStatus,
            ddc = ddcStatus,
            isFixVar = fixVarData.isFixVar,
            usageFixVarLowerLimit = fixVarData.usageLowerLimit,
            usageFixVarUpperLimit = fixVarData.usageUpperLimit
        )
    }
}
