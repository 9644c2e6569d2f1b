/*
 * Holds the bill payment status strings, NONE included, as constants, with a source-only
 * annotation for marking String types, parameters, functions and properties that must carry one of
 * them.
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
annotation class BillPaymentStatusDef {
    companion object {
        const val NONE = "NONE"
        const val PAID = "PAID"
        const val UNPAID = "UNPAID"
        const val EXPIRED = "EXPIRED"
        const val NOT_TO_PAY = "NOT_TO_PAY"
    }
}
