/*
 * Turns document-upload data into ready-made UI configurations for the upload screen. buildFrom
 * converts files queued for upload into AttachedFile rows with a parsed Uri and a display size.
 * The other builders are stateless and read labels from the given Resources. They produce the
 * delete-confirmation and exit-confirmation bottom sheets, the attachment info card, and the
 * attachment-type chooser. The chooser's item ids come from DocumentsUploadViewModel, so the view
 * model can tell which option was picked.
 */
package it.eldato.app.presentation.documents.upload.uistate

import android.content.res.Resources
import android.net.Uri
import android.view.View
import it.eldato.app.R
import it.eldato.app.entity.common.fileUpload.FileToUpload
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import java.util.Locale

class DocumentsUploadUiState {
    /**
     * Display form of one queued file; size is already a formatted label, not a number, so it
     * cannot be used for limit checks.
     */
    data class AttachedFile(
        val id: String,
        val name: String,
        val uri: Uri,
        val size: String,
        val type: String? = null,
    )

    companion object {
        /**
         * Keeps the input order and returns an empty list for empty input. The size uses two
         * decimals and the device's default locale, so 1.5 becomes "1.50 MB", or "1,50 MB" under
         * an Italian locale.
         */
        fun buildFrom(fileUriList: List<FileToUpload>): List<AttachedFile> {
            return fileUriList.map {
                AttachedFile(it.id, it.name, Uri.parse(it.uri), String.format(Locale.getDefault(), "%.2f MB", it.sizeMB), it.type)
            }
        }

        /**
         * Only the first action (keep file) and the third action (delete file) are given labels.
         * No message or second action is set here.
         */
        fun buildDeleteFileConfirmationBSConfig(res: Resources): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_trash,
                title = res.getString(R.string.document_confirm_delete_file_bs_title),
                firstActionLabel = res.getString(R.string.document_confirm_delete_file_bs_button_keep_file),
                thirdActionLabel = res.getString(R.string.document_confirm_delete_file_bs_button_delete_file),
            )
        }

        /**
         * The info card shows the size limit as the title and the allowed formats as the message.
         * Tapping the link label runs the listener supplied by the caller.
         */
        fun buildCardAttachmentInfoUiState(res: Resources, onClickListener: View.OnClickListener): HeraCardMessageUiState.Link = HeraCardMessageUiState.Link(
            type = HeraCardMessageUiState.Type.INFO,
            title = res.getString(R.string.document_uploaded_file_max_size),
            message = res.getString(R.string.document_uploaded_file_allowed_formats),
            link = res.getString(R.string.document_upload_file_info_button),
            linkAction = onClickListener
        )

        /**
         * Exit confirmation: the first action continues the upload and the third stops it,
         * mirroring the delete sheet's layout.
         */
        fun buildExitConfirmationBSConfig(res: Resources): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_upload,
                title = res.getString(R.string.document_confirm_exit_bs_title),
                message = res.getString(R.string.document_confirm_exit_bs_message),
                firstActionLabel = res.getString(R.string.document_confirm_exit_bs_button_continue),
                thirdActionLabel = res.getString(R.string.document_confirm_exit_bs_button_stop),
            )
        }

        /**
         * Offers three options in the order file, image, photo. Their ids are the view model's
         * constants, so a selection handler can branch on the item id.
         */
        fun buildChooseAttachmentTypeBSConfig(res: Resources): HeraBottomSheetItemList.Config = HeraBottomSheetItemList.Config(
            itemList = listOf(
                HeraBottomSheetItemList.Item(
                    id = DocumentsUploadViewModel.ID_CHOOSE_FILE,
                    title = res.getString(R.string.document_attachment_bs_choose_file),
                ),
                HeraBottomSheetItemList.Item(
                    id = DocumentsUploadViewModel.ID_CHOOSE_IMAGE,
                    title = res.getString(R.string.document_attachment_bs_choose_image),
                ),
                HeraBottomSheetItemList.Item(
                    id = DocumentsUploadViewModel.ID_TAKE_PHOTO,
                    title = res.getString(R.string.document_attachment_bs_take_picture),
                ),
            )
        )
    }
}
