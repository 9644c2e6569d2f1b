/*
 * Builds the confirm-or-abort bottom sheet for the extended WhatsApp support notice, with its
 * title and button labels taken from resources.
 */
package it.eldato.app.presentation.support.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class SupportWhatsappExtendedUiState {
    companion object {
        fun buildBottomSheetConfig(
            res: Resources,
            extendedMessage: String,
        ): HeraBottomSheetDialogMessage.Config {
            // The body is the caller's string as given rather than a resource, so it must already
            // be localized; only the confirm button gets an explicit content description.
            return HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_title),
                message = extendedMessage,
                firstActionLabel = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_cta_confirm),
                firstActionContentDescription = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_cta_confirm_content_descripton),
                secondActionLabel = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_cta_abort),
            )
        }
    }
}
