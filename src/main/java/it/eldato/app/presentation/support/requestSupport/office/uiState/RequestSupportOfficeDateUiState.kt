/*
 * Converts booking time slots into date choices for a title/subtitle list component, one entry per
 * calendar day; the title uses a space-separated day, short month and year pattern, and the raw
 * LocalDate is kept for matching times later.
 */
package it.eldato.app.presentation.support.requestSupport.office.uiState

import it.eldato.app.entity.support.booking.SupportBookingTimeSlot
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem
import java.time.LocalDate

data class RequestSupportOfficeDateUiState(
    override val title: String,
    val id: String,
    val date: LocalDate
) : HeraTitleSubtitleItem {

    override val subtitle: String
        get() = ""

    companion object {
        fun buildFrom(supportBookingTimeslot: SupportBookingTimeSlot) = RequestSupportOfficeDateUiState(
            id = supportBookingTimeslot.id,
            title = supportBookingTimeslot.dateTimeStart.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
            date = supportBookingTimeslot.dateTimeStart.toLocalDate()
        )

        /**
         * distinctBy keeps the first slot of each day in list order, so two slots on the same day
         * at 09:00 and 11:00 give one entry carrying the 09:00 slot's id.
         */
        fun distinctByDateAndBuildFrom(supportBookingTimeSlots: List<SupportBookingTimeSlot>) = supportBookingTimeSlots
            .distinctBy { it.dateTimeStart.toLocalDate() }
            .map { buildFrom(it) }
    }

    /**
     * Anything that renders this item through toString shows the formatted date title.
     */
    override fun toString(): String = title
}
