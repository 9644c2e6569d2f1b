/*
 * Produces start-time options for a chosen day, reducing each slot to its id and an hour-minute
 * start string.
 */
package it.eldato.app.presentation.support.requestSupport.office.uiState

import it.eldato.app.entity.support.booking.SupportBookingTimeSlot
import it.eldato.app.presentation.common.formatter.timeFormatter_HH_MM
import java.time.LocalDate

data class RequestSupportOfficeTimeSlotUiState(
    val id: String,
    val startTime: String
) {
    companion object {
        fun buildFrom(supportBookingTimeslot: SupportBookingTimeSlot) = RequestSupportOfficeTimeSlotUiState(
            id = supportBookingTimeslot.id,
            startTime = supportBookingTimeslot.dateTimeStart.format(timeFormatter_HH_MM)
        )

        /**
         * Only the date part of dateTimeStart is compared, so every slot on that day is kept in
         * its original order; a date with no slots yields an empty list.
         */
        fun filterByDateAndBuildFrom(date: LocalDate, supportBookingTimeslot: List<SupportBookingTimeSlot>) = supportBookingTimeslot
            .filter { it.dateTimeStart.toLocalDate() == date }
            .map { buildFrom(it) }
    }
}
