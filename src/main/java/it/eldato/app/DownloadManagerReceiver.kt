/*
 * Reacts to a DownloadManager broadcast by looking up the download whose id arrives in the intent
 * extra and logging its source URI and status reason. When that download succeeded, it opens the
 * saved file in whichever app can view its media type. The local path is wrapped in a FileProvider
 * content URI, so the viewer reads it through a granted read permission rather than a raw file
 * path.
 */
package it.eldato.app

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File

class DownloadManagerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val query = DownloadManager.Query()
        // The id defaults to -1 when the extra is absent; the method only acts if the query
        // returns a row.
        query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor on every path, including the early return when the local URI has
        // no path.
        manager.query(query).use { cursor ->
        if (cursor.moveToFirst()) {
            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
            val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
            val localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            val mediaTypeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)
            val status = cursor.getInt(statusIndex)
            val reason = cursor.getInt(reasonIndex)
            val uri = cursor.getString(uriIndex)
            Timber.e("DownloadManager, URI: $uri STATUS REASON: $reason")
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                val localUri: String = cursor.getString(localUriIndex)
                val path = Uri.parse(localUri).path ?: return
                val mimeType = cursor.getString(mediaTypeIndex)
                val intent = Intent(Intent.ACTION_VIEW)
                val file = File(path)
                // The authority is the string resource formatted with the package name, so it must
                // match the FileProvider declared for this app.
                val uriFile = FileProvider
                    .getUriForFile(
                        context,
                        context.getString(R.string.document_ci_authority, context.packageName),
                        file
                    )
                intent.setDataAndType(
                    uriFile,
                    mimeType
                )
                // Assigning flags clears any earlier ones before the read grant is added; NEW_TASK
                // is needed because a receiver's context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Starting only when some activity resolves avoids a crash when no installed app
                // handles the media type.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }
        }
    }
}
