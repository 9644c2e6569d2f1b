/*
 * Names the view a bill should be opened in, as Plain, Detail or BollettaSmart; each of the three
 * cases carries the same BillId.
 */
package it.eldato.app.entity.bill.opening

import it.eldato.app.entity.bill.BillId

sealed interface BillOpeningPayload {
    val billId: BillId

    data class Plain(override val billId: BillId) : BillOpeningPayload

    data class Detail(override val billId: BillId) : BillOpeningPayload

    data class BollettaSmart(override val billId: BillId) : BillOpeningPayload

}
