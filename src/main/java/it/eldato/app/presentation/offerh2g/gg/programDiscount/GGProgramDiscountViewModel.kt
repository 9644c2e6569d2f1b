/*
 * Loads a contract's offer configuration, shows four consecutive weeks with the discounted day of
 * each, and lets the user pick and save a different day per week. init calls getData, which
 * fetches the configuration and routes GG and PNG offers to their success handlers. Those handlers
 * pick the first week to show and call generateDayListData, which fills listOfDaysUi and the
 * shared _listOfDaysDates week ranges. showBottomSheet turns those ranges into editable week
 * states in _weeks, updateFormattedWeeks takes the edited states back and rebuilds the list, and
 * saveInfo sends only the weeks whose day changed. Load and save errors go through
 * onGetDataFailure, which hides the sheet and emits navigation to the error screen.
 */
package it.eldato.app.presentation.offerh2g.gg.programDiscount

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
import com.ey.utils.datetime.toEndOfWeek
import com.ey.utils.datetime.toStartOfWeek

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.giorno_scontato.GiornoScontatoEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNG
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState.Hera2GCardGGDayItem
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM

import java.net.ConnectException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Depends on the contract number from the navigation arguments; offerInteractor serves both the
 * configuration read and the save calls.
 */
@HiltViewModel
class GGProgramDiscountViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) : HeraBaseViewModel(application) {

    /**
     * Navigation arguments read from SavedStateHandle; contractNumber is sent with every load and
     * save request and is forwarded to the programmed discounts screen.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable


    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)


    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> = _navigationToServiceError

    private val _navigationToProgrammedDiscounts =
        MutableSingleLiveEvent<GGProgrammedDiscountsViewModel.NavArgs>()
    val navigationToProgrammedDiscounts: LiveData<GGProgrammedDiscountsViewModel.NavArgs> =
        _navigationToProgrammedDiscounts


    private val _navigationToDiscountDetail = MutableSingleLiveEventEmpty()

    /**
     * first holds one card item per shown week; second is the bonus flag passed to
     * generateDayListData, which is true for GG offers by default.
     */
    private val _listOfDaysUi = MutableLiveData<Pair<List<Hera2GCardGGDayItem>, Boolean>>()
    val listOfDaysUi: LiveData<Pair<List<Hera2GCardGGDayItem>, Boolean>> = _listOfDaysUi

    /**
     * first is the offer family parsed from the loaded configuration; second is isBonus for PNG
     * offers and null for GG. It stays null until the load succeeds, so saveInfo and the sheet
     * fall back to defaults before that.
     */
    private val _currentContractType = MutableSingleLiveEvent<Pair<IDBRIM, Boolean?>>()

    private val _selectedWeek = MutableLiveData<DateSelection>()
    val selectedWeek: LiveData<DateSelection> = _selectedWeek

    /**
     * Start and end of each shown week, in display order; weekSelection and showBottomSheet read
     * it by position, so generateDayListData must fill it first.
     */
    private val _listOfDaysDates: MutableList<DateSelection> = mutableListOf()

    /**
     * Kept from the last generateDayListData call; showBottomSheet builds week states only from
     * whichever of this and the PNG list is non-null.
     */
    private var _programmedDaysGG: List<ProgrammedConfigGG>? = null

    private var _programmedDaysPNG: List<ProgrammedConfigPNG>? = null

    /**
     * Zero-based day offset from the week start, used for weeks without a programmed config; it is
     * -1 until a configuration is loaded.
     */
    private var _defaultSpecialDay = -1

    /**
     * Editable week states. The list is empty until showBottomSheet or updateFormattedWeeks fills
     * it, and showBottomSheet rebuilds it only while it is empty, so user edits survive reopening
     * the sheet.
     */
    private var _weeks: List<WeekWithDaySelectionUiState> = listOf()

    /**
     * first tells whether the sheet is shown; second repeats the isBonus flag, or is true when the
     * contract type is still unknown.
     */
    private val _showBottomSheet = MutableLiveData<Pair<Boolean, Boolean?>>()
    val showBottomSheet: LiveData<Pair<Boolean, Boolean?>> = _showBottomSheet


    fun getFormattedWeeks(): List<WeekWithDaySelectionUiState> = _weeks


    /**
     * Records the program-days screen view on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SpecialDay.ProgramDays)
    }

    private fun setCurrentContractType(type: Pair<IDBRIM, Boolean?>) {
        _currentContractType.value = type
    }

    /**
     * Builds week states once, from the programmed configs kept by generateDayListData. A week
     * with a matching config starts at startDate plus the config day's ordinal; any other week
     * starts at startDate plus _defaultSpecialDay. Example: with no config and _defaultSpecialDay
     * 2, a week starting on day 10 gets day 12 as its initial choice. If neither list has been
     * loaded, _weeks stays empty and the build is retried on the next call.
     */
    fun showBottomSheet() {
        if (_weeks.isEmpty()) {
            val weeksUiStates = mutableListOf<WeekWithDaySelectionUiState>()
            _programmedDaysGG?.let { array ->
                _listOfDaysDates.forEach { week ->
                    val config = array.firstOrNull {
                        // A config matches only when both week bounds are equal, so a config
                        // shifted by one day counts as absent.
                        it.startDateWeekConfig == week.startDate && it.endDateWeekConfig == week.endDate
                    }
                    weeksUiStates.add(
                        WeekWithDaySelectionUiState(
                            week = week,
                            initialSpecialDay = if (config == null) week.startDate.plusDays(
                                _defaultSpecialDay.toLong()
                            )
                            else week.startDate.plusDays(config.specialDay.ordinal.toLong())
                        )
                    )
                }
                _weeks = weeksUiStates
            }
            // Same construction for PNG offers; each load sets only one of the two lists.
            _programmedDaysPNG?.let { array ->
                _listOfDaysDates.forEach { week ->
                    val config = array.firstOrNull {
                        it.startDateWeekConfig == week.startDate && it.endDateWeekConfig == week.endDate
                    }
                    weeksUiStates.add(
                        WeekWithDaySelectionUiState(
                            week = week,
                            initialSpecialDay = if (config == null) week.startDate.plusDays(
                                _defaultSpecialDay.toLong()
                            )
                            else week.startDate.plusDays(config.specialDay.ordinal.toLong())
                        )
                    )
                }
                _weeks = weeksUiStates
            }
        }
        // Opens the sheet; the second value falls back to true when no contract type has been
        // loaded.
        _showBottomSheet.value = _currentContractType.value?.let { Pair(true, it.second) } ?: Pair(
            first = true,
            second = true
        )
    }

    /**
     * Receives the edited week states and rebuilds the four card items from the first week's start
     * date, so newWeeks must hold at least four entries. For each week the chosen day is the new
     * choice if there is one, otherwise the initial one. It is placed at startDate plus its ISO
     * weekday value minus one, so a Thursday (value 4) lands three days after the week start.
     * Weeks with a new choice are flagged programmed.
     */
    fun updateFormattedWeeks(newWeeks: List<WeekWithDaySelectionUiState>) {
        _weeks = newWeeks
        var startDate: LocalDate = newWeeks[0].week.startDate
        val weekDaysList = mutableListOf<Hera2GCardGGDayItem>()
        val formatterSpecialDay = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ITALIAN)
        repeat(4) {
            val endDate = startDate.toEndOfWeek()
            val month =
                endDate.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
            val year = endDate.year
            // The month and year come from the week's end date, so a week running from day 29 to
            // day 4 is labelled with the later month.
            val formattedWeek =
                "Settimana " + startDate.dayOfMonth + " - " + endDate.dayOfMonth + " " + month + " " + year

            val specialDayDate = if (newWeeks[it].newSpecialDay == null) {
                val specialDay = newWeeks[it].initialSpecialDay
                startDate.plusDays(specialDay.dayOfWeek.value.toLong() - 1)
            } else {
                val specialDay = newWeeks[it].newSpecialDay
                startDate.plusDays(specialDay!!.dayOfWeek.value.toLong() - 1)
            }


            if (newWeeks[it].newSpecialDay != null) {
                val formattedDay =
                    specialDayDate.format(formatterSpecialDay).replaceFirstChar { it.uppercase() }
                weekDaysList.add(Hera2GCardGGDayItem(formattedWeek, formattedDay, programmed = true))
            } else {
                val formattedDay =
                    specialDayDate.format(formatterSpecialDay).replaceFirstChar { it.uppercase() }
                weekDaysList.add(Hera2GCardGGDayItem(formattedWeek, formattedDay))
            }

            _listOfDaysDates.add(DateSelection(startDate = startDate, endDate = endDate))
            startDate = startDate.plusWeeks(1)
        }
        // Only the item list is replaced and the stored bonus flag is kept; if nothing was
        // published yet, the value stays null.
        _listOfDaysUi.value =
            _listOfDaysUi.value?.copy(
                first = weekDaysList
            )
    }

    fun getSelectedWeek(): DateSelection? = _selectedWeek.value

    /**
     * Declared after every property, so all of them are initialized before the load begins.
     */
    init {
        getData()
    }

    /**
     * The loading flag is cleared before the result is handled, on success and on failure alike.
     */
    private fun getData() {
        val payload = OfferConfigDetailPayload(
            contract = navArgs.contractNumber
        )
        viewModelScope.launch {
            setIsLoading(true)
            val response = offerInteractor.getOfferConfigDetail(payload)
            setIsLoading(false)

            response.onSuccess {
                when (it) {
                    is OfferConfig.OfferConfigGG -> {
                        // valueOf needs offerFamilyId to equal an IDBRIM constant name exactly; GG
                        // offers carry no bonus flag, so null is stored.
                        val type = IDBRIM.valueOf(it.offerFamilyId)
                        setCurrentContractType(Pair(type, null))
                        onGetDataSuccessGG(it)
                    }

                    is OfferConfig.OfferConfigPNG -> {
                        val type = IDBRIM.valueOf(it.offerFamilyId)
                        setCurrentContractType(Pair(type, it.isBonus))
                        onGetDataSuccessPNG(it)
                    }
                    else -> {}
                }
            }

            // Both callbacks are registered on the same result, and only the one matching its
            // outcome runs.
            response.onFailure { onGetDataFailure(it) }

        }
    }

    /**
     * index is a position in _listOfDaysDates and must be in range; a new DateSelection with the
     * same bounds is published.
     */
    fun weekSelection(index: Int) {
        val startDate = _listOfDaysDates[index].startDate
        val endDate = _listOfDaysDates[index].endDate
        _selectedWeek.value = DateSelection(startDate, endDate)
    }

    /**
     * The last default config is the newest. If it starts after today it is not yet active, so the
     * config before it supplies the default day; that case needs at least two entries, and every
     * case needs at least one. The default day number is the ordinal plus one, so it can be
     * compared with today's ISO weekday value.
     */
    private fun onGetDataSuccessGG(configDetail: OfferConfig.OfferConfigGG) {
        val defaultConfigGG =
            configDetail.defaultConfigs[configDetail.defaultConfigs.size - 1]
        val isSecondCurrentDefaultConfigGG = LocalDate.now().isBefore(defaultConfigGG.startDateConfig)
        if(isSecondCurrentDefaultConfigGG){
            val defaultSpecialDayNum =
                configDetail.defaultConfigs[configDetail.defaultConfigs.size - 2].specialDay.ordinal + 1
            _defaultSpecialDay = defaultSpecialDayNum - 1
            val programmedDaysGG = configDetail.programmedConfigs
            val programmedDefaultConfig = programmedDaysGG.firstOrNull {
                (it.startDateWeekConfig == LocalDate.now().toStartOfWeek()) && it.endDateWeekConfig == LocalDate.now().toEndOfWeek()
            }
            // alreadyDone means a programmed config exists for the current week and its day is
            // today or earlier.
            val alreadyDone = if (programmedDefaultConfig != null && LocalDate.now().toStartOfWeek().plusDays(programmedDefaultConfig.specialDay.ordinal.toLong()) <= LocalDate.now()) {
                true
            } else {
                false
            }
            // Starts with the current week only if the default day is still ahead and this week's
            // programmed day has not yet come. For example, on a Wednesday (3) a default day of 5
            // shows the current week, while a default day of 2 starts from next week.
            if (defaultSpecialDayNum > LocalDate.now().dayOfWeek.value && !alreadyDone) {
                generateDayListData(defaultSpecialDayNum, LocalDate.now().toStartOfWeek(), programmedDaysGG = programmedDaysGG)
            }else{
                generateDayListData(defaultSpecialDayNum, LocalDate.now().plusWeeks(1).toStartOfWeek(), programmedDaysGG = programmedDaysGG)
            }
        }else{
            val defaultSpecialDayNum =
                configDetail.defaultConfigs[configDetail.defaultConfigs.size - 1].specialDay.ordinal + 1
            _defaultSpecialDay = defaultSpecialDayNum - 1
            val programmedDaysGG = configDetail.programmedConfigs
            // Set when the day of any programmed config, in any week, falls before today.
            var concludeWeek = false
            programmedDaysGG.forEach {
                if(it.startDateWeekConfig.plusDays(it.specialDay.ordinal.toLong()).isBefore(LocalDate.now())){
                    concludeWeek = true
                }

            }
            // In this branch, a past programmed day keeps the current week in view even when the
            // default day has already gone.
            if (defaultSpecialDayNum > LocalDate.now().dayOfWeek.value || concludeWeek) {
                generateDayListData(defaultSpecialDayNum, LocalDate.now().toStartOfWeek(), programmedDaysGG = programmedDaysGG)
            }else{
                generateDayListData(defaultSpecialDayNum, LocalDate.now().plusWeeks(1).toStartOfWeek(), programmedDaysGG = programmedDaysGG)
            }
        }

    }

    /**
     * Same week selection as onGetDataSuccessGG, applied to PNG configurations; it also passes
     * isBonus, so the list and the save message can tell bonus offers from discount offers.
     */
    private fun onGetDataSuccessPNG(configDetail: OfferConfig.OfferConfigPNG) {
        val defaultConfigPNG =
            configDetail.defaultConfigs[configDetail.defaultConfigs.size - 1]
        val isSecondCurrentDefaultConfigPNG = LocalDate.now().isBefore(defaultConfigPNG.startDateConfig)
        if(isSecondCurrentDefaultConfigPNG){
            val defaultSpecialDayNum =
                configDetail.defaultConfigs[configDetail.defaultConfigs.size - 2].specialDay.ordinal + 1
            _defaultSpecialDay = defaultSpecialDayNum - 1
            val programmedDaysPNG = configDetail.programmedConfigs
            val programmedDefaultConfig = programmedDaysPNG.firstOrNull {
                (it.startDateWeekConfig == LocalDate.now().toStartOfWeek()) && it.endDateWeekConfig == LocalDate.now().toEndOfWeek()
            }
            val alreadyDone = if (programmedDefaultConfig != null && LocalDate.now().toStartOfWeek().plusDays(programmedDefaultConfig.specialDay.ordinal.toLong()) <= LocalDate.now()) {
                true
            } else {
                false
            }
            if (defaultSpecialDayNum > LocalDate.now().dayOfWeek.value && !alreadyDone) {
                generateDayListData(defaultSpecialDayNum, LocalDate.now().toStartOfWeek(), isBonus = configDetail.isBonus, programmedDaysPNG = programmedDaysPNG)
            }else{
                generateDayListData(defaultSpecialDayNum, LocalDate.now().plusWeeks(1).toStartOfWeek(), isBonus = configDetail.isBonus, programmedDaysPNG = programmedDaysPNG)
            }
        }else{
            val defaultSpecialDayNum =
                configDetail.defaultConfigs[configDetail.defaultConfigs.size - 1].specialDay.ordinal + 1
            _defaultSpecialDay = defaultSpecialDayNum - 1
            val programmedDaysPNG = configDetail.programmedConfigs
            var concludeWeek = false
            programmedDaysPNG.forEach {
                if(it.startDateWeekConfig.plusDays(it.specialDay.ordinal.toLong()).isBefore(LocalDate.now())){
                    concludeWeek = true
                }
            }
            if (defaultSpecialDayNum > LocalDate.now().dayOfWeek.value || concludeWeek) {
                generateDayListData(defaultSpecialDayNum, LocalDate.now().toStartOfWeek(), isBonus = configDetail.isBonus, programmedDaysPNG = programmedDaysPNG)
            }else{
                generateDayListData(defaultSpecialDayNum, LocalDate.now().plusWeeks(1).toStartOfWeek(), isBonus = configDetail.isBonus, programmedDaysPNG = programmedDaysPNG)
            }
        }

    }


    /**
     * Builds four consecutive week cards from startingDayOfWeek and records each week's bounds in
     * _listOfDaysDates. A week with a programmed config uses startDate plus the config day's
     * ordinal; other weeks use startDate plus defaultSpecialDayNum minus one, so 3 gives the third
     * day of the week. Each caller passes exactly one of the two lists, and that list is also
     * stored for showBottomSheet.
     */
    private fun generateDayListData(
        defaultSpecialDayNum: Int,
        startingDayOfWeek: LocalDate,
        isBonus: Boolean = true,
        programmedDaysGG: List<ProgrammedConfigGG>? = null,
        programmedDaysPNG: List<ProgrammedConfigPNG>? = null
    ) {
        val listOfDays = mutableListOf<Hera2GCardGGDayItem>()
        var weekStartDate = startingDayOfWeek
        programmedDaysGG?.let { programmedDays ->
            _programmedDaysGG = programmedDays
            repeat(4) {
                val endDate = weekStartDate.toEndOfWeek()
                val month =
                    endDate.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                val year = endDate.year
                val formattedWeek =
                    "Settimana " + weekStartDate.dayOfMonth + " - " + endDate.dayOfMonth + " " + month + " " + year
                // Italian full weekday, day and month; the first letter is upper-cased because
                // Italian weekday names are lower case.
                val formatterSpecialDay = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ITALIAN)
                val programmedWeekMatch = programmedDays.firstOrNull { item -> item.startDateWeekConfig == weekStartDate && item.endDateWeekConfig == endDate }
                val specialDay = if (programmedWeekMatch != null) {
                    println("programmed")
                    val specialDay = programmedWeekMatch.specialDay
                    weekStartDate.plusDays(specialDay.ordinal.toLong())
                } else {
                    val specialDay = defaultSpecialDayNum
                    weekStartDate.plusDays(specialDay.toLong() - 1)
                }
                val formattedDay =
                    specialDay.format(formatterSpecialDay).replaceFirstChar { it.uppercase() }
                listOfDays.add(Hera2GCardGGDayItem(formattedWeek, formattedDay))
                _listOfDaysDates.add(DateSelection(startDate = weekStartDate, endDate = endDate))
                weekStartDate = weekStartDate.plusWeeks(1)
            }
            // isBonus keeps its default of true for GG callers.
            _listOfDaysUi.value = Pair(listOfDays, isBonus)
        }
        programmedDaysPNG?.let { programmedDays ->
            _programmedDaysPNG = programmedDays
            repeat(4) {
                val endDate = weekStartDate.toEndOfWeek()
                val month =
                    endDate.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                val year = endDate.year
                val formattedWeek =
                    "Settimana " + weekStartDate.dayOfMonth + " - " + endDate.dayOfMonth + " " + month + " " + year
                val formatterSpecialDay = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ITALIAN)
                val programmedWeekMatch = programmedDays.firstOrNull { item -> item.startDateWeekConfig == weekStartDate && item.endDateWeekConfig == endDate }
                val specialDay = if (programmedWeekMatch != null) {
                    println("programmed")
                    val specialDay = programmedWeekMatch.specialDay
                    weekStartDate.plusDays(specialDay.ordinal.toLong())
                } else {
                    val specialDay = defaultSpecialDayNum
                    weekStartDate.plusDays(specialDay.toLong() - 1)
                }
                println(specialDay)
                val formattedDay =
                    specialDay.format(formatterSpecialDay).replaceFirstChar { it.uppercase() }
                listOfDays.add(Hera2GCardGGDayItem(formattedWeek, formattedDay))
                _listOfDaysDates.add(DateSelection(startDate = weekStartDate, endDate = endDate))
                weekStartDate = weekStartDate.plusWeeks(1)
            }
            _listOfDaysUi.value = Pair(listOfDays, isBonus)
        }

    }

    /**
     * True when at least one week has a new day that differs from its initial one; saveInfo uses
     * the same test to choose which weeks to send.
     */
    fun isModifiedDay(): Boolean {
        if (_weeks.isNotEmpty()) {
            _weeks.forEach {
                if (it.newSpecialDay != null && it.newSpecialDay != it.initialSpecialDay) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sends one change per edited week, each with startHourBandDiscount 0; nothing is requested
     * when no week differs from its initial day.
     */
    fun saveInfo() {
        if (_weeks.isNotEmpty()) {
            trackEvent(GiornoScontatoEvents.SaveProgrammedExceptions)

            val payloads: MutableList<ChangeContractConfigurationPayload> =
                mutableListOf<ChangeContractConfigurationPayload>()

            _weeks.forEach {
                if (it.newSpecialDay != null && it.newSpecialDay != it.initialSpecialDay) {
                    payloads.add(
                        ChangeContractConfigurationPayload(
                            contract = navArgs.contractNumber,
                            date = it.newSpecialDay!!,
                            startHourBandDiscount = 0
                        )
                    )
                }
            }

            if (payloads.isNotEmpty()) {
                viewModelScope.launch {
                    val contractType = _currentContractType.value?.first
                    // The request type string depends on the offer family; with no known contract
                    // type, the coroutine ends without making a request.
                    val responseDay = when (contractType) {
                        IDBRIM.GG -> offerInteractor.changeContractConfigurationList(payloads, "day")
                        IDBRIM.PNG -> offerInteractor.changeContractConfigurationList(
                            payloads,
                            "punDay"
                        )

                        else -> return@launch
                    }

                    responseDay.onFailure { onGetDataFailure(it) }

                    // PNG offers with isBonus false get the contribution wording, and all others
                    // get the discounted-days wording; after the message, the user is sent to the
                    // programmed discounts list.
                    responseDay.onSuccess {
                        val message =
                            if (_currentContractType.value?.second == false) "Giorni con contributo salvati!"
                            else "Giorni scontati salvati!"

                        _currentContractType.value?.let { _ -> emitSuccessMessage(message) }

                        emitNavigationToProgrammedDiscounts()
                    }
                }
            }
        }
    }

    /**
     * Connection failures, and messages that mention http, are replaced by the generic resource
     * text; other errors show their own message, or a fixed fallback when the message is null.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        if (throwable.cause is ConnectException ||
            (throwable.message != null && throwable.message!!.contains("http"))
        ) {
            emitNavigationToServiceError(
                resources.getString(R.string.error_message_generic_error)
            )
        } else
            emitNavigationToServiceError(throwable.message ?: "Errore generico")
    }

    /**
     * Closes the sheet, keeping the bonus flag (or true when the contract type is unknown), before
     * posting the error screen arguments.
     */
    private fun emitNavigationToServiceError(message: String) {
        _showBottomSheet.value = _currentContractType.value?.let { Pair(false, it.second) } ?: Pair(
            first = false,
            second = true
        )

        _navigationToServiceError.value = MessageViewModel.NavArgs(
            title = message,
            actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
            drawableResId = R.drawable.hera_2g_service_error,

            )
    }

    /**
     * Passes the same contract number on to the programmed discounts screen.
     */
    private fun emitNavigationToProgrammedDiscounts() {
        _navigationToProgrammedDiscounts.value = GGProgrammedDiscountsViewModel.NavArgs(
            contractNumber = navArgs.contractNumber
        )
    }
}
