/*
 * Describes what a digital payment starts for: a whole bill by its id, or one bulletin of an
 * installment plan, each with a digital mode type.
 */
package it.eldato.app.entity.bill.payment

import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId

sealed interface StartPaymentPayload {
    class Bill(
        val billId: BillId,
        val paymentMode: PaymentMode.Digital.Type,
    ) : StartPaymentPayload

    class Installment(
        val installmentPlanId: InstallmentPlanId,
        val bulletinId: String,
        val paymentMode: PaymentMode.Digital.Type,
    ) : StartPaymentPayload
}
