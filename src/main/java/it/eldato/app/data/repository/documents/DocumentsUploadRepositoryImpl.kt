/*
 * Keeps an in-memory list of files picked for upload, tied to one session id, and sends them as
 * multipart parts to the documents API under the current profile's id. addFileToUploadSession
 * reads each file's size, name and type from the content resolver. It rejects duplicates and files
 * of 10 MB or more, and resets the list when a new session id arrives. Every change assigns a new
 * list to the StateFlow so collectors see it. uploadSession runs on the IO dispatcher, turns
 * failures into DataException and clears the list only on success.
 */
package it.eldato.app.data.repository.documents

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.androidutils.network.toMultipartBodyPart
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import com.ey.utils.strings.md5
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.source.remote.api.DocumentsApi
import it.eldato.app.dataaccess.repository.documents.DocumentsUploadRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.common.fileUpload.FileAttachException
import it.eldato.app.entity.common.fileUpload.FileToUpload
import it.eldato.app.entity.profile.Profile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MultipartBody
import javax.inject.Inject

/**
 * Compared with >=, so a file of exactly 10 MB is already rejected; the same value is passed to
 * FileTooLarge for the message.
 */
private const val FILE_UPLOAD_MAX_SIZE_IN_MB = 10

internal class DocumentsUploadRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val documentsApi: DocumentsApi,
    private val currentProfileRepository: CurrentProfileRepository
) : DocumentsUploadRepository {

    /**
     * Session id the current list belongs to; adding a file under any other id resets the list
     * first.
     */
    private var fileUploadCurrentSession = ""

    /**
     * Never mutated in place: each change copies the list and assigns the copy, which is what
     * makes the flow emit.
     */
    override val fileToUploadListFlow: MutableStateFlow<List<FileToUpload>> =
        MutableStateFlow(emptyList())

    override fun startUploadSession(sessionId: String) {
        fileUploadCurrentSession = sessionId
        clearFileListAndEmit()
    }

    override fun addFileToUploadSession(sessionId: String, fileUri: Uri): Result<Unit> {
        // Resolver errors, a missing display name and FileAttachException all end up as a failed
        // Result instead of throwing.
        return runCatching {
            val fileUpload = buildFileToUpload(fileUri)
            internalAddFileToUploadSession(sessionId, fileUpload)
        }
    }

    override fun removeFileFromUploadSession(sessionId: String, fileId: String) {
        removeFileAndEmit(fileId)
    }

    override suspend fun uploadSession(sessionId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            val handler = UploadSessionErrorHandler
            val successHandler = UploadSessionSuccessHandler
            // Stays "Unknown" if the call fails before a response arrives; it is only used in the
            // wrapped error message.
            var requestUrl = "Unknown"
            var httpStatusCode = -1
            val rawResponse = runCatching {
                // Any profile that is not Profile.Plain fails the cast here, and recoverCatching
                // wraps that like any other error.
                val profile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
                // Parts are built from the list at call time, so files added while the request
                // runs are not sent.
                val parts = prepareMultipartBodyList()
                val response = documentsApi.uploadDocuments(
                    profile.id,
                    parts
                )
                // This holds the HTTP status code, which error messages use. It stays -1 if no
                // response arrived.
                httpStatusCode = response.code()
                requestUrl = response.getRequestUrl()
                response
            }
            val result = rawResponse.mapCatching { response ->
                if (response.isSuccessful) {
                    // A 204 No Content response carries no body, so Unit stands in for it
                    val successResponse =
                        if (httpStatusCode == HttpCode.NO_CONTENT) Unit else response.body() ?: throw DataException(
                            DataError.Network.Communication,
                            httpStatusCode.toString(),
                            "null body for request ${response.getRequestUrl()}"
                        )
                    // UploadSessionSuccessHandler returns the value it receives, so on a 204 this
                    // yields Unit.
                    successHandler(httpStatusCode, successResponse) as Unit
                } else {
                    // UploadSessionErrorHandler ignores the error body, so the failure detail
                    // comes from the status code alone.
                    throw response.handleRequestFailure(handler, httpStatusCode)
                }
            }.recoverCatching { e ->
                when (e) {
                    is CancellationException -> throw e
                    is NoContentException -> throw e
                    else -> throw e.toDataException(
                        e.toDataError(),
                        "Exception when executing request '${requestUrl}'",
                        httpStatusCode.toString()
                    )
                }
            }
            // Cancellation and NoContentException pass through unchanged; other failures become a
            // DataException carrying the URL and status code. The list is kept on failure so the
            // same files can be sent again.
            result.onSuccess {
                clearFileListAndEmit()
            }
            result
        }

    private fun internalAddFileToUploadSession(sessionId: String, fileUpload: FileToUpload) {
        // The duplicate check runs only within the current session, since a different id clears
        // the list anyway. Both checks come before the reset, so a rejected file never wipes the
        // existing list.
        when {
            sessionId == fileUploadCurrentSession && isFileAlreadyAttached(fileUpload) ->
                throw FileAttachException.FileAlreadyAttached()
            isFileSizeOverMaxSize(fileUpload) -> throw FileAttachException.FileTooLarge(FILE_UPLOAD_MAX_SIZE_IN_MB)
        }
        if (sessionId != fileUploadCurrentSession) {
            startUploadSession(sessionId)
        }
        addFileAndEmit(fileUpload)
    }

    private fun isFileAlreadyAttached(fileUpload: FileToUpload): Boolean {
        // Ids are hashes of the URI string, so picking the same URI twice counts as a duplicate.
        return !fileToUploadListFlow.value.none { it.id == fileUpload.id }
    }

    private fun isFileSizeOverMaxSize(fileUpload: FileToUpload): Boolean {
        return fileUpload.sizeMB >= FILE_UPLOAD_MAX_SIZE_IN_MB
    }

    private fun prepareMultipartBodyList(): List<MultipartBody.Part> {
        // Part names follow list order: "file-0", "file-1", and so on.
        return fileToUploadListFlow.value.mapIndexed { index, file ->
            Uri.parse(file.uri).toMultipartBodyPart(appContext, "file-$index", file.name)
        }
    }

    private fun buildFileToUpload(uri: Uri): FileToUpload {
        // A null cursor throws here, and addFileToUploadSession reports it as a failure.
        val information = appContext.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        ) ?: throw IllegalStateException("Cursor is null")
        val (size, name) = information.use {
            it.moveToFirst()
            // getColumnIndexOrThrow throws if the provider does not expose the column.
            val size = it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
            val nameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            size to it.getString(nameIndex)
        }
        val type = appContext.contentResolver.getType(uri)
        // The hash of the URI string serves as the file id for duplicate checks and removal.
        val uriHash = uri.toString().md5()
        return FileToUpload(
            uriHash,
            name!!,
            size.toDouble() / 1024 / 1024,
            type,
            uri.toString()
        )
    }

    private fun addFileAndEmit(fileUpload: FileToUpload) {
        val newList: MutableList<FileToUpload> = fileToUploadListFlow.value.toMutableList()
        newList.add(fileUpload)
        fileToUploadListFlow.value = newList
    }

    private fun removeFileAndEmit(fileId: String) {
        val newList: MutableList<FileToUpload> = fileToUploadListFlow.value.toMutableList()
        newList.removeIf { it.id == fileId }
        fileToUploadListFlow.value = newList
    }

    private fun clearFileListAndEmit() {
        val newList: MutableList<FileToUpload> = fileToUploadListFlow.value.toMutableList()
        newList.clear()
        fileToUploadListFlow.value = newList
    }

}
