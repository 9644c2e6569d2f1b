/*
 * Flattens a booking-office response into a SupportBookingTicket entity.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.ey.utils.datetime.CustomDateTimeWithOffset

import it.eldato.app.entity.support.booking.SupportBookingTicket

/**
 * The address follows the pattern street, number - zip name, for example Via Roma, 5 - 00100
 * Centro. bookingTime is parsed to local time.
 */
fun SupportBookingOfficeResponse.toEntity(): SupportBookingTicket = SupportBookingTicket(
    "${agencyInfo.street}, ${agencyInfo.streetNumber} - ${agencyInfo.zipCode} ${agencyInfo.name}",
    CustomDateTimeWithOffset.parseToLocal(ticketInfo.bookingTime),
    ticketInfo.ticketCode,
    ticketInfo.id
)
