/*
 * Immutable signed-attachment record; status has three values including UNKNOWN, while every other
 * field is a plain string.
 */
package it.eldato.app.entity.document

data class DocumentAttachmentSigned(
    val id: String,
    val description: String,
    val status: Status,
    val identificationDate: String,
    val parcelId: String,
    val fileProvider: String,
) {
    enum class Status {
        APPROVED,
        NOT_APPROVED,
        UNKNOWN,
    }
}
