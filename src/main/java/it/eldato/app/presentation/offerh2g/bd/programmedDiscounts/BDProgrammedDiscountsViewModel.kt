/*
 * Loads the programmed discount days of one contract, turns them into list rows and handles
 * selecting a row, deleting all of them, and navigating to the program, edit and empty screens.
 * `refresh` starts the load through `OfferInteractor`. The result is sent to a BD or a PNB mapping
 * path, and each path emits the rows as one single-shot list. Each path also stores its raw
 * configs and clears those of the other path. `deleteAllProgrammedData` relies on those stored
 * configs, and `onItemSelected` on the last emitted list, so both do nothing useful before a load
 * succeeds.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigBD
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNB
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountViewModel
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.uistate.BDProgrammedDiscountsListItemUiState
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BDProgrammedDiscountsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) :
    HeraBaseViewModel(application) {

    /**
     * Read from the saved state; its `contractNumber` goes into every interactor request and every
     * navigation argument built here.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Fired without a payload by `clickShowBottomSheet`.
     */
    private val _showBottomSheet = MutableSingleLiveEventEmpty()

    val showBottomSheet: LiveData<Unit>
        get() = _showBottomSheet

    private val _actionNavigateToProgramDiscount = MutableSingleLiveEvent<BDProgramDiscountViewModel.NavArgs>()

    val actionNavigateToProgramDiscount: LiveData<BDProgramDiscountViewModel.NavArgs>
        get() = _actionNavigateToProgramDiscount

    /**
     * Besides feeding the list, its current value is what `onItemSelected` searches, so it must
     * hold the rows of the latest load.
     */
    private val _emitBDProgrammedDiscountsListItemUiState = MutableSingleLiveEvent<List<BDProgrammedDiscountsListItemUiState>>()

    val emitBDProgrammedDiscountsListItemUiState: MutableSingleLiveEvent<List<BDProgrammedDiscountsListItemUiState>>
        get() = _emitBDProgrammedDiscountsListItemUiState

    private val _actionNavigateToEditProgrammedDiscount = MutableSingleLiveEvent<BDEditProgrammedDiscountViewModel.NavArgs>()

    val actionNavigateToEditProgrammedDiscount: LiveData<BDEditProgrammedDiscountViewModel.NavArgs>
        get() = _actionNavigateToEditProgrammedDiscount

    private val _actionNavigateToEmptyProgrammedDiscounts = MutableSingleLiveEvent<BDEmptyProgrammedDiscountsViewModel.NavArgs>()

    val actionNavigateToEmptyProgrammedDiscounts: LiveData<BDEmptyProgrammedDiscountsViewModel.NavArgs>
        get() = _actionNavigateToEmptyProgrammedDiscounts

    /**
     * Only the PNB path sets this; a BD load leaves whatever value it already had, which is null
     * if no PNB load happened.
     */
    private val _isBonus = MutableLiveData<Boolean>()
    val isBonus: LiveData<Boolean> get() = _isBonus

    private var programmedData = listOf<ProgrammedConfigBD>()
    /**
     * After a load, at most one of these two lists is non-empty, because each success path empties
     * the other; that decides which reset request `deleteAllProgrammedData` sends.
     */
    private var programmedDataBD = listOf<ProgrammedConfigBD>()
    private var programmedDataPNB = listOf<ProgrammedConfigPNB>()

    /**
     * Tracked on every resume, not only on the first display.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.BandDiscount.ProgrammedDays)
    }

    private fun setIsBonus(value: Boolean) {
        _isBonus.value = value
    }

    /**
     * Null until a PNB configuration has been loaded.
     */
    fun getIsBonus(): Boolean? = _isBonus.value

    fun refresh() {
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            setIsLoading(true)

            offerInteractor.getOfferConfigDetail(
                OfferConfigDetailPayload(
                    navArgs.contractNumber
                )
            ).apply {
                // Loading is switched off before the result is inspected, so it ends on both
                // success and failure.
                setIsLoading(false)

                onSuccess { configDetail ->
                    try {
                        // Any `OfferConfig` type other than BD or PNB is reported as an error and
                        // emits no list.
                        when (configDetail) {
                            is OfferConfig.OfferConfigBD -> onGetDataSuccessBD(configDetail)
                            is OfferConfig.OfferConfigPNB -> onGetDataSuccessPNB(configDetail)
                            else -> onGetDataFailure(
                                IllegalArgumentException("Tipo di offerta non supportato")
                            )
                        }
                    } catch (e: Exception) {
                        onGetDataFailure(e)
                    }
                }.onFailure {
                    onGetDataFailure(it)
                }
            }
        }
    }

    /**
     * Hour 24 becomes 00:00 for both the start and the end, so a start of 22 and an end of 24
     * gives a row from 22:00 to 00:00. Every row gets the same `hourSizeBandDiscount` from the
     * configuration.
     */
    private fun onGetDataSuccessBD(configDetail: OfferConfig.OfferConfigBD) {
        val bdProgrammedDiscountsList = mutableListOf<BDProgrammedDiscountsListItemUiState>()
        programmedDataBD = configDetail.activeProgrammedConfigs
        programmedDataPNB = listOf()
        configDetail.activeProgrammedConfigs.forEach {
            val day = it.dateConfig
            // hour 24 is shown as midnight
            val fromLocalTime =
                LocalTime.of(if (it.startHourBandDiscount == 24) 0 else it.startHourBandDiscount, 0)
            val toLocalTime =
                LocalTime.of(if (it.endHourBandDiscount == 24) 0 else it.endHourBandDiscount, 0)
            bdProgrammedDiscountsList.add(
                BDProgrammedDiscountsListItemUiState(
                    day,
                    fromLocalTime,
                    toLocalTime,
                    configDetail.hourSizeBandDiscount
                )
            )
        }
        // One list is emitted per load, so an empty config list emits an empty list rather than
        // nothing.
        _emitBDProgrammedDiscountsListItemUiState.value = bdProgrammedDiscountsList
    }

    /**
     * Unlike the BD path, only the end hour maps 24 to `MIDNIGHT`; a start hour of 24 makes
     * `LocalTime.of` throw, and that exception is caught and reported by `getData`.
     */
    private fun onGetDataSuccessPNB(configDetail: OfferConfig.OfferConfigPNB) {
        // Set before mapping, so the flag is already updated even if a later row throws.
        setIsBonus(configDetail.isBonus)
        val bdProgrammedDiscountsList = mutableListOf<BDProgrammedDiscountsListItemUiState>()
        programmedDataPNB = configDetail.activeProgrammedConfigs
        programmedDataBD = listOf()
        configDetail.activeProgrammedConfigs.forEach {
            val day = it.dateConfig
            val fromLocalTime = LocalTime.of(it.startHourBandDiscount, 0)
            val toLocalTime = if (it.endHourBandDiscount == 24) {
                LocalTime.MIDNIGHT
            } else {
                LocalTime.of(it.endHourBandDiscount, 0)
            }
            bdProgrammedDiscountsList.add(
                BDProgrammedDiscountsListItemUiState(
                    day,
                    fromLocalTime,
                    toLocalTime,
                    configDetail.hourSizeBandDiscount
                )
            )
        }
        _emitBDProgrammedDiscountsListItemUiState.value = bdProgrammedDiscountsList
    }
    private fun onGetDataSuccess(configDetail: OfferConfig.OfferConfigBD) {
        val bdProgrammedDiscountsList = mutableListOf<BDProgrammedDiscountsListItemUiState>()
        programmedData = configDetail.activeProgrammedConfigs
        configDetail.activeProgrammedConfigs.forEach {
            val day = it.dateConfig
            val fromLocalTime = LocalTime.of(it.startHourBandDiscount, 0)
            val toLocalTime = LocalTime.of(it.endHourBandDiscount, 0)
            bdProgrammedDiscountsList.add(
                BDProgrammedDiscountsListItemUiState(
                    day,
                    fromLocalTime,
                    toLocalTime,
                    configDetail.hourSizeBandDiscount
                )
            )
        }
        _emitBDProgrammedDiscountsListItemUiState.value = bdProgrammedDiscountsList
    }

    /**
     * Every failure, whether from the request, the mapping or an unsupported type, ends in the
     * base class error message.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    fun emitActionNavigateToProgramDiscount() {
        // The tap is tracked before the navigation event is emitted.
        trackEvent(FasciaScontataEvents.AggiungiFasciaScontataGiornoTap)
        _actionNavigateToProgramDiscount.value = BDProgramDiscountViewModel.NavArgs(navArgs.contractNumber)
    }

    fun onItemSelected(uiStateItem: BDProgrammedDiscountsListItemUiState) {
        try {
            // A row is matched by `title`, `startHour` and `endHour` only, and the first match
            // wins; `hoursAmount` is taken from the stored row, not from the argument.
            val selectedItem = _emitBDProgrammedDiscountsListItemUiState.value?.firstOrNull {
                uiStateItem.title == it.title && uiStateItem.startHour == it.startHour && uiStateItem.endHour == it.endHour
            } ?: throw IllegalStateException("selected item not found in data")
            emitActionNavigateToEditProgrammedDiscount(
                selectedItem.title,
                selectedItem.startHour,
                selectedItem.endHour,
                selectedItem.hoursAmount
            )
        } catch (e: Exception) {
            emitErrorMessage(e)
        }
    }

    /**
     * The tap is always tracked; if neither list has entries, no request is sent.
     */
    fun deleteAllProgrammedData() {
        trackEvent(FasciaScontataEvents.EliminaFasceScontateGiornoTap)

        if (programmedDataBD.isNotEmpty()) {
            // The reset starts from the earliest configured day: dates 5, 2 and 9 of a month give
            // the 2nd.
            val fromDate = programmedDataBD
                .sortedBy { it.dateConfig }
                .first().dateConfig
            viewModelScope.launch {
                // The string tells the reset which kind of configuration to clear; the PNB branch
                // below sends "punBand".
                offerInteractor.resetContractConfiguration(
                    ResetContractConfigurationPayload(
                        navArgs.contractNumber,
                        fromDate
                    ),
                    "band"
                ).apply {
                    // On failure the error message is shown; on success the success message is
                    // emitted and the app navigates to the empty screen.
                    onFailure { onGetDataFailure(it) }
                    onSuccess {
                        emitNavigateToEmptyProgrammedDiscounts()
                    }
                }
            }
        }
        // Checked separately from the BD list, but after a load only one of the two lists can be
        // non-empty.
        if (programmedDataPNB.isNotEmpty()) {
            val fromDate = programmedDataPNB
                .sortedBy { it.dateConfig }
                .first().dateConfig
            viewModelScope.launch {
                offerInteractor.resetContractConfiguration(
                    ResetContractConfigurationPayload(
                        navArgs.contractNumber,
                        fromDate
                    ),
                    "punBand"
                ).apply {
                    onFailure { onGetDataFailure(it) }
                    onSuccess {
                        emitNavigateToEmptyProgrammedDiscounts()
                    }
                }
            }
        }
    }


    fun clickShowBottomSheet() = _showBottomSheet.call()

    private fun emitActionNavigateToEditProgrammedDiscount(
        day: LocalDate,
        startHour: LocalTime,
        endHour: LocalTime,
        hoursAmount: Int
    ) {
        // The edit screen gets the contract number along with the values of the matched row.
        _actionNavigateToEditProgrammedDiscount.value = BDEditProgrammedDiscountViewModel.NavArgs(
            navArgs.contractNumber, day, startHour, endHour, hoursAmount
        )
    }

    /**
     * Null falls into the same message as true, so a BD-only load shows the BD text.
     */
    fun emitNavigateToEmptyProgrammedDiscounts() {
        when (getIsBonus()) {
            true -> emitSuccessMessage(R.string.hera_2g_bd_all_programmed_discounts_removed_success)
            false -> emitSuccessMessage(R.string.hera_2g_pnb_contribution_all_programmed_discounts_removed_success)
            else -> emitSuccessMessage(R.string.hera_2g_bd_all_programmed_discounts_removed_success)
        }
        // `isBonus` is passed as is, so the empty screen can receive null after a BD load.
        _actionNavigateToEmptyProgrammedDiscounts.value = BDEmptyProgrammedDiscountsViewModel.NavArgs(
            navArgs.contractNumber,
            getIsBonus()
        )

    }
}
