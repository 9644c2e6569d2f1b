/*
 * Prepares and queues system DownloadManager jobs. Callers first build a request from
 * FileDownloadData, which sets the headers, the notification texts, the MIME type and a target
 * file in the public Downloads folder. They then pass that request to startDownload to enqueue it.
 */
package it.eldato.app

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.ey.androidutils.data.file.FileUtils
import it.eldato.app.entity.common.filedownload.FileDownloadData
import java.io.File

object FileDownloadManager {

    fun buildDownloadRequest(
        notificationTitle: String,
        notificationDescription: String,
        downloadData: FileDownloadData
    ): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(downloadData.url))
        // Copies every header pair, such as auth tokens, so the system downloader can send them to
        // the server.
        downloadData.headerParams.forEach { (key, value) -> request.addRequestHeader(key, value) }
        request.setTitle(notificationTitle)
        request.setDescription(notificationDescription)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The MIME type is inferred from the filename's extension, not from the server response.
        request.setMimeType(FileUtils.resolveMimeType(downloadData.filename))
        val destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Creates the Downloads folder if it is missing so the destination URI points to a real
        // directory; the result of mkdirs is not checked.
        if (!destination.exists()) destination.mkdirs()
        request.setDestinationUri(Uri.fromFile(File(destination, downloadData.filename)))
        return request
    }

    fun startDownload(
        application: Application,
        request: DownloadManager.Request
    ) {
        val downloadManager = application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Enqueue failures are only printed and swallowed, and the returned download id is
        // discarded, so callers cannot learn whether a download started or track its progress.
        runCatching {
            downloadManager.enqueue(request)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
