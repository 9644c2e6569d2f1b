/*
 * Turns the booking DTOs into SupportRequest.Booking entities for display and drops the expired
 * ones.
 */
package it.eldato.app.data.source.remote.dto.support

import com.ey.utils.datetime.fromMillisToLocalDateTime
import it.eldato.app.entity.support.SupportRequest

/**
 * Each booking is mapped and then filtered in one lazy pass. An unknown state string makes
 * BookingStateTypeDef.toEntity throw, so one bad booking fails the whole list instead of being
 * skipped.
 */
internal fun List<Booking>.toEntity(
    profileDisplayName: String?,
    labelAppointment: String,
) = asSequence()
    .map {
        // The same profile name and label are passed to every booking in the list.
        it.toEntity(
            profileDisplayName = profileDisplayName,
            labelAppointment = labelAppointment,
        )
    }
    .filter { it.status !is SupportRequest.Status.Booking.Expired }
    .toList()


/**
 * A null profile name is shown as "-". Every booking gets the same labelAppointment as its
 * title.
 */
internal fun Booking.toEntity(
    profileDisplayName: String?,
    labelAppointment: String,
) = SupportRequest.Booking(
    id = id,
    appointmentDate = date.fromMillisToLocalDateTime(),
    appointmentLocation = address,
    status = BookingStateTypeDef.toEntity(state),
    profile = profileDisplayName ?: "-",
    openDate = date.fromMillisToLocalDateTime(),
    ticketCode = ticketCode,
    ticketNumber = number,
    title = labelAppointment
)
