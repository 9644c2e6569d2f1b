/*
 * Builds the home booking widget's card state from a SupportRequest.Booking. The static build
 * function pairs localized labels from Resources with the booking's appointment date, location and
 * ticket code. The private formatDate helper renders the appointment time with a separator read
 * from string resources.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.formatter.getFormatter_dd_MMM_CUSTOMSEPARATOR_HH_mm
import it.eldato.app.uikit.components.card.appointments.uiState.HeraCardBookingUiState
import java.time.LocalDateTime

class WidgetBookingDataUiState(
    val cardUiState: HeraCardBookingUiState
) {

    companion object {
        /**
         * The card's constructor is called with positional arguments, so this order must match its
         * parameters. The second slot is left null.
         */
        fun build(res: Resources, booking: SupportRequest.Booking) =
            WidgetBookingDataUiState(
                cardUiState = HeraCardBookingUiState(
                    formatDate(res, booking.appointmentDate),
                    null,
                    res.getString(R.string.home_card_booking_address_title),
                    booking.appointmentLocation,
                    res.getString(R.string.home_card_booking_ticket_title),
                    booking.ticketCode,
                    res.getString(R.string.home_card_booking_cta)
                )
            )

        private fun formatDate(res: Resources, date: LocalDateTime): String {
            // The separator text comes from resources, so it can differ per locale while the
            // day-month and hour-minute pattern stays fixed.
            val timeSeparator =
                res.getString(R.string.home_card_booking_time_separator_text)
            return date.format(getFormatter_dd_MMM_CUSTOMSEPARATOR_HH_mm(timeSeparator))
        }
    }
}
