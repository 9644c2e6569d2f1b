/*
 * Streams the content behind a content URI as an OkHttp request body, with the media type taken
 * from the ContentResolver's MIME type. A missing or unparsable type gives a null content type,
 * which is logged rather than thrown. Read failures are logged and rethrown as IOException.
 */
package com.ey.androidutils.network

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import timber.log.Timber

internal class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri
) : RequestBody() {
    override fun contentType(): MediaType? {
        val mimeType = contentResolver.getType(contentUri)
        val contentType = mimeType?.toMediaTypeOrNull()
        logExceptionIfNull(contentType, mimeType, contentUri)
        return contentType
    }

    private fun logExceptionIfNull(contentType: MediaType?, mimeType: String?, contentUri: Uri) {
        if (contentType == null) {
            val exception =
                IllegalArgumentException("Could not resolve OkHttp.MediaType for uri $contentUri with mimeType $mimeType")
            Timber.i(exception)
        }
    }

    override fun writeTo(sink: BufferedSink) {
        try {
            // use closes the stream after copying. A null stream becomes an IOException, which the
            // catch below wraps in another IOException.
            contentResolver.openInputStream(contentUri)?.use { inputStream ->
                sink.writeAll(inputStream.source())
            } ?: throw IOException("Couldn't open content URI $contentUri for reading")
        } catch (e: Exception) {
            Timber.i(e)
            throw IOException(e)
        }
    }
}
