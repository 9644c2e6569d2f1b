/*
 * Closed hierarchy of download requests, each with a document number; a when over it can be
 * exhaustive without an else branch.
 */
package it.eldato.app.entity.document

sealed interface DocumentFileDownloadPayload {

    /**
     * Declared once at the root, so any payload gives its number without a type check.
     */
    val documentNumber: String
    /**
     * Signed variants also carry their contract or estimation id, while ToSign variants carry only
     * the document number.
     */
    sealed interface Activation : DocumentFileDownloadPayload {

        sealed interface Signed : Activation {

            data class Contract(
                override val documentNumber: String,
                val contractId: String,
            ) : Signed

            data class Estimation(
                override val documentNumber: String,
                val estimationId: String,
            ) : Signed
        }

        sealed interface ToSign : Activation {

            data class Contract(
                override val documentNumber: String,
            ) : ToSign

            data class Estimation(
                override val documentNumber: String,
            ) : ToSign
        }
    }

    data class Communication(override val documentNumber: String) : DocumentFileDownloadPayload

    data class ContractCeased(override val documentNumber: String) : DocumentFileDownloadPayload
}
