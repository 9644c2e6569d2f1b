/*
 * Builds the configuration of the message dialog bottom sheet for the extended WhatsApp option,
 * with a title from resources, the caller's text as the body, and confirm and abort actions.
 */
package it.eldato.app.presentation.support.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class SupportGlobalActionWhatsappExtendedUiState {

    companion object {

        /**
         * The extendedMessage is shown exactly as passed, without a resource lookup, and only the
         * confirm action gets a content description here.
         */
        fun buildBottomSheetConfig(res: Resources, extendedMessage: String) = HeraBottomSheetDialogMessage.Config(
            title = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_title),
            message = extendedMessage,
            firstActionLabel = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_cta_confirm),
            firstActionContentDescription = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_cta_confirm_content_descripton),
            secondActionLabel = res.getString(R.string.global_support_bottomsheet_whatsapp_extended_cta_abort),
        )

    }

}
