/*
 * Builds the header state of an activation document detail: a title, a profile name, a colored
 * status tag and the channel the document came through. buildEmpty returns a placeholder header
 * with dashes and the incomplete tag. build starts from that placeholder and fills it from a
 * loaded document and an optional profile.
 */
package it.eldato.app.presentation.documents.activation.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentationSignedStatus
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * The text fields are typed as CharSequence, but the builders in this file fill them only with
 * Strings.
 */
data class DocumentActivationDetailHeaderUiState(
    val title: CharSequence,
    val profileName: CharSequence,
    val status: HeraTagUiState,
    val activatedBy: CharSequence
) {
    companion object {

        fun buildEmpty(res: Resources): DocumentActivationDetailHeaderUiState {
            return DocumentActivationDetailHeaderUiState(
                title = "-",
                profileName = "-",
                status = buildTagStatusIncomplete(res),
                activatedBy = "-"
            )
        }

        /**
         * Generate state
         */
        fun build(
            res: Resources,
            profile: Profile?,
            document: Document.ActivationDetail
        ): DocumentActivationDetailHeaderUiState {
            // Every field of the placeholder is replaced, so buildEmpty only supplies a starting
            // value here. A null profile leaves the profile name as a dash, and activatedBy takes
            // document.channel unchanged.
            return buildEmpty(res).copy(
                title = buildTitle(res, document),
                profileName = profile?.displayName ?: "-",
                status = buildStatus(res, document.documentationSignedStatus),
                activatedBy = document.channel
            )
        }

        /**
         * Generate title according to [document]
         */
        private fun buildTitle(res: Resources, document: Document.Activation): String {
            // Each document kind is matched in both its list and its detail subtype. Because the
            // when is an expression, it must be exhaustive, so any new Document.Activation subtype
            // needs a branch here.
            return when (document) {
                is Document.Activation.Contract, is Document.ActivationDetail.Contract -> {
                    res.getString(R.string.documents_detail_contract)
                }
                is Document.Activation.Estimation, is Document.ActivationDetail.Estimation -> {
                    res.getString(R.string.documents_detail_estimation)
                }
            }
        }

        /**
         * Set status for document
         */
        private fun buildStatus(
            res: Resources, documentationStatus: DocumentationSignedStatus
        ): HeraTagUiState {
            // COMPLETE maps to the success-colored tag and INCOMPLETE to the warning-colored one,
            // which is also the tag that buildEmpty uses.
            return when (documentationStatus) {
                DocumentationSignedStatus.COMPLETE -> {
                    buildTagStatusComplete(res)
                }
                DocumentationSignedStatus.INCOMPLETE -> {
                    buildTagStatusIncomplete(res)
                }
            }
        }

        /**
         * Tag for document state in 'COMPLETE' state
         */
        private fun buildTagStatusComplete(res: Resources): HeraTagUiState {
            // Both tags share the same text style and differ only in text and in their success or
            // warning colors.
            return HeraTagUiState(
                text = res.getString(R.string.documents_contracts_document_complete),
                textStyle = it.eldato.app.uikit.R.style.TextView_Body2_Medium,
                backgroundTint = it.eldato.app.uikit.R.color.system_success_light,
                iconTint = it.eldato.app.uikit.R.color.system_success
            )
        }

        /**
         * Tag for document state in 'INCOMPLETE' state
         */
        private fun buildTagStatusIncomplete(res: Resources): HeraTagUiState {
            return HeraTagUiState(
                text = res.getString(R.string.documents_contracts_document_incomplete),
                textStyle = it.eldato.app.uikit.R.style.TextView_Body2_Medium,
                backgroundTint = it.eldato.app.uikit.R.color.system_warning_light,
                iconTint = it.eldato.app.uikit.R.color.system_warning
            )
        }
    }
}
