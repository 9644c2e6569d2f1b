/*
 * Moshi reads the bill configuration JSON into these classes; each @Json name is the JSON key for
 * the Kotlin property next to it.
 */
package it.eldato.app.data.source.remote.dto.bills.configuration

import com.squareup.moshi.Json

data class BillConfigurationResponse(
    @Json(name = "billDownloadDate") val billDownloadDateMillis: Long,
    @Json(name = "billMessageList") val billMessageList: List<BillMessage>,
    @Json(name = "payPalAmountLimit") val payPalAmountLimit: Int
) {
    /**
     * Type stays a raw string here; it is checked only later, when mapped to an entity.
     */
    data class BillMessage(
        @Json(name = "id") val id: Int,
        @Json(name = "text") val text: String,
        @Json(name = "type") val type: String
    )
}
