/*
 * Maps signed document attachments to list-row UI states, keeping input order, so an empty list
 * gives an empty result. Each row takes the attachment id, uses its description as the title, and
 * gets a tag chosen by the approval status. The three status values each get their own tag, all in
 * the caption style. Approved uses the success colours, not approved uses the error colours and
 * unknown uses the warning colours. Tag text comes from the app's string resources, while style
 * and colours come from the uikit resources.
 */
package it.eldato.app.presentation.documents.activation.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.document.DocumentAttachmentSigned
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class SignedDocumentUiState(
    val id: String,
    val title: CharSequence,
    val tagUiState: HeraTagUiState
) {

    companion object {
        /**
         * This is the only public builder; it resolves every tag string through the given
         * Resources when it runs.
         */
        fun buildFrom(
            resources: Resources,
            documentList: List<DocumentAttachmentSigned>
        ) = documentList.map { document ->
            buildDocument(
                resources = resources,
                document = document
            )
        }

        private fun buildDocument(
            resources: Resources,
            document: DocumentAttachmentSigned
        ) =
            SignedDocumentUiState(
                id = document.id,
                title = document.description,
                tagUiState = buildTagStatus(
                    resources = resources,
                    status = document.status
                )
            )

        /**
         * The when covers all three statuses with no else branch, so a new status value must get a
         * tag builder before this compiles.
         */
        private fun buildTagStatus(
            resources: Resources,
            status: DocumentAttachmentSigned.Status
        ) =
            when (status) {
                DocumentAttachmentSigned.Status.APPROVED -> buildApprovedTagStatus(resources)
                DocumentAttachmentSigned.Status.NOT_APPROVED -> buildNotApprovedTagStatus(resources)
                // An unknown status still gets a visible tag, shown in the warning colours rather
                // than being hidden.
                DocumentAttachmentSigned.Status.UNKNOWN -> buildUnknownTagStatus(resources)
            }

        private fun buildApprovedTagStatus(resources: Resources) =
            HeraTagUiState(
                text = resources.getString(R.string.document_uploaded_approved),
                textStyle = it.eldato.app.uikit.R.style.TextView_Caption_Book,
                backgroundTint = it.eldato.app.uikit.R.color.system_success_light,
                iconTint = it.eldato.app.uikit.R.color.system_success
            )

        private fun buildNotApprovedTagStatus(resources: Resources) =
            HeraTagUiState(
                text = resources.getString(R.string.document_uploaded_not_approved),
                textStyle = it.eldato.app.uikit.R.style.TextView_Caption_Book,
                backgroundTint = it.eldato.app.uikit.R.color.system_error_light,
                iconTint = it.eldato.app.uikit.R.color.system_error
            )

        private fun buildUnknownTagStatus(resources: Resources) =
            HeraTagUiState(
                text = resources.getString(R.string.document_uploaded_unknown),
                textStyle = it.eldato.app.uikit.R.style.TextView_Caption_Book,
                backgroundTint = it.eldato.app.uikit.R.color.system_warning_light,
                iconTint = it.eldato.app.uikit.R.color.system_warning
            )
    }
}
