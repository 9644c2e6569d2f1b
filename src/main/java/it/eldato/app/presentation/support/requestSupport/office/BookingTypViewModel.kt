/*
 * Drives a screen that shows an office booking, built from navigation arguments held in the saved
 * state. On creation it publishes a UI state derived from those arguments and, only when an advice
 * position was passed, an advice event. After that, user actions either fire one-shot events (go
 * to the requests list, add the booking to the calendar) or call the inherited ticket fetch. The
 * view only observes the exposed LiveData and never writes it.
 */
package it.eldato.app.presentation.support.requestSupport.office

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.support.booking.SupportBookingInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.presentation.common.viewmodel.support.HeraCalendarBookingViewModel
import it.eldato.app.presentation.support.requestSupport.office.uiState.BookingTypUiState
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Named

/**
 * Building the calendar intent and fetching the ticket come from HeraCalendarBookingViewModel, and
 * the two interactors are only forwarded to it here.
 */
class BookingTypViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    supportBookingInteractor: SupportBookingInteractor,
    @Named("SUPPORT_PROFILE") supportBookingInteractorForProfile: SupportBookingInteractorForProfile
) : HeraCalendarBookingViewModel(application, supportBookingInteractor, supportBookingInteractorForProfile) {

    /**
     * NavArgs
     */

    // nav args, read from the "data" saved state entry or built from deeplink params
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * LiveData
     */

    // internal _uiState
    private val _uiState: MutableLiveData<BookingTypUiState> = MutableLiveData()

    // expose uiState as LiveData to the presentation layer
    val uiState: LiveData<BookingTypUiState> = _uiState

    // internal _actionGoToRequests
    private val _actionGoToRequests = MutableSingleLiveEventEmpty()

    // expose actionGoToRequests as LiveData to the presentation layer
    val actionGoToRequests: LiveData<Unit> = _actionGoToRequests

    // internal _addToCalendarIntent
    private val _addToCalendarIntent = MutableSingleLiveEvent<Intent>()

    // expose _addToCalendarIntent as LiveData to the presentation layer
    val addToCalendarIntent: LiveData<Intent> = _addToCalendarIntent

    //internal _addAdvice
    private val _addAdvice = MutableSingleLiveEvent<String>()

    // expose _addAdvice as LiveData to the presentation layer
    val addAdvice: LiveData<String> = _addAdvice

    /**
     * Init
     */

    init {
        // Populate UI data
        emitUiState()

        // Emit AdvicePosition
        emitAdvicePosition()
    }

    /**
     * Public api
     */

    fun actionGoToRequests() {
        _actionGoToRequests.call()
    }

    fun actionAddToCalendar() {
        emitAddToCalendarIntent()
    }

    fun actionOpenTicket() {
        // profileId defaults to null when no profile was passed, and both ids go to the inherited
        // fetch unchanged.
        fetchBookingTicket(navArgs.ticketId, navArgs.profileId)
    }

    /**
     * Private
     */

    private fun emitUiState() {
        // Called only from init, so the state reflects the nav args as read at creation and is
        // never rebuilt afterwards.
        _uiState.value = BookingTypUiState.buildUiStateFrom(resources, navArgs)
    }

    private fun emitAddToCalendarIntent() {
        // Each call builds the intent again from the same nav args, so repeated taps emit an
        // equivalent intent each time.
        _addToCalendarIntent.value = getCalendarIntentFromBooking(navArgs)
    }

    /**
     * Does nothing when advicePosition is null, its default, so screens opened without it show no
     * advice.
     */
    private fun emitAdvicePosition() = navArgs.advicePosition?.let {
        showAdviceForPosition(it)
    }

    private fun showAdviceForPosition(advicePosition: AdvicePosition) {
        // Observers receive the enum constant's name as a string, so renaming a constant changes
        // the value they match on.
        _addAdvice.value = advicePosition.name
    }

    /**
     * Parcelable so the args can live in the SavedStateHandle, which means every property type
     * here, including LocalDateTime and AdvicePosition, must stay parcelable.
     */
    @Parcelize
    data class NavArgs(
        val office: String,
        val bookingDate: LocalDateTime,
        val ticketCode: String,
        val ticketId: String,
        val advicePosition: AdvicePosition? = null,
        val profileId: String? = null
    ) : Parcelable

}
