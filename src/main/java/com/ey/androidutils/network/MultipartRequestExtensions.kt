package com.ey.androidutils.network

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Returns a [MultipartBody.Part] based on the content of this [Uri]
 * which will be sent as a formData[name]
 * with the given [fileName].
 */
fun Uri.toMultipartBodyPart(
    context: Context,
    name: String,
    fileName: String
): MultipartBody.Part {
    // Nothing is read here; the content is streamed from the resolver only when the request is
    // written.
    val requestBody = this.toRequestBody(context.contentResolver)
    // fileName is sent as given; the part's content type comes from the resolver's MIME type.
    return MultipartBody.Part.createFormData(
        name,
        fileName,
        requestBody
    )
}

/**
 * Returns a [RequestBody] based on the content of this [Uri].
 */
private fun Uri.toRequestBody(contentResolver: ContentResolver): RequestBody =
    ContentUriRequestBody(contentResolver, this)

/**
 * Returns an extension for the mime type of this [Uri]
 * or empty string if extension could not be found.
 * The extension includes the '.' for convenience e.g. ".jpg"
 */
private fun getExtensionOrEmpty(context: Context, uri: Uri): String {
    val mimeType = context.contentResolver.getType(uri)
    val extensionFromMimeType =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    // A missing mapping yields "", never a lone ".".
    return extensionFromMimeType?.let { ".$it" }.orEmpty()
}
