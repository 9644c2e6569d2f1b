/*
 * Feeds the home booking widget with the latest support booking for the app profile. Each onResume
 * runs fetchData. On success it stores the booking in currentBooking and publishes a UI state and
 * hasContentToShow = true. On failure it clears the booking and hides the widget. currentBooking
 * is the state shared with the two actions: details emits NavArgs with its id, ticket downloads
 * its PDF, and both do nothing while it is null. A profile change, through the base class, hides
 * the widget and drops currentBooking but leaves bookingData as it was.
 */
package it.eldato.app.presentation.home.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.FileDownloadManager
import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.home.client.uiState.WidgetBookingDataUiState
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import timber.log.Timber

class WidgetBookingViewModel @Inject constructor(
    application: Application,
    @Named("APP_PROFILE")private val bookingInteractor: SupportBookingInteractorForProfile,
    profileInteractor: ProfileInteractor,
) : BaseWidgetViewModel(application, profileInteractor), DefaultLifecycleObserver {

    /**
     * Null before the first successful fetch, after a failed fetch and after a profile change.
     */
    private var currentBooking: SupportRequest.Booking? = null

    // -------    LIVE DATA TO UI     -------

    private val _bookingData = MutableLiveData<WidgetBookingDataUiState>()
    val bookingData: LiveData<WidgetBookingDataUiState> = _bookingData

    /**
     * Starts false, so the widget stays hidden until a fetch succeeds.
     */
    private val _hasContentToShow = MutableLiveData(false)
    val hasContentToShow : LiveData<Boolean> = _hasContentToShow

    private val _navigateToBookingDetail = MutableSingleLiveEvent<SupportBookingDetailViewModel.NavArgs>()
    val navigateToBookingDetail: LiveData<SupportBookingDetailViewModel.NavArgs> = _navigateToBookingDetail

    // ------------------------------------

    override fun onResume(owner: LifecycleOwner) {
        // The booking is refetched on every resume, not only once.
        fetchData()
        // Qualified super is needed because onResume is inherited both through BaseWidgetViewModel
        // and through DefaultLifecycleObserver listed directly.
        super<BaseWidgetViewModel>.onResume(owner)
    }

    // ----------- Overrides -------------------

    override fun clearCurrentData() {
        // bookingData keeps its last value, and only the flag hides it.
        _hasContentToShow.value = false
        currentBooking          = null
    }

    // ----------- Private Stuff -------------------

    private fun fetchData() {
        setIsLoading(true)
        viewModelScope.launch {
            // Loading is cleared before branching, so both outcomes end it.
            bookingInteractor.getLatest().also { setIsLoading(false) }
                .onSuccess { onFetchBookingSuccess(it) }
                .exceptionOrNull()?.let { onFetchBookingFailure(it) }
        }
    }

    private fun onFetchBookingSuccess(booking: SupportRequest.Booking) {
        currentBooking = booking
        _bookingData.value = WidgetBookingDataUiState.build(resources, booking)
        emitHasContentAvailable(true)
    }

    private fun onFetchBookingFailure(throwable: Throwable) {
        currentBooking = null
        // Failures are only logged and hide the widget; no error message reaches the user.
        Timber.w("!!!! Widget failed fetching booking: $throwable")
        emitHasContentAvailable(false)
    }

    // ----------- Actions -------------------

    fun onActionOpenBookingDetails() {
        currentBooking?.let {
            _navigateToBookingDetail.value = SupportBookingDetailViewModel.NavArgs(it.id)
        }
    }

    fun onActionOpenTicket() {
        // The tap is tracked even when there is no booking, because tracking comes before the null
        // check.
        trackEvent(AnalyticsDashboardEvent.ShowTicketTap)
        currentBooking?.let {
            fetchBookingTicket(it.ticketNumber)
        }
    }

    // ------------------------------------------------------------

    private fun emitHasContentAvailable(isAvailable : Boolean)  {
        _hasContentToShow.value = isAvailable
    }

    /**
     * ticketId is the booking's ticketNumber; a failure is emitted as an error message.
     */
    private fun fetchBookingTicket(ticketId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            bookingInteractor.getTicketPdf(ticketId).also { setIsLoading(false) }
                .onSuccess { onSuccessFetchBookingTicket(it) }
                .exceptionOrNull()?.let { emitErrorMessage(it) }
        }
    }

    private fun onSuccessFetchBookingTicket(file: FileDownloadData) {
        val request = FileDownloadManager.buildDownloadRequest(file.filename, "", file)
        // The success message is emitted as soon as startDownload returns.
        FileDownloadManager.startDownload(getApplication(), request)
        emitSuccessMessage(getString(R.string.support_reservations_download_ticket_success))
    }
}
