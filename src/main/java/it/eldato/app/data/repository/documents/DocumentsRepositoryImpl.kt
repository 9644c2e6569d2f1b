/*
 * Loads the current profile's contracts, estimates, ceased contracts and communications from the
 * documents API through a cache, and maps each response to entities. It also builds the URL,
 * filename and authorization headers needed to download a single document. Each list method first
 * resolves the current profile id, then asks the matching cache for the response, and only then
 * maps it. Detail methods pick one item from a cached list and add a signed-attachment list that
 * is requested from the network on every call. The download builders reuse those list and detail
 * methods to locate the document before forming its URL, and failures inside their runCatching
 * bodies come back as a failed Result.
 */
package it.eldato.app.data.repository.documents

import android.content.Context
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.DefaultCachePolicy
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.remote.api.DocumentsApi
import it.eldato.app.data.source.remote.api.headers.buildAuthorizationHeadersForFileDownload
import it.eldato.app.data.source.remote.dto.documents.DocumentActivationListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentAttachmentSignedListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentCeasedListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentComunicationListResponse
import it.eldato.app.data.source.remote.dto.documents.toContractEntity
import it.eldato.app.data.source.remote.dto.documents.toDetailEntity
import it.eldato.app.data.source.remote.dto.documents.toEstimationEntity
import it.eldato.app.data.source.remote.dto.documents.toEntity
import it.eldato.app.dataaccess.repository.documents.DocumentsRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.common.error.DocumentNotFoundException
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentAttachmentSigned
import it.eldato.app.entity.document.DocumentFileDownloadPayload
import it.eldato.app.entity.profile.Profile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentsRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val documentsApi: DocumentsApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val sessionRepository: InternalSessionRepository,
) : DocumentsRepository {

    /**
     * Lives as long as this repository instance and holds four list caches. Their key objects
     * carry the profile id, and resetState hands off to cache.reset.
     */
    private val cache = DocumentsCache()

    override fun resetState() {
        cache.reset()
    }

    /**
     * Resolving the profile id can throw, and that becomes a failed Result. Only a successful
     * fetch meets storeCondition (Result::isSuccess). getOrThrow rethrows a failed fetch so the
     * enclosing runCatching returns it as a failure instead of mapping it.
     */
    override suspend fun getContractListForCurrentProfile() = runCatching {
        val profileId = currentProfileRepository.requireCurrentProfileId()
        val response = cache.cacheContractDocumentList.get(
            cacheable = DocumentsCache.CacheableActivationDocumentListForProfile(profileId),
            cachePolicy = DefaultCachePolicy,
            fetch = { fetchContractList(profileId) },
            storeCondition = Result<DocumentActivationListResponse>::isSuccess,
        ).getOrThrow()
        response.toContractEntity()
    }

    /**
     * Uses the same key type as contracts but a separate cache field, so a profile's contract list
     * and estimate list never share an entry. The fetch differs only in its document type.
     */
    override suspend fun getEstimationListForCurrentProfile() = runCatching {
        val profileId = currentProfileRepository.requireCurrentProfileId()
        val response = cache.cacheEstimationDocumentList.get(
            cacheable = DocumentsCache.CacheableActivationDocumentListForProfile(profileId),
            cachePolicy = DefaultCachePolicy,
            fetch = { fetchEstimationList(profileId) },
            storeCondition = Result<DocumentActivationListResponse>::isSuccess,
        ).getOrThrow()
        response.toEstimationEntity()
    }

    /**
     * Same cache-then-map flow as the activation lists, keyed with the ceased-contract key type in
     * its own cache.
     */
    override suspend fun getContractCeasedListForCurrentProfile() = runCatching {
        val profileId = currentProfileRepository.requireCurrentProfileId()
        val response = cache.cacheContractCeasedList.get(
            cacheable = DocumentsCache.CacheableContractCeasedListForProfile(profileId),
            cachePolicy = DefaultCachePolicy,
            fetch = { fetchContractCeasedList(profileId) },
            storeCondition = Result<DocumentCeasedListResponse>::isSuccess,
        ).getOrThrow()
        response.toEntity()
    }

    /**
     * Same cache-then-map flow for communications. A failed request is rethrown by getOrThrow and
     * ends up as this method's failure.
     */
    override suspend fun getCommunicationListForCurrentProfile() = runCatching {
        val profileId = currentProfileRepository.requireCurrentProfileId()
        val response = cache.cacheCommunicationList.get(
            cacheable = DocumentsCache.CacheableCommunicationListForProfile(profileId),
            cachePolicy = DefaultCachePolicy,
            fetch = { fetchCommunicationList(profileId) },
            storeCondition = Result<DocumentComunicationListResponse>::isSuccess,
        ).getOrThrow()
        response.toEntity()
    }

    /**
     * The contract is found by number in the possibly cached list. The attachment request runs
     * only after that lookup succeeds, and it bypasses the cache. Example: if "C1" is not in the
     * list, DocumentNotFoundException becomes the failure and no attachment request is made.
     */
    override suspend fun getContractDetail(contractNumber: String) = runCatching {
        val contract = findContractOrThrow(getContractListForCurrentProfile().getOrThrow(), contractNumber)
        val documentAttachmentSignedListResponse = fetchDocumentAttachmentSignedList(contractNumber).getOrThrow()
        contract.toDetailEntity(documentAttachmentSignedListResponse)
    }

    /**
     * Mirrors getContractDetail over the estimate list. A missing number fails before any
     * attachment request, and a found one always triggers a fresh signed-attachment fetch.
     */
    override suspend fun getEstimationDetail(estimationNumber: String) = runCatching {
        val estimation = findEstimationOrThrow(getEstimationListForCurrentProfile().getOrThrow(), estimationNumber)
        val documentAttachmentSignedListResponse = fetchDocumentAttachmentSignedList(estimationNumber).getOrThrow()
        estimation.toDetailEntity(documentAttachmentSignedListResponse)
    }

    /**
     * This when is used as a value with no else branch, so it must cover every payload subtype; a
     * new subtype needs its own builder here. Each builder receives the base URL read from
     * resources.
     */
    override suspend fun getDocumentFileDownloadData(payload: DocumentFileDownloadPayload): Result<FileDownloadData> {
        val base = appContext.getString(R.string.base_api_url)
        return when (payload) {
            is DocumentFileDownloadPayload.Activation.ToSign -> buildDocumentToSignFileDownloadData(base, payload)
            is DocumentFileDownloadPayload.Activation.Signed -> buildDocumentSignedFileDownloadData(base, payload)
            is DocumentFileDownloadPayload.Communication -> buildCommunicationFileDownloadData(base, payload)
            is DocumentFileDownloadPayload.ContractCeased -> buildContractCeasedFileDownloadData(base, payload)
        }
    }

    /**
     * Runs the request on the IO dispatcher and wraps it in a Result through runRequestCatching.
     * The "CONTRACT" document type selects contracts on the shared activation endpoint.
     */
    private suspend fun fetchContractList(profileId: String): Result<DocumentActivationListResponse> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                documentsApi.getActivationDocumentList(
                    profileId = profileId,
                    documentType = "CONTRACT",
                )
            }
        }

    /**
     * Same endpoint as fetchContractList. Only the "ESTIMATE" document type differs.
     */
    private suspend fun fetchEstimationList(profileId: String): Result<DocumentActivationListResponse> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                documentsApi.getActivationDocumentList(
                    profileId = profileId,
                    documentType = "ESTIMATE",
                )
            }
        }

    private suspend fun fetchCommunicationList(profileId: String): Result<DocumentComunicationListResponse> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                documentsApi.getCommunicationList(
                    profileId = profileId,
                )
            }
        }

    private suspend fun fetchContractCeasedList(profileId: String): Result<DocumentCeasedListResponse> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                documentsApi.getContractCeasedList(
                    profileId = profileId,
                )
            }
        }

    /**
     * Gets the profile id from getCurrentProfile instead of requireCurrentProfileId. The current
     * profile must be a Profile.Plain, otherwise the cast throws a ClassCastException inside the
     * request block.
     */
    private suspend fun fetchDocumentAttachmentSignedList(
        documentNumber: String,
    ): Result<DocumentAttachmentSignedListResponse> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                documentsApi.getSignedDocumentList(
                    profileId = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id,
                    requestNumber = documentNumber,
                )
            }
        }

    /**
     * Ceased contracts and communications are matched by id, while contracts and estimates are
     * matched by number. With duplicates, firstOrNull keeps the first match in list order.
     */
    private fun findContractCeasedOrThrow(
        contractCeasedList: List<Document.ContractCeased>,
        documentId: String,
    ) = contractCeasedList.firstOrNull { it.id == documentId }
        ?: throw DocumentNotFoundException("ContractCeased $documentId not found")

    private fun findCommunicationOrThrow(
        communicationList: List<Document.Communication>,
        communicationId: String,
    ) = communicationList.firstOrNull { it.id == communicationId }
        ?: throw DocumentNotFoundException("Document $communicationId not found")

    private fun findContractOrThrow(
        contractList: List<Document.Activation.Contract>,
        contractNumber: String,
    ) = contractList.firstOrNull { it.number == contractNumber }
        ?: throw DocumentNotFoundException("Contract $contractNumber not found")

    private fun findEstimationOrThrow(
        estimationList: List<Document.Activation.Estimation>,
        estimationNumber: String,
    ) = estimationList.firstOrNull { it.number == estimationNumber }
        ?: throw DocumentNotFoundException("Estimation $estimationNumber not found")

    /**
     * payload.documentNumber serves both as the communication id for the lookup and as the
     * argument to the filename format. The session token is read last, so a missing session fails
     * only after the list lookup.
     */
    private suspend fun buildCommunicationFileDownloadData(
        baseUrl: String,
        payload: DocumentFileDownloadPayload.Communication,
    ): Result<FileDownloadData> = runCatching {
        val communication = findCommunicationOrThrow(
            communicationList = getCommunicationListForCurrentProfile().getOrThrow(),
            communicationId = payload.documentNumber,
        )
        FileDownloadData(
            url = DocumentsApi.buildCommunicationFileDownloadUrl(baseUrl, communication),
            filename = appContext.getString(R.string.document_communication_filename, payload.documentNumber),
            headerParams = buildAuthorizationHeadersForFileDownload(bearerToken = requireSessionToken()),
        )
    }

    /**
     * Same shape as the communication builder. The ceased contract is looked up by id from the
     * possibly cached list before the URL is built from that entity.
     */
    private suspend fun buildContractCeasedFileDownloadData(
        baseUrl: String,
        payload: DocumentFileDownloadPayload.ContractCeased,
    ): Result<FileDownloadData> = runCatching {
        val contractCeased = findContractCeasedOrThrow(
            contractCeasedList = getContractCeasedListForCurrentProfile().getOrThrow(),
            documentId = payload.documentNumber,
        )
        FileDownloadData(
            url = DocumentsApi.buildContractCeasedFileDownloadUrl(baseUrl, contractCeased),
            filename = appContext.getString(R.string.document_contract_ceased_filename, payload.documentNumber),
            headerParams = buildAuthorizationHeadersForFileDownload(bearerToken = requireSessionToken()),
        )
    }

    /**
     * The profile id is resolved before the detail, so a missing profile fails without any
     * request. Getting the detail involves both the list lookup and a network request for signed
     * attachments.
     */
    private suspend fun buildDocumentToSignFileDownloadData(
        baseUrl: String,
        payload: DocumentFileDownloadPayload.Activation.ToSign,
    ): Result<FileDownloadData> = runCatching {
        val currentProfileId = currentProfileRepository.requireCurrentProfileId()
        val detail = when (payload) {
            is DocumentFileDownloadPayload.Activation.ToSign.Contract ->
                getContractDetail(payload.documentNumber).getOrThrow()

            is DocumentFileDownloadPayload.Activation.ToSign.Estimation ->
                getEstimationDetail(payload.documentNumber).getOrThrow()
        }
        FileDownloadData(
            url = DocumentsApi.buildDocumentToSignFileDownloadUrl(
                baseUrl = baseUrl,
                profileId = currentProfileId,
                document = detail,
            ),
            headerParams = buildAuthorizationHeadersForFileDownload(bearerToken = requireSessionToken()),
            filename = appContext.getString(R.string.document_activation_to_sign_filename, payload.documentNumber),
        )
    }

    /**
     * The payload carries two ids: contractId or estimationId locates the activation document, and
     * documentNumber picks the attachment. Example: with contractId "C1" and documentNumber "A9",
     * contract C1's detail is loaded, then its attachment whose id is "A9" is used. If no
     * attachment has that id, an EntityNotFoundException becomes the failure.
     */
    private suspend fun buildDocumentSignedFileDownloadData(
        baseUrl: String,
        payload: DocumentFileDownloadPayload.Activation.Signed,
    ): Result<FileDownloadData> = runCatching {
        val currentProfileId = currentProfileRepository.requireCurrentProfileId()
        val detail = when (payload) {
            is DocumentFileDownloadPayload.Activation.Signed.Contract ->
                getContractDetail(payload.contractId).getOrThrow()

            is DocumentFileDownloadPayload.Activation.Signed.Estimation ->
                getEstimationDetail(payload.estimationId).getOrThrow()
        }
        val attachmentSigned = detail.documentAttachmentSignedList.find { it.id == payload.documentNumber }
            ?: throw EntityNotFoundException(DocumentAttachmentSigned::class)
        FileDownloadData(
            url = DocumentsApi.buildDocumentSignedFileDownloadUrl(
                baseUrl = baseUrl,
                profileId = currentProfileId,
                documentActivationDetail = detail,
                documentAttachmentSigned = attachmentSigned,
            ),
            filename = appContext.getString(R.string.document_activation_signed_filename, payload.documentNumber),
            headerParams = buildAuthorizationHeadersForFileDownload(bearerToken = requireSessionToken()),
        )
    }

    /**
     * Called inside each builder's runCatching, so anything thrown while requiring an
     * authenticated session turns into that builder's failed Result.
     */
    private fun requireSessionToken(): String =
        sessionRepository.requireAuthenticatedSession().token.value
}
