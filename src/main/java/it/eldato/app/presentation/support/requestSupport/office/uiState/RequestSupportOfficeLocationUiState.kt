/*
 * Turns a booking agency into a list entry whose title joins city, street and street number, so
 * city Rome, street Via Roma and number 5 give "Rome - Via Roma, 5"; idExt is kept to identify the
 * choice.
 */
package it.eldato.app.presentation.support.requestSupport.office.uiState

import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem

data class RequestSupportOfficeLocationUiState(
    override val title: String,
    val idExt: String
): HeraTitleSubtitleItem {

    override val subtitle: String = ""

    companion object {
        fun buildFrom(supportBookingAgency: SupportBookingAgency) = RequestSupportOfficeLocationUiState(
            idExt = supportBookingAgency.idExt,
            title = "${supportBookingAgency.city} - ${supportBookingAgency.street}, ${supportBookingAgency.streetNumber}"
        )
    }

    override fun toString(): String = title
}
