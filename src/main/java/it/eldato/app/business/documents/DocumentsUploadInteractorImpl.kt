/*
 * Implements the upload contract by forwarding every call to DocumentsUploadRepository with the
 * same arguments. It keeps no state of its own, so the sessions and the file list all live behind
 * the repository.
 */
package it.eldato.app.business.documents

import android.net.Uri

import it.eldato.app.dataaccess.repository.documents.DocumentsUploadRepository
import it.eldato.app.entity.common.fileUpload.FileToUpload

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DocumentsUploadInteractorImpl @Inject constructor(
    private val documentsUploadRepository: DocumentsUploadRepository,
) : DocumentsUploadInteractor {
    /**
     * Read once at construction, so collectors subscribe to the repository's own flow and see
     * exactly what it emits.
     */
    override val fileToUploadListFlow: Flow<List<FileToUpload>> = documentsUploadRepository.fileToUploadListFlow

    override fun startUploadSession(sessionId: String) {
        documentsUploadRepository.startUploadSession(sessionId)
    }

    /**
     * The repository's Result, including any rejection of the Uri, is returned as is.
     */
    override fun addFileToUploadSession(
        sessionId: String,
        fileUri: Uri,
    ): Result<Unit> = documentsUploadRepository.addFileToUploadSession(sessionId, fileUri)

    override fun removeFileFromUploadSession(
        sessionId: String,
        fileId: String,
    ) {
        documentsUploadRepository.removeFileFromUploadSession(sessionId, fileId)
    }

    /**
     * Suspends until the repository finishes; failures come back in the Result.
     */
    override suspend fun uploadSession(sessionId: String): Result<Unit> = documentsUploadRepository.uploadSession(sessionId)
}
