/*
 * Moshi model of the ceased-contract document list. Its date may be null, and the fileDownload and
 * container keys map to filename and fileProvider.
 */
package it.eldato.app.data.source.remote.dto.documents

import com.squareup.moshi.Json

data class DocumentCeasedListResponse(
    @Json(name = "list") val list: List<Document>
) {

    data class Document(
        @Json(name = "id") val id: String,
        @Json(name = "date") val date: Long?,
        @Json(name = "fileDownload") val filename: String,
        @Json(name = "container") val fileProvider: String
    )

}
