/*
 * Holds the status strings for a bill report. This set differs from BillPaymentStatusDef: it adds
 * EXPIRING and BUSINESS_CONTINUITY and has no NONE, UNPAID or NOT_TO_PAY.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.paymentstatus

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class BillReportPaymentStatusDef {
    companion object {
        const val PAID = "PAID"
        const val EXPIRING = "EXPIRING"
        const val EXPIRED = "EXPIRED"
        const val BUSINESS_CONTINUITY = "BUSINESS_CONTINUITY"
    }
}
