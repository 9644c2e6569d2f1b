/*
 * Holds only a companion factory for the configuration of the email help bottom sheet. The class
 * itself has no state and is never meant to be instantiated for data.
 */
package it.eldato.app.presentation.supplies.consumptionDiary.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class ConsumptionDiarySubscribeUiState {

    companion object {

        /**
         * Reads all three texts from resources on each call. Only the message is parsed from HTML
         * into a styled CharSequence, while the title and the button label stay plain strings.
         */
        fun buildEmailHelpBottomSheetConfig(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.consumption_diary_registration_email_bottomsheet_title),
                message = res.getString(R.string.consumption_diary_registration_email_bottomsheet_message)
                    .fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.consumption_diary_registration_email_bottomsheet_button),
            )
    }
}
