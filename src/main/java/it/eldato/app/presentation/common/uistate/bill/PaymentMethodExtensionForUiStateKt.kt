/*
 * Builds the Click and Pay messages from payment modes, inserting numeric values into string
 * resources.
 */
package it.eldato.app.presentation.common.uistate.bill

import android.content.res.Resources
import android.text.Spanned

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.bill.payment.PaymentMode

/**
 * remainingDays is formatted with toString and passed as the string resource's format argument.
 */
fun PaymentMode.Digital.ClickAndPay.Enabled.remainingDaysMessage(res: Resources): String = res.getString(R.string.bill_select_payment_method_click_and_pay_remaining_days, remainingDays.toString())

/**
 * The formatted resource text is parsed as HTML into a styled Spanned, so markup in the resource
 * is rendered.
 */
fun PaymentMode.Digital.ClickAndPay.Disabled.paymentDayLimitMessage(res: Resources): Spanned = res.getString(
    R.string.bill_select_payment_method_click_and_pay_unavailable_message, paymentDayLimit.toString()
).fromHtmlToFormattedSpanned()
