/*
 * Turns activation list items into Contract or Estimation activation entities, then turns one
 * summary plus its signed attachments into an ActivationDetail. Both item mappers read the same
 * fields, so the caller chooses the entity kind by choosing the extension. The detail builders
 * copy every summary field unchanged. They read the file provider from the attachments response
 * page, pass it to the attachment conversion, and store it on the detail.
 */
package it.eldato.app.data.source.remote.dto.documents

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.document.DocumentationSignedStatusDef
import it.eldato.app.entity.document.Document

/**
 * Keeps the order and size of the list, so an empty list gives an empty result.
 */
fun DocumentActivationListResponse.toContractEntity() = list.map { it.toContractEntity() }

fun DocumentActivationListResponse.toEstimationEntity() = list.map { it.toEstimationEntity() }

/**
 * A null openDate stays null, and other values are read as epoch milliseconds.
 * DocumentationSignedStatusDef translates the status string.
 */
private fun DocumentActivationListResponse.Document.toContractEntity() = Document.Activation.Contract(
    id = id,
    number = number,
    openDate = openDate?.fromMillisToLocalDate(),
    documentationSignedStatus = DocumentationSignedStatusDef.toEntity(signedDocumentationStatus),
    channel = channel,
    parcelIdList = parcelIdList
)

private fun DocumentActivationListResponse.Document.toEstimationEntity() = Document.Activation.Estimation(
    id = id,
    number = number,
    openDate = openDate?.fromMillisToLocalDate(),
    documentationSignedStatus = DocumentationSignedStatusDef.toEntity(signedDocumentationStatus),
    channel = channel,
    parcelIdList = parcelIdList,
)

/**
 * The Estimation overload below follows the same steps for Estimation summaries.
 */
fun Document.Activation.Contract.toDetailEntity(documentAttachmentSignedListResponse: DocumentAttachmentSignedListResponse) = Document.ActivationDetail.Contract(
    id = id,
    number = number,
    openDate = openDate,
    documentationSignedStatus = documentationSignedStatus,
    channel = channel,
    parcelIdList = parcelIdList,
    documentAttachmentSignedList = documentAttachmentSignedListResponse.toEntity(documentAttachmentSignedListResponse.page.fileProvider),
    fileProvider = documentAttachmentSignedListResponse.page.fileProvider,
)

fun Document.Activation.Estimation.toDetailEntity(documentAttachmentSignedListResponse: DocumentAttachmentSignedListResponse) = Document.ActivationDetail.Estimation(
    id = id,
    number = number,
    openDate = openDate,
    documentationSignedStatus = documentationSignedStatus,
    channel = channel,
    parcelIdList = parcelIdList,
    documentAttachmentSignedList = documentAttachmentSignedListResponse.toEntity(documentAttachmentSignedListResponse.page.fileProvider),
    fileProvider = documentAttachmentSignedListResponse.page.fileProvider,
)
