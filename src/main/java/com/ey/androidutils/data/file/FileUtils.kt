/*
 * Turns the extension at the end of a file name or URI path into a MIME type using the platform
 * MimeTypeMap, giving null when no type is known.
 */
package com.ey.androidutils.data.file

import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

public object FileUtils {
    @Suppress("unused")
    public fun resolveMimeType(uri: Uri): String? {
        return uri.path?.let { resolveMimeType(it) }
    }

    /**
     * Lowercasing with Locale.ROOT makes "IMG.PNG" resolve the same as "img.png" on any device
     * locale.
     */
    public fun resolveMimeType(fileName: String): String? =
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(fileName).lowercase(Locale.ROOT)
            )
}
