/*
 * Declares the document operations for the current profile: listing activation contracts, ceased
 * contracts, estimations and communications, reading one contract or estimation in detail, and
 * getting download data for a document file. Every call suspends and returns Result. Because it
 * extends BusinessContinuityDocumentsInteractor, implementers must also answer
 * canOpenDocumentsArchive.
 */
package it.eldato.app.business.documents

import it.eldato.app.business.businessContinuity.services.BusinessContinuityDocumentsInteractor
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentFileDownloadPayload

interface DocumentsInteractor : BusinessContinuityDocumentsInteractor {
    suspend fun getContractListForCurrentProfile(): Result<List<Document.Activation.Contract>>

    suspend fun getContractCeasedListForCurrentProfile(): Result<List<Document.ContractCeased>>

    suspend fun getEstimationListForCurrentProfile(): Result<List<Document.Activation.Estimation>>

    suspend fun getCommunicationListForCurrentProfile(): Result<List<Document.Communication>>

    suspend fun getContractDetail(contractNumber: String): Result<Document.ActivationDetail.Contract>

    suspend fun getEstimationDetail(estimationNumber: String): Result<Document.ActivationDetail.Estimation>

    suspend fun getDocumentFileDownloadData(payload: DocumentFileDownloadPayload): Result<FileDownloadData>
}
