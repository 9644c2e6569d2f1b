/*
 * Holds the single "data" string Moshi reads from a click-and-pay bill payment reply.
 */
package it.eldato.app.data.source.remote.dto.bills.payment

import com.squareup.moshi.Json

data class BillPaymentClickAndPayResponse(
    @Json(name = "data") val data: String
)
