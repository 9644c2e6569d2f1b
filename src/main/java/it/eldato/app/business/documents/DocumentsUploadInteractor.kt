/*
 * Declares a session-based upload: a session is started by id, files are added by Uri or removed
 * by file id, the whole session is uploaded, and a flow publishes the current file list.
 */
package it.eldato.app.business.documents

import android.net.Uri

import it.eldato.app.entity.common.fileUpload.FileToUpload

import kotlinx.coroutines.flow.Flow

interface DocumentsUploadInteractor {
    val fileToUploadListFlow: Flow<List<FileToUpload>>

    fun startUploadSession(sessionId: String)

    fun addFileToUploadSession(
        sessionId: String,
        fileUri: Uri,
    ): Result<Unit>

    fun removeFileFromUploadSession(
        sessionId: String,
        fileId: String,
    )

    suspend fun uploadSession(sessionId: String): Result<Unit>
}
