/*
 * Maps the ceased-contract list to ContractCeased entities one item at a time, keeping list order.
 */
@file:JvmName("DocumentCeasedListResponseKt")

package it.eldato.app.data.source.remote.dto.documents

import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.entity.document.Document

fun DocumentCeasedListResponse.toEntity(): List<Document.ContractCeased> {
    return list.map { it.toEntity() }
}

fun DocumentCeasedListResponse.Document.toEntity(): Document.ContractCeased {
    return Document.ContractCeased(
        id = id,
        date = date?.fromMillisToLocalDate(),
        filename = filename,
        fileProvider = fileProvider
    )
}
