/*
 * Lists the payment mode strings used on the remote side and converts the app's digital payment
 * type into one of them. The annotation exists only in source, so it guides lint and readers but
 * enforces nothing at runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.paymentmode

import it.eldato.app.entity.bill.payment.PaymentMode
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class BillPaymentModeDef {
    companion object {
        const val POSTEPAY = "POSTEPAY"
        const val MASTERPASS = "MASTERPASS"
        const val AMAZONPAY = "AMAZONPAY"
        const val CREDIT_CARD = "CREDIT_CARD"
        const val SATISPAY = "SATISPAY"
        const val JIFFY = "JIFFY"
        const val MY_BANK = "MY_BANK"
        const val PAGO_PA = "PAGOPA"
        const val SPOT = "SPOT"

        /**
         * The when is an expression with no else branch, so adding a Digital.Type value stops
         * compilation until it gets a mapping here; each of the nine types maps to a different
         * constant.
         */
        fun fromEntity(mode: PaymentMode.Digital.Type): @BillPaymentModeDef String {
            return when (mode) {
                PaymentMode.Digital.Type.CREDIT_CARD -> CREDIT_CARD
                PaymentMode.Digital.Type.MY_BANK -> MY_BANK
                // Names differ between the two sides: BANCOMAT_PAY goes out as JIFFY,
                // CLICK_AND_PAY as SPOT, and PAGO_PA as the string PAGOPA, without the underscore.
                PaymentMode.Digital.Type.BANCOMAT_PAY -> JIFFY
                PaymentMode.Digital.Type.POSTE_PAY -> POSTEPAY
                PaymentMode.Digital.Type.MASTERPASS -> MASTERPASS
                PaymentMode.Digital.Type.AMAZON_PAY -> AMAZONPAY
                PaymentMode.Digital.Type.SATISPAY -> SATISPAY
                PaymentMode.Digital.Type.PAGO_PA -> PAGO_PA
                PaymentMode.Digital.Type.CLICK_AND_PAY -> SPOT
            }
        }
    }
}
