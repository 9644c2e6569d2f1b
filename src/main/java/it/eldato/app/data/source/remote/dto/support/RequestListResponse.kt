/*
 * Moshi-mapped response wrapping the JSON "list" of support requests. Each Request carries status,
 * type, service type, category and competence as required strings, with optional id, contract id,
 * details and epoch-millisecond open and close dates.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class RequestListResponse(
    @Json(name = "list") val requestList: List<Request>
) {
    /**
     * toEntity drops entries whose id is null, and buildSupportInfoRequest shows "-" when
     * contractId is null.
     */
    data class Request(
        /**
         * Request identifier, may be missing.
         */
        @Json(name = "id") val id: String?,
        @Json(name = "contractId") val contractId: String?,
        @Json(name = "status") val status: String,
        @Json(name = "type") val type: String,
        @Json(name = "serviceType") val serviceType: String,
        @Json(name = "category") val category: String,
        @Json(name = "details") val details: String?,
        @Json(name = "openDate") val openDate: Long?,
        @Json(name = "closeDate") val closeDate: Long?,
        @Json(name = "competence") val competence: String,
    )
}
