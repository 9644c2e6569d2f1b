/*
 * Drives the screen where a user picks a day and a start hour for a contract's discounted band. On
 * creation it loads the contract's offer configuration through OfferInteractor and stores it in
 * contractDetail; for PNB offers it also sets the bonus flag. The view pushes its choices through
 * emitSelectedDate and emitSelectedHour. saveInfo then formats and tracks the chosen slot and
 * sends a change request, whose success becomes a success message and a navigation event. Load
 * failures and save failures both go through onGetDataFailure, which turns them into service error
 * navigation.
 */
package it.eldato.app.presentation.offerh2g.bd.programDiscount

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.HourSelection

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class BDProgramDiscountViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) : HeraBaseViewModel(application) {
    private val _contractDetail: MutableLiveData<OfferConfig> = MutableLiveData()
    val contractDetail: LiveData<OfferConfig> = _contractDetail

    /**
     * The delegate receives the handle, the "data" key and BDProgramDiscountNavArgsLoader. getData
     * reads navArgs during init, so a contract number must be obtainable as soon as the ViewModel
     * is built.
     */
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        BDProgramDiscountNavArgsLoader(savedStateHandle)
    )

    private val _selectedDate = MutableLiveData<DateSelection>()
    val selectedDate: LiveData<DateSelection> = _selectedDate

    private val _selectedHour = MutableLiveData<HourSelection>()
    val selectedHour: LiveData<HourSelection> = _selectedHour

    /**
     * Both are fired with call() and exposed as LiveData<Unit>: one leads to the detail screen
     * after a successful save, the other warns when saveInfo runs without both a date and an hour.
     */
    private val _navigateToBDDiscountDetail = MutableSingleLiveEventEmpty()
    val navigateToBDDiscountDetail: LiveData<Unit> = _navigateToBDDiscountDetail

    private val _hourSelectionEmpty = MutableSingleLiveEventEmpty()
    val hourSelectionEmpty: LiveData<Unit> = _hourSelectionEmpty

    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> = _navigationToServiceError

    /**
     * Only the PNB load path writes this flag; after a BD load it stays unset unless setIsBonus is
     * called from outside.
     */
    private val _isBonus = MutableLiveData<Boolean>()
    val isBonus: LiveData<Boolean> = _isBonus


    init {
        getData()
    }

    /**
     * Both getters return null until the view has emitted a selection.
     */
    fun getSelectedDateData(): DateSelection? {
        return selectedDate.value
    }

    fun getSelectedHourData(): HourSelection? {
        return selectedHour.value
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.BandDiscount.ProgramException)
    }

    // Metodo per impostare il valore di isBonus
    fun setIsBonus(isBonus: Boolean) {
        _isBonus.value = isBonus
    }

    // Metodo per ottenere il valore di isBonus
    fun getIsBonus(): Boolean? {
        return _isBonus.value
    }

    private fun getData() {
        val params = OfferConfigDetailPayload(navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(params)
            // Loading is switched off before the result is inspected, so it is cleared on success
            // and on failure alike.
            setIsLoading(false)
            result.onSuccess {
                // Only BD and PNB configurations are accepted. Any other OfferConfig goes to the
                // failure path with an unsupported-type exception, whose message then becomes the
                // service error text.
                if (it is OfferConfig.OfferConfigBD) {
                    onGetDataSuccessBD(it)
                } else if (it is OfferConfig.OfferConfigPNB) {
                    onGetDataSuccessPNB(it)
                } else {
                    // Gestisci il caso in cui l'offerta non sia né BD né PNB
                    onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                }
            }.onFailure(::onGetDataFailure)
        }
    }

    private fun onGetDataSuccessBD(configDetail: OfferConfig.OfferConfigBD) {
        // Codice per gestire OfferConfigBD
        _contractDetail.value = configDetail
    }

    private fun onGetDataSuccessPNB(configDetail: OfferConfig.OfferConfigPNB) {
        // Codice per gestire OfferConfigPNB
        setIsBonus(configDetail.isBonus) // Usa il metodo setIsBonus
        _contractDetail.value = configDetail
    }


    private fun onGetDataSuccess(configDetail: OfferConfig.OfferConfigBD) {
        _contractDetail.value = configDetail
    }

    private fun onGetDataFailure(err: Throwable) {
        emitErrorMessage(err)
        println("errore log " + err.cause)
        // A ConnectException cause, or a message that mentions http, shows the generic localized
        // error. Otherwise the exception's own message is shown, with a fixed fallback when that
        // message is null.
        if (err.cause is java.net.ConnectException || err.message?.contains("http") == true) {
            emitNavigationToServiceError(resources.getString(R.string.error_message_generic_error))
        } else {
            emitNavigationToServiceError(err.message ?: "Errore generico")

        }
    }

    fun emitSelectedDate(date: DateSelection?) {
        _selectedDate.value = date
    }

    fun emitSelectedHour(hour: HourSelection) {
        _selectedHour.value = hour
    }

    fun saveInfo() {
        // Both selections are required; if either is missing, nothing is sent and
        // hourSelectionEmpty fires instead. If no configuration is loaded yet, or it is neither BD
        // nor PNB, the call does nothing.
        if (_selectedHour.value != null && _selectedDate.value != null) {
            val hour = _selectedHour.value!!.startHour.hour
            val date = _selectedDate.value!!.startDate
            _contractDetail.value?.let { contractDetail ->
                // Gestisci il caso in cui contractDetail sia di tipo OfferConfigBD
                if (contractDetail is OfferConfig.OfferConfigBD) {

                    val selectedDateString = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

                    //calcolo del orario di fine
                    val finalHour = hour + contractDetail.hourSizeBandDiscount
                    // The end hour is the start plus the band width, and only a sum of exactly 24
                    // is folded to 0. For example, start 22 with width 2 gives "22:00-00:00", and
                    // start 9 with width 3 gives "09:00-12:00".
                    val formattedFinalHour = if (finalHour == 24) 0 else finalHour
                    val timeRange = "${LocalTime.of(hour, 0).format(DateTimeFormatter.ofPattern("HH:mm"))}-${LocalTime.of(formattedFinalHour, 0).format(DateTimeFormatter.ofPattern("HH:mm"))}"

                    trackEvent(FasciaScontataEvents.SalvaFasciaOrariaGiornoSpecifico(selectedDateString, timeRange))
                    // Procedi con la logica specifica per OfferConfigBD
                    val changeContractConfiguration = ChangeContractConfigurationPayload(
                        contract = navArgs.contractNumber,
                        date = _selectedDate.value!!.startDate,
                        startHourBandDiscount = selectedHour.value!!.startHour.hour
                    )
                    // BD configurations are sent with type "band". The payload carries the
                    // contract number, the selected date and the start hour, but not the end hour.
                    changeContractConfiguration(changeContractConfiguration,"band")
                } else if (contractDetail is OfferConfig.OfferConfigPNB) {

                    val selectedDateString = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

                    //calcolo del orario di fine
                    val finalHour = hour + contractDetail.hourSizeBandDiscount
                    val formattedFinalHour = if (finalHour == 24) 0 else finalHour
                    val timeRange = "${LocalTime.of(hour, 0).format(DateTimeFormatter.ofPattern("HH:mm"))}-${LocalTime.of(formattedFinalHour, 0).format(DateTimeFormatter.ofPattern("HH:mm"))}"

                    trackEvent(FasciaScontataEvents.SalvaFasciaOrariaGiornoSpecifico(selectedDateString, timeRange))

                    // Procedi con la logica specifica per OfferConfigPNB
                    val changeContractConfiguration = ChangeContractConfigurationPayload(
                        contract = navArgs.contractNumber,
                        date = _selectedDate.value!!.startDate,
                        startHourBandDiscount = selectedHour.value!!.startHour.hour
                    )

                    // PNB configurations use the same formatting, tracking and payload, but are
                    // sent with type "punBand".
                    changeContractConfiguration(changeContractConfiguration, "punBand")
                }
            }
        } else {
            _hourSelectionEmpty.call()
        }
    }

    /**
     * A save failure reuses onGetDataFailure, so it shows the same error message and service error
     * navigation as a failed load.
     */
    private fun changeContractConfiguration(changeContractConfiguration: ChangeContractConfigurationPayload, type:String) {
        viewModelScope.launch {
            offerInteractor.changeContractConfiguration(changeContractConfiguration,type)
                .onSuccess {
                    emitSuccessMessage(R.string.hera_2g_bd_new_time_programmed_success)
                    _navigateToBDDiscountDetail.call()
                }
                .onFailure(::onGetDataFailure)
        }
    }

    private fun emitNavigationToServiceError(textError: String) {
        // Each call replaces the pending error arguments with the given text, the service error
        // drawable and the localized button label.
        _navigationToServiceError.value = MessageViewModel.NavArgs(
            message = textError,
            drawableResId = R.drawable.hera_2g_service_error,
            actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
        )
    }

    /**
     * contractNumber is the only argument. When BDProgramDiscountNavArgsLoader builds NavArgs,
     * this value must be a String stored under its mapped deep link attribute name, or under
     * "contractNumber" if no name is mapped.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable
}
