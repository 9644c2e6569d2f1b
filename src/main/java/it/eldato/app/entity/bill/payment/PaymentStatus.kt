/*
 * Models a bill's payment state as a closed set of cases, each carrying a display label; only Paid
 * adds optional date, time and channel details.
 */
package it.eldato.app.entity.bill.payment

import java.time.LocalDate
import java.time.LocalTime

sealed interface PaymentStatus {
    val displayName: String

    /**
     * Groups Unpaid and Expired under one supertype, so a single `is Outstanding` check matches
     * both.
     */
    sealed interface Outstanding : PaymentStatus

    data class Paid(
        override val displayName: String,
        val paidOnDate: LocalDate?,
        val paidOnTime: LocalTime?,
        val paymentChannel: String?,
    ) : PaymentStatus

    data class Unpaid(override val displayName: String) : Outstanding

    data class Expired(override val displayName: String) : Outstanding

    data class NotPayable(override val displayName: String) : PaymentStatus

    data class Unknown(override val displayName: String) : PaymentStatus
}
