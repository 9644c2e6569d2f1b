/*
 * Loads a contract's offer configuration and turns it into two card UI states and a set of
 * one-shot navigation events for the discount-band detail screen. refresh() starts getData(),
 * which calls the interactor on viewModelScope with the contract number from the navigation args,
 * toggles the loading flag around the call and dispatches on the returned OfferConfig subtype. The
 * BD and PNB branches both record the current contract kind, build the programmed-days card from
 * the date-sorted programmed configs and build the change-band card, whose button emits navigation
 * to the edit screen. Any other subtype, or a failed result, shows an error and emits a back
 * navigation. The emit functions only track analytics and post navigation args built from the same
 * contract number.
 */
package it.eldato.app.presentation.offerh2g.bd.discountDetail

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
import com.ey.utils.strings.capitalizeWords
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.BDEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.uikit.R as UikitR
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import it.eldato.app.uikit.components.card.hera2g.programmedDays.uiState.Hera2GCardDiscountedDayUiState
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Nothing in this class calls getData() except refresh(), so the card states and currentContract
 * stay empty until the screen asks for the first load.
 */
@HiltViewModel
class BDDiscountDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Navigation arguments restored through the SavedStateHandle; the contract number is the only
     * value used for the offer request and for every outgoing NavArgs.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Resolved from the saved state by the viewModelArgs delegate; its contract number feeds the
     * request payload and all navigation args below.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Sends the screen view on every resume of the observed lifecycle, whether or not data has
     * loaded.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.H2GManageOffer.Main)
    }

    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(payload)
            // Loading is cleared before the result is inspected, so the flag is reset on success
            // and on failure alike.
            setIsLoading(false)
            result.onSuccess { data ->
                when (data) {
                    is OfferConfig.OfferConfigBD -> {
                        // The contract kind is stored before the cards are built; BD carries no
                        // bonus flag, so the second element is null.
                        setCurrentContract(Pair(IDBRIM.BD, null))
                        onGetDataSuccessBD(data)
                    }

                    is OfferConfig.OfferConfigPNB -> {
                        // For PNB the isBonus flag travels with the kind and later goes into the
                        // empty programmed-discounts navigation args.
                        setCurrentContract(Pair(IDBRIM.PNB, data.isBonus))
                        onGetDataSuccessPNB(data)
                    }

                    else -> onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                }
            }

            // A failed request follows the same path as an unsupported offer type: error message,
            // then back navigation.
            result.onFailure { error -> onGetDataFailure(error) }
        }
    }

    /**
     * Public entry point for loading; each call launches a fresh request and rebuilds both cards
     * from its result.
     */
    fun refresh() {
        getData()
    }

    /**
     * The MutableSingleLiveEvent fields carry one-shot navigation requests, while the plain
     * MutableLiveData fields hold card states that observers receive again on re-subscription.
     */
    private val _actionNavigateToEditBand = MutableSingleLiveEvent<BDEditDiscountDetailViewModel.NavArgs>()
    val actionNavigateToEditBand: LiveData<BDEditDiscountDetailViewModel.NavArgs> = _actionNavigateToEditBand

    /**
     * Rebuilt on every successful load by whichever success handler matches the offer type.
     */
    private val _changeBandCardUiState = MutableLiveData<Hera2gCardChangeDetailUiState>()
    val changeBandCardUiState: LiveData<Hera2gCardChangeDetailUiState> = _changeBandCardUiState

    /**
     * Its discountedDays list also drives programmedDiscountsAreEmpty().
     */
    private val _programmedBandCardUiState = MutableLiveData<Hera2GCardDiscountedDayUiState>()
    val programmedBandCardUiState: LiveData<Hera2GCardDiscountedDayUiState> = _programmedBandCardUiState

    private val _actionNavigateToProgrammedDiscounts = MutableSingleLiveEvent<BDProgrammedDiscountsViewModel.NavArgs>()
    val actionNavigateToProgrammedDiscounts: LiveData<BDProgrammedDiscountsViewModel.NavArgs> =
        _actionNavigateToProgrammedDiscounts

    private val _actionNavigateToEmptyProgrammedDiscounts = MutableSingleLiveEvent<BDEmptyProgrammedDiscountsViewModel.NavArgs>()
    val actionNavigateToEmptyProgrammedDiscounts: LiveData<BDEmptyProgrammedDiscountsViewModel.NavArgs> =
        _actionNavigateToEmptyProgrammedDiscounts

    private val _actionNavigateToExplorePun = MutableSingleLiveEvent<PNExplorePunViewModel.NavArgs>()
    val actionNavigateToExplorePun: LiveData<PNExplorePunViewModel.NavArgs> = _actionNavigateToExplorePun

    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit> = _actionNavigateBack

    /**
     * First element is the offer kind, second the PNB isBonus flag or null for BD; it has no value
     * until a supported offer loads.
     */
    private val _currentContract = MutableLiveData<Pair<IDBRIM, Boolean?>>()
    val currentContract: LiveData<Pair<IDBRIM, Boolean?>> = _currentContract

    /**
     * Writes through value, so it must run on the main thread; getData calls it from
     * viewModelScope, which dispatches there.
     */
    fun setCurrentContract(type: Pair<IDBRIM, Boolean?>) {
        _currentContract.value = type
    }

    /**
     * Returns null before the first supported offer has loaded.
     */
    fun getCurrentContract() = _currentContract.value

    /**
     * Pattern d MMM yyyy gives an unpadded day, the short month name and a four-digit year, in
     * Italian; used only for the next-band start date.
     */
    private var dateFormatterTitle: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ITALIAN)

    /**
     * Builds both cards for a BD offer: programmed configs become labels in ascending date order,
     * and with none the card gets the plain title and an empty list.
     */
    private fun onGetDataSuccessBD(configDetail: OfferConfig.OfferConfigBD) {
        if (configDetail.activeProgrammedConfigs.isNotEmpty()) {
            val discountedDays = mutableListOf<String>()
            configDetail.activeProgrammedConfigs
                .sortedBy { it.dateConfig }
                .forEach { discountBand ->
                    val dayNumber = discountBand.dateConfig.dayOfMonth
                    val monthName = discountBand.dateConfig.month
                        .getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                    val year = discountBand.dateConfig.year

                    // Hours are not zero-padded. Example: start 8 and end 24 give "8:00 - 00:00",
                    // while end 20 gives "8:00 - 20:00".
                    val start = discountBand.startHourBandDiscount
                    // Hour 24 is shown as midnight
                    val end =
                        if (discountBand.endHourBandDiscount == 24) "00" else discountBand.endHourBandDiscount.toString()
                    // The label joins day number, the short month name with its words capitalized,
                    // the year and the hour range.
                    val label =
                        "$dayNumber ${monthName.capitalizeWords()} $year, $start:00 - $end:00"
                    discountedDays.add(label)
                }

            // The non-empty title is used only when at least one programmed day exists.
            _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                UikitR.string.hera_2g_bd_discount_detail_days_card_title_not_empty,
                UikitR.string.hera_2g_bd_discount_detail_days_card_description,
                discountedDays,
                idbrim = IDBRIM.BD
            )
        } else {

            _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                UikitR.string.hera_2g_bd_discount_detail_days_card_title,
                UikitR.string.hera_2g_bd_discount_detail_days_card_description,
                emptyList(),
                idbrim = IDBRIM.BD
            )
        }

        // The current band is shown with a literal today prefix and the raw start and end hours,
        // without the :00 suffix or the 24-to-00 mapping used for programmed days.
        val currentBandTitle =
            resources.getString(R.string.hera_2g_bd_discount_detail_card_current_band_title)
        val currentBandDate = "Oggi"
        val currentBandHour =
            "${configDetail.currentBDConfig?.startHourBandDiscount} - ${configDetail.currentBDConfig?.endHourBandDiscount}"
        val cta = resources.getString(R.string.hera_2g_bd_discount_detail_card_button_text)
        // The click lambda captures this configDetail, so it acts on the config from this load
        // even after a later refresh replaces the card.
        val changeBandCard = Hera2gCardChangeDetailUiState(
            currentDiscountBandTitleText = currentBandTitle,
            currentDiscountBandText = "$currentBandDate, $currentBandHour",
            currentDiscountBandIcon = UikitR.drawable.sconto_default_outline_more_more,
            buttonText = cta,
            onButtonClick = {
                trackEvent(FasciaScontataEvents.VaiCambiaFasciaTap)

                if (configDetail.nextBDConfig == null) {
                    // With no next band, the edit screen gets only the contract number and the
                    // second NavArgs parameter keeps its default; otherwise false is passed
                    // explicitly.
                    _actionNavigateToEditBand.value = BDEditDiscountDetailViewModel.NavArgs(navArgs.contractNumber)
                } else {
                    _actionNavigateToEditBand.value =
                        BDEditDiscountDetailViewModel.NavArgs(navArgs.contractNumber, false)
                }

            },
            canChangeBand = true
        )

        // The next-band fields are set after construction and only when a next config exists;
        // otherwise they keep the values the UI state was built with.
        if (configDetail.nextBDConfig != null) {
            changeBandCard.nextDiscountBandIcon = R.drawable.ic_more_time_more_more

            changeBandCard.nextDiscountBandTitleText =
                resources.getString(R.string.hera_2g_bd_discount_detail_card_next_band_title)

            // The start date goes through dateFormatterTitle, then the raw hours follow as in the
            // current-band text.
            changeBandCard.nextDiscountBandText =
                "Dal ${configDetail.nextBDConfig?.startDateConfig?.format(dateFormatterTitle)}, ${configDetail.nextBDConfig?.startHourBandDiscount} - ${configDetail.nextBDConfig?.endHourBandDiscount}"
        }
        // Published only after the optional next-band fields are filled, so observers receive the
        // finished card.
        _changeBandCardUiState.value = changeBandCard
    }

    /**
     * Same structure as the BD handler, with isBonus choosing the titles and the current-band text
     * lacking the today prefix.
     */
    private fun onGetDataSuccessPNB(configDetail: OfferConfig.OfferConfigPNB) {
        if (configDetail.activeProgrammedConfigs.isNotEmpty()) {
            val discountedDays = mutableListOf<String>()
            // The card list, the branch and the title choice all depend on activeProgrammedConfigs.
            configDetail.activeProgrammedConfigs
                .sortedBy { it.dateConfig }
                .forEach { discountBand ->
                    val dayNumber = discountBand.dateConfig.dayOfMonth
                    val monthName = discountBand.dateConfig.month
                        .getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                    val year = discountBand.dateConfig.year

                    val start = discountBand.startHourBandDiscount
                    // Hour 24 is shown as midnight
                    val end =
                        if (discountBand.endHourBandDiscount == 24) "00" else discountBand.endHourBandDiscount.toString()
                    val label =
                        "$dayNumber ${monthName.capitalizeWords()} $year, $start:00 - $end:00"
                    discountedDays.add(label)
                }

            // With programmed days, isBonus true reuses the BD non-empty title, while false uses
            // the PNB contribution title.
            _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                if (configDetail.isBonus)
                    UikitR.string.hera_2g_bd_discount_detail_days_card_title_not_empty
                else
                    UikitR.string.hera_2g_pnb_contribution_discount_detail_days_card_title,
                UikitR.string.hera_2g_bd_discount_detail_days_card_description,
                discountedDays,
                idbrim = IDBRIM.PNB
            )
        } else {
            // Here the plain title and empty list are chosen only when activeProgrammedConfigs is empty.
            _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                UikitR.string.hera_2g_bd_discount_detail_days_card_title,
                UikitR.string.hera_2g_bd_discount_detail_days_card_description,
                emptyList(),
                idbrim = IDBRIM.PNB
            )
        }

        // isBonus picks between the BD title and the PNB contribution title; the next-band title
        // below follows the same rule.
        val currentBandTitle =
            if (configDetail.isBonus)
                resources.getString(R.string.hera_2g_bd_discount_detail_card_current_band_title)
            else
                resources.getString(R.string.hera_2g_pnb_contribution_discount_detail_card_current_band_title)
        // Unlike BD, the PNB current-band text holds only the hour range.
        val currentBandHour =
            "${configDetail.currentBDConfig?.startHourBandDiscount} - ${configDetail.currentBDConfig?.endHourBandDiscount}"
        val cta = resources.getString(R.string.hera_2g_bd_discount_detail_card_button_text)
        val changeBandCard = Hera2gCardChangeDetailUiState(
            currentDiscountBandTitleText = currentBandTitle,
            currentDiscountBandText = currentBandHour,
            currentDiscountBandIcon = UikitR.drawable.sconto_default_outline_more_more,
            buttonText = cta,
            onButtonClick = {
                trackEvent(FasciaScontataEvents.VaiCambiaFasciaTap)

                if (configDetail.nextBDConfig == null) {
                    // Same edit-screen argument rule as in the BD handler: the contract number
                    // alone when there is no next band, false added otherwise.
                    _actionNavigateToEditBand.value = BDEditDiscountDetailViewModel.NavArgs(navArgs.contractNumber)
                } else {
                    _actionNavigateToEditBand.value =
                        BDEditDiscountDetailViewModel.NavArgs(navArgs.contractNumber, false)
                }
            },
            canChangeBand = true
        )
        if (configDetail.nextBDConfig != null) {
            changeBandCard.nextDiscountBandIcon = R.drawable.ic_more_time_more_more

            if (configDetail.isBonus) {
                changeBandCard.nextDiscountBandTitleText =
                    resources.getString(R.string.hera_2g_bd_discount_detail_card_next_band_title)
            } else {
                changeBandCard.nextDiscountBandTitleText =
                    resources.getString(R.string.hera_2g_pnb_contribution_discount_detail_card_next_band_title)
            }

            changeBandCard.nextDiscountBandText =
                "Dal ${configDetail.nextBDConfig?.startDateConfig?.format(dateFormatterTitle)}, ${configDetail.nextBDConfig?.startHourBandDiscount} - ${configDetail.nextBDConfig?.endHourBandDiscount}"
        }
        // Published last, after the next-band fields are set, as in the BD handler.
        _changeBandCardUiState.value = changeBandCard
    }

    /**
     * True both when no card state has been set yet and when the last load produced no programmed
     * days.
     */
    fun programmedDiscountsAreEmpty() : Boolean{
        return _programmedBandCardUiState.value?.discountedDays.isNullOrEmpty()
    }

    /**
     * Shared failure path: after the error message is emitted, a back navigation is requested.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        _actionNavigateBack.call()
    }

    /**
     * Tracks the same analytics event as the empty variant; only the target screen and its args
     * differ.
     */
    fun emitNavigateToProgrammedDiscounts() {
        trackEvent(FasciaScontataEvents.VaiScegliFasciaPersonalizzataTap)

        _actionNavigateToProgrammedDiscounts.value =
            BDProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber)
    }

    fun emitNavigateToEmptyProgrammedDiscounts() {
        trackEvent(FasciaScontataEvents.VaiScegliFasciaPersonalizzataTap)

        // The second argument is the PNB isBonus flag, and null for BD or before a supported offer
        // has loaded.
        _actionNavigateToEmptyProgrammedDiscounts.value =
            BDEmptyProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber, currentContract.value?.second)
    }

    /**
     * Posts navigation with the contract number only; unlike the other emitters, no analytics
     * event is tracked here.
     */
    fun emitNavigateToExplorePun() {
        _actionNavigateToExplorePun.value = PNExplorePunViewModel.NavArgs(navArgs.contractNumber)
    }
}
