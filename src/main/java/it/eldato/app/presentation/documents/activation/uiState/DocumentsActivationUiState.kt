/*
 * Turns activation documents into detail-card UI states, one card per document in input order, so
 * an empty list gives no cards. buildList is the only public entry point. For each document it
 * calls the private builders, which make the request-date header, a title chosen by the document's
 * kind, a signed-status tag and a footer naming the channel. The builders read only the document
 * and the passed Resources and share no state, so their order does not matter. Text is resolved
 * when the card is built, so cards carry strings for the current locale.
 */
package it.eldato.app.presentation.documents.activation.uiState

import android.content.res.Resources
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentationSignedStatus
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * Holds no state; every builder lives in the companion and is called on the class itself.
 */
class DocumentsActivationUiState {

    companion object {

        fun buildList(
            resources: Resources,
            documents: List<Document.Activation>
        ): List<HeraDetailCardUiState> =
            documents.map { buildDocumentCard(resources, it) }

        /**
         * The document number becomes the card id, so two documents with the same number give
         * cards with equal ids.
         */
        private fun buildDocumentCard(
            resources: Resources,
            document: Document.Activation
        ) =
            HeraDetailCardUiState(
                id = document.number,
                imageTopRightResId = R.drawable.ic_chevron_right,
                headerUiState = buildDocumentCardHeader(resources, document),
                title = buildDocumentCardTitle(resources, document),
                tagStatus = buildDocumentCardDocumentationStatus(
                    resources,
                    documentationStatus = document.documentationSignedStatus
                ),
                footerMessage = buildDocumentCardFooter(resources, document)
            )

        /**
         * The label is always the request-date string; a null openDate shows "-" instead of a
         * formatted date.
         */
        private fun buildDocumentCardHeader(
            resources: Resources,
            document: Document.Activation
        ) =
            LabelValueUiState<CharSequence>(
                label = resources.getString(it.eldato.app.R.string.documents_contracts_request_date),
                value = document.openDate?.format(dateFormatter_dd_MM_YYYYSlashSeparator) ?: "-"
            )

        /**
         * The channel is passed as the format argument of the footer string, so that string
         * resource must hold one placeholder for it.
         */
        private fun buildDocumentCardFooter(
            resources: Resources,
            document: Document.Activation
        ) =
            resources.getString(it.eldato.app.R.string.documents_contracts_activated_by, document.channel)

        /**
         * The when has no else branch, so a new activation subtype will not compile until it gets
         * a title here.
         */
        private fun buildDocumentCardTitle(
            resources: Resources,
            document: Document.Activation
        ) =
            when (document) {
                is Document.Activation.Contract, is Document.ActivationDetail.Contract ->
                    resources.getString(it.eldato.app.R.string.documents_contract_title)

                is Document.Activation.Estimation, is Document.ActivationDetail.Estimation ->
                    resources.getString(it.eldato.app.R.string.documents_estimation_title)
            }

        /**
         * A complete status gets the success colours and an incomplete one gets the warning
         * colours, both in the Body2 Medium style; a new enum value must be added here before this
         * compiles.
         */
        private fun buildDocumentCardDocumentationStatus(
            resources: Resources,
            documentationStatus: DocumentationSignedStatus
        ) =
            when (documentationStatus) {
                DocumentationSignedStatus.COMPLETE -> buildTagDocumentComplete(resources)
                DocumentationSignedStatus.INCOMPLETE -> buildTagDocumentIncomplete(resources)
            }

        /**
         * The style and colour ids come from the uikit R, and the text comes from the app's R by
         * its full name.
         */
        private fun buildTagDocumentComplete(resources: Resources) =
            HeraTagUiState(
                text = resources.getString(it.eldato.app.R.string.documents_contracts_document_complete),
                textStyle = R.style.TextView_Body2_Medium,
                backgroundTint = R.color.system_success_light,
                iconTint = R.color.system_success
            )

        private fun buildTagDocumentIncomplete(resources: Resources) =
            HeraTagUiState(
                text = resources.getString(it.eldato.app.R.string.documents_contracts_document_incomplete),
                textStyle = R.style.TextView_Body2_Medium,
                backgroundTint = R.color.system_warning_light,
                iconTint = R.color.system_warning
            )
    }
}
