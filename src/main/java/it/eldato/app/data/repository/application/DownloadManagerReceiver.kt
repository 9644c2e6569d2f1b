/*
 * Opens a finished download in a viewer app. On a download-complete broadcast it looks up the
 * download by id and logs its URI and reason. For a successful download, it turns the local file
 * path into a FileProvider content URI. It then starts an ACTION_VIEW activity with that URI, the
 * download's media type and temporary read permission, but only if some activity can handle it.
 */
package it.eldato.app.data.repository.application

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import it.eldato.app.data.R

import java.io.File

import timber.log.Timber

class DownloadManagerReceiver : BroadcastReceiver() {

    override fun onReceive(ctx: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        // -1 is the default when the extra is absent, so it marks a broadcast without an id.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == -1L) return
        val query = DownloadManager.Query().setFilterById(downloadId)
        val downloadManager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor when the block ends, including on the early return below.
        downloadManager.query(query).use {
            // An id that DownloadManager no longer knows gives an empty cursor, so nothing
            // happens.
            if (it.moveToFirst()) {

                val statusIdx = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val reasonIdx = it.getColumnIndex(DownloadManager.COLUMN_REASON)
                val uriIdx = it.getColumnIndex(DownloadManager.COLUMN_URI)
                val localUriIdx = it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                val mediaTypeIdx = it.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)
                val status = it.getInt(statusIdx)
                val reason = it.getInt(reasonIdx)
                val uri = it.getString(uriIdx)

                Timber.i("DownloadManager, URI: $uri STATUS REASON: $reason")

                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    val fileUri = it.getString(localUriIdx)
                    // Only the path of the local URI is used. If it has no path, the handler
                    // returns without opening anything.
                    val filePath = Uri.parse(fileUri)?.path ?: return
                    val mimeType = it.getString(mediaTypeIdx)

                    val openIntent = Intent(Intent.ACTION_VIEW)

                    val file = File(filePath)
                    // The authority comes from the document_ci_authority string formatted with the
                    // package name. It must match a FileProvider whose paths cover this file,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    val auth = ctx.getString(R.string.document_ci_authority, ctx.packageName)
                    val uriFromFile = FileProvider.getUriForFile(ctx, auth, file)
                    openIntent.setDataAndType(uriFromFile, mimeType)
                    // NEW_TASK is required because a receiver's Context is not an Activity.
                    // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                    openIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
                    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // This check avoids ActivityNotFoundException when no installed app handles
                    // the media type.
                    if (openIntent.resolveActivity(ctx.packageManager) != null) {
                        ctx.startActivity(openIntent)
                    }
                }
            }
            it.close()
        }
    }

}
