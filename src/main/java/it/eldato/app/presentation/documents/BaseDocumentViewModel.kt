/*
 * Fetches the download data for a document through DocumentsInteractor and passes it to
 * FileDownloadManager, which starts a download shown in a notification. startDocumentFileDownload
 * runs in viewModelScope and sets the loading flag around the interactor call. On success it
 * builds and starts the request, then emits a confirmation message; on failure it emits the error.
 * The class is open, so subclasses inherit this flow.
 */
package it.eldato.app.presentation.documents

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.FileDownloadManager
import it.eldato.app.R
import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.document.DocumentFileDownloadPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import kotlinx.coroutines.launch

open class BaseDocumentViewModel(
    application: Application,
    val documentsInteractor: DocumentsInteractor
) : HeraBaseViewModel(application) {
    fun startDocumentFileDownload(payload: DocumentFileDownloadPayload, notificationTitle: String) {
        viewModelScope.launch {
            setIsLoading(true)
            val result = documentsInteractor.getDocumentFileDownloadData(payload)
            // Loading is cleared before the result is examined, so the indicator stops on both
            // success and failure.
            setIsLoading(false)
            result.apply {
                onSuccess { onStartDocumentFileDownloadSuccess(fileDownloadData = it, notificationTitle = notificationTitle) }
                // exceptionOrNull is non-null only for a failed Result, so for any one call either
                // the download branch or the error branch runs, never both.
                exceptionOrNull()?.let { emitErrorMessage(it) }
            }
        }
    }

    private fun onStartDocumentFileDownloadSuccess(fileDownloadData: FileDownloadData, notificationTitle: String) {
        val request = FileDownloadManager.buildDownloadRequest(
            notificationTitle = notificationTitle,
            notificationDescription = getString(R.string.document_download_notification_description),
            downloadData = fileDownloadData
        )
        FileDownloadManager.startDownload(
            application = getApplication(),
            request = request
        )
        emitSuccessMessage(getString(R.string.document_download_notification_message))
    }
}
