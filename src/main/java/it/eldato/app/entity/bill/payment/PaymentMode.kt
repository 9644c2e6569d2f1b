/*
 * A closed set of payment modes, which is either a bank transfer or a digital mode. Each digital
 * mode reports a fixed Type enum value, so callers can branch on the sealed subtype or on the
 * enum. Each enum value belongs to one object, except CLICK_AND_PAY, which both Click and Pay
 * states share.
 */
package it.eldato.app.entity.bill.payment

sealed interface PaymentMode {
    data object BankTransfer : PaymentMode

    sealed interface Digital : PaymentMode {
        val type: Type

        enum class Type {
            CREDIT_CARD,
            MY_BANK,
            BANCOMAT_PAY,
            POSTE_PAY,
            MASTERPASS,
            AMAZON_PAY,
            SATISPAY,
            PAGO_PA,
            CLICK_AND_PAY,
        }

        data object CreditCard : Digital {
            override val type: Type = Type.CREDIT_CARD
        }

        data object MyBank : Digital {
            override val type: Type = Type.MY_BANK
        }

        data object BancomatPay : Digital {
            override val type: Type = Type.BANCOMAT_PAY
        }

        data object PostePay : Digital {
            override val type: Type = Type.POSTE_PAY
        }

        data object Masterpass : Digital {
            override val type: Type = Type.MASTERPASS
        }

        data object AmazonPay : Digital {
            override val type: Type = Type.AMAZON_PAY
        }

        data object Satispay : Digital {
            override val type: Type = Type.SATISPAY
        }

        data object PagoPA : Digital {
            override val type: Type = Type.PAGO_PA
        }

        sealed interface ClickAndPay : Digital {
            /**
             * This is a getter because an interface property cannot hold a backing field, so both
             * Enabled and Disabled return CLICK_AND_PAY.
             */
            override val type: Type get() = Type.CLICK_AND_PAY

            /**
             * Both counts are plain Long values with no range check here, so zero or negative
             * values are accepted.
             */
            data class Enabled(val remainingDays: Long) : ClickAndPay
            data class Disabled(val paymentDayLimit: Long) : ClickAndPay
        }
    }
}
