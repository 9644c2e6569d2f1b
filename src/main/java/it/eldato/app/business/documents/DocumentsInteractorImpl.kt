/*
 * Serves the app's document queries (contract, estimation, ceased-contract and communication
 * lists, contract and estimation details, and file download data) by passing each call straight to
 * DocumentsRepository and returning its Result unchanged, with no mapping, caching or error
 * handling added. The business-continuity document operations come from a
 * BusinessContinuityDocumentInteractorImpl delegate built from the injected business-continuity
 * interactor.
 */
package it.eldato.app.business.documents

import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor
import it.eldato.app.business.businessContinuity.services.BusinessContinuityDocumentsInteractor
import it.eldato.app.dataaccess.repository.documents.DocumentsRepository
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentFileDownloadPayload

import javax.inject.Inject

/**
 * bcInteractor is a plain constructor parameter, not a property: its only use is to build the
 * delegate that answers every BusinessContinuityDocumentsInteractor member.
 */
class DocumentsInteractorImpl @Inject constructor(
    private val documentsRepository: DocumentsRepository,
    bcInteractor: BusinessContinuityInteractor,
) : DocumentsInteractor,
    BusinessContinuityDocumentsInteractor by BusinessContinuityDocumentInteractorImpl(
        bcInteractor,
    ) {
    /**
     * Repository failures arrive inside the Result and are never thrown or altered here.
     */
    override suspend fun getContractListForCurrentProfile(): Result<List<Document.Activation.Contract>> = documentsRepository.getContractListForCurrentProfile()

    override suspend fun getEstimationListForCurrentProfile(): Result<List<Document.Activation.Estimation>> = documentsRepository.getEstimationListForCurrentProfile()

    override suspend fun getContractCeasedListForCurrentProfile(): Result<List<Document.ContractCeased>> = documentsRepository.getContractCeasedListForCurrentProfile()

    override suspend fun getCommunicationListForCurrentProfile(): Result<List<Document.Communication>> = documentsRepository.getCommunicationListForCurrentProfile()

    /**
     * contractNumber is forwarded without any checks, so an empty or unknown number is left to the
     * repository to handle.
     */
    override suspend fun getContractDetail(contractNumber: String): Result<Document.ActivationDetail.Contract> = documentsRepository.getContractDetail(contractNumber)

    override suspend fun getEstimationDetail(estimationNumber: String): Result<Document.ActivationDetail.Estimation> = documentsRepository.getEstimationDetail(estimationNumber)

    override suspend fun getDocumentFileDownloadData(payload: DocumentFileDownloadPayload): Result<FileDownloadData> = documentsRepository.getDocumentFileDownloadData(payload)
}
