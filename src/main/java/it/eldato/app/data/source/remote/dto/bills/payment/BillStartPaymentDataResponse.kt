/*
 * Models the JSON reply that starts a bill payment: a gateway url plus a nested block of gateway
 * parameters whose JSON keys are upper-case. Moshi maps each key onto a camel-case property
 * through @Json, and the toEntity extension in BillStartPaymentDataResponseKt turns the result
 * into a form body.
 */
package it.eldato.app.data.source.remote.dto.bills.payment

import com.squareup.moshi.Json

data class BillStartPaymentDataResponse(
    @Json(name = "url") val url: String,
    @Json(name = "paymentDetail") val detail: Detail
) {

    /**
     * Only CAUSATION and EMAIL are declared nullable; when either is null, the mapper sends it as
     * an empty value such as "EMAIL=&".
     */
    data class Detail(
        @Json(name = "AMOUNT") val amount: String,
        @Json(name = "CURRENCY") val currency: String,
        @Json(name = "ORDERID") val orderId: String,
        @Json(name = "SHOPID") val shopId: String,
        @Json(name = "URLBACK") val urlBack: String,
        @Json(name = "URLDONE") val urlDone: String,
        @Json(name = "URLMS") val urlMS: String,
        @Json(name = "ACCOUNTINGMODE") val accountingMode: String,
        @Json(name = "AUTHORMODE") val authorMode: String,
        @Json(name = "CAUSATION") val causation: String?,
        @Json(name = "OPTIONS") val options: String,
        @Json(name = "MAC") val mac: String,
        @Json(name = "LANG") val lang: String,
        @Json(name = "LOCKCARD") val lockCard: String,
        @Json(name = "EMAIL") val email: String?,
        @Json(name = "USERID") val userId: String,
        @Json(name = "NAME") val name: String,
        @Json(name = "SURNAME") val surname: String
    )

}
