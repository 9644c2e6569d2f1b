/*
 * Drives a step-by-step office appointment booking: construction loads the agency list and the
 * selected profile's email and phone, then the user confirms a location, a date and a time in turn
 * before submitting. Confirming a location fetches that agency's time slots into a cached list.
 * Dates are derived from that cache by distinct calendar day, and times are filtered from it for
 * the chosen date. The current* selections and the slot cache are shared state read by every later
 * step, so the calls only make sense in the order location, date, time, reservation. Submitting
 * checks the contact modes and the chosen slot, builds the payload, sends an analytics event,
 * calls the interactor and posts navigation arguments on success.
 */
package it.eldato.app.presentation.support.requestSupport.office

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.NotBlankValidator

import it.eldato.app.R
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeDateUiState
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeLocationUiState
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeTimeSlotUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

/**
 * Implements DefaultLifecycleObserver so that onResume reports the screen view each time a
 * lifecycle it is registered with resumes.
 */
class RequestSupportOfficeViewModel @Inject constructor(
    application: Application,
    @Named("SUPPORT_PROFILE") private val bookingInteractor: SupportBookingInteractorForProfile,
    private val supportUtilsInteractor: SupportUtilsInteractor
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    private val _officeLocationsUiState =
        MutableLiveData<List<RequestSupportOfficeLocationUiState>>()
    val officeLocationsUiState: LiveData<List<RequestSupportOfficeLocationUiState>> =
        _officeLocationsUiState

    private val _reservationDatesUiState = MutableLiveData<List<RequestSupportOfficeDateUiState>>()
    val reservationDatesUiState: LiveData<List<RequestSupportOfficeDateUiState>> =
        _reservationDatesUiState

    private val _reservationTimesUiState =
        MutableLiveData<List<RequestSupportOfficeTimeSlotUiState>>()
    val reservationTimesUiState: LiveData<List<RequestSupportOfficeTimeSlotUiState>> =
        _reservationTimesUiState

    /**
     * Each continue event carries the text shown for the step just confirmed: the location title,
     * the date title, or the slot start time.
     */
    private val _continueCompilingOfficeLocation = MutableSingleLiveEvent<String>()
    val continueCompilingOfficeLocation: LiveData<String> = _continueCompilingOfficeLocation

    private val _continueCompilingDate = MutableSingleLiveEvent<String>()
    val continueCompilingDate: LiveData<String> = _continueCompilingDate

    private val _continueCompilingTime = MutableSingleLiveEvent<String>()
    val continueCompilingTime: LiveData<String> = _continueCompilingTime

    private val _showModifyOfficeLocation = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showModifyOfficeLocation: LiveData<HeraBottomSheetDialogMessage.Config> = _showModifyOfficeLocation

    private val _showModifyDate = MutableSingleLiveEventEmpty()
    val showModifyDate: LiveData<Unit> = _showModifyDate

    private val _showModifyTime = MutableSingleLiveEventEmpty()
    val showModifyTime: LiveData<Unit> = _showModifyTime

    private val _changeOfficeLocation = MutableSingleLiveEventEmpty()
    val changeOfficeLocation: LiveData<Unit> = _changeOfficeLocation

    private val _changeOfficeDate = MutableSingleLiveEventEmpty()
    val changeOfficeDate: LiveData<Unit> = _changeOfficeDate

    private val _checkEmail = MutableSingleLiveEvent<Boolean>()
    val checkEmail: LiveData<Boolean> = _checkEmail

    /**
     * Posted only after the booking interactor succeeds, with the fields copied from the returned
     * ticket.
     */
    private val _actionNavigateToOfficeSent = MutableSingleLiveEvent<BookingTypViewModel.NavArgs>()
    val actionNavigateToOfficeSent: LiveData<BookingTypViewModel.NavArgs> = _actionNavigateToOfficeSent

    /**
     * Holds the slots from the last successful fetchTimeSlotList and is replaced wholesale by the
     * next one. Dates and times are derived from it, and doReservation checks the chosen time's id
     * against it.
     */
    private var supportBookingTimeslot: List<SupportBookingTimeSlot> = emptyList()

    /**
     * Each selection is looked up by key in the list last published to the UI, so it stays null if
     * that list has not been loaded or holds no match.
     */
    private var currentLocationUiState: RequestSupportOfficeLocationUiState? = null
    private var currentDateUiState: RequestSupportOfficeDateUiState? = null
    private var currentTimeUiState: RequestSupportOfficeTimeSlotUiState? = null
    /**
     * Set from outside. It supplies the category title in the payload (empty when null) and the
     * category in the analytics event.
     */
    var currentCategory: SupportCategory? = null

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Support.BookOffice)
    }

    fun actionModifyOfficeLocation() {
        val message = HeraBottomSheetDialogMessage.Config(
            title = getString(R.string.support_office_change_office_title),
            message = getString(R.string.support_office_change_office_message),
            firstActionLabel = getString(R.string.support_office_change_office_button),
            secondActionLabel = getString(R.string.support_office_change_office_abort_button)
        )
        _showModifyOfficeLocation.postValue(message)
    }

    fun actionModifyDate() {
        _showModifyDate.callPost()
    }

    fun actionModifyTime() {
        _showModifyTime.callPost()
    }

    fun actionSelectedLocation(location: RequestSupportOfficeLocationUiState) {
        // Matches on idExt rather than keeping the passed object, so the stored state is the
        // published instance. If the list value is still null, the selection is cleared.
        currentLocationUiState = _officeLocationsUiState.value?.firstOrNull { it.idExt == location.idExt }
    }

    fun actionSelectedDate(date: RequestSupportOfficeDateUiState) {
        currentDateUiState = _reservationDatesUiState.value?.firstOrNull { it.id == date.id }
    }

    fun actionSelectedTime(time: String) {
        // Matches on the start time string within the times published for the current date. If two
        // slots share a start time, the first one in the list wins.
        currentTimeUiState = _reservationTimesUiState.value?.firstOrNull { it.startTime == time }
    }

    fun actionContinueCompilingOfficeLocation() {
        // Two conditions must both hold: the validator checks the bound location text is not
        // blank, and currentLocationUiState must be set. If either fails, nothing is posted and no
        // slots are fetched.
        if (locationValidatorResolver.validate()) {
            currentLocationUiState?.let { location ->
                _continueCompilingOfficeLocation.postValue(location.title)
                // Replaces the slot cache for this agency. Any date or time chosen earlier is not
                // reset here, which is why doReservation checks the time against the cache again.
                fetchTimeSlotList()
            }
        }
    }

    fun actionContinueCompilingDate() {
        if (dateValidatorResolver.validate()) {
            currentDateUiState?.let { date ->
                _continueCompilingDate.postValue(date.title)
                // Runs synchronously from the cached slots, with no network call, using the date
                // just stored in currentDateUiState.
                loadReservationTimes()
            }
        }
    }

    /**
     * Has no validator, so it only posts when a time has been matched.
     */
    fun actionContinueCompilingTime() {
        currentTimeUiState?.let { time ->
            _continueCompilingTime.postValue(time.startTime)
        }
    }

    // region EmailAndSms Validation
    val emailChecked = MutableLiveData(false)

    val email = MutableLiveData<String>()

    /**
     * The email and SMS checks come from the booking contact-mode validators, so the rules here
     * match the ones the payload type defines.
     */
    private val emailValidator = LiveDataValidator(email, SupportRequestPayload.Booking.ContactMode.emailValidators)
    val emailError: LiveData<CharSequence> = emailValidator.error

    private val emailValidatorResolver: LiveDataValidatorResolver = LiveDataValidatorResolver(
        arrayOf(emailValidator),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )

    val smsChecked = MutableLiveData(false)

    val sms = MutableLiveData<String>()

    private val smsValidator = LiveDataValidator(sms, SupportRequestPayload.Booking.ContactMode.smsValidators)
    val smsError: LiveData<CharSequence> = smsValidator.error

    private val smsValidatorResolver: LiveDataValidatorResolver = LiveDataValidatorResolver(
        arrayOf(smsValidator),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )

    fun onEmailCheckedChanged(isChecked: Boolean) {
        emailChecked.value = isChecked
    }

    fun onSmsCheckedChanged(isChecked: Boolean) {
        smsChecked.value = isChecked
    }

    /**
     * Returns true only if at least one mode is checked and every checked mode validates. For
     * example, email checked with an invalid value returns false even when SMS is unchecked. A
     * mode that is not checked is never validated.
     */
    private fun isAtLeastOneContactModeSelectedAndValid(): Boolean {
        val isEmailChecked = emailChecked.value == true
        val isSmsChecked = smsChecked.value == true

        if (!isEmailChecked && !isSmsChecked) return false
        if (isEmailChecked && !emailValidatorResolver.validate()) return false
        if (isSmsChecked && !smsValidatorResolver.validate()) return false

        return true
    }
    // endregion

    // region Location Validation
    val location = MutableLiveData<String>()

    /**
     * Validates only the bound location text, not whether an office object was selected.
     */
    private val locationValidator = LiveDataValidator(location, arrayOf(NotBlankValidator))
    val locationError: LiveData<CharSequence> = locationValidator.error

    private val locationValidatorResolver = LiveDataValidatorResolver(
        arrayOf(locationValidator),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )
    // endregion

    // region Date Validation
    val date = MutableLiveData<String>()

    private val dateValidator = LiveDataValidator(date, arrayOf(NotBlankValidator))
    val dateError: LiveData<CharSequence> = dateValidator.error

    private val dateValidatorResolver = LiveDataValidatorResolver(
        arrayOf(dateValidator),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )
    // endregion

    init {
        // Kotlin runs property initializers and init blocks in textual order. This block therefore
        // sits after every field the launched coroutines write to, such as email, sms and the
        // LiveData backing fields.
        fetchOfficeLocations()

        fetchProfileDetail()
    }

    fun actionDoReservation() {
        // Uses the generic mandatory-field message whether no mode is checked or a checked mode
        // fails validation.
        if (isAtLeastOneContactModeSelectedAndValid().not()) {
            val noMethodSelectedMessage = resources.getString(R.string.input_text_error_mandatory_field)
            emitErrorMessage(noMethodSelectedMessage)
        } else {
            doReservation()
        }
    }

    fun actionChangeOfficeLocation() {
        _changeOfficeLocation.callPost()
    }

    fun actionChangeOfficeDate() {
        _changeOfficeDate.callPost()
    }

    /**
     * If the profile cannot be loaded, the method returns quietly and the email and SMS fields
     * stay empty for the user to fill in.
     */
    private fun fetchProfileDetail() = viewModelScope.launch {
        val profileDetail = supportUtilsInteractor
            .getSelectedProfileDetail()
            .getOrNull() ?: return@launch
        emitContactsData(profileDetail)
    }

    /**
     * Writes with value rather than postValue, which relies on viewModelScope running on the main
     * thread.
     */
    private fun emitContactsData(profileDetail: Profile.Detail) {
        email.value = profileDetail.contacts.email
        sms.value = profileDetail.contacts.mainPhoneNumber
    }

    private fun fetchOfficeLocations() = viewModelScope.launch {
        setIsLoading(true)
        // The also block clears loading before either branch runs, so the spinner stops on success
        // and on failure alike.
        bookingInteractor.getAgencyList()
            .also { setIsLoading(false) }
            .onSuccess { loadOfficeLocationsOnSuccess(it) }
            .onFailure { emitErrorMessage(it) }
    }

    private fun fetchTimeSlotList() = viewModelScope.launch {
        // Falls back to an empty id when no location is set, and the request is still sent with
        // it.
        val locationIdExt = currentLocationUiState?.idExt ?: ""
        setIsLoading(true)
        bookingInteractor.getTimeslotList(locationIdExt)
            .also { setIsLoading(false) }
            .onSuccess { loadReservationDatesOnSuccess(it) }
            .onFailure { emitErrorMessage(it) }
    }

    private fun loadOfficeLocationsOnSuccess(officeLocations: List<SupportBookingAgency>) {
        val uiStateList = officeLocations.map {
            RequestSupportOfficeLocationUiState.buildFrom(it)
        }
        emitOfficeLocationsUiState(uiStateList)
    }

    private fun loadReservationDatesOnSuccess(timeSlots: List<SupportBookingTimeSlot>) {
        supportBookingTimeslot = timeSlots
        // Keeps the first slot of each calendar day in interactor order. For example, slots at
        // 09:00 and 10:00 on day A and at 09:00 on day B give two date entries, built from A 09:00
        // and B 09:00.
        val dateList = timeSlots
            .distinctBy { it.dateTimeStart.toLocalDate() }
            .map { RequestSupportOfficeDateUiState.buildFrom(it) }
        emitReservationDatesUiState(dateList)
    }

    private fun loadReservationTimes() {
        // Compares each slot's local date with the selected date. If no date is selected, the
        // comparison is against null and the list is empty. With the example above, choosing day A
        // gives the 09:00 and 10:00 entries.
        val dateTimeSlots = supportBookingTimeslot.filter { it.dateTimeStart.toLocalDate() == currentDateUiState?.date }
        val timeUiState = dateTimeSlots.map { RequestSupportOfficeTimeSlotUiState.buildFrom(it) }
        emitReservationTimesUiState(timeUiState)
    }

    private fun emitOfficeLocationsUiState(officeLocationsUiState: List<RequestSupportOfficeLocationUiState>) {
        _officeLocationsUiState.postValue(officeLocationsUiState)
    }

    private fun emitReservationDatesUiState(officeDatesUiState: List<RequestSupportOfficeDateUiState>) {
        _reservationDatesUiState.postValue(officeDatesUiState)
    }

    private fun emitReservationTimesUiState(officeTimesUiState: List<RequestSupportOfficeTimeSlotUiState>) {
        _reservationTimesUiState.postValue(officeTimesUiState)
    }

    private fun doReservation() = viewModelScope.launch {
        // Guards createBookingRequest's non-null assertion. It also rejects a time picked before a
        // new location fetch replaced the cache with slots that lack that id.
        if (supportBookingTimeslot.none { it.id == currentTimeUiState?.id }) {
            emitErrorMessage(resources.getString(R.string.input_text_error_mandatory_field))
            return@launch
        }
        setIsLoading(true)
        // The payload is built before tracking. trackSendRequestEvent suspends on a profile lookup
        // before add is called, and loading stays on throughout.
        val reservation = createBookingRequest()
        trackSendRequestEvent(reservation)
        bookingInteractor.add(reservation)
            .also { setIsLoading(false) }
            .onSuccess { emitNavigateToOfficeSent(it) }
            .onFailure { emitErrorMessage(it) }
    }

    private fun createBookingRequest(): SupportRequestPayload.Booking {
        val categoryTitle = currentCategory?.title ?: ""
        val contactMode = getContactMethod()
        val selectedOfficeLocation = currentLocationUiState?.idExt ?: ""
        // Throws when no time was chosen or its id is not among the loaded slots. doReservation
        // checks this before calling here.
        val selectedTimeSlot = supportBookingTimeslot.firstOrNull { it.id == currentTimeUiState?.id }!!

        return SupportRequestPayload.Booking(
            categoryTitle = categoryTitle,
            contactMode = contactMode,
            officeId = selectedOfficeLocation,
            timeSlot = selectedTimeSlot
        )
    }

    /**
     * Branch order matters: both boxes checked must be tested before the single-mode cases. The
     * final Email fallback covers neither box being checked, which actionDoReservation already
     * rejects. Missing values become empty strings.
     */
    private fun getContactMethod() = when {
        emailChecked.value == true && smsChecked.value == true -> SupportRequestPayload.Booking.ContactMode.EmailAndSms(
           phoneNumber = sms.value ?: "",
           emailAddress = email.value ?: ""
       )
        emailChecked.value == true -> SupportRequestPayload.Booking.ContactMode.Email(
            emailAddress = email.value ?: ""
       )
        smsChecked.value == true -> SupportRequestPayload.Booking.ContactMode.Sms(
            phoneNumber = sms.value ?: ""
        )
        else -> {
            SupportRequestPayload.Booking.ContactMode.Email(
                email.value ?: ""
            )
        }
    }

    /**
     * Adds the thank-you page advice position to the ticket's location, date, code and id.
     */
    private fun emitNavigateToOfficeSent(supportBookingTicket: SupportBookingTicket) {
        _actionNavigateToOfficeSent.postValue(
            BookingTypViewModel.NavArgs(
                supportBookingTicket.officeLocation,
                supportBookingTicket.date,
                supportBookingTicket.ticketCode,
                supportBookingTicket.ticketId,
                AdvicePosition.BOOKING_THANKYOU_PAGE
            )
        )
    }

    /**
     * The user id is the selected profile's client code, or empty if that lookup fails. The event
     * date is the chosen slot's start time, not the time the request was sent.
     */
    private suspend fun trackSendRequestEvent(reservation: SupportRequestPayload.Booking) {
        val userId = supportUtilsInteractor.getSelectedProfile().getOrNull()?.clientCode.orEmpty()
        val category = currentCategory
        val officeLocationUiState = currentLocationUiState
        val location = officeLocationUiState?.title.orEmpty()
        val date = reservation.timeSlot.dateTimeStart
        trackEvent(
            AnalyticsSupportEvent.SendBookOfficeEvent(
                userId,
                category,
                location,
                date
            )
        )
    }

    fun actionModifyContactMethod() {}
}
