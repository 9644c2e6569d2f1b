/*
 * Maps a list of booking timeslots to SupportBookingTimeSlot entities, tagging each one with the
 * service id passed in.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.ey.utils.datetime.CustomDateTimeWithOffset

import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

/**
 * Order and size are kept, so an empty list yields an empty list.
 */
fun List<BookingTimeslot>.toEntity(serviceId: String): List<SupportBookingTimeSlot> {
    return this.map {
        SupportBookingTimeSlot(
            id = it.id,
            serviceId = serviceId,
            dateTimeStart = CustomDateTimeWithOffset.parseToLocal(it.timeSlotStart),
            dateTimeEnd = CustomDateTimeWithOffset.parseToLocal(it.timeSlotEnd)
        )
    }
}
