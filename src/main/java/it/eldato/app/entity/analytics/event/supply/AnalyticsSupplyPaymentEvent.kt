/*
 * Maps actions on the supply payment screens to fixed analytics click events. Each event is a
 * singleton that carries its own event name. The sealed interface only groups them, because the
 * nested objects extend the button and link click event classes rather than the interface itself.
 * The companion turns a chosen PaymentMode into the matching payment-button event, so callers can
 * log a choice without switching on the mode themselves.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent
import it.eldato.app.entity.bill.payment.PaymentMode

sealed interface AnalyticsSupplyPaymentEvent {
    // Payment modes
    data object PayWithCreditCard : AnalyticsButtonClickEvent("pagaConCartaDiCredito")
    data object PayWithBankTransfer : AnalyticsButtonClickEvent("pagaConBonificoBancario")

    data object PayWithClickAndPay : AnalyticsButtonClickEvent("pagaConClick&Pay")
    data object PayWithBancomatPay : AnalyticsButtonClickEvent("pagaConBancomatPay")
    data object PayWithMyBank : AnalyticsButtonClickEvent("pagaConMyBank")
    data object PayWithAmazonPay : AnalyticsButtonClickEvent("pagaConAmazonPay")
    data object PayWithPostePay : AnalyticsButtonClickEvent("pagaConPostePay")
    data object PayWithSatispay : AnalyticsButtonClickEvent("pagaConSatispay")
    data object PayWithMasterpass : AnalyticsButtonClickEvent("pagaConMasterpass")
    data object PayWithPagoPA : AnalyticsButtonClickEvent("pagaConPagoPA")

    /**
     * These PagoPA follow-up events are never produced by fromPaymentMode, so callers must log
     * them directly.
     */
    data object GoToPaymentPagoPA : AnalyticsButtonClickEvent("vaiAlPagamento")
    data object CancelPaymentPagoPA : AnalyticsButtonClickEvent("annullaPagamentoPagoPA")

    // Click&Pay
    data object AuthorizeClickAndPay : AnalyticsButtonClickEvent("autorizzaEPagaClick&Pay")
    data object CancelClickAndPay : AnalyticsButtonClickEvent("annullaClick&Pay")

    /**
     * Unlike the events around it, this one is a link click and uses the link event type.
     */
    data object HowToPayMoreBills : AnalyticsLinkClickEvent("piuBolletteUnBonifico")
    data object HowToPayMoreBillsUnderstood :
        AnalyticsButtonClickEvent("presaVisioneComePagarePiuBollette")

    companion object {
        /**
         * The when is an expression with no else branch, so it must cover every PaymentMode case,
         * and adding a mode stops compilation here until that mode gets an event; for example,
         * PaymentMode.Digital.Satispay yields PayWithSatispay.
         */
        fun fromPaymentMode(paymentMode: PaymentMode): AnalyticsButtonClickEvent = when (paymentMode) {
            is PaymentMode.BankTransfer -> PayWithBankTransfer
            is PaymentMode.Digital.ClickAndPay -> PayWithClickAndPay
            is PaymentMode.Digital.BancomatPay -> PayWithBancomatPay
            is PaymentMode.Digital.MyBank -> PayWithMyBank
            is PaymentMode.Digital.AmazonPay -> PayWithAmazonPay
            is PaymentMode.Digital.PostePay -> PayWithPostePay
            is PaymentMode.Digital.Satispay -> PayWithSatispay
            is PaymentMode.Digital.Masterpass -> PayWithMasterpass
            is PaymentMode.Digital.CreditCard -> PayWithCreditCard
            is PaymentMode.Digital.PagoPA -> PayWithPagoPA
        }
    }
}
