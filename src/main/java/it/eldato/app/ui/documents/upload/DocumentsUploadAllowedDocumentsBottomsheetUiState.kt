/*
 * Creates configurations for bottom-sheet message dialogs that explain which documents may be
 * uploaded. One build overload selects a contract or estimation variant from a DocumentType. The
 * other overload, which takes no type, returns a general explanation of document types. Every
 * configuration has a title, a message, one action label and an INFO card, all read from the
 * Resources passed in. Only the type-specific messages are parsed from HTML into formatted text.
 */
package it.eldato.app.ui.documents.upload

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

class DocumentsUploadAllowedDocumentsBottomsheetUiState {
    companion object {
        /**
         * The when is an expression with no else branch, so it must cover every DocumentType.
         * Adding a new enum value means adding a branch here.
         */
        fun build(
            res: Resources,
            documentType: DocumentsUploadViewModel.NavArgs.DocumentType,
        ): HeraBottomSheetDialogMessage.Config =
            when (documentType) {
                DocumentsUploadViewModel.NavArgs.DocumentType.CONTRACT -> buildForContracts(res)
                DocumentsUploadViewModel.NavArgs.DocumentType.ESTIMATION -> buildForEstimations(res)
            }

        /**
         * This overload does not depend on a document type. Its message is passed as a plain
         * string, without HTML parsing, so any markup in that resource is not formatted.
         */
        fun build(
            res: Resources,
        ): HeraBottomSheetDialogMessage.Config =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.document_type_explanation_bottomsheet_title),
                message = res.getString(R.string.document_type_explanation_bottomsheet_message),
                firstActionLabel = res.getString(R.string.document_type_explanation_bottomsheet_button),
                cardMessage = HeraCardMessageUiState.Base(
                    type = HeraCardMessageUiState.Type.INFO,
                    message = res.getString(R.string.document_type_explanation_bottomsheet_info_box),
                ),
            )

        /**
         * Only the message goes through fromHtmlToFormattedSpanned. The title, button label and
         * info-box text are plain strings.
         */
        private fun buildForContracts(
            res: Resources,
        ): HeraBottomSheetDialogMessage.Config =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.document_contract_upload_allowed_type_bs_title),
                message = res.getString(R.string.document_contract_upload_allowed_type_bs_message).fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.document_contract_upload_allowed_type_bs_action_button),
                cardMessage = HeraCardMessageUiState.Base(
                    type = HeraCardMessageUiState.Type.INFO,
                    message = res.getString(R.string.document_contract_upload_allowed_type_bs_info_box),
                ),
            )

        /**
         * This mirrors buildForContracts field for field and changes only the resource ids, so a
         * change to one layout usually belongs in both.
         */
        private fun buildForEstimations(
            res: Resources,
        ): HeraBottomSheetDialogMessage.Config =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.document_estimation_upload_allowed_type_bs_title),
                message = res.getString(R.string.document_estimation_upload_allowed_type_bs_message).fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.document_estimation_upload_allowed_type_bs_action_button),
                cardMessage = HeraCardMessageUiState.Base(
                    type = HeraCardMessageUiState.Type.INFO,
                    message = res.getString(R.string.document_estimation_upload_allowed_type_bs_info_box),
                ),
            )
    }
}
