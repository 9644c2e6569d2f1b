package it.eldato.app.presentation.map

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.uiState.ProfileDropdownUiState
import it.eldato.app.presentation.map.uiState.RequestServiceCardsUiState
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeDateUiState
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeTimeSlotUiState
import it.eldato.app.presentation.support.uiState.RequestSupportUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import javax.inject.Named

/**
 * Drives the office booking flow as a chain of cards: office, profile, date, time and contact.
 * "Continua" completes and hides one card and reveals the next. "Rimodifica" reopens a card and
 * resets every later one.
 */
class RequestServiceOfficeViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val bookingInteractor: SupportBookingInteractor,
    @Named("SUPPORT_PROFILE") private val supportBookingInteractor: SupportBookingInteractorForProfile,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    //region LiveData
    /**
     * CARD OFFICE
     */
    private val _cardOfficeUiState = MutableLiveData<HeraCardSupportRequestStepUiState>()
    val cardOfficeUiState: LiveData<HeraCardSupportRequestStepUiState>
        get() = _cardOfficeUiState

    /**
     * CARD PROFILE
     */
    private val _cardProfileUiState = MutableLiveData<HeraCardSupportRequestStepUiState>()
    val cardProfileUiState: LiveData<HeraCardSupportRequestStepUiState>
        get() = _cardProfileUiState

    private val _isVisibleCardProfile = MutableLiveData<Boolean>()
    val isVisibleCardProfile: LiveData<Boolean>
        get() = _isVisibleCardProfile

    private val _profileDropdownUiState = MutableLiveData<List<ProfileDropdownUiState>>()
    val profileDropdownUiState: LiveData<List<ProfileDropdownUiState>> get() = _profileDropdownUiState

    /**
     * CARD DATE BOOKING
     */
    private val _cardDateBookingUiState = MutableLiveData<HeraCardSupportRequestStepUiState>()
    val cardDateBookingUiState: LiveData<HeraCardSupportRequestStepUiState>
        get() = _cardDateBookingUiState

    private val _isVisibleCardDateBooking = MutableLiveData<Boolean>()
    val isVisibleCardDateBooking: LiveData<Boolean>
        get() = _isVisibleCardDateBooking

    private val _dateDropdownUiState = MutableLiveData<List<RequestSupportOfficeDateUiState>>()
    val dateDropdownUiState: LiveData<List<RequestSupportOfficeDateUiState>> get() = _dateDropdownUiState

    /**
     * CARD TIME BOOKING
     */
    private val _cardTimeBookingUiState = MutableLiveData<HeraCardSupportRequestStepUiState>()
    val cardTimeBookingUiState: LiveData<HeraCardSupportRequestStepUiState>
        get() = _cardTimeBookingUiState

    private val _isVisibleCardTimeBooking = MutableLiveData<Boolean>()
    val isVisibleCardTimeBooking: LiveData<Boolean>
        get() = _isVisibleCardTimeBooking

    private val _timeSlotsUiState = MutableLiveData<List<RequestSupportOfficeTimeSlotUiState>>()
    val timeSlotsUiState: LiveData<List<RequestSupportOfficeTimeSlotUiState>> get() = _timeSlotsUiState

    /**
     * CARD CONTACT
     */
    private val _cardContactUiState = MutableLiveData<HeraCardSupportRequestStepUiState>()
    val cardContactUiState: LiveData<HeraCardSupportRequestStepUiState>
        get() = _cardContactUiState

    private val _isVisibleCardContact = MutableLiveData<Boolean>()
    val isVisibleCardContact: LiveData<Boolean>
        get() = _isVisibleCardContact

    private val _isVisibleEditEmail = MutableLiveData<Boolean>()
    val isVisibleEditEmail: LiveData<Boolean>
        get() = _isVisibleEditEmail

    private val _isVisibleEditSms = MutableLiveData<Boolean>()
    val isVisibleEditSms: LiveData<Boolean>
        get() = _isVisibleEditSms

    //endregion

    //region Navigation Actions
    private val _actionNavigateToOfficeSent = MutableSingleLiveEvent<BookingTypViewModel.NavArgs>()
    val actionNavigateToOfficeSent: LiveData<BookingTypViewModel.NavArgs>
        get() = _actionNavigateToOfficeSent
    //endregion

    //region Events
    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit>
        get() = _actionNavigateBack

    private val _showBSGoBack = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showBSGoBack: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _showBSGoBack
    //endregion

    //region Contacts
    val email = MutableLiveData<String>()

    /**
     * The validator array is passed whole, so all email validators apply to the field.
     */
    private val emailValidator =
        LiveDataValidator(email, SupportRequestPayload.Booking.ContactMode.emailValidators)

    val emailError: LiveData<CharSequence> = emailValidator.error

    /**
     * The resolver turns the first failing validator into the message exposed through emailError.
     */
    private val emailValidatorResolver = LiveDataValidatorResolver(arrayOf(emailValidator)) { _, dataValidator ->
        dataValidator.resolveErrorMessage()
    }

    val sms = MutableLiveData<String>()

    private val smsValidator =
        LiveDataValidator(sms, SupportRequestPayload.Booking.ContactMode.smsValidators)

    val smsError: LiveData<CharSequence> = smsValidator.error

    private val smsValidatorResolver = LiveDataValidatorResolver(arrayOf(smsValidator)) { _, dataValidator ->
        dataValidator.resolveErrorMessage()
    }
    //endregion

    //region Vars

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle, "data")

    private var profileList = emptyList<Profile>()
    private var currentProfile: Profile? = null

    private var timeSlots = emptyList<SupportBookingTimeSlot>()
    private var currentDateUiState: RequestSupportOfficeDateUiState? = null
    private var currentTimeUiState: RequestSupportOfficeTimeSlotUiState? = null
    //endregion

    //region Init ViewModel
    init {
        // The cards are set up before the fetch, so the observers see the initial hidden states
        // before any network result.
        setupCardsInitialState()
        fetchProfiles()
    }

    /**
     * Imposta lo stato iniziale delle Card che partecipano al processo di prenotazione.
     */
    private fun setupCardsInitialState() {
        emitCardOfficeUiState("")
        // The profile card starts with an empty value and marked completed.
        emitCardProfileUiState("", true)
        resetCardDate()
        resetCardTime()
        resetCardContact()
    }

    /**
     * Resetta le informazioni della Card Date.
     */
    private fun resetCardDate() {
        emitCardDateBookingUiState("", false, false)
        emitIsVisibleCardDateBooking(false)
        currentDateUiState = null
        // The time choice belongs to the date, so clearing the date clears the time too.
        currentTimeUiState = null
    }

    /**
     * Resetta le informazioni della Card Time.
     */
    private fun resetCardTime() {
        emitCardTimeBookingUiState("", false, false)
        emitIsVisibleCardTimeBooking(false)
        currentTimeUiState = null
    }

    /**
     * Resetta le informazioni della Card Contact.
     */
    private fun resetCardContact() {
        emitCardContactUiState("", false)
        emitIsVisibleCardContact(false)
    }
    //endregion

    //region Fetch Functions
    /**
     * Recupera tutti i profili e il profilo attualmente utilizzato.
     */
    private fun fetchProfiles() = viewModelScope.launch {
        runCatching {
            setIsLoading(true)

            val profileList = profileInteractor.getProfileList().getOrThrow()
            val currentProfile = profileInteractor.getCurrentProfile().getOrThrow()

            onFetchProfilesSuccess(profileList, currentProfile)
        }.also {
            // also runs on both outcomes, so loading is cleared before any error is shown. A
            // failure in either getOrThrow skips onFetchProfilesSuccess, and neither field is
            // assigned.
            setIsLoading(false)
        }.onFailure {
            emitErrorMessage(it)
        }
    }

    /**
     * Metodo invocato in caso di SUCCESSO della fetchProfiles.
     * Recupero le informazioni relative all'Ufficio.
     */
    private fun onFetchProfilesSuccess(
        profileList: List<Profile>,
        currentProfile: Profile
    ) {
        // The office fetch starts its own coroutine, and its success path continues the profile
        // step using currentProfile. That field is assigned on the next lines.
        fetchOfficeLocation(currentProfile.id, navArgs.idBookingOffice)
        this.profileList = profileList
        this.currentProfile = currentProfile
        // indexOf gives -1 when the current profile is not found in the list.
        ProfileDropdownUiState.setPreselectedProfile(profileList.indexOf(currentProfile))
        emitProfileDropdownUiState(profileList)
    }

    /**
     * Recupera l'ufficio per il dato profilo e ID ufficio.
     *
     * @param profileId L'ID del profilo.
     * @param idExt L'ID dell'ufficio.
     * @return Un Job che rappresenta l'operazione di fetch dell'ufficio.
     */
    private fun fetchOfficeLocation(profileId: String, idExt: String) =
        viewModelScope.launch {
            setIsLoading(true)
            val result = bookingInteractor.getBookingAgency(profileId, idExt)
            // Loading is cleared before the result is handled, on success and on failure alike.
            setIsLoading(false)
            result.onSuccess {
                onFetchOfficeLocationSuccess(it)
            }
            result.onFailure {
                emitErrorMessage(it)
            }
        }

    /**
     * Gestisce l'esito positivo della fetch dell'ufficio.
     *
     * @param office Ufficio di supporto da mostrare sulla card dell'ufficio.
     */
    private fun onFetchOfficeLocationSuccess(office: SupportBookingAgency) {
        emitCardOfficeUiState("${office.city} - ${office.street}, ${office.streetNumber}")
        // Loading the office moves the flow past the profile card at once, with the current
        // profile, and starts the time slot fetch. The user reaches the profile card again only
        // through "Rimodifica".
        actionContinueProfileClicked()
    }

    /**
     * Recupera la lista incontri
     */
    private fun fetchTimeslotList(profileId: String) = viewModelScope.launch {
        setIsLoading(true)
        val result = bookingInteractor.getTimeslotList(navArgs.idBookingOffice, profileId)

        setIsLoading(false)

        result.onSuccess {
            onGetBookingDateSuccess(it)
        }
        result.onFailure {
            onGetBookingDateFailure(it)
        }
    }

    private fun onGetBookingDateSuccess(dateSlots: List<SupportBookingTimeSlot>) {
        // The full list is kept for two later uses: filtering by date in emitTimeSlotsUiState and
        // resolving the booked slot in createBookingRequest.
        timeSlots = dateSlots
        // The date card becomes visible only on success. On failure it stays hidden after the
        // profile step.
        emitIsVisibleCardDateBooking(true)
        emitDateDropdownUiState(dateSlots)
    }

    private fun onGetBookingDateFailure(e: Throwable) {
        emitErrorMessage(e)
    }

    /**
     * Emette la lista delle fasce orarie disponibili dopo la scelta della data
     */
    private fun emitTimeSlots() {
        emitIsVisibleCardTimeBooking(true)
        emitTimeSlotsUiState()
    }

    /**
     * Effettua la prenotazione di un appuntamento.
     */
    private fun doReservation() = viewModelScope.launch {
        setIsLoading(true)

        // No booking request is sent without a profile.
        val currentProfile = currentProfile ?: return@launch
        val result = bookingInteractor.requestBooking(
            profile = currentProfile,
            payload = createBookingRequest()
        )

        setIsLoading(false)

        result.onSuccess {
            onDoReservationSuccess(it)
        }
        result.onFailure {
            onDoReservationFailure(it)
        }
    }

    private fun onDoReservationSuccess(ticket: SupportBookingTicket) {
        emitActionNavigateToOfficeSent(ticket)
    }

    private fun onDoReservationFailure(e: Throwable) {
        emitErrorMessage(e)
    }

    private fun createBookingRequest(): SupportRequestPayload.Booking {

        val contactMethod = getContactMethod()
        val idOffice = navArgs.idBookingOffice
        // The time selection stores only a UI state, so its id is looked up again in the full
        // fetched slot list. This must run after a time has been continued, and that id must be
        // present in timeSlots, or the non-null assertion throws.
        val timeSlot = timeSlots.firstOrNull { it.id == currentTimeUiState?.id }!!


        return SupportRequestPayload.Booking(
            categoryTitle = "",
            contactMode = contactMethod,
            officeId = idOffice,
            timeSlot = timeSlot
        )
    }
    //endregion

    //region Actions
    /**
     * Gestisce la selezione di un profilo da parte dell'utente.
     *
     * @param profile L'oggetto ProfileDropdownUiState che rappresenta il profilo selezionato.
     */
    fun actionSelectedProfile(profile: ProfileDropdownUiState) {
        // An id with no matching profile sets currentProfile to null, and continuing the profile
        // card then shows the mandatory field error.
        currentProfile = profileList.firstOrNull { it.id == profile.profileId }
    }

    /**
     * Callback del click sul tasto "Continua" nella card del profilo.
     * Al click, la card del profilo si completa e scompare, mentre si rende visibile
     * la card del calendario, consentendo all'utente di selezionare la data e l'orario desiderati.
     */
    fun actionContinueProfileClicked() {
        currentProfile?.let { profile ->
            emitCardProfileUiState(profile.displayName, true)
            // The profile card hides at once. The date card follows only after the slot fetch
            // succeeds.
            emitIsVisibleCardProfile(false)
            fetchTimeslotList(profile.id)
        } ?: emitErrorMessage(resources.getString(R.string.input_text_error_mandatory_field))
    }

    /**
     * Callback del click sul tasto "Rimodifica" nella card del profilo.
     * Al click, la card del profilo si rende visibile ma non completata.
     *
     */
    fun actionModifyProfileClicked() {
        // Reopening the profile step clears and hides every later step, so no date, time or
        // contact choice survives a profile change.
        emitIsVisibleCardProfile(true)
        resetCardDate()
        resetCardTime()
        resetCardContact()
    }

    /**
     * Funzione chiamata al click su ogni elemento all'interno del BS della data.
     * Permette la gestione del singolo elemento.
     */
    fun actionSelectedDate(date: RequestSupportOfficeDateUiState) {
        // The selection is resolved against the emitted list, so an id that is not present stores
        // null. Continue then reports a mandatory field error.
        currentDateUiState = _dateDropdownUiState.value?.firstOrNull { it.id == date.id }
    }

    /**
     * Callback del click sul tasto "Continua" nella card della data.
     * Al click, la card del data si completa e scompare, mentre si rende visibile
     * la card dell'orario, consentendo all'utente di selezionare l'orario desiderato.
     */
    fun actionContinueDateClicked() {
        currentDateUiState?.let { date ->
            emitCardDateBookingUiState(date.title, true, true)
            emitIsVisibleCardDateBooking(false)
            emitTimeSlots()
        } ?: emitErrorMessage(resources.getString(R.string.input_text_error_mandatory_field))
    }

    /**
     * Callback del click sul tasto "Rimodifica" nella card della data.
     * Al click, la card della data si rende visibile ma non completata.
     *
     */
    fun actionModifyDateClicked() {
        resetCardDate()
        resetCardTime()
        resetCardContact()
        // The date card is shown again only after resetCardDate has hidden it, so the visible card
        // starts cleared.
        emitIsVisibleCardDateBooking(true)
    }

    /**
     * Funzione chiamata al click su ogni elemento all'interno del BS della time.
     * Permette la gestione del singolo elemento.
     */
    fun actionSelectedTime(time: String) {
        // The match is on start time, not id, and only within the list already filtered to the
        // chosen date. When two slots share a start time, the first one wins.
        currentTimeUiState = _timeSlotsUiState.value?.firstOrNull { it.startTime == time }
    }

    /**
     * Callback del click sul tasto "Continua" nella card dell'orario.
     * Al click, la card del time si completa e scompare, mentre si rende visibile
     * la card dei contatti, consentendo all'utente di selezionare la modalità di comunicazione.
     */
    fun actionContinueTimeClicked() {
        currentTimeUiState?.let { timeSlot ->
            emitCardTimeBookingUiState(timeSlot.startTime, true, true)
            emitIsVisibleCardTimeBooking(false)
            // The contact card is shown with its reset state. Only its visibility changes here.
            emitIsVisibleCardContact(true)
        } ?: emitErrorMessage(resources.getString(R.string.input_text_error_mandatory_field))
    }

    /**
     * Callback del click sul tasto "Rimodifica" nella card dell'orario.
     * Al click, la card dell'orario si rende visibile ma non completata.
     *
     */
    fun actionModifyTimeClicked() {
        // Changing the time leaves the date as it is, but it clears the contact step that follows.
        resetCardTime()
        resetCardContact()
        emitIsVisibleCardTimeBooking(true)
    }

    /**
     * Verifica se almeno una delle modalita di contatto viene selezioanta
     * e che le modalita di contatto scelte abbiano un valore valido
     */
    private fun isAtLeastOneContactModeSelectedAndValid(): Boolean {
        // A switch that has never been touched has no value and counts as off.
        val isEmailTypeEnabled = isVisibleEditEmail.value ?: false
        val isSmsTypeEnabled = isVisibleEditSms.value ?: false

        // With no contact mode enabled the reservation is refused before any validator runs.
        if (!isEmailTypeEnabled && !isSmsTypeEnabled) {
            return false
        }

        // Only the enabled modes are validated. With both enabled, both must pass. With email on
        // and valid and SMS off, the result is true even if the SMS field is invalid.
        return (!isEmailTypeEnabled || emailValidatorResolver.validate()) &&
                (!isSmsTypeEnabled || smsValidatorResolver.validate())
    }

    /**
     * Metodo che invia la richiesta di prenotazione.
     *
     */
    fun actionReserveClicked() {
        if (isAtLeastOneContactModeSelectedAndValid()) {
            // Reaching this call means at least one contact mode is enabled and valid, which
            // getContactMethod relies on.
            doReservation()
        } else {
            emitErrorMessage(resources.getString(R.string.input_text_error_mandatory_field))
        }
    }

    /**
     * Il valore dello switch viene emesso in isVisibleEditEmail.
     */
    fun actionEmailChecked(isChecked: Boolean) {
        emitIsVisibleEditEmail(isChecked)
    }

    /**
     * Il valore dello switch viene emesso in isVisibleEditSms.
     */
    fun actionSmsChecked(isChecked: Boolean) {
        emitIsVisibleEditSms(isChecked)
    }

    /**
     * Metodo che permette di tornare indietro.
     * Viene mostrato un BS che permette di annullare la richiesta o di continuare.
     */
    fun actionBack() {
        emitShowBSGoBack()
    }

    /**
     * Metodo invocato dopo la conferma dell'annullamento della richiesta di supporto.
     */
    fun actionStopRequest() {
        emitActionNavigateBack()
    }
    //endregion

    //region Support Functions
    /**
     * Metodo che permette di recuperare il metodo di contatto.
     * Se sono selezionati sia Sms che Email prende entrambi i valori
     * se solo uno, prende il valore disponibile e permette il contatto solo via (Email/Sms).
     */
    private fun getContactMethod(): SupportRequestPayload.Booking.ContactMode {
        // Missing field values are sent as empty strings.
        val smsValue = sms.value ?: ""
        val emailValue = email.value ?: ""

        return when {
            // EmailAndSms takes the SMS value first and the email value second.
            isVisibleEditEmail.value == true && isVisibleEditSms.value == true -> SupportRequestPayload.Booking.ContactMode.EmailAndSms(smsValue, emailValue)
            isVisibleEditEmail.value == true -> SupportRequestPayload.Booking.ContactMode.Email(emailValue)
            isVisibleEditSms.value == true -> SupportRequestPayload.Booking.ContactMode.Sms(smsValue)
            // qui si arriva solo se non si passa per la funzione "isAtLeastOneContactModeSelectedAndValid"
            else -> SupportRequestPayload.Booking.ContactMode.Email(emailValue)
        }
    }
    //endregion

    //region emit%Name% Functions
    /**
     * Emette lo stato della card della Struttura di assistenza della pratica di supporto agli uffici.
     */
    private fun emitCardOfficeUiState(value: String) {
        _cardOfficeUiState.value = RequestServiceCardsUiState.buildOfficeServiceCardUiState(
            res = resources,
            value = value
        )
    }

    /**
     * Emette lo stato della card del Profilo della pratica di supporto agli uffici.
     */
    private fun emitCardProfileUiState(value: String, isCompleted: Boolean) {
        _cardProfileUiState.value =
            RequestServiceCardsUiState.buildProfileServiceCardUiState(
                resources, value, isCompleted
            )
    }

    /**
     * Emette lo stato di visibilita della card del Profilo della pratica di supporto agli uffici.
     */
    private fun emitIsVisibleCardProfile(isVisible: Boolean) {
        _isVisibleCardProfile.value = isVisible
    }

    /**
     * Emette lo stato per il dropdown del profilo nella richiesta di servizio per l'ufficio.
     *
     * @param profileList La lista dei profili disponibili.
     * Aggiorna _profileDropdownUiState usando il metodo buildFrom su ProfileDropdownUiState.
     */
    private fun emitProfileDropdownUiState(profileList: List<Profile>) {
        _profileDropdownUiState.value = ProfileDropdownUiState.buildFrom(profileList)
    }

    /**
     * Emette lo stato della card del Data Bookin della pratica di supporto agli uffici.
     */
    private fun emitCardDateBookingUiState(
        value: String,
        isCompleted: Boolean,
        isEditable: Boolean
    ) {
        _cardDateBookingUiState.value =
            RequestServiceCardsUiState.buildDateBookingServiceCardUiState(
                resources, value, isCompleted, isEditable
            )
    }

    /**
     * Emette lo stato di visibilita della card del Data Bookin della pratica di supporto agli uffici.
     */
    private fun emitIsVisibleCardDateBooking(isVisible: Boolean) {
        _isVisibleCardDateBooking.value = isVisible
    }

    /**
     * Emette lo stato per il dropdown per la data di una richiesta di supporto.
     */
    private fun emitDateDropdownUiState(dateSlots: List<SupportBookingTimeSlot>) {
        // One entry is kept per date, even when that date has several slots. For example, three
        // slots on one day give one dropdown item.
        _dateDropdownUiState.value =
            RequestSupportOfficeDateUiState.distinctByDateAndBuildFrom(dateSlots)
    }

    /**
     * Emette lo stato della card del Time Bookin della pratica di supporto agli uffici.
     */
    private fun emitCardTimeBookingUiState(
        value: String,
        isCompleted: Boolean,
        isEditable: Boolean
    ) {
        _cardTimeBookingUiState.value =
            RequestServiceCardsUiState.buildTimeBookingServiceCardUiState(
                resources, value, isCompleted, isEditable
            )
    }

    /**
     * Emette lo stato di visibilita della card del Time Bookin della pratica di supporto agli uffici.
     */
    private fun emitIsVisibleCardTimeBooking(isVisible: Boolean) {
        _isVisibleCardTimeBooking.value = isVisible
    }

    /**
     * Emette lo stato per il dropdown per la time slot una richiesta di supporto.
     */
    private fun emitTimeSlotsUiState() {
        // Slots are filtered to the chosen date. With no date selected an error is emitted, and
        // the previous list is kept.
        currentDateUiState?.date?.let { date ->
            _timeSlotsUiState.value =
                RequestSupportOfficeTimeSlotUiState.filterByDateAndBuildFrom(date, timeSlots)
        } ?: emitErrorMessage(Exception("Current date not found"))
    }

    /**
     * Emette lo stato della card del Contact della pratica di supporto agli uffici.
     */
    private fun emitCardContactUiState(value: String, isCompleted: Boolean) {
        _cardContactUiState.value =
            RequestServiceCardsUiState.buildContactServiceCardUiState(
                resources, value, isCompleted
            )
    }

    /**
     * Emette lo stato di visibilita della card del Contact della pratica di supporto agli uffici.
     */
    private fun emitIsVisibleCardContact(isVisible: Boolean) {
        _isVisibleCardContact.value = isVisible
    }

    /**
     * Emette lo stato di visibilita del edit text della mail della pratica di supporto agli uffici.
     */
    private fun emitIsVisibleEditEmail(isVisible: Boolean) {
        _isVisibleEditEmail.value = isVisible
    }

    /**
     * Emette lo stato di visibilita del edit text dell'sms della pratica di supporto agli uffici.
     */
    private fun emitIsVisibleEditSms(isVisible: Boolean) {
        _isVisibleEditSms.value = isVisible
    }

    /**
     * Emette lo stato di navigazione verso la schermata dove si avvisa l'utente che l'operazione
     * di prenotazione ufficio per una pratica di supporto e' stata completata.
     */
    private fun emitActionNavigateToOfficeSent(supportBookingTicket: SupportBookingTicket) {
        // The profile id is nullable here because currentProfile can be null after a selection
        // with no match.
        _actionNavigateToOfficeSent.value = BookingTypViewModel.NavArgs(
            supportBookingTicket.officeLocation,
            supportBookingTicket.date,
            supportBookingTicket.ticketCode,
            supportBookingTicket.ticketId,
            AdvicePosition.BOOKING_THANKYOU_PAGE,
            currentProfile?.id
        )
    }

    /**
     * Emette il BS di conferma per tornare indietro.
     */
    private fun emitShowBSGoBack() {
        _showBSGoBack.value = RequestSupportUiState.buildActionBack(resources)
    }

    /**
     * Emette lo stato di navigazione indietro.
     */
    private fun emitActionNavigateBack() {
        _actionNavigateBack.call()
    }
    //endregion

    //region NavArgs
    @Parcelize
    data class NavArgs(
        val idBookingOffice: String
    ) : Parcelable
    //endregion
}
