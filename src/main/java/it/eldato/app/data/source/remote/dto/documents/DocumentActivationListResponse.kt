/*
 * Moshi response that holds the activation documents under the JSON key list.
 */
package it.eldato.app.data.source.remote.dto.documents

import com.squareup.moshi.Json

data class DocumentActivationListResponse(
    @Json(name = "list") val list: List<Document>,
) {
    /**
     * The keys documentsStatus and idPlichi bind to differently named properties. openDate is the
     * only nullable field.
     */
    data class Document(
        @Json(name = "id") val id: String,
        @Json(name = "number") val number: String,
        @Json(name = "openDate") val openDate: Long?,
        @Json(name = "channel") val channel: String,
        @Json(name = "documentsStatus") val signedDocumentationStatus: String,
        @Json(name = "requestType") val requestType: String,
        @Json(name = "idPlichi") val parcelIdList: List<String>,
    )
}
