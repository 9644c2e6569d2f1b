/*
 * Turns a start-payment reply into a success entity that carries the gateway url and a
 * form-encoded byte body. Each detail field is URL-encoded and joined to the others as KEY=value
 * pairs separated by '&', and the resulting string then becomes UTF-8 bytes. The @file:JvmName
 * fixes the class name that Java sees for these functions.
 */
@file:JvmName("BillStartPaymentDataResponseKt")

package it.eldato.app.data.source.remote.dto.bills.payment

import it.eldato.app.entity.bill.payment.StartPaymentDataResult
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * String.toByteArray defaults to UTF-8, the same charset urlEncode uses.
 */
fun BillStartPaymentDataResponse.toEntity(): StartPaymentDataResult.Success =
    StartPaymentDataResult.Success(
        url = url,
        postData = postData(this).toByteArray()
    )

// Form-encoded body posted to the payment gateway
private fun postData(response: BillStartPaymentDataResponse) =
    "AMOUNT=" + urlEncode(response.detail.amount) +
            "&CURRENCY=" + urlEncode(response.detail.currency) +
            "&ORDERID=" + urlEncode(response.detail.orderId) +
            "&SHOPID=" + urlEncode(response.detail.shopId) +
            "&URLBACK=" + urlEncode(response.detail.urlBack) +
            "&URLDONE=" + urlEncode(response.detail.urlDone) +
            "&URLMS=" + urlEncode(response.detail.urlMS) +
            "&ACCOUNTINGMODE=" + urlEncode(response.detail.accountingMode) +
            "&AUTHORMODE=" + urlEncode(response.detail.authorMode) +
            "&CAUSATION=" + urlEncode(response.detail.causation ?: "") +
            "&OPTIONS=" + urlEncode(response.detail.options) +
            "&MAC=" + urlEncode(response.detail.mac) +
            "&LANG=" + urlEncode(response.detail.lang) +
            "&EMAIL=" + urlEncode(response.detail.email ?: "") +
            "&LOCKCARD=" + urlEncode(response.detail.lockCard) +
            "&USERID=" + urlEncode(response.detail.userId) +
            "&NAME=" + urlEncode(response.detail.name) +
            "&SURNAME=" + urlEncode(response.detail.surname)

/**
 * Uses form encoding, so a space becomes '+' and non-ASCII text becomes UTF-8 percent escapes; for
 * example "Rossi Bianchi" gives "Rossi+Bianchi" and "€" gives "%E2%82%AC".
 */
private fun urlEncode(data: String): String =
    URLEncoder.encode(data, Charsets.UTF_8.name())
