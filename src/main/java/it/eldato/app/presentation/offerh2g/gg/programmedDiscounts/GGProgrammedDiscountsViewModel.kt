/*
 * Backs a screen that lists the programmed special-day weeks of one contract and lets the user
 * change one week's day or delete all of them. getData asks offerInteractor for the contract's
 * offer configuration, records the contract family and bonus flag in _currentContractType, and
 * builds two parallel views of the same weeks: list items for display and week-selection states
 * kept in _weeks. onItemSelected must run before selectedWeek or weeksWithDaySelection are read,
 * and a load must finish before saveInfo or deleteAllProgrammedData can act, because both branch
 * on _currentContractType. Results reach the view as one-shot events for navigation, the date
 * picker, the bottom sheet and the refreshed list.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.dayToItalian
import com.ey.utils.datetime.toEndOfWeek
import com.ey.utils.datetime.toStartOfWeek
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.giorno_scontato.GiornoScontatoEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNG
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.uistate.GGProgrammedDiscountsListItemUiState
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import java.net.ConnectException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class GGProgrammedDiscountsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Week states from the last load, or after the last saved change; weeksWithDaySelection and
     * isModifiedDay read from here, and saveInfo replaces it wholesale.
     */
    private var _weeks = listOf<WeekWithDaySelectionUiState>()
    /**
     * Records the programmed-days screen view on every resume of the observing lifecycle owner,
     * not only on first display.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SpecialDay.ProgrammedDays)
    }

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Arguments restored from the SavedStateHandle; contractNumber goes into every load, change
     * and reset payload and into each outgoing navigation argument.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Fired with no payload by clickShowBottomSheet to ask the view to open the delete
     * confirmation sheet.
     */
    private val _showBottomSheet = MutableSingleLiveEventEmpty()
    val showBottomSheet: LiveData<Unit> = _showBottomSheet

    /**
     * Fired with no payload by onItemSelected once _selectedWeek holds the tapped week.
     */
    private val _showDatePicker = MutableSingleLiveEventEmpty()
    val showDatePicker: LiveData<Unit> = _showDatePicker


    private val _actionNavigateToProgramDiscount = MutableSingleLiveEvent<GGProgramDiscountViewModel.NavArgs>()
    val actionNavigateToProgramDiscount: LiveData<GGProgramDiscountViewModel.NavArgs> =
        _actionNavigateToProgramDiscount

    private val _actionNavigateToEmptyProgrammedDiscounts = MutableSingleLiveEvent<GGEmptyProgrammedDiscountsViewModel.NavArgs>()
    val actionNavigateToEmptyProgrammedDiscounts: LiveData<GGEmptyProgrammedDiscountsViewModel.NavArgs> =
        _actionNavigateToEmptyProgrammedDiscounts

    private val _actionNavigateToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToServiceError: LiveData<MessageViewModel.NavArgs> =
        _actionNavigateToServiceError

    /**
     * Carries the full list of week items; it is set after each successful load and again after
     * each accepted day change, always with the whole list.
     */
    private val _emitGGProgrammedDiscountsListItemUiState =
        MutableSingleLiveEvent<List<GGProgrammedDiscountsListItemUiState>>()

    val emitGGProgrammedDiscountsListItemUiState: MutableSingleLiveEvent<List<GGProgrammedDiscountsListItemUiState>> =
        _emitGGProgrammedDiscountsListItemUiState

    /**
     * First is the contract family parsed from offerFamilyId; second is the PNG isBonus flag, and
     * it stays null for GG. Only second == false picks the "con contributo" wording in messages
     * and adds the extra flag when navigating to the empty screen; null or true picks the
     * "scontato" wording.
     */
    private val _currentContractType = MutableSingleLiveEvent<Pair<IDBRIM, Boolean?>>()

    /**
     * Italian name of the current configuration's special day; it is left unchanged when the
     * loaded configuration has no current config.
     */
    private val _defaultSpecialDay = MutableSingleLiveEvent<String>()
    val defaultSpecialDay: LiveData<String> = _defaultSpecialDay

    /**
     * Raw programmed configs from the last load; deleteAllProgrammedData uses them to skip when
     * both are empty and to check whether the current week is programmed.
     */
    private var programmedDataGG: List<ProgrammedConfigGG> = emptyList()
    private var programmedDataPNG: List<ProgrammedConfigPNG> = emptyList()

    /**
     * Set only by onItemSelected; reading selectedWeek or weeksWithDaySelection before that throws
     * UninitializedPropertyAccessException, which is why isModifiedDay and saveInfo check
     * isInitialized first.
     */
    private lateinit var _selectedWeek: DateSelection

    /**
     * Only public entry to loading; deleteAllProgrammedData also calls it after a reset when the
     * current week was programmed.
     */
    fun refresh() {
        getData()
    }

    /**
     * Stores the tapped item's bounds as the selection; later lookups in _weeks match weeks by
     * equality with this DateSelection.
     */
    fun onItemSelected(uiStateItem: GGProgrammedDiscountsListItemUiState) {
        _selectedWeek = DateSelection(uiStateItem.startWeek, uiStateItem.endWeek)
        _showDatePicker.call()
    }

    val currentContractType
        get() = _currentContractType.value
    fun getDefaultSpecialDay() = _defaultSpecialDay.value
    /**
     * Returns every stored week state whose DateSelection equals the current selection, for the
     * date picker to show.
     */
    val weeksWithDaySelection
        get() = _weeks.filter { it.week == _selectedWeek }
    val selectedWeek
        get() = _selectedWeek


    /**
     * True only when the selected week has a newSpecialDay that differs from its
     * initialSpecialDay; a week whose new day equals its initial day, or has none, counts as
     * unchanged, as does a missing selection or an empty _weeks.
     */
    fun isModifiedDay(): Boolean {
        if (_weeks.isNotEmpty() && ::_selectedWeek.isInitialized) {
            val filteredWeek = _weeks.firstOrNull { it.week == _selectedWeek }
            return filteredWeek != null && filteredWeek.newSpecialDay != null && filteredWeek.newSpecialDay != filteredWeek.initialSpecialDay
        }
        return false
    }

    /**
     * Works on the edited weeks passed in by the view, not on _weeks, and acts only when the
     * selected week among them holds a real change, using the same test as isModifiedDay.
     */
    fun saveInfo(weeks: List<WeekWithDaySelectionUiState>) {
        if (weeks.isNotEmpty() && ::_selectedWeek.isInitialized) {
            val filteredWeek = weeks.firstOrNull { it.week == _selectedWeek }
            if (filteredWeek != null && filteredWeek.newSpecialDay != null && filteredWeek.newSpecialDay != filteredWeek.initialSpecialDay) {
                // Changes are accepted until 23:45 of the day before the programmed day
                val startDateTime =
                    LocalDateTime.of(filteredWeek.initialSpecialDay.minusDays(1), LocalTime.of(23, 45))
                // For example, with an initial special day falling on a Thursday, a change made on
                // Wednesday at 23:44 goes through, while one made at 23:45 or later goes to the
                // error branch.
                if (LocalDateTime.now().isBefore(startDateTime)) {
                    // When no configuration has loaded yet, the contract type is null and the
                    // change is dropped silently.
                    _currentContractType.value?.let {
                        when (it.first) {
                            IDBRIM.GG -> {
                                // The request runs in its own coroutine; the state updates below
                                // happen straight away, without waiting for its outcome. GG
                                // changes are sent with the type "day".
                                changeContractConfiguration(
                                    ChangeContractConfigurationPayload(
                                        contract = navArgs.contractNumber,
                                        date = filteredWeek.newSpecialDay!!,
                                        0
                                    ), filteredWeek.week, "day"
                                )
                                // Puts the edited week from the view into _weeks in place of the
                                // stored copy, so the list built next shows the new day.
                                _weeks = _weeks.map { week ->
                                    if (week.week == filteredWeek.week) filteredWeek else week
                                }
                                // Rebuilds the list items and skips any week whose endDate is
                                // null; each item shows the new day when one is set, otherwise the
                                // initial day.
                                _emitGGProgrammedDiscountsListItemUiState.value =
                                    _weeks.mapNotNull { weeksUiState ->
                                        weeksUiState.week.endDate?.let { Pair(it, weeksUiState) }
                                            ?.let { (date, state) ->
                                                GGProgrammedDiscountsListItemUiState(
                                                    startWeek = state.week.startDate,
                                                    endWeek = date,
                                                    specialDay = state.newSpecialDay
                                                        ?: state.initialSpecialDay
                                                )
                                            }
                                    }
                                // Makes the new day the initial one and clears newSpecialDay, so
                                // isModifiedDay turns false and the next deadline check measures
                                // from the new day. Weeks without an endDate are dropped here too.
                                _weeks = _weeks.mapNotNull { week ->
                                    week.week.endDate?.let {
                                        WeekWithDaySelectionUiState(
                                            week.week,
                                            week.newSpecialDay ?: week.initialSpecialDay,
                                            null
                                        )
                                    }
                                }
                            }
                            // Same steps as the GG branch, except the change is sent with the type
                            // "punDay".
                            IDBRIM.PNG -> {
                                changeContractConfiguration(
                                    ChangeContractConfigurationPayload(
                                        contract = navArgs.contractNumber,
                                        date = filteredWeek.newSpecialDay!!,
                                        0
                                    ), filteredWeek.week, "punDay"
                                )
                                _weeks = _weeks.map { week ->
                                    if (week.week == filteredWeek.week) filteredWeek else week
                                }
                                _emitGGProgrammedDiscountsListItemUiState.value =
                                    _weeks.mapNotNull { weeksUiState ->
                                        weeksUiState.week.endDate?.let { Pair(it, weeksUiState) }
                                            ?.let { (date, state) ->
                                                GGProgrammedDiscountsListItemUiState(
                                                    startWeek = state.week.startDate,
                                                    endWeek = date,
                                                    specialDay = state.newSpecialDay
                                                        ?: state.initialSpecialDay
                                                )
                                            }
                                    }
                                _weeks = _weeks.mapNotNull { week ->
                                    week.week.endDate?.let {
                                        WeekWithDaySelectionUiState(
                                            week.week,
                                            week.newSpecialDay ?: week.initialSpecialDay,
                                            null
                                        )
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                } else {
                    // Past the deadline nothing is sent; the error wording follows the bonus flag,
                    // and no message appears if the contract type was never loaded.
                    _currentContractType.value?.let {
                        if (it.second == false) {
                            emitErrorMessage("Puoi modificare il giorno con contributo solo fino a 15 minuti prima dell’inizio del giorno già programmato. ")
                        } else {
                            emitErrorMessage("Puoi modificare il giorno scontato solo fino a 15 minuti prima dell’inizio del giorno già programmato. ")
                        }
                    }
                }


            }
        }
    }

    /**
     * Sends one day change; the week argument is used only to word the success message, and
     * failures go through onGetDataFailure like load failures.
     */
    private fun changeContractConfiguration(
        changeContractConfigurationPayload: ChangeContractConfigurationPayload,
        week: DateSelection,
        type: String,
    ) {
        viewModelScope.launch {
            val changedSpecialDayResult =
                offerInteractor.changeContractConfiguration(
                    changeContractConfigurationPayload,
                    type
                )
            if (changedSpecialDayResult.isSuccess) {
                _currentContractType.value?.let {
                    if (it.second == false) {
                        // No message when the week has no endDate. Month and year come from the
                        // end date alone, so a week starting on day 29 and ending on day 4 reads
                        // "29 - 4" followed by the end date's month, written out in full in
                        // Italian, and its year.
                        week.endDate?.let {
                            emitSuccessMessage(
                                "Hai modificato il giorno con contributo per la settimana del " +
                                        "${week.startDate.dayOfMonth} - ${week.endDate!!.dayOfMonth} ${
                                            week.endDate!!.month.getDisplayName(
                                                TextStyle.FULL,
                                                Locale.ITALIAN
                                            )
                                        } ${week.endDate!!.year}."
                            )
                        }
                    } else {
                        week.endDate?.let {
                            emitSuccessMessage(
                                "Hai modificato il giorno scontato per la settimana del " +
                                        "${week.startDate.dayOfMonth} - ${week.endDate!!.dayOfMonth} ${
                                            week.endDate!!.month.getDisplayName(
                                                TextStyle.FULL,
                                                Locale.ITALIAN
                                            )
                                        } ${week.endDate!!.year}."
                            )
                        }
                    }
                }
            }
            // A Result is either success or failure, so at most one of this block and the success
            // block above runs.
            changedSpecialDayResult.exceptionOrNull()?.let {
                onGetDataFailure(it)
            }
        }
    }

    /**
     * Loading is flagged only around the interactor call; the state updates and error handling
     * that follow run after the flag is cleared.
     */
    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val offerConfigDetailResult = offerInteractor.getOfferConfigDetail(payload)
            setIsLoading(false)
            if (offerConfigDetailResult.isSuccess) {
                offerConfigDetailResult.getOrNull()?.let {
                    // Only the GG and PNG subtypes are handled; any other configuration leaves the
                    // contract type, the list and _weeks as they were, with no error shown.
                    if (it is OfferConfig.OfferConfigGG) {
                        _currentContractType.value = Pair(
                            IDBRIM.valueOf(it.offerFamilyId),
                            null
                        )
                        onGetDataSuccessGG(it)
                    } else if (it is OfferConfig.OfferConfigPNG) {
                        _currentContractType.value = Pair(
                            IDBRIM.valueOf(it.offerFamilyId),
                            it.isBonus
                        )
                        onGetDataSuccessPNG(it)
                    }
                }
            }
            offerConfigDetailResult.exceptionOrNull()?.let {
                onGetDataFailure(it)
            }
        }
    }

    /**
     * Builds one list item and one week state per active programmed config, in the same order. The
     * special day's date is the week start plus the ordinal of the specialDay enum, so ordinal 0
     * is startDateWeekConfig itself and ordinal 2 is two days after it.
     */
    private fun onGetDataSuccessGG(configDetail: OfferConfig.OfferConfigGG) {
        if (configDetail.currentGGConfig != null) _defaultSpecialDay.value =
            dayToItalian(configDetail.currentGGConfig!!.specialDay.name)

        val programmedList = ArrayList<GGProgrammedDiscountsListItemUiState>()
        val weeks = ArrayList<WeekWithDaySelectionUiState>()
        // Saved for deleteAllProgrammedData, which needs the raw configs and not the UI states.
        programmedDataGG = configDetail.activeProgrammedConfigs
        configDetail.activeProgrammedConfigs.forEach {
            val specialDay =
                it.startDateWeekConfig.plusDays(it.specialDay.ordinal.toLong())
            programmedList.add(
                GGProgrammedDiscountsListItemUiState(
                    startWeek = it.startDateWeekConfig,
                    endWeek = it.endDateWeekConfig,
                    specialDay = specialDay
                )
            )

            // Each week state starts with the computed date as its initial day; edits from the
            // date picker arrive back through saveInfo.
            weeks.add(
                WeekWithDaySelectionUiState(
                    DateSelection(
                        it.startDateWeekConfig,
                        it.endDateWeekConfig
                    ), it.startDateWeekConfig.plusDays(
                        it.specialDay.ordinal.toLong()
                    )
                )
            )
        }
        // Both outputs are replaced in full, so entries from an earlier load do not survive a
        // refresh.
        _emitGGProgrammedDiscountsListItemUiState.value = programmedList
        _weeks = weeks
    }

    /**
     * Mirrors onGetDataSuccessGG for PNG configs, with the same ordinal-offset rule for the
     * special day's date, and stores the raw configs in programmedDataPNG.
     */
    private fun onGetDataSuccessPNG(configDetail: OfferConfig.OfferConfigPNG) {
        if (configDetail.currentPNGConfig != null) _defaultSpecialDay.value =
            dayToItalian(configDetail.currentPNGConfig!!.specialDay.name)

        val programmedList = ArrayList<GGProgrammedDiscountsListItemUiState>()
        val weeks = ArrayList<WeekWithDaySelectionUiState>()
        programmedDataPNG = configDetail.activeProgrammedConfigs
        configDetail.activeProgrammedConfigs.forEach {
            val specialDay =
                it.startDateWeekConfig.plusDays(it.specialDay.ordinal.toLong())
            programmedList.add(
                GGProgrammedDiscountsListItemUiState(
                    startWeek = it.startDateWeekConfig,
                    endWeek = it.endDateWeekConfig,
                    specialDay = specialDay
                )
            )
            weeks.add(
                WeekWithDaySelectionUiState(
                    DateSelection(
                        it.startDateWeekConfig,
                        it.endDateWeekConfig
                    ), it.startDateWeekConfig.plusDays(
                        it.specialDay.ordinal.toLong()
                    )
                )
            )
        }
        _emitGGProgrammedDiscountsListItemUiState.value = programmedList
        _weeks = weeks
    }

    /**
     * Shows the error message and then opens the service error screen. A ConnectException cause or
     * a message containing "http" gets the generic resource text; any other error shows its own
     * message, or "Errore generico" when the message is null.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)

        if (throwable.cause is ConnectException || throwable.message?.contains("http") == true) {
            emitNavigationToServiceError(resources.getString(R.string.error_message_generic_error))
        } else {
            emitNavigationToServiceError(throwable.message ?: "Errore generico")
        }
    }

    /**
     * Records the delete tap in analytics before asking the view to open the confirmation sheet.
     */
    fun clickShowBottomSheet() {
        trackEvent(GiornoScontatoEvents.EliminaGiorniScontatiTap)
        _showBottomSheet.call()
    }

    /**
     * The confirm tap is tracked even when the method then returns early because neither GG nor
     * PNG programmed data was loaded.
     */
    fun deleteAllProgrammedData() {
        trackEvent(GiornoScontatoEvents.ConfermaEliminaGiorniScontatiTap)
        if (programmedDataGG.isEmpty() && programmedDataPNG.isEmpty()) return
        viewModelScope.launch {
            // The reset date is the day after the end of the current week as computed by
            // toEndOfWeek.
            val payload = ResetContractConfigurationPayload(
                contract = navArgs.contractNumber,
                date = LocalDate.now().toEndOfWeek().plusDays(1)
            )
            // With no loaded contract type the coroutine ends here and no reset request is sent.
            when (_currentContractType.value?.first ?: return@launch) {
                IDBRIM.GG -> {
                    // Computed from the data loaded before the reset; it decides below whether to
                    // reload this screen or move to the empty one.
                    val isCurrentWeekProgrammed =
                        programmedDataGG.any { it.startDateWeekConfig.isEqual(LocalDate.now().toStartOfWeek()) }
                    val resetContractResult =
                        offerInteractor.resetContractConfiguration(payload, value = "day")
                    // Failure handling comes first; on success the message wording follows the
                    // bonus flag as elsewhere.
                    resetContractResult.exceptionOrNull()?.let {
                        onGetDataFailure(it)
                    }
                    if (resetContractResult.isSuccess) {
                        _currentContractType.value?.let {
                            if (it.second == false) {
                                emitSuccessMessage("Giorni con contributo eliminati!")
                            } else {
                                emitSuccessMessage("Giorni scontati eliminati!")
                            }
                        }
                        // If no programmed config started on the current week's start date, the
                        // view moves to the empty screen; otherwise refresh reloads the list.
                        if (!isCurrentWeekProgrammed) emitNavigationToEmptyProgrammedDiscounts()
                        else refresh()
                    }
                }
                // Same flow as the GG branch, with the reset sent as "punDay" and the check run
                // against programmedDataPNG.
                IDBRIM.PNG -> {
                    val isCurrentWeekProgrammed =
                        programmedDataPNG.any { it.startDateWeekConfig.isEqual(LocalDate.now().toStartOfWeek()) }
                    val resetContractResult =
                        offerInteractor.resetContractConfiguration(payload, value = "punDay")
                    resetContractResult.exceptionOrNull()?.let {
                        onGetDataFailure(it)
                    }

                    if (resetContractResult.isSuccess) {
                        _currentContractType.value?.let {
                            if (it.second == false) {
                                emitSuccessMessage("Giorni con contributo eliminati!")
                            } else {
                                emitSuccessMessage("Giorni scontati eliminati!")
                            }
                        }
                        if (!isCurrentWeekProgrammed) emitNavigationToEmptyProgrammedDiscounts()
                        else refresh()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The message becomes the error screen's title, with a fixed button label and illustration.
     */
    private fun emitNavigationToServiceError(message: String) {
        _actionNavigateToServiceError.value =
            MessageViewModel.NavArgs(
                title = message,
                actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
                drawableResId = R.drawable.hera_2g_service_error
            )
    }

    /**
     * A false bonus flag adds true as the empty screen's second argument; a null or true flag
     * passes only the contract number, and nothing is emitted when the type is unset.
     */
    private fun emitNavigationToEmptyProgrammedDiscounts() {
        _currentContractType.value?.let {
            if (it.second == false) {
                _actionNavigateToEmptyProgrammedDiscounts.value =
                    GGEmptyProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber, true)
            } else {
                _actionNavigateToEmptyProgrammedDiscounts.value =
                    GGEmptyProgrammedDiscountsViewModel.NavArgs(navArgs.contractNumber)
            }
        }
    }

    /**
     * Records the add tap and hands the contract number to the program-discount screen.
     */
    fun emitNavigationToProgramDiscount() {
        trackEvent(GiornoScontatoEvents.AggiungiGiorniScontatiTap)
        _actionNavigateToProgramDiscount.value =
            GGProgramDiscountViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Records the MantieniGiorniScontatiTap analytics event only; no state in this class changes.
     */
    fun trackCancelRemovingDaysProcess() {
        trackEvent(GiornoScontatoEvents.MantieniGiorniScontatiTap)
    }
}
