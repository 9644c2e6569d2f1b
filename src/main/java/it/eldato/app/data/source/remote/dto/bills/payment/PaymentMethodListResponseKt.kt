/*
 * Turns a decoded payment method into the payment modes it offers. Online mode codes are mapped
 * first, in response order. PagoPA and bank transfer are then appended when their flags are set.
 * The click-and-pay entry is enabled or disabled by counting the days from today to a cutoff date.
 */
package it.eldato.app.data.source.remote.dto.bills.payment

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.entity.bill.payment.PaymentMode

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Build list of [PaymentMode] object given an instance of [PaymentMethodListResponse.PaymentMethod].
 *
 * @receiver instance of [PaymentMethodListResponse.PaymentMethod]
 * @return List of [PaymentMode]
 */
fun PaymentMethodListResponse.PaymentMethod.buildAvailablePaymentModes(): List<PaymentMode> {
    return buildList<PaymentMode> {
        // Codes not matched by the when are skipped without error, and a repeated code adds its
        // mode again.
        onlinePaymentModeList.forEach { onlineModeStr ->
            when (onlineModeStr) {
                "SPOT" -> add(buildClickAndPayData())
                "MY_BANK" -> add(PaymentMode.Digital.MyBank)
                "SATISPAY" -> add(PaymentMode.Digital.Satispay)
                "AMAZONPAY" -> add(PaymentMode.Digital.AmazonPay)
                "JIFFY" -> add(PaymentMode.Digital.BancomatPay)
                "CREDIT_CARD" -> add(PaymentMode.Digital.CreditCard)
                "MASTERPASS" -> add(PaymentMode.Digital.Masterpass)
                "POSTEPAY" -> add(PaymentMode.Digital.PostePay)
            }
        }

        // Flag-driven modes always come after every online mode, so they end the list.
        if (isPagoPaEnabled) {
            add(PaymentMode.Digital.PagoPA)
        }
        if (isBankTransferEnabled) {
            add(PaymentMode.BankTransfer)
        }
    }
}

/**
 * Builds [PaymentMode.Digital.ClickAndPay] starting from the given [PaymentMethodListResponse.PaymentMethod].
 *
 * @receiver Instance of [PaymentMethodListResponse.PaymentMethod]
 * @return Instance of [PaymentMode.Digital.ClickAndPay]
 */
private fun PaymentMethodListResponse.PaymentMethod.buildClickAndPayData(): PaymentMode.Digital.ClickAndPay {
    // The cutoff is the expiration date moved back by the day limit. For example, an expiration 10
    // days away with a limit of 3 gives 7.
    val daysNumber = ChronoUnit.DAYS.between(
        LocalDate.now(),
        expirationDateInMillis.fromMillisToLocalDate()
            .minusDays(clickAndPayPaymentDayLimit)
    )

    // Zero or fewer days means today is on or past the cutoff, so the mode is disabled and carries
    // the limit instead of a day count.
    return if (daysNumber <= 0)
        PaymentMode.Digital.ClickAndPay.Disabled(clickAndPayPaymentDayLimit)
    else
        PaymentMode.Digital.ClickAndPay.Enabled(daysNumber)
}
