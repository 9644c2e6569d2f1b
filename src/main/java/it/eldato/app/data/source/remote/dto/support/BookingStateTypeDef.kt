/*
 * Lists the booking state strings the backend may send and maps each one to a
 * SupportRequest.Status.Booking value.
 */
package it.eldato.app.data.source.remote.dto.support

import androidx.annotation.StringDef
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.support.SupportRequest
import java.util.Locale

/**
 * SOURCE retention means the annotation exists only for lint checks on String parameters and is
 * absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(BookingStateTypeDef.CANCELED, BookingStateTypeDef.CONFIRMED, BookingStateTypeDef.EXPIRED)
annotation class BookingStateTypeDef {
    companion object {
        const val CANCELED = "CANCELED"
        const val CONFIRMED = "CONFIRMED"
        const val EXPIRED = "EXPIRED"

        /**
         * The input is upper-cased with Locale.ROOT, so "expired" and "Expired" both map to
         * Expired and the result does not depend on the device locale. Any other value, including
         * an empty string, throws EntityNotFoundException.
         */
        fun toEntity(@BookingStateTypeDef def: String): SupportRequest.Status.Booking =
            when (def.uppercase(Locale.ROOT)) {
                CONFIRMED -> SupportRequest.Status.Booking.Confirmed
                CANCELED -> SupportRequest.Status.Booking.Canceled
                EXPIRED -> SupportRequest.Status.Booking.Expired
                else -> throw EntityNotFoundException("Booking state \"$def\" not defined")
            }
    }
}
