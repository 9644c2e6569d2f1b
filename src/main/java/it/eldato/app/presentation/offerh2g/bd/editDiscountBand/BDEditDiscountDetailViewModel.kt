/*
 * Loads a contract's offer configuration and lets the user choose a date and start hour for the
 * discounted time band, then submits that choice. On creation the class fetches the configuration
 * through OfferInteractor and publishes it to LiveData, and in edit mode also the already
 * scheduled date and hours. The screen writes the user's picks back through emitSelectedDate and
 * emitSelectedHour. saveInfo reads those picks together with the loaded configuration, tracks an
 * analytics event, checks the timing rule and sends the change. Results arrive as navigation
 * events, a success message or an error screen.
 */
package it.eldato.app.presentation.offerh2g.bd.editDiscountBand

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
import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.HourSelection
import java.net.ConnectException
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Needs a contractNumber nav argument in the SavedStateHandle, and the fetch starts as soon as the
 * instance is built.
 */
class BDEditDiscountDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor,
) : HeraBaseViewModel(application) {
    /**
     * isCreation defaults to true, so callers must pass false explicitly to get the scheduled band
     * prefilled.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)


    /**
     * Starts empty and is filled either from the fetched next configuration or by the screen;
     * saveInfo requires both this and the selected hour.
     */
    private val _selectedDate = MutableLiveData<DateSelection>()
    val selectedDate: LiveData<DateSelection> = _selectedDate

    private val _selectedHour = MutableLiveData<HourSelection>()
    val selectedHour: LiveData<HourSelection> = _selectedHour

    /**
     * Holds either the BD or the PNB configuration; which one it is decides the type string sent
     * on save.
     */
    private val _contractDetail = MutableLiveData<OfferConfig>()
    val contractDetail: LiveData<OfferConfig> = _contractDetail

    /**
     * Fired only after a successful change request.
     */
    private val _navigateToBDDiscountDetail = MutableSingleLiveEventEmpty()
    val navigateToBDDiscountDetail: LiveData<Unit> = _navigateToBDDiscountDetail

    /**
     * Fired by saveInfo when the date or the hour has not been chosen yet.
     */
    private val _hourSelectionEmpty = MutableSingleLiveEventEmpty()
    val hourSelectionEmpty: LiveData<Unit> = _hourSelectionEmpty

    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> = _navigationToServiceError

    /**
     * Set only from a PNB configuration; it stays null for BD offers unless the screen calls
     * setIsBonus.
     */
    private val _isBonus = MutableLiveData<Boolean>()
    val isBonus: LiveData<Boolean> = _isBonus

    /**
     * Loading in init means the data is requested once per ViewModel, not again on each resume.
     */
    init {
        getData()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.BandDiscount.EditDefault)
    }

    fun setIsBonus(isBonus: Boolean) {
        _isBonus.value = isBonus
    }

    fun getIsBonus(): Boolean? {
        return _isBonus.value
    }

    fun isCreation() = navArgs.isCreation

    fun getContractDetailData(): OfferConfig? {
        return contractDetail.value
    }

    fun getSelectedDateData(): DateSelection? {
        return selectedDate.value
    }

    fun getSelectedHourData(): HourSelection? {
        return selectedHour.value
    }

    /**
     * Loading is switched off before the result is inspected, so the indicator clears on both
     * success and failure.
     */
    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(payload)
            setIsLoading(false)

            // A successful result holding a type other than BD or PNB, including null, is routed
            // to the same failure path as a network error.
            if (result.isSuccess) {
                when (val configDetail = result.getOrNull()) {
                    is OfferConfig.OfferConfigBD -> onGetDataSuccessBD(configDetail)
                    is OfferConfig.OfferConfigPNB -> onGetDataSuccessPNB(configDetail)
                    else -> onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                }
            }

            // Runs independently of the success branch; a failed Result has isSuccess false, so
            // exactly one of the two paths fires.
            result.exceptionOrNull()?.let {
                onGetDataFailure(it)
            }
        }
    }

    /**
     * In creation mode only the configuration is published, and the date and hour stay unset so
     * the user must pick them.
     */
    private fun onGetDataSuccessBD(configDetail: OfferConfig.OfferConfigBD) {
        if (navArgs.isCreation) {
            _contractDetail.setValue(configDetail)
            return
        }

        // In edit mode with a scheduled next configuration, its start date and its start and end
        // hours prefill the pickers. Without one, the configuration alone is published.
        configDetail.nextBDConfig?.let { nextBDConfig ->
            _contractDetail.setValue(configDetail)
            _selectedDate.setValue(DateSelection(nextBDConfig.startDateConfig, null))
            _selectedHour.setValue(
                HourSelection(
                    nextBDConfig.startHourBandDiscount,
                    nextBDConfig.endHourBandDiscount
                )
            )
        } ?: run {
            _contractDetail.setValue(configDetail)
        }

    }

    private fun onGetDataSuccessPNB(configDetail: OfferConfig.OfferConfigPNB) {
        // Set before the creation check so the bonus flag is published in both modes.
        setIsBonus(configDetail.isBonus)
        if (navArgs.isCreation) {
            _contractDetail.setValue(configDetail)
            return
        }

        configDetail.nextBDConfig?.let { nextBDConfig ->
            _contractDetail.setValue(configDetail)
            _selectedDate.setValue(DateSelection(nextBDConfig.startDateConfig, null))
            _selectedHour.setValue(
                HourSelection(
                    nextBDConfig.startHourBandDiscount,
                    nextBDConfig.endHourBandDiscount
                )
            )
        } ?: run {
            _contractDetail.setValue(configDetail)
        }
    }

    private fun onGetDataSuccess(configDetail: OfferConfig.OfferConfigBD) {
        if (navArgs.isCreation) {
            _contractDetail.setValue(configDetail)
            return
        }

        configDetail.nextBDConfig?.let { nextBDConfig ->
            _contractDetail.setValue(configDetail)
            _selectedDate.setValue(DateSelection(nextBDConfig.startDateConfig, null))
            _selectedHour.setValue(
                HourSelection(
                    nextBDConfig.startHourBandDiscount,
                    nextBDConfig.endHourBandDiscount
                )
            )
        }
    }

    /**
     * Shows the error message, then opens the service error screen using the throwable's text as
     * the title.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)

        // A ConnectException cause or any message containing "http" counts as a connectivity
        // problem and gets the localized generic text. Otherwise the raw message is shown, or a
        // fixed fallback when it is null.
        val isNoNetwork = throwable.cause is ConnectException || throwable.message?.contains("http") == true
        val message = if (isNoNetwork) {
            resources.getString(R.string.error_message_generic_error)
        } else {
            throwable.message ?: "Errore generico"
        }

        emitNavigationToServiceError(message)
    }

    fun emitSelectedDate(date: DateSelection?) {
        _selectedDate.value = date
    }

    fun emitSelectedHour(hour: HourSelection) {
        _selectedHour.value = hour
    }

    /**
     * Validates the selection, tracks the save event and then either sends the change or shows the
     * timing error.
     */
    fun saveInfo() {
        val selectedHour = selectedHour.value
        val selectedDate = selectedDate.value

        // Either missing value stops the save before any tracking or network call.
        if (selectedHour == null || selectedDate == null) { // Controllo combinato dei due valori
            _hourSelectionEmpty.call()
            return
        }

        // Only the hour of the start time is used, so any minutes in the selection are dropped.
        val startHour = selectedHour.startHour.hour
        val day = selectedDate.startDate

        // If the configuration never loaded, the save silently does nothing.
        val configDetailValue = _contractDetail.value ?: return


        when (configDetailValue) {
            is OfferConfig.OfferConfigBD -> { // Controllo con "when"
                val formattedDate = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

                // The band ends hourSizeBandDiscount hours after the start, and only a sum of
                // exactly 24 wraps to midnight. For example, a start of 20 with a size of 4 gives
                // 0, so the text is "20:00-00:00".
                val endTime =
                    if (startHour + configDetailValue.hourSizeBandDiscount == 24) 0 else startHour + configDetailValue.hourSizeBandDiscount

                // Produces the "HH:mm-HH:mm" range that is used only for the analytics event.
                val selectedHours =
                    java.time.LocalTime.of(startHour, 0)
                        .format(DateTimeFormatter.ofPattern("HH:mm")) + "-" + java.time.LocalTime.of(
                        endTime,
                        0
                    )
                        .format(DateTimeFormatter.ofPattern("HH:mm"))

                trackEvent(FasciaScontataEvents.SalvaNuovaFasciaScontata(formattedDate, selectedHours))

                // The timing check uses the start hour of the current band, not the newly chosen
                // one. With no current band, nothing is sent even though the event was already
                // tracked.
                val currentBDConfig = configDetailValue.currentBDConfig
                currentBDConfig?.let {
                    if (isModificationAllowed(currentBDConfig.startHourBandDiscount.hour, day)) {
                        // The "band" type tells the interactor that this is a BD change. The PNB
                        // branch sends "punBand" instead.
                        changeDefaultContractConfiguration(
                            ChangeDefaultContractConfigurationPayload(
                                navArgs.contractNumber,
                                selectedDate.startDate,
                                selectedHour.startHour.hour
                            ), "band"
                        )
                    } else {
                        // The message is passed as the body and the second string as the title, so
                        // the error screen shows both.
                        emitNavigationToServiceError(
                            "Puoi modificare una fascia oraria gi\u00e0 programmata solo fino a 15 minuti prima dall\u2019inizio della fascia oraria.",
                            "La fascia oraria selezionata non \u00e8 valida."
                        )
                    }
                }

            }
            is OfferConfig.OfferConfigPNB -> { // Controllo con "when"
                val formattedDate = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

                val endTime =
                    if (startHour + configDetailValue.hourSizeBandDiscount == 24) 0 else startHour + configDetailValue.hourSizeBandDiscount

                val selectedHours =
                    java.time.LocalTime.of(startHour, 0)
                        .format(DateTimeFormatter.ofPattern("HH:mm")) + "-" + java.time.LocalTime.of(
                        endTime,
                        0
                    )
                        .format(DateTimeFormatter.ofPattern("HH:mm"))

                trackEvent(FasciaScontataEvents.SalvaNuovaFasciaScontata(formattedDate, selectedHours))

                // Same flow as the BD branch; only the type string sent with the payload differs.
                val currentBDConfig = configDetailValue.currentBDConfig
                currentBDConfig?.let {
                    if (isModificationAllowed(currentBDConfig.startHourBandDiscount.hour, day)) {
                        changeDefaultContractConfiguration(
                            ChangeDefaultContractConfigurationPayload(
                                navArgs.contractNumber,
                                selectedDate.startDate,
                                selectedHour.startHour.hour
                            ), "punBand"
                        )
                    } else {
                        emitNavigationToServiceError(
                            "Puoi modificare una fascia oraria gi\u00e0 programmata solo fino a 15 minuti prima dall\u2019inizio della fascia oraria.",
                            "La fascia oraria selezionata non \u00e8 valida."
                        )
                    }
                }

            }
            else -> {}
        }
    }

    // Modifica consentita per un giorno futuro, oppure oggi fino a 15 minuti prima dell'inizio della fascia
    private fun isModificationAllowed(startHour: Int, newDay: LocalDate): Boolean {
        // Any past date returns false. For today, with a band starting at 11, a current time of
        // 10:40 gives a difference of 20 minutes and returns true, while 10:50 gives 10 minutes
        // and returns false.
        val now = LocalTime.now()
        if (newDay.isAfter(LocalDate.now())) return true
        return if (newDay.isEqual(LocalDate.now())) {
            val startTime = LocalTime.of(startHour, 0)
            val diff = Duration.between(now, startTime)

            // The isBefore check is needed because Duration.between is negative once the start has
            // passed, and the 15-minute threshold applies only to today.
            now.isBefore(startTime) && diff.toMinutes() >= 15
        } else {
            false
        }
    }


    /**
     * Does not toggle the loading state. On success it shows the success message, then fires the
     * navigation event, and failures reuse the same error handling as the initial load.
     */
    private fun changeDefaultContractConfiguration(
        payload: ChangeDefaultContractConfigurationPayload, type: String
    ) {
        viewModelScope.launch {
            val result = offerInteractor.changeDefaultContractConfiguration(payload, type)

            if (result.isSuccess) {
                emitSuccessMessage(R.string.hera_2g_bd_new_time_success)
                _navigateToBDDiscountDetail.call()
            }

            result.exceptionOrNull()?.let {
                onGetDataFailure(it)
            }
        }
    }

    /**
     * Without a title the message itself becomes the title and no body is set. With a title, the
     * message becomes the body. Both variants use the same button label and image.
     */
    private fun emitNavigationToServiceError(
        message: String,
        title: String? = null
    ) {
        if (title == null) {
            _navigationToServiceError.value = MessageViewModel.NavArgs(
                title = message,
                actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
                drawableResId = R.drawable.hera_2g_service_error
            )
            return
        }

        _navigationToServiceError.value = MessageViewModel.NavArgs(
            title = title,
            message = message,
            actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
            drawableResId = R.drawable.hera_2g_service_error
        )
    }

    fun trackEventInterruptCancel() {
        trackEvent(FasciaScontataEvents.ConfermaSalvaNuovaFasciaTap)
    }

    fun trackEventInterruptConfirm() {
        trackEvent(FasciaScontataEvents.InterrompiSalvaNuovaFasciaTap)
    }

    /**
     * Parcelable so the arguments can be stored in and restored from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val isCreation: Boolean = true
    ) : Parcelable
}
