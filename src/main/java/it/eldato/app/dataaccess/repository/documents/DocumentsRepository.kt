package it.eldato.app.dataaccess.repository.documents

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentFileDownloadPayload

/**
 * The list calls take no profile argument and follow the selected profile, so their results change
 * when the profile switches. The detail calls instead take the contract or estimation number from
 * a listed item. Failures arrive as Result.failure. The suppression silences a static-analysis
 * rule on function count.
 */
@Suppress("TooManyFunctions")
/**
 * Repository for retrieving document details.
 *
 * Operates within the context of the selected user profile.
 */
interface DocumentsRepository : BaseRepository {
    /**
     * Retrieves all documents related to the current active contracts.
     *
     * @return Contracts list
     */
    suspend fun getContractListForCurrentProfile(): Result<List<Document.Activation.Contract>>

    /**
     * Retrieves the details of the desired contract
     *
     * @param contractNumber the contract number of the contract
     * @return Contract details
     */
    suspend fun getContractDetail(contractNumber: String): Result<Document.ActivationDetail.Contract>

    /**
     * Retrieves all documents related to the current active estimations.
     *
     * @return Estimation list
     */
    suspend fun getEstimationListForCurrentProfile(): Result<List<Document.Activation.Estimation>>

    /**
     * Retrieves the details of the desired estimation
     *
     * @param estimationNumber the number of the estimation
     * @return Estimation details
     */
    suspend fun getEstimationDetail(estimationNumber: String): Result<Document.ActivationDetail.Estimation>

    /**
     * Retrieves all the communications for the current profile.
     *
     * @return Communication list
     */
    suspend fun getCommunicationListForCurrentProfile(): Result<List<Document.Communication>>

    /**
     * Retrieves all documents related to inactive contracts.
     *
     * @return Contracts list
     */
    suspend fun getContractCeasedListForCurrentProfile(): Result<List<Document.ContractCeased>>

    /**
     * Retrieves callable download info for a document
     *
     * @param [DocumentFileDownloadPayload] payload containing the request parameters
     * @return [FileDownloadData] file download data info
     */
    suspend fun getDocumentFileDownloadData(payload: DocumentFileDownloadPayload): Result<FileDownloadData>
}
