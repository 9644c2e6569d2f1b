/*
 * Loads the discounted-day offer detail for one contract and turns it into two card states and a
 * set of navigation events for the screen. refresh launches a coroutine that asks OfferInteractor
 * for the config by contract number and sets the loading flag around the call. It then dispatches
 * on the returned OfferConfig subtype: the GG and PNG handlers each build the programmed-days card
 * and, when a current config exists, the change-band card. Any other subtype, or a failed request,
 * shows an error and emits a back navigation. The loaded contract type is kept in
 * currentContractType and later decides the arguments of the empty-programmed-discounts
 * navigation, while most navigation emitters track an analytics event before emitting.
 */
package it.eldato.app.presentation.offerh2g.gg.discountDetail

import android.app.Application
import android.os.Parcelable

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.dayToItalian

import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.giorno_scontato.GiornoScontatoEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigPNG
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import it.eldato.app.uikit.components.card.hera2g.programmedDays.uiState.Hera2GCardDiscountedDayUiState

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Dependencies come through injection; savedStateHandle is used only to resolve navArgs, and
 * offerInteractor is the single data source, called from getData.
 */
class GGDiscountDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Card showing the current discounted day and, if one is scheduled, the next one; it is set
     * only when the loaded config has a current GG or PNG entry, so an earlier value stays
     * otherwise.
     */
    private val _changeBandCardUiState = MutableLiveData<Hera2gCardChangeDetailUiState>()
    val changeBandCardUiState: LiveData<Hera2gCardChangeDetailUiState> = _changeBandCardUiState

    /**
     * Card listing the programmed discounted days; every successful GG or PNG load writes it,
     * choosing either the empty or the filled variant.
     */
    private val _programmedBandCardUiState = MutableLiveData<Hera2GCardDiscountedDayUiState>()
    val programmedBandCardUiState: LiveData<Hera2GCardDiscountedDayUiState> =
        _programmedBandCardUiState

    /**
     * Offer kind and bonus flag from the last successful load: (GG, null) for GG and (PNG,
     * isBonus) for PNG. It is read back by emitNavigateToEmptyProgrammedDiscounts.
     */
    private val _currentContractType = MutableSingleLiveEvent<Pair<IDBRIM, Boolean?>>()
    val currentContractType: LiveData<Pair<IDBRIM, Boolean?>> = _currentContractType

    private val _actionNavigateToEmptyProgrammedDiscounts =
        MutableSingleLiveEvent<GGEmptyProgrammedDiscountsViewModel.NavArgs>()
    val actionNavigateToEmptyProgrammedDiscounts:
            LiveData<GGEmptyProgrammedDiscountsViewModel.NavArgs> =
        _actionNavigateToEmptyProgrammedDiscounts

    private val _actionNavigateToProgrammedDiscounts =
        MutableSingleLiveEvent<GGProgrammedDiscountsViewModel.NavArgs>()
    val actionNavigateToProgrammedDiscounts:
            LiveData<GGProgrammedDiscountsViewModel.NavArgs> =
        _actionNavigateToProgrammedDiscounts

    private val _actionNavigateToEditDiscountDetail =
        MutableSingleLiveEvent<GGEditDiscountDetailViewModel.NavArgs>()
    val actionNavigateToEditDiscountDetail:
            LiveData<GGEditDiscountDetailViewModel.NavArgs> =
        _actionNavigateToEditDiscountDetail

    /**
     * Fired by emitNavigationToExplorePN with the same contract number this screen was opened for.
     */
    private val _actionNavigateToPnExplore =
        MutableSingleLiveEvent<PNExplorePunViewModel.NavArgs>()
    val actionNavigateToPnExplore:
            LiveData<PNExplorePunViewModel.NavArgs> =
        _actionNavigateToPnExplore



    /**
     * Fired by onGetDataFailure after the error message, so a failed or unsupported load closes
     * the screen.
     */
    private val _actionNavigateBack =
        MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit> =
        _actionNavigateBack

    /**
     * Arguments resolved from savedStateHandle through viewModelArgs; contractNumber is the key
     * for the load and is passed on to every outgoing navigation except back.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Formats programmed days as the full Italian weekday, a comma, the day number and the full
     * month name; the caller then capitalises the first character.
     */
    private var dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ITALIAN)
    /**
     * Formats the next band start as day number, full month name and four-digit year; the result
     * is lowercased before it goes into the string resource.
     */
    private val nextGGDateformatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("it"))

    /**
     * Tracks the main manage-offer screen view on each resume, whether or not data has loaded.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.H2GManageOffer.Main)
    }

    /**
     * The only way loading starts: nothing in this class calls getData on creation, so the screen
     * must call refresh, and each call sends a new request.
     */
    fun refresh() = getData()

    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)

        // Runs in viewModelScope, so a request still in flight is cancelled with the view model;
        // overlapping refresh calls each run, and the last one to finish sets the final LiveData
        // values.
        viewModelScope.launch {
            setIsLoading(true)
            val response = offerInteractor.getOfferConfigDetail(payload)
            // Loading is cleared before the result is inspected, so it is turned off on both the
            // success and the failure path.
            setIsLoading(false)
            // The contract type is recorded before the matching card builder runs, in each
            // supported branch.
            response.onSuccess {
                when (it) {
                    is OfferConfig.OfferConfigGG -> {
                        _currentContractType.value = Pair(IDBRIM.GG, null)
                        onGetDataSuccessGG(it)
                    }

                    is OfferConfig.OfferConfigPNG -> {
                        _currentContractType.value =
                            Pair(IDBRIM.PNG, it.isBonus)
                        onGetDataSuccessPNG(it)
                    }

                    else -> {
                        //Tipi di offerte diversi non sono supportati
                        val exception = IllegalArgumentException("Tipo di offerta non supportato")
                        // Any other OfferConfig subtype is handled like a failed request: an error
                        // is shown and back navigation is emitted.
                        onGetDataFailure(exception)
                    }
                }
            }
            // Runs only when the request itself failed; the unsupported-subtype case is handled
            // inside onSuccess instead.
            response.onFailure {
                onGetDataFailure(it)
            }
        }
    }

    private fun onGetDataSuccessGG(configDetail: OfferConfig.OfferConfigGG) {
        // Chooses the default config in force today: the last entry, unless it starts after today,
        // in which case the one before it. E.g. with defaults [A, B] where B starts next week, the
        // day comes from A; if B started yesterday, it comes from B. The name is used only in the
        // card comment.
        var currentSpecialDay = if ((configDetail.defaultConfigs[configDetail.defaultConfigs.size-1] as? DefaultConfigGG)!!.startDateConfig.isAfter(LocalDate.now())) {
            dayToItalian(configDetail.defaultConfigs[configDetail.defaultConfigs.size - 2].specialDay.name)
        } else {
            dayToItalian(configDetail.defaultConfigs[configDetail.defaultConfigs.size - 1].specialDay.name)
        }

        // A null list and an empty list both lead to the empty card variant, which has no days and
        // no comment.
        if (!configDetail.activeProgrammedConfigs.isNullOrEmpty()) {
            val programmedDiscounts = mutableListOf<String>()

            // Sorted by week start so the days appear in date order; each date is the week start
            // plus the special day's ordinal as a day offset, so ordinal 2 gives the day two days
            // after the start.
            configDetail.activeProgrammedConfigs
                .sortedBy { it.startDateWeekConfig }
                .forEach { it ->
                    val item = it.startDateWeekConfig.plusDays(it.specialDay.ordinal.toLong())
                    val day = item.format(dateFormatter)
                    // Locale.ROOT keeps the uppercasing independent of the device locale; only the
                    // weekday's first letter changes.
                    val formattedDay = day.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    programmedDiscounts.add(formattedDay)
                }

            // The comment puts the in-force day, lowercased to fit mid-sentence, into an HTML
            // string resource that is parsed with HtmlCompat in legacy mode (flag 0).
            _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                title = R.string.hera_2g_gg_discount_detail_card_programmed_day_title,
                body = R.string.hera_2g_gg_discount_detail_card_programmed_day_body_empty,
                discountedDays = programmedDiscounts,
                comment = HtmlCompat.fromHtml(resources.getString(R.string.hera_2g_gg_discount_detail_card_programmed_day_comment, currentSpecialDay.lowercase(Locale.ROOT)), 0),
                idbrim = IDBRIM.GG,
                icon = R.drawable.ic_calendar_check_gradient_more_more
            )
        } else {
            _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                title = R.string.hera_2g_gg_discount_detail_card_programmed_day_title_empty,
                body = R.string.hera_2g_gg_discount_detail_card_programmed_day_body_empty,
                discountedDays = emptyList(),
                comment = null,
                idbrim = IDBRIM.GG,
                icon = R.drawable.ic_calendar_check_gradient_more_more
            )
        }

        // The change-band card is built only when a current GG config exists; its button goes
        // through emitNavigateToEditDiscountDetail, so the tap is tracked.
        configDetail.currentGGConfig?.let { config ->
            val changeBandCardState = Hera2gCardChangeDetailUiState(
                currentDiscountBandIcon = it.eldato.app.uikit.R.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = resources.getString(R.string.hera_2g_gg_discount_detail_card_current_day_title),
                currentDiscountBandText = dayToItalian(config.specialDay.toString()),

                buttonText = resources.getString(R.string.hera_2g_gg_discount_detail_card_current_day_button_text),
                onButtonClick = {
                    emitNavigateToEditDiscountDetail()
                },
                canChangeBand = true
            )

            // Next band fields are filled on the same state object before it is published, so
            // observers receive the card complete; without a next config those fields keep the
            // state's own defaults.
            configDetail.nextGGConfig?.let { nextConfig ->
                changeBandCardState.nextDiscountBandIcon =
                    R.drawable.add_to_calendar_more_more
                changeBandCardState.nextDiscountBandTitleText =
                    resources.getString(R.string.hera_2g_gg_discount_detail_card_next_band_title)
                // The date is the next config start plus the special day ordinal, the same offset
                // rule as the programmed days, formatted with nextGGDateformatter.
                changeBandCardState.nextDiscountBandText = resources.getString(
                    R.string.hera_2g_gg_discount_detail_card_next_band_date,
                    dayToItalian(nextConfig.specialDay.name),
                    nextConfig.startDateConfig.plusDays(nextConfig.specialDay.ordinal.toLong())
                        .format(nextGGDateformatter).lowercase(Locale.ROOT)
                )
            }

            _changeBandCardUiState.value =
                changeBandCardState

        }
    }

    /**
     * The PNG builder follows the GG one, but isBonus switches the texts: bonus contracts reuse
     * the GG strings and the HTML comment, non-bonus contracts use PNG strings and a plain string
     * comment.
     */
    private fun onGetDataSuccessPNG(configDetail: OfferConfig.OfferConfigPNG) {
        // Same in-force rule as the GG builder, with the last entry cast to DefaultConfigPNG.
        var currentSpecialDay = if ((configDetail.defaultConfigs[configDetail.defaultConfigs.size-1] as? DefaultConfigPNG)!!.startDateConfig.isAfter(LocalDate.now())) {
            dayToItalian(configDetail.defaultConfigs[configDetail.defaultConfigs.size - 2].specialDay.name)
        } else {
            dayToItalian(configDetail.defaultConfigs[configDetail.defaultConfigs.size - 1].specialDay.name)
        }

        // As in the GG branch, this check uses the active programmed configs, the same list that
        // is iterated.
        if (!configDetail.activeProgrammedConfigs.isNullOrEmpty()) {
            val programmedDiscounts = mutableListOf<String>()

            configDetail.activeProgrammedConfigs
                .sortedBy { it.startDateWeekConfig }
                .forEach { it ->
                    val item = it.startDateWeekConfig.plusDays(it.specialDay.ordinal.toLong())
                    val day = item.format(dateFormatter)
                    val formattedDay = day.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    programmedDiscounts.add(formattedDay)
                }

            // A bonus PNG card matches the GG card except for its idbrim value.
            if (configDetail.isBonus) {
                _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                    title = R.string.hera_2g_gg_discount_detail_card_programmed_day_title,
                    body = R.string.hera_2g_gg_discount_detail_card_programmed_day_body_empty,
                    discountedDays = programmedDiscounts,
                    comment = HtmlCompat.fromHtml(resources.getString(R.string.hera_2g_gg_discount_detail_card_programmed_day_comment, currentSpecialDay.lowercase(Locale.ROOT)), 0),
                    idbrim = IDBRIM.PNG,
                    icon = R.drawable.ic_calendar_check_gradient_more_more
                )
            } else {
                // The non-bonus comment is a plain string from resources and is not parsed as
                // HTML.
                _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                    title = R.string.hera_2g_png_discount_detail_card_programmed_day_title,
                    body = R.string.hera_2g_png_discount_detail_card_programmed_day_body_empty_v,
                    discountedDays = programmedDiscounts,
                    comment = resources.getString(R.string.hera_2g_png_discount_detail_card_programmed_day_comment, currentSpecialDay.lowercase(Locale.ROOT)),
                    idbrim = IDBRIM.PNG,
                    icon = R.drawable.ic_calendar_check_gradient_more_more
                )
            }
        } else {
            // The empty variants also depend on isBonus: only the non-bonus one uses the
            // contribution empty title and the PNG body.
            if (configDetail.isBonus) {
                _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                    title = R.string.hera_2g_gg_discount_detail_card_programmed_day_title_empty,
                    body = R.string.hera_2g_gg_discount_detail_card_programmed_day_body_empty,
                    discountedDays = emptyList(),
                    comment = null,
                    idbrim = IDBRIM.PNG,
                    icon = R.drawable.ic_calendar_check_gradient_more_more
                )
            } else {
                _programmedBandCardUiState.value = Hera2GCardDiscountedDayUiState(
                    title = R.string.hera_2g_png_discount_detail_card_programmed_day_title_contribution_empty_v,
                    body = R.string.hera_2g_png_discount_detail_card_programmed_day_body_empty_v,
                    discountedDays = emptyList(),
                    comment = null,
                    idbrim = IDBRIM.PNG,
                    icon = R.drawable.ic_calendar_check_gradient_more_more
                )
            }

        }

        // Both variants open the edit screen through emitNavigateToEditDiscountDetail and allow
        // changing the band; only the title and button texts differ.
        configDetail.currentPNGConfig?.let { config ->
            val currentDiscountCardState =
                if (configDetail.isBonus) {
                    Hera2gCardChangeDetailUiState(
                        currentDiscountBandIcon = it.eldato.app.uikit.R.drawable.sconto_default_outline_more_more,
                        currentDiscountBandTitleText = resources.getString(R.string.hera_2g_gg_discount_detail_card_current_day_title),
                        currentDiscountBandText = dayToItalian(config.specialDay.toString()),

                        buttonText = resources.getString(R.string.hera_2g_gg_discount_detail_card_current_day_button_text),
                        onButtonClick = {
                            emitNavigateToEditDiscountDetail()
                        },
                        canChangeBand = true
                    )
                } else {
                    Hera2gCardChangeDetailUiState(
                        currentDiscountBandIcon = it.eldato.app.uikit.R.drawable.sconto_default_outline_more_more,
                        currentDiscountBandTitleText = resources.getString(R.string.hera_2g_png_discount_detail_card_current_day_title),
                        currentDiscountBandText = dayToItalian(config.specialDay.toString()),

                        buttonText = resources.getString(R.string.hera_2g_png_discount_detail_card_current_day_button_text),
                        onButtonClick = {
                            emitNavigateToEditDiscountDetail()
                        },
                        canChangeBand = true
                    )
                }

            // isBonus changes only the next band title here; both branches use the same date
            // resource and the same date offset.
            configDetail.nextPNGConfig?.let { nextConfig ->
                if (configDetail.isBonus) {
                    currentDiscountCardState.nextDiscountBandIcon =
                        R.drawable.add_to_calendar_more_more
                    currentDiscountCardState.nextDiscountBandTitleText =
                        resources.getString(R.string.hera_2g_gg_discount_detail_card_next_band_title)
                    currentDiscountCardState.nextDiscountBandText = resources.getString(
                        R.string.hera_2g_gg_discount_detail_card_next_band_date,
                        dayToItalian(nextConfig.specialDay.name),
                        nextConfig.startDateConfig.plusDays(nextConfig.specialDay.ordinal.toLong())
                            .format(nextGGDateformatter).lowercase(Locale.ROOT)
                    )
                } else {
                    currentDiscountCardState.nextDiscountBandIcon =
                        R.drawable.add_to_calendar_more_more
                    currentDiscountCardState.nextDiscountBandTitleText =
                        resources.getString(R.string.hera_2g_png_discount_detail_card_next_band_title)
                    currentDiscountCardState.nextDiscountBandText = resources.getString(
                        R.string.hera_2g_gg_discount_detail_card_next_band_date,
                        dayToItalian(nextConfig.specialDay.name),
                        nextConfig.startDateConfig.plusDays(nextConfig.specialDay.ordinal.toLong())
                            .format(nextGGDateformatter).lowercase(Locale.ROOT)

                    )
                }
            }

            // Published only after the optional next band fields are set.
            _changeBandCardUiState.value =
                currentDiscountCardState

        }
    }

    /**
     * True while no programmed-days card has been loaded yet, and also when the loaded card has no
     * days.
     */
    fun programmedDiscountsAreEmpty() = _programmedBandCardUiState.value?.discountedDays.isNullOrEmpty()

    /**
     * Shared by request failures and unsupported offer subtypes; the error is emitted before the
     * back event.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        _actionNavigateBack.call()
    }

    /**
     * Unlike the other navigation emitters, this one tracks no analytics event.
     */
    fun emitNavigationToExplorePN(){
        _actionNavigateToPnExplore.value = PNExplorePunViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Does nothing until a load has set currentContractType. Only a non-bonus PNG contract passes
     * the extra true argument; GG (second is null) and bonus PNG (second is true) use the
     * one-argument form.
     */
    fun emitNavigateToEmptyProgrammedDiscounts() {
        _currentContractType.value?.let {
            trackEvent(GiornoScontatoEvents.VaiScegliGiornoDiversoTap)
            val navArgs = if (it.first == IDBRIM.PNG && it.second == false) {
                GGEmptyProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber, true)
            } else {
                GGEmptyProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber)
            }
            _actionNavigateToEmptyProgrammedDiscounts.value = navArgs
        }
    }

    /**
     * Tracks the same analytics event as emitNavigateToEmptyProgrammedDiscounts but does not
     * depend on loaded data.
     */
    fun emitNavigateToProgrammedDiscounts() {
        trackEvent(GiornoScontatoEvents.VaiScegliGiornoDiversoTap)
        _actionNavigateToProgrammedDiscounts.value =
            GGProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Private, so it is reached only through the change-band card's button lambda.
     */
    private fun emitNavigateToEditDiscountDetail() {
        trackEvent(GiornoScontatoEvents.VaiCambiaGiornoScontatoTap)
        _actionNavigateToEditDiscountDetail.value =
            GGEditDiscountDetailViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Parcelable so it can be kept in the SavedStateHandle; contractNumber is the screen's only
     * input.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable
}
