/*
 * Models a user's support requests as a sealed hierarchy, so a `when` over them can be exhaustive
 * without an else branch. Bookings describe appointments, and requests are either supplies or
 * support cases (info or report). Status is split into two sealed branches. Each variant narrows
 * `status` to its own branch, so the compiler rejects a booking with a request status and the
 * reverse.
 */
package it.eldato.app.entity.support

import it.eldato.app.entity.supply.SupplyType
import java.time.LocalDateTime

sealed interface SupportRequest {

    /**
     * These five properties are shared by every variant, so mixed lists can be shown or sorted
     * without casting.
     */
    val id: String
    val title: String
    val status: Status
    val profile: String
    val openDate: LocalDateTime

    /**
     * Has no `closeDate`, unlike the `Request` branch.
     */
    data class Booking(
        override val id: String,
        override val title: String,
        override val status: Status.Booking,
        override val profile: String,
        override val openDate: LocalDateTime,
        val appointmentDate: LocalDateTime,
        val appointmentLocation: String,
        val ticketCode: String,
        val ticketNumber: String
    ) : SupportRequest

    sealed interface Request : SupportRequest {

        /**
         * Defaults to null in each `Request` variant, so constructors may omit it.
         */
        val closeDate: LocalDateTime?

        data class Supply(
            override val id: String,
            override val title: String,
            override val status: Status.Request,
            override val profile: String,
            override val openDate: LocalDateTime,
            override val closeDate: LocalDateTime? = null,
            val details: String
        ) : Request {
            companion object {
                const val HIGHLIGHTED_COUNT = 2
            }
        }

        /**
         * Groups `Info` and `Report` so one `when` branch can cover both, apart from `Supply`.
         */
        sealed interface Support : Request {
            data class Info(
                override val id: String,
                override val title: String,
                override val status: Status.Request,
                override val profile: String,
                override val openDate: LocalDateTime,
                override val closeDate: LocalDateTime? = null,
                val service: SupplyType?,
                val contractId: String,
                val details: String
            ) : Support

            data class Report(
                override val id: String,
                override val title: String,
                override val status: Status.Request,
                override val profile: String,
                override val openDate: LocalDateTime,
                override val closeDate: LocalDateTime? = null,
                val topic: String,
                val reportDescription: String
            ) : Support
        }
    }

    sealed interface Status {
        /**
         * Each status branch has exactly three objects, so a `when` over one branch needs three
         * cases.
         */
        sealed interface Request : Status {
            data object Open : Request

            data object NotView : Request

            data object Closed : Request
        }

        sealed interface Booking : Status {
            data object Confirmed : Booking

            data object Canceled : Booking

            data object Expired : Booking
        }
    }
}
