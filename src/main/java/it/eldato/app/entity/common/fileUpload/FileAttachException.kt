/*
 * Sealed failures for attaching a file, each raised as an application-error data exception; the
 * oversized case puts the megabyte limit in its message.
 */
package it.eldato.app.entity.common.fileUpload

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

sealed class FileAttachException(message: String) : DataException(
    dataError = DataError.ApplicationError,
    message = message
) {
    class FileTooLarge(maxFileSizeMB: Int) : FileAttachException(message = "File too large, max size is $maxFileSizeMB MB")
    class FileAlreadyAttached : FileAttachException(message = "File already attached")
}
