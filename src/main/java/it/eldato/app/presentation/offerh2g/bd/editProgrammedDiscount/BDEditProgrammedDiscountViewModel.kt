/*
 * Drives the screen that moves the start hour of a programmed discount on one day of a contract.
 * On creation it fetches the contract's offer configuration in a coroutine and, without waiting
 * for it, builds the calendar section and hour selector from the navigation arguments. A PNB
 * configuration also sets the bonus flag and rebuilds the selector, while a BD configuration is
 * only stored. The selector opens an hour picker, the chosen range comes back through
 * emitSelectedHour, and the selector's button sends the chosen start hour as "band" or "punBand"
 * depending on the loaded configuration. Load and save failures both end in a service error
 * navigation event.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount

import android.app.Application
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetHourChoose
import it.eldato.app.uikit.components.calendar.utils.HourSelection
import it.eldato.app.uikit.components.compactSection.CompactSectionUiState
import it.eldato.app.uikit.components.hourSelector.uiState.HourSelectorUiState
import java.net.ConnectException
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Depends on nav args from the saved state, so each property that reads navArgs must be declared
 * after it; the init block runs after all properties, including _isBonus, are set up.
 */
class BDEditProgrammedDiscountViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) : HeraBaseViewModel(application) {

    /**
     * The day and hours arrive from the caller; hoursAmount is the length of the discount window
     * and limits the picker.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val day: LocalDate,
        val startHour: LocalTime,
        val endHour: LocalTime,
        val hoursAmount: Int
    ) : Parcelable

    private val navArgs: BDEditProgrammedDiscountViewModel.NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Becomes true only through emitSelectedHour and is never reset, so it marks that the user
     * picked an hour at least once.
     */
    private var _isHourModified = false
    val isHourModified get() = _isHourModified

    /**
     * Stays null until a PNB configuration loads; a BD load never sets it.
     */
    fun setIsBonus(status: Boolean)  {
        _isBonus.value = status
    }

    fun getIsBonus() = _isBonus.value
    private val _emitCompactSectionUiState = MutableLiveData<CompactSectionUiState>()
    val emitCompactSectionUiState: LiveData<CompactSectionUiState> = _emitCompactSectionUiState

    private val _emitHourSelectorUiState = MutableLiveData<HourSelectorUiState>()
    val emitHourSelectorUiState: LiveData<HourSelectorUiState> = _emitHourSelectorUiState

    /**
     * Each new Config value asks the view to show the hour picker bottom sheet.
     */
    private val _actionShowHourPicker = MutableLiveData<HeraBottomSheetHourChoose.Config>()
    val actionShowHourPicker: LiveData<HeraBottomSheetHourChoose.Config> = _actionShowHourPicker

    // Le ore vengono troncate all'ora intera; un'ora di fine pari a 24 diventa mezzanotte
    private val _selectedHour =
        MutableLiveData(
            HourSelection(
                LocalTime.of(navArgs.startHour.hour, 0),
                LocalTime.of(if (navArgs.endHour.hour == 24) 0 else navArgs.endHour.hour, 0)
            )
        )
    val selectedHour: LiveData<HourSelection> = _selectedHour

    /**
     * A single event, so it fires once per successful save and is not replayed after a
     * configuration change.
     */
    private val _navigateToBDDiscountDetail = MutableSingleLiveEventEmpty()
    val navigateToBDDiscountDetail: LiveData<Unit> get() = _navigateToBDDiscountDetail

    /**
     * Formats the discount day with no leading zero, the full Italian month name and a four-digit
     * year.
     */
    private var dateFormatter = DateTimeFormatter
        .ofPattern("d MMMM yyyy", Locale.ITALIAN)

    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> = _navigationToServiceError


    private val _contractDetail = MutableLiveData<OfferConfig>()
    val contractDetail: LiveData<OfferConfig> get() = _contractDetail

    private val _isBonus = MutableLiveData<Boolean?>()
    val isBonus: LiveData<Boolean?> get() = _isBonus

    /**
     * Same as dateFormatter with the full weekday name in front, used inside the info text of the
     * hour selector.
     */
    val dateFormatterInfoBox = DateTimeFormatter
        .ofPattern("EEEE d MMMM yyyy", Locale("it"))

    /**
     * getData only launches a coroutine, so both UI states are first built while the bonus flag is
     * still null and show the discount wording.
     */
    init {
        getData()
        setupCompactSectionUiState()
        setupHourSelectorUiState()
    }

    /**
     * The loading flag wraps only the network call; an offer subtype other than BD or PNB is
     * reported as a failure.
     */
    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(payload)
            setIsLoading(false)
            result.onSuccess { data ->
                when(data) {
                    is OfferConfig.OfferConfigBD -> onGetDataSuccessBD(data)
                    is OfferConfig.OfferConfigPNB -> onGetDataSuccessPNB(data)
                    else -> onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                }
            }
            result.onFailure { onGetDataFailure(it) }
        }
    }

    private fun onGetDataSuccessBD(configDetail: OfferConfig.OfferConfigBD) {
        _contractDetail.value = configDetail
    }

    /**
     * The bonus flag is set before the selector is rebuilt, so the rebuilt state picks the
     * contribution or discount wording from the loaded value.
     */
    private fun onGetDataSuccessPNB(configDetail: OfferConfig.OfferConfigPNB) {
        setIsBonus(
            configDetail.isBonus
        )
        setupHourSelectorUiState()
        _contractDetail.value = configDetail
    }

    private fun onGetDataSuccess(configDetail: OfferConfig.OfferConfigBD) {
        _contractDetail.value = configDetail
    }

    /**
     * An error message is always emitted first. The error screen shows the generic resource text
     * when the cause is a ConnectException or the message contains "http", otherwise the raw
     * message, or "Errore generico" when there is none.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        if(throwable.cause is ConnectException || throwable.message?.contains("http") == true)
            emitNavigationToServiceError(resources.getString(R.string.error_message_generic_error))
        else
            emitNavigationToServiceError(throwable.message ?: "Errore generico")
    }

    private fun setupCompactSectionUiState() {
        _emitCompactSectionUiState.value = CompactSectionUiState(
            title = resources.getString(R.string.hera_2g_bd_edit_programmed_discount_compact_section_calendar),
            bodyText = navArgs.day.format(dateFormatter),
            leftIcon = R.drawable.ic_check_circle_green
        )
    }

    /**
     * getIsBonus() == false holds only for an explicit false, so null (before loading, or a BD
     * offer) takes the discount text. The selector text comes from the nav args, e.g. 14:00 -
     * 16:00, not from the picked hour.
     */
    private fun setupHourSelectorUiState() {
        val iconRes = R.drawable.ic_system_clock
        val titleText = resources.getString(R.string.hera_2g_bd_edit_programmed_discount_hour_selector_title)
        val durationText = "${navArgs.startHour.toString()} - ${navArgs.endHour}"
        val infoText = if(getIsBonus() == false) {
            HtmlCompat.fromHtml(
                resources.getString(
                    R.string.hera_2g_bd_edit_programmed_contribution_hour_selector_info_text,
                    navArgs.day.format(dateFormatterInfoBox)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            HtmlCompat.fromHtml(
                resources.getString(
                    R.string.hera_2g_bd_edit_programmed_discount_hour_selector_info_text,
                    navArgs.day.format(dateFormatterInfoBox)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        val buttonContainer = resources.getString(R.string.hera_2g_bd_edit_programmed_discount_hour_selector_button_text)
        val hourSelectorUiState = HourSelectorUiState(
            icon = iconRes,
            title = titleText,
            description = infoText,
            selectorText = durationText,
            buttonText = buttonContainer,
            isEditable = true,
            showInfoBox = false,
            onClickSelector = { actionShowHourPicker() },
            onClickButton = {
                _selectedHour.value?.let {
                    // Only the hour of the selected start is sent; a 15:00–17:00 selection sends
                    // 15, and the end follows from the offer's hour count.
                    changeContractConfiguration(
                        payload = ChangeContractConfigurationPayload(
                            navArgs.contractNumber,
                            navArgs.day,
                            it.startHour.hour
                        )
                    )
                }
            }
        )
        // When the start is too close or already past, the same state is copied with a
        // short-notice text and no-op callbacks, so neither the picker nor the save can be
        // triggered.
        if(!isModificationAllowed(navArgs.day, navArgs.startHour.hour)) {

            val infoText = if(getIsBonus() == false) {
                resources.getString(R.string.hera_2g_pnb_contribution_edit_programmed_discount_hour_selector_info_text_less_15_minutes)
            } else {
                resources.getString(R.string.hera_2g_bd_edit_programmed_discount_hour_selector_info_text_less_15_minutes)
            }

            _emitHourSelectorUiState.value = hourSelectorUiState.copy(
                description = infoText,
                isEditable = false,
                onClickSelector = {},
                onClickButton = {}
            )
        } else {
            _emitHourSelectorUiState.value = hourSelectorUiState
        }

    }

    /**
     * Compares the device clock with the whole start hour. Example: start hour 14 on today's date
     * at 13:50 gives 10 minutes and returns false, while at 13:40 it gives 20 and returns true. A
     * start already past gives a negative duration and returns false.
     */
    private fun isModificationAllowed(day: LocalDate, startHour: Int): Boolean {
        val today = LocalDate.now()
        val currentTime = LocalTime.now()

        if (today.isBefore(day)) {
            // La data è nel futuro, la modifica è ammessa.
            return true
        }

        if (today.isEqual(day)) {
            val startTime = LocalTime.of(startHour, 0) // Ignora i minuti

            // Calcola la differenza in minuti
            val duration = Duration.between(currentTime, startTime).toMinutes()

            return duration >= 15
        }

        // La data è nel passato, la modifica non è ammessa.
        return false
    }

    private fun changeContractConfiguration(payload: ChangeContractConfigurationPayload) {
        viewModelScope.launch {
            // The type comes from the configuration loaded by getData; if that load has not
            // finished or failed, the value is null and the save is reported as unsupported.
            val type = when (_contractDetail.value) {
                is OfferConfig.OfferConfigBD -> "BD"
                is OfferConfig.OfferConfigPNB -> "PNB"
                else -> null
            }
            val result = when(type) {
                "BD" -> offerInteractor.changeContractConfiguration(payload, "band")
                "PNB" -> offerInteractor.changeContractConfiguration(payload, "punBand")
                else -> {
                    onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                    return@launch
                }
            }
            // The success message is emitted before navigating back to the discount detail.
            result.onSuccess {
                emitSuccessMessage(R.string.hera_2g_bd_new_time_success)
                emitNavigationToDiscountDetail()
            }
            result.onFailure { onGetDataFailure(it) }
        }
    }

    private fun actionShowHourPicker() {
        // Midnight minus the window length wraps back into the previous day, e.g. hoursAmount 3
        // gives 21:00, the latest hour the picker allows, which keeps the window within the day.
        val maxEndTime = LocalTime.of(0,0).minusHours(navArgs.hoursAmount.toLong())
        _actionShowHourPicker.value =  HeraBottomSheetHourChoose.Config(
            title = if(getIsBonus() == false) {
                resources.getString(R.string.hera_2g_pnb_contribution_edit_discount_bottom_sheet_title)
            } else {
                resources.getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_title)
            },
            buttonText = resources.getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_button_text),
            errorText = HtmlCompat.fromHtml(resources
                .getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_error_message, maxEndTime.toString()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            selectedDay = navArgs.day,
            maxSelectableHour = maxEndTime,
            hoursAmount = navArgs.hoursAmount,
            canBePastHour = false
        )
    }

    /**
     * Called by the view with the range picked in the bottom sheet; the button handler reads this
     * value at click time.
     */
    fun emitSelectedHour(hour: HourSelection) {
        _isHourModified = true
        _selectedHour.value = hour
    }

    private fun emitNavigationToDiscountDetail() {
        _navigateToBDDiscountDetail.call()
    }

    /**
     * Builds the arguments for the service error screen, with the given message as its title.
     */
    private fun emitNavigationToServiceError(message: String) {
        _navigationToServiceError.value = MessageViewModel.NavArgs(
            title = message,
            actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
            drawableResId = R.drawable.hera_2g_service_error
        )
    }
}
