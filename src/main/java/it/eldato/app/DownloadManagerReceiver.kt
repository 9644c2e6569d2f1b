package it.eldato.app

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File

/**
 * Opens a successfully downloaded file in a viewer app when the download broadcast arrives.
 */
class DownloadManagerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val q = DownloadManager.Query()
        q.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(q).use { c ->
        if (c.moveToFirst()) {
            val statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val statusReason = c.getColumnIndex(DownloadManager.COLUMN_REASON)
            val statusUri = c.getColumnIndex(DownloadManager.COLUMN_URI)
            val localUri = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            val type = c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)
            val status = c.getInt(statusIndex)
            val reason = c.getInt(statusReason)
            val uri = c.getString(statusUri)
            Timber.e("DownloadManager, URI: $uri STATUS REASON: $reason")
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                val filePath: String = c.getString(localUri)
                // A missing path ends handling without opening anything.
                val path = Uri.parse(filePath).path ?: return
                val mimeType = c.getString(type)
                val intent = Intent(Intent.ACTION_VIEW)
                val file = File(path)
                // The viewer gets a content URI rather than the file path; getUriForFile throws if
                // the file is outside the provider's configured paths.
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
                // Plain assignment replaces every flag, so it must come before addFlags or the
                // read grant would be wiped.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Without this check startActivity throws when no installed app handles the MIME
                // type.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }
        }
    }
}
