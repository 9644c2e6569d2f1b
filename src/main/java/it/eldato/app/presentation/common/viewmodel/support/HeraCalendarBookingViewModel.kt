/*
 * Base view model for support-booking screens that turns a booking into a calendar-insert Intent
 * and downloads a booking ticket PDF. fetchBookingTicket picks one of the two injected interactors
 * depending on whether a profile id is given. Each path runs in viewModelScope, turns loading on
 * around the request, then sends the Result either to the download step or to emitErrorMessage. A
 * successful fetch hands the file to FileDownloadManager and emits a success message. Subclasses
 * call the protected methods, and the class keeps no state of its own.
 */
package it.eldato.app.presentation.common.viewmodel.support

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datetime.toMillis
import it.eldato.app.FileDownloadManager
import it.eldato.app.R
import it.eldato.app.business.support.booking.SupportBookingInteractor
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import javax.inject.Named
import kotlinx.coroutines.launch

open class HeraCalendarBookingViewModel(
    application: Application,
    private val supportBookingInteractor: SupportBookingInteractor,
    @Named("SUPPORT_PROFILE")
    private val supportBookingInteractorForProfile: SupportBookingInteractorForProfile
) : HeraBaseViewModel(
    application
) {
    /**
     * Builds an insert-event Intent whose start time is the appointment date in millis, with a
     * fixed title and the appointment location. The time zone is always set to Europe/Rome,
     * whatever the device zone.
     */
    protected fun getCalendarIntentFromBooking(booking: SupportRequest.Booking) = Intent(Intent.ACTION_INSERT).apply {
        setData(CalendarContract.Events.CONTENT_URI)
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, booking.appointmentDate.toMillis())
        putExtra(CalendarContract.Events.TITLE, getString(R.string.support_reservations_desk_reservation_title))
        putExtra(CalendarContract.Events.EVENT_LOCATION, booking.appointmentLocation)
        putExtra(CalendarContract.Events.EVENT_TIMEZONE, "Europe/Rome")
    }

    /**
     * Same event as the SupportRequest.Booking overload, but it takes the start time from
     * bookingDate and the location from office in the navigation arguments.
     */
    protected fun getCalendarIntentFromBooking(booking: BookingTypViewModel.NavArgs) = Intent(Intent.ACTION_INSERT).apply {
        setData(CalendarContract.Events.CONTENT_URI)
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, booking.bookingDate.toMillis())
        putExtra(CalendarContract.Events.TITLE, getString(R.string.support_reservations_desk_reservation_title))
        putExtra(CalendarContract.Events.EVENT_LOCATION, booking.office)
        putExtra(CalendarContract.Events.EVENT_TIMEZONE, "Europe/Rome")
    }

    /**
     * A non-null profileId goes to supportBookingInteractor with that id. A null profileId goes to
     * the interactor named SUPPORT_PROFILE, which gets only the ticket id.
     */
    protected fun fetchBookingTicket(ticketId: String, profileId: String?) {
        profileId?.let {
            fetchBookingTicketForProfile(ticketId, it)
        } ?: run {
            fetchBookingTicketForSupportProfile(ticketId)
        }
    }

    private fun fetchBookingTicketForProfile(ticketId: String, profileId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            val result = supportBookingInteractor.getTicketPdf(ticketId, profileId)
            // Loading is switched off before the result is handled, so the success and failure
            // handlers run with loading already cleared.
            setIsLoading(false)

            result.onSuccess(::onFetchBookingTicketSuccess)
            result.onFailure(::emitErrorMessage)
        }
    }

    private fun fetchBookingTicketForSupportProfile(ticketId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            val result = supportBookingInteractorForProfile.getTicketPdf(ticketId)
            setIsLoading(false)

            result.onSuccess(::onFetchBookingTicketSuccess)
            result.onFailure(::emitErrorMessage)
        }
    }

    /**
     * Uses the file name as the notification title with an empty description. The success message
     * is emitted as soon as the download is enqueued, not when it finishes.
     */
    private fun onFetchBookingTicketSuccess(file: FileDownloadData) {
        val request =
            FileDownloadManager.buildDownloadRequest(notificationTitle = file.filename, notificationDescription = "", downloadData = file)
        FileDownloadManager.startDownload(getApplication(), request)
        emitSuccessMessage(getString(R.string.support_reservations_download_ticket_success))
    }
}
