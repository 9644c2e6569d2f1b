/*
 * Supplies the bottom sheet configuration that asks the user whether to stop a support request,
 * reading every text from string resources.
 */
package it.eldato.app.presentation.support.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class RequestSupportUiState {
    companion object {
        /**
         * With the close button hidden, the sheet offers continue as the first action and stop as
         * the second.
         */
        fun buildActionBack(res: Resources) = HeraBottomSheetDialogMessage.Config(
            title = res.getString(R.string.support_request_do_you_want_to_stop_the_request),
            message = res.getString(R.string.support_request_do_you_want_to_stop_the_request_subtitle),
            firstActionLabel = res.getString(R.string.support_request_continue_the_request),
            secondActionLabel = res.getString(R.string.support_request_stop_the_request),
            appearance = HeraBottomSheetDialogMessage.Config.Appearance(showCloseButton = false),
        )
    }
}
