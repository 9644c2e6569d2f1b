package it.eldato.app.dataaccess.repository.documents

import android.net.Uri

import it.eldato.app.entity.common.fileUpload.FileToUpload

import kotlinx.coroutines.flow.Flow

/**
 * Repository for handling file uploads for documents.
 */
interface DocumentsUploadRepository {
    /**
     * Adds a file to an upload session.
     *
     * @param sessionId The identifier of the upload session.
     * @param fileUri The URI of the file to be added.
     * @return A Result indicating success or failure of the operation.
     */
    fun addFileToUploadSession(
        sessionId: String,
        fileUri: Uri,
    ): Result<Unit>

    /**
     * Starts a new upload session.
     *
     * @param sessionId The identifier for the new upload session.
     */
    fun startUploadSession(
        sessionId: String,
    )

    /**
     * Removes a file from an upload session.
     *
     * @param sessionId The identifier of the upload session.
     * @param fileId The identifier of the file to be removed.
     */
    fun removeFileFromUploadSession(
        sessionId: String,
        fileId: String,
    )

    /**
     * Uploads all files in the specified session.
     *
     * @param sessionId The identifier of the upload session.
     * @return A Result indicating success or failure of the operation.
     */
    suspend fun uploadSession(
        sessionId: String,
    ): Result<Unit>

    /**
     * Retrieves a list of files to be uploaded.
     *
     * @return A Flow emitting the list of FileToUpload objects.
     */
    val fileToUploadListFlow: Flow<List<FileToUpload>>
}
