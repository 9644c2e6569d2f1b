/*
 * Moshi model of the communication document list. Its date arrives as a non-null string, and the
 * fileDownload and container keys map to filename and fileProvider.
 */
package it.eldato.app.data.source.remote.dto.documents

import com.squareup.moshi.Json

data class DocumentComunicationListResponse(
    @Json(name = "list") val list: List<Document>
) {

    data class Document(
        @Json(name = "id") val id: String,
        @Json(name = "date") val date: String,
        @Json(name = "fileDownload") val filename: String,
        @Json(name = "typology") val typology: String,
        @Json(name = "container") val fileProvider: String
    )

}
