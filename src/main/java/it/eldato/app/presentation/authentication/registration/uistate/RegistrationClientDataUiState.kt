/*
 * Builds the config for the help bottom sheet of the client data step. It uses a title, a message
 * parsed from HTML, a single action label and the default appearance, and it sets no icon and no
 * second action.
 */
package it.eldato.app.presentation.authentication.registration.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Has no instance members and serves only as a namespace for its companion builder.
 */
class RegistrationClientDataUiState {
    companion object {
        /**
         * The message resource is parsed as HTML.
         */
        fun buildCodeHelpBSConfig(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.registration_client_data_code_help_title),
                message = res.getString(R.string.registration_client_data_code_help_message).fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.registration_client_data_code_help_done),
                appearance = HeraBottomSheetDialogMessage.Config.Appearance()
            )
    }
}
