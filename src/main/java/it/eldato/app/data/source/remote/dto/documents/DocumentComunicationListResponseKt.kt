/*
 * Maps the communication list to Communication entities one item at a time, keeping list order.
 */
@file:JvmName("DocumentComunicationListResponseKt")

package it.eldato.app.data.source.remote.dto.documents

import com.ey.utils.datetime.ISODateTime
import it.eldato.app.entity.document.Document

fun DocumentComunicationListResponse.toEntity(): List<Document.Communication> {
    return list.map { it.toEntity() }
}

fun DocumentComunicationListResponse.Document.toEntity(): Document.Communication {
    return Document.Communication(
        id = id,
        date = ISODateTime.parse(date).toLocalDate(),
        filename = filename,
        fileProvider = fileProvider
    )
}
