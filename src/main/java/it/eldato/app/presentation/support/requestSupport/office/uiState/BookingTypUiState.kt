/*
 * Builds the booking confirmation display state from navigation arguments: the office and ticket
 * code pass through unchanged, while the booking LocalDateTime is split into a formatted date and
 * a formatted time that are inserted into a string resource, so the final wording and order come
 * from app resources.
 */
package it.eldato.app.presentation.support.requestSupport.office.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.timeFormatter_HH_MM
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import java.time.LocalDateTime

data class BookingTypUiState(
    val office: String,
    val bookingDate: String,
    val ticketNumber: String
) {
    companion object {
        fun buildUiStateFrom(
            res: Resources,
            navArgs: BookingTypViewModel.NavArgs
        ) = BookingTypUiState(
            office = navArgs.office,
            bookingDate = navArgs.bookingDate.formatTimeslotDate(res),
            ticketNumber = navArgs.ticketCode
        )

        /**
         * Formats the same LocalDateTime twice, once with the date pattern and once with the
         * hour-minute pattern, and passes both as arguments to the resource string.
         */
        private fun LocalDateTime.formatTimeslotDate(res: Resources): String {
            return res.getString(
                R.string.support_booking_typ_date_time_value,
                dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(this),
                timeFormatter_HH_MM.format(this)
            )
        }
    }
}
