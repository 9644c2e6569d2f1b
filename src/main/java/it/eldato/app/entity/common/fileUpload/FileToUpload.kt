/*
 * Describes a file picked for upload, with its size in fractional megabytes. It also holds the
 * MIME types and the whole-megabyte size limit accepted for document attachments.
 */
package it.eldato.app.entity.common.fileUpload

data class FileToUpload(val id: String, val name: String, val sizeMB: Double, val type: String?, val uri: String) {
    class DocumentAttachment {
        companion object {
            val supportedDocumentsMimeTypeList = arrayOf(
                "image/jpeg",
                "image/png",
                "image/bmp",
                "image/tiff",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf"
            )

            const val FILE_SIZE_LIMIT_MB = 10
        }
    }
}
