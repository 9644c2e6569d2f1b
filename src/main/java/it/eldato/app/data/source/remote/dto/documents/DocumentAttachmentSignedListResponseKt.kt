/*
 * Turns a decoded signed-attachment response into DocumentAttachmentSigned entities, keeping list
 * order. Each page entry goes through the private per-item converter, which copies the fields as
 * they are and converts only the status string.
 */
@file:JvmName("DocumentAttachmentSignedListResponseKt")

package it.eldato.app.data.source.remote.dto.documents

import it.eldato.app.data.source.remote.dto.common.definitions.document.DocumentAttachmentSignedStatusDef
import it.eldato.app.entity.document.DocumentAttachmentSigned

/**
 * The caller supplies fileProvider; page.fileProvider is not read here, and the same value is set
 * on every entity in the result.
 */
fun DocumentAttachmentSignedListResponse.toEntity(
    fileProvider: String
): List<DocumentAttachmentSigned> {
    return page.list.map { it.toEntity(fileProvider) }
}

private fun DocumentAttachmentSignedListResponse.DocumentUploaded.toEntity(
    fileProvider: String
) = DocumentAttachmentSigned(
    id = id,
    description = description,
    status = DocumentAttachmentSignedStatusDef.toEntity(status),
    identificationDate = documentIdentificationDate,
    parcelId = parcelId,
    fileProvider = fileProvider
)
