/*
 * Backs the support booking detail screen. On creation it loads the profile list and then the
 * booking detail for the id in the navigation arguments, publishing a card UI state and whether
 * deleting is offered. User actions work on that loaded booking: adding it to the calendar,
 * downloading its ticket, and a delete flow that shows a confirmation sheet, deletes by id and
 * navigates back on success. State reaches the view through LiveData, with one-shot events for the
 * sheet, navigation and calendar intent, and failures go to emitErrorMessage.
 */
package it.eldato.app.presentation.support.requestList.detail

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.viewmodel.support.HeraCalendarBookingViewModel
import it.eldato.app.presentation.support.requestList.detail.uiState.SupportBookingUiState
import it.eldato.app.presentation.support.requestList.detail.uiState.SupportRequestUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupportBookingDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    supportBookingInteractor: SupportBookingInteractor,
    @Named("SUPPORT_PROFILE")
    private val supportBookingInteractorForProfile: SupportBookingInteractorForProfile,
    private val profileInteractor: ProfileInteractor
) : HeraCalendarBookingViewModel(application, supportBookingInteractor, supportBookingInteractorForProfile) {

    // Navigation arguments read from the saved state under the "data" key
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        NavArgsFactory(savedStateHandle)
    )

    /**
     * Stays empty if loading profiles fails; the booking card is then built with an empty list.
     */
    private var profiles: List<Profile> = emptyList()

    /**
     * Holds the empty card until the booking detail arrives.
     */
    private val _bookingUiState = MutableLiveData<HeraCardSupportUiState>(SupportRequestUiState.buildEmpty())
    val bookingUiState: LiveData<HeraCardSupportUiState> =
        _bookingUiState
    private val _showConfirmDeleteBooking = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showConfirmDeleteBooking: LiveData<HeraBottomSheetDialogMessage.Config> =
        _showConfirmDeleteBooking
    private val _navigateBack = MutableSingleLiveEventEmpty()
    val navigateBack: LiveData<Unit> =
        _navigateBack
    private val _addToCalendarIntent = MutableSingleLiveEvent<Intent>()
    val addToCalendarIntent: LiveData<Intent> =
        _addToCalendarIntent
    /**
     * Starts false, so deleting is not offered until a booking has been loaded.
     */
    private val _deleteBookingUiState = MutableLiveData<Boolean>(false)
    val deleteBookingUiState: LiveData<Boolean> =
        _deleteBookingUiState
    /**
     * Null until fetchBookingDetail succeeds; requireBooking throws until then.
     */
    private var booking: SupportRequest.Booking? = null

    init {
        fetchProfiles()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Support.BookDetail)
    }

    /**
     * Fails with IllegalStateException if the booking is not loaded yet, or with
     * ActivityNotFoundException if no app can handle the intent. Either failure is emitted as an
     * error message and also returned to the caller.
     */
    fun addToCalendar(): Result<Unit> =
        runCatching { getCalendarIntentFromBooking(requireBooking()) }
            .mapCatching { intent ->
                requireDeviceCanSatisfyIntent(intent)
                emitAddToCalendarIntent(intent)
            }
            .onFailure(::emitErrorMessage)

    /**
     * resolveActivity returns null when no installed activity matches the intent, which is turned
     * into an exception here.
     */
    private fun requireDeviceCanSatisfyIntent(intent: Intent) =
        intent.resolveActivity(application.packageManager)
            ?: throw ActivityNotFoundException()

    /**
     * Only asks for confirmation; nothing is deleted until actionConfirmDeleteBooking.
     */
    fun actionDeleteBooking() {
        val trackingEvent = AnalyticsSupportEvent.OpenDetailTransactionDeleteBookTap
        trackEvent(trackingEvent)
        emitShowConfirmDeleteBooking()
    }

    fun actionConfirmDeleteBooking() {
        val trackingEvent = AnalyticsSupportEvent.OpenDetailTransactionConfirmDeleteBookTap
        trackEvent(trackingEvent)
        deleteBooking()
    }

    fun actionAbortDeleteBooking() {
        val trackingEvent = AnalyticsSupportEvent.OpenDetailTransactionAbortDeleteBookTap
        trackEvent(trackingEvent)
    }


    /**
     * The tap is tracked only when the fetch call does not throw; an unloaded booking fails here
     * through requireBooking.
     */
    fun downloadTicket(): Result<Unit> =
        runCatching { fetchBookingTicket(requireBooking().ticketNumber, null) }
            .onFailure(::emitErrorMessage)
            .onSuccess { trackEvent(AnalyticsSupportEvent.OpenDetailTransactionTicketTap) }

    private fun requireBooking() =
        checkNotNull(booking) { "Booking cannot be null" }

    /**
     * Deletes by the navigation id rather than the loaded booking, so it does not depend on the
     * detail having loaded. Loading is cleared before the result is handled.
     */
    private fun deleteBooking() = viewModelScope.launch {
        setIsLoading(true)
        val result = supportBookingInteractorForProfile.delete(navArgs.bookingId)
        setIsLoading(false)
        result
            .onSuccess { deleteBookingOnSuccess() }
            .onFailure(::emitErrorMessage)
    }

    private fun deleteBookingOnSuccess() {
        val message = resources.getString(R.string.support_booking_delete_confirmation_message)
        emitSuccessMessage(message)
        emitNavigateBack()
    }

    /**
     * A failed profile load is ignored; the booking detail is still fetched.
     */
    private fun fetchProfiles() = viewModelScope.launch {
        setIsLoading(true)
        profileInteractor
            .getProfileList()
            .onSuccess(::onFetchProfilesSuccess)
        // Launched only after getProfileList has returned, so a successfully loaded profile list
        // is in place before the card is built.
        fetchBookingDetail()
    }

    private fun onFetchProfilesSuccess(profiles: List<Profile>) {
        this.profiles = profiles
    }

    private fun fetchBookingDetail() = viewModelScope.launch {
        setIsLoading(true)
        // The loading flag is cleared on both success and failure, before either handler runs.
        supportBookingInteractorForProfile
            .getDetail(navArgs.bookingId)
            .also { setIsLoading(false) }
            .onSuccess(::onFetchBookingDetailSuccess)
            .onFailure(::emitErrorMessage)
    }

    /**
     * The booking is stored first because emitDeleteBookingUiState reads the field, not the
     * parameter.
     */
    private fun onFetchBookingDetailSuccess(booking: SupportRequest.Booking) {
        this.booking = booking
        emitDeleteBookingUiState()
        emitBookingUiState(booking)
    }

    private fun emitBookingUiState(booking: SupportRequest.Booking) {
        _bookingUiState.value = SupportBookingUiState.buildFrom(resources, booking, profiles)
    }

    private fun emitNavigateBack() {
        _navigateBack.call()
    }

    private fun emitDeleteBookingUiState() {
        // True for every status except Canceled; a Canceled booking hides the delete action.
        _deleteBookingUiState.value = booking?.status != SupportRequest.Status.Booking.Canceled
    }

    private fun emitShowConfirmDeleteBooking() {
        val config = SupportBookingUiState.buildConfirmDeleteBookingBottomSheetConfig(resources)
        _showConfirmDeleteBooking.value = config
    }

    private fun emitAddToCalendarIntent(intent: Intent) {
        _addToCalendarIntent.value = intent
    }

    // region NavArgs
    @Parcelize
    data class NavArgs(
        val bookingId: String
    ) : Parcelable
    // endregion
}
