/*
 * Moshi-mapped response holding a list of payment methods, each with an id, an expiration time in
 * milliseconds, online mode codes, a payment day limit that defaults to zero, and PagoPA and bank
 * transfer flags.
 */
package it.eldato.app.data.source.remote.dto.bills.payment

import com.squareup.moshi.Json

data class PaymentMethodListResponse(
    @Json(name = "list") val paymentMethodList: List<PaymentMethod>
) {
    data class PaymentMethod(
        @Json(name = "id") val id: String,
        @Json(name = "expirationDate") val expirationDateInMillis: Long,
        @Json(name = "onlinePaymentMode") val onlinePaymentModeList: List<String>,
        @Json(name = "billSpotPaymentDayLimit") val clickAndPayPaymentDayLimit: Long = 0,
        @Json(name = "pagoPaEnabled") val isPagoPaEnabled: Boolean,
        @Json(name = "bankTransferEnabled") val isBankTransferEnabled: Boolean,
    )
}
