/*
 * Moshi model of a paged signed-attachment response, where one page wraps the uploaded-document
 * list together with a single download value.
 */
package it.eldato.app.data.source.remote.dto.documents

import com.squareup.moshi.Json

data class DocumentAttachmentSignedListResponse(
    @Json(name = "page") val page: Page
) {

    data class Page(
        @Json(name = "list") val list: List<DocumentUploaded>,
        @Json(name = "download") val fileProvider: String
    )

    data class DocumentUploaded(
        @Json(name = "id") val id: String,
        @Json(name = "description") val description: String,
        @Json(name = "status") val status: String,
        @Json(name = "dataIdentificativaDocumento") val documentIdentificationDate: String,
        @Json(name = "idPlico") val parcelId: String,
    )

}
