/*
 * Loads a contract's offer configuration, works out which weekday is its discounted day and on
 * what date that day next falls, and saves a new choice of day. refreshData starts the load
 * through offerInteractor, and the GG or PNG handler fills the current day, its date and
 * contractData for the screen. setSelectedDay then computes the date for a day the user picks, and
 * saveInfo sends either that date or the current one. A successful save emits a message and a
 * navigation event. Any failure from loading or saving goes through onGetDataFailure to the
 * service-error navigation.
 */
package it.eldato.app.presentation.offerh2g.gg.editSpecialDay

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
import com.ey.utils.datetime.toStartOfWeek
import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.giorno_scontato.GiornoScontatoEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import java.net.ConnectException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Day numbers throughout follow DayOfWeek values 1 to 7, because every day number is passed to
 * DayOfWeek.of, which accepts nothing else.
 */
class GGEditDiscountDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Supplies the contract number used by both the load request and the save request.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> = _navigationToServiceError

    private val _navigateToGGDiscountDetail = MutableSingleLiveEventEmpty()
    val navigateToGGDiscountDetail: LiveData<Unit> = _navigateToGGDiscountDetail

    /**
     * Holds the offer family, the day number shown to the user, and a bonus flag; the flag comes
     * from isBonus for PNG offers and is always null for GG offers.
     */
    private val _contractData = MutableLiveData<Triple<IDBRIM, Int, Boolean?>>()
    val contractData: LiveData<Triple<IDBRIM, Int, Boolean?>> = _contractData

    /**
     * True when the loaded configuration placed the special day in the following week;
     * setSelectedDay then pushes any newly picked day one week further as well.
     */
    val isSpecialDayInNextWeek: Boolean
        get() = specialDayInNextWeek

    /**
     * The configured day number from the last successful load; setSelectedDay compares against it
     * and restores it.
     */
    private val _currentSpecialDay = MutableLiveData<Int>()

    /**
     * Both dates are lateinit, so reading currentSpecialDayDate before a successful load, or
     * newSpecialDayDate before setSelectedDay has accepted a changed day, throws.
     */
    private lateinit var _currentSpecialDayDate: LocalDate
    private lateinit var _newSpecialDayDate: LocalDate
    val currentSpecialDayDate: LocalDate
        get() = _currentSpecialDayDate
    val newSpecialDayDate: LocalDate
        get() = _newSpecialDayDate
    /**
     * The start date of the next configuration plus the configured day's ordinal; it is set only
     * when that next configuration begins after the current week start.
     */
    private var newDefaultDayInNextWeek: LocalDate? = null

    /**
     * Only ever set to true; a later refresh does not clear it.
     */
    private var specialDayInNextWeek: Boolean = false

    /**
     * Captured once when the ViewModel is created, so all weekday arithmetic uses this date, while
     * the week-start comparisons call LocalDate.now() again each time.
     */
    private val _currentDate = LocalDate.now()

    /**
     * Produces a day number, the full Italian month name and the year; the result is lowercased
     * before it is put into the success message.
     */
    private val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ITALIAN)


    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SpecialDay.ChangeDefaultDay)
    }

    fun refreshData() {
        getData()
    }

    /**
     * Stays true once any changed day has been picked, even if the user later picks the original
     * day again, because the else branch of setSelectedDay does not reset the date.
     */
    fun isModifiedDay(): Boolean {
        return ::_newSpecialDayDate.isInitialized
    }

    fun newDefaultDayInNextWeek(): LocalDate? {
        return newDefaultDayInNextWeek
    }

    /**
     * Example: today is Wednesday (3) and Monday (1) is picked, so the difference is -2 and the
     * date falls two days ago; since 1 <= 3, a week is added, which gives next Monday. Picking
     * Friday (5) gives +2 and stays in this week unless specialDayInNextWeek is set. Picking
     * Wednesday itself gives 0 and moves to the following Wednesday.
     */
    fun setSelectedDay(day: Int) {
        if (isSpecialDayChanged(day)) {
            val currentDayOfWeek =
                _currentDate.dayOfWeek // Ottieni il giorno corrente della settimana
            val newDayOfWeek = DayOfWeek.of(day) // Ottieni il giorno della settimana selezionato

            val daysDifference =
                newDayOfWeek.value.toLong() - currentDayOfWeek.value.toLong() // Calcola i giorni di differenza between i due numeri
            _newSpecialDayDate =
                _currentDate.plusDays(daysDifference) // Imposta la data del nuovo giorno speciale

            if (day <= currentDayOfWeek.value || specialDayInNextWeek)
                _newSpecialDayDate = _newSpecialDayDate.plusWeeks(1)
            _contractData.value = _contractData.value?.copy(second = day)

        } else {
            // When the configured day is picked again, the shown day goes back to it and
            // newSpecialDayDate is left untouched.
            _currentSpecialDay.value?.let {
                _contractData.value = _contractData.value?.copy(second = it)
            }
        }
    }

    /**
     * A null current day means no data has been loaded yet, and in that case any day counts as
     * changed.
     */
    fun isSpecialDayChanged(day: Int): Boolean {
        val currentDay = _currentSpecialDay.value
        return currentDay == null || day != currentDay
    }

    /**
     * Loading is switched off before the result is handled. A successful result whose
     * configuration is neither GG nor PNG leaves all state unchanged.
     */
    private fun getData() {
        val payload = OfferConfigDetailPayload(contract = navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(payload)
            setIsLoading(false)
            if (result.isSuccess) {
                val configDetail = result.getOrNull()
                if (configDetail is OfferConfig.OfferConfigGG) {
                    onGetDataSuccessGG(configDetail)
                } else if (configDetail is OfferConfig.OfferConfigPNG) {
                    onGetDataSuccessPNG(configDetail)
                }
            }
            result.exceptionOrNull()?.also { onGetDataFailure(it) }
        }
    }

    /**
     * Picks the upcoming PNG configuration if there is one; only when nextPNGConfig is null does
     * the elvis fall back to currentPNGConfig, because also returns its non-null receiver.
     */
    private fun onGetDataSuccessPNG(
        configDetail: OfferConfig.OfferConfigPNG
    ) {
        var isCurrentWeekPeculiarOrStarted = false
        // Sets the flag when an active programmed config starts this week and its day, week start
        // plus ordinal, is today or already past. The current-config branch then moves the date on
        // a week.
        configDetail.activeProgrammedConfigs.takeIf { it.isNotEmpty() }?.let { activeConfigs ->
            activeConfigs.find {
                it.startDateWeekConfig == LocalDate.now().toStartOfWeek()
            }?.also {
                if (LocalDate.now()
                        .toStartOfWeek()
                        .plusDays(it.specialDay.ordinal.toLong())
                        .isBefore(LocalDate.now())
                ) {
                    isCurrentWeekPeculiarOrStarted = true
                } else if (LocalDate.now()
                        .toStartOfWeek()
                        .plusDays(it.specialDay.ordinal.toLong())
                        .isEqual(LocalDate.now())
                ) {
                    isCurrentWeekPeculiarOrStarted = true
                }
            }
        }
        configDetail.nextPNGConfig?.also {
            val data = Triple(
                IDBRIM.valueOf(configDetail.offerFamilyId),
                it.specialDay.ordinal + 1,
                configDetail.isBonus
            )
            // The enum ordinal is 0-based, so ordinal 0 becomes day 1.
            _currentSpecialDay.value = it.specialDay.ordinal + 1
            val currentDayOfWeek =
                _currentDate.dayOfWeek // Ottieni il giorno corrente della settimana
            val newDayOfWeek =
                DayOfWeek.of((data.second)) // Ottieni il giorno della settimana configurato

            val daysDifference =
                newDayOfWeek.value.toLong() - currentDayOfWeek.value.toLong() // Calcola i giorni di differenza between i due numeri
            // In this branch the date is not pushed a week for a day that is earlier than today;
            // it moves only when the next configuration starts after this week's start.
            _currentSpecialDayDate =
                _currentDate.plusDays(daysDifference) // Imposta la data del giorno speciale corrente

            configDetail.nextPNGConfig?.startDateConfig?.also { startDate ->
                if (startDate.isAfter(
                        LocalDate.now().toStartOfWeek()
                    )
                ) {
                    _currentSpecialDayDate = _currentSpecialDayDate.plusWeeks(1)
                    specialDayInNextWeek = true
                    configDetail.nextPNGConfig?.also { next ->
                        newDefaultDayInNextWeek = next.startDateConfig.plusDays(
                            next.specialDay.ordinal.toLong()
                        )
                    }
                }
            }
            _contractData.value = data


        } ?: configDetail.currentPNGConfig?.also {
            val data = Triple(
                IDBRIM.valueOf(configDetail.offerFamilyId),
                it.specialDay.ordinal + 1,
                configDetail.isBonus
            )
            _currentSpecialDay.value = it.specialDay.ordinal + 1

            val currentDayOfWeek =
                _currentDate.dayOfWeek // Ottieni il giorno corrente della settimana
            val newDayOfWeek =
                DayOfWeek.of((data.second)) // Ottieni il giorno della settimana configurato

            val daysDifference =
                newDayOfWeek.value.toLong() - currentDayOfWeek.value.toLong() // Calcola i giorni di differenza between i due numeri
            _currentSpecialDayDate =
                _currentDate.plusDays(daysDifference) // Imposta la data del giorno speciale corrente
            // Example: configured Tuesday (2) on a Thursday (4) gives -2 days, and since 2 <= 4
            // the date becomes next Tuesday, five days ahead. A later weekday stays in this week
            // unless a programmed config for this week has already reached its day.
            if (_currentSpecialDay.value?.let { day -> day <= currentDayOfWeek.value || isCurrentWeekPeculiarOrStarted } == true) {
                _currentSpecialDayDate = _currentSpecialDayDate.plusWeeks(1)
                specialDayInNextWeek = true
            }
            // Builds a Triple equal to data and stores it in contractData.
            _contractData.value = Triple(
                IDBRIM.valueOf(configDetail.offerFamilyId),
                it.specialDay.ordinal + 1,
                configDetail.isBonus
            )
        }
    }

    /**
     * Follows the same steps as the PNG handler, except that the bonus slot of contractData is
     * always null for GG offers.
     */
    private fun onGetDataSuccessGG(configDetail: OfferConfig.OfferConfigGG) {
        var isCurrentWeekPeculiarOrStarted = false
        configDetail.activeProgrammedConfigs.takeIf { it.isNotEmpty() }?.let { activeConfigs ->
            activeConfigs.find {
                it.startDateWeekConfig == LocalDate.now().toStartOfWeek()
            }?.also {
                if (LocalDate.now()
                        .toStartOfWeek()
                        .plusDays(it.specialDay.ordinal.toLong())
                        .isBefore(LocalDate.now())
                ) {
                    isCurrentWeekPeculiarOrStarted = true
                } else if (LocalDate.now()
                        .toStartOfWeek()
                        .plusDays(it.specialDay.ordinal.toLong())
                        .isEqual(LocalDate.now())
                ) {
                    isCurrentWeekPeculiarOrStarted = true
                }
            }
        }
        configDetail.nextGGConfig?.also {
            val data = Triple(
                IDBRIM.valueOf(configDetail.offerFamilyId),
                it.specialDay.ordinal + 1,
                null
            )
            _currentSpecialDay.value = it.specialDay.ordinal + 1

            val currentDayOfWeek =
                _currentDate.dayOfWeek // Ottieni il giorno corrente della settimana
            val newDayOfWeek =
                DayOfWeek.of((data.second)) // Ottieni il giorno della settimana configurato

            val daysDifference =
                newDayOfWeek.value.toLong() - currentDayOfWeek.value.toLong() // Calcola i giorni di differenza between i due numeri
            _currentSpecialDayDate =
                _currentDate.plusDays(daysDifference) // Imposta la data del giorno speciale corrente

            configDetail.nextGGConfig?.startDateConfig?.also { startDate ->
                if (startDate.isAfter(
                        LocalDate.now().toStartOfWeek()
                    )
                ) {
                    _currentSpecialDayDate = _currentSpecialDayDate.plusWeeks(1)
                    specialDayInNextWeek = true
                    configDetail.nextGGConfig?.also { next ->
                        newDefaultDayInNextWeek = next.startDateConfig.plusDays(
                            next.specialDay.ordinal.toLong()
                        )
                    }
                }
            }
            _contractData.value = data


        } ?: configDetail.currentGGConfig?.also {
            val data = Triple(
                IDBRIM.valueOf(configDetail.offerFamilyId),
                it.specialDay.ordinal + 1,
                null
            )
            _currentSpecialDay.value = it.specialDay.ordinal + 1

            val currentDayOfWeek =
                _currentDate.dayOfWeek // Ottieni il giorno corrente della settimana
            val newDayOfWeek =
                DayOfWeek.of((data.second)) // Ottieni il giorno della settimana configurato

            val daysDifference =
                newDayOfWeek.value.toLong() - currentDayOfWeek.value.toLong() // Calcola i giorni di differenza between i due numeri
            _currentSpecialDayDate =
                _currentDate.plusDays(daysDifference) // Imposta la data del giorno speciale corrente
            if (_currentSpecialDay.value?.let { day -> day <= currentDayOfWeek.value || isCurrentWeekPeculiarOrStarted } == true) {
                _currentSpecialDayDate = _currentSpecialDayDate.plusWeeks(1)
                specialDayInNextWeek = true
            }
            _contractData.value = Triple(
                IDBRIM.valueOf(configDetail.offerFamilyId),
                it.specialDay.ordinal + 1,
                null
            )
        }
    }

    /**
     * A ConnectException cause or a message containing "http" makes takeUnless return null, so the
     * run branch shows the generic resource text. Any other error shows its own message, or
     * "Errore generico" when it has none.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        throwable.takeUnless {
            it.cause is ConnectException || it.message?.contains("http") == true
        }?.also {
            emitNavigationToServiceError(throwable.message ?: "Errore generico")
        } ?: run {
            emitNavigationToServiceError(resources.getString(R.string.error_message_generic_error))
        }
    }

    private fun emitNavigationToServiceError(message: String) {
        _navigationToServiceError.value = MessageViewModel.NavArgs(
            message = message,
            drawableResId = R.drawable.hera_2g_service_error,
            actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label)
        )
    }

    /**
     * Does nothing when no data is loaded. When the shown day differs from the configured one,
     * newSpecialDayDate is used, so setSelectedDay must have run for that day first.
     */
    fun saveInfo() {
        _contractData.value?.also {
            val newDate: LocalDate =
                if (isSpecialDayChanged(it.second)) newSpecialDayDate else currentSpecialDayDate

            // The tracked weekday name is the Italian full name in lowercase, taken from the date
            // that will be saved.
            val dayOfWeekNameIt =
                newDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ITALIAN)

            trackEvent(GiornoScontatoEvents.SalvaNuovaGiornoScontato(dayOfWeekNameIt.lowercase()))


            // A GG family is sent with type "day" and every other family with "punDay", always
            // with a start hour band of 0.
            changeDefaultContractConfiguration(
                ChangeDefaultContractConfigurationPayload(
                    contract = navArgs.contractNumber,
                    date = newDate,
                    startHourBandDiscount = 0
                ),
                if (it.first == IDBRIM.GG) "day" else "punDay"
            )
        }
    }

    /**
     * On success, a bonus flag of exactly false selects the contribution wording, while true or
     * null (as for every GG offer) selects the plain wording. Navigation fires even if
     * contractData is empty.
     */
    private fun changeDefaultContractConfiguration(
        payload: ChangeDefaultContractConfigurationPayload,
        type: String
    ) {
        viewModelScope.launch {
            val result = offerInteractor.changeDefaultContractConfiguration(
                payload,
                type
            )
            if (result.isSuccess) {
                _contractData.value?.also {
                    if (it.third == false) {
                        emitSuccessMessage(
                            resources.getString(
                                R.string.hera_2g_gg_new_day_success_contribution,
                                payload.date.format(formatter)
                                    .lowercase(Locale.ROOT)
                            )
                        )
                    } else {
                        emitSuccessMessage(
                            resources.getString(
                                R.string.hera_2g_gg_new_day_success,
                                payload.date.format(formatter)
                                    .lowercase(Locale.ROOT)
                            )
                        )
                    }
                }
                _navigateToGGDiscountDetail.call()
            }
            // Save errors reuse the load error path, so they also produce an error message and the
            // service-error navigation.
            result.exceptionOrNull()?.also { onGetDataFailure(it) }
        }
    }

    fun trackContinueChange() {
        trackEvent(GiornoScontatoEvents.ConfermaSalvaNuovoGiornoTap)
    }

    fun trackCancelChange() {
        trackEvent(GiornoScontatoEvents.InterrompiSalvaNuovoGiornoTap)
    }
}
