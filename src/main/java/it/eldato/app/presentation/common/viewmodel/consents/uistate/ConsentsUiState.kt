/*
 * Builds the UI state and bottom sheet configs for the consent screens. ConsentsUiState holds only
 * the marketing and profiling consent titles, picked by type from a list of ConsentContent. The
 * companion builders turn either one ConsentContent or fixed string resources into
 * HeraBottomSheetDialogMessage configs. BottomSheetRequestKey supplies the string passed as a
 * sheet's requestKey, and fromValue maps that string back to the enum so the caller can tell which
 * terms sheet it belongs to.
 */
package it.eldato.app.presentation.common.viewmodel.consents.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consentcontent.ConsentContent
import it.eldato.app.entity.common.consentcontent.ConsentType
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsContentViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

data class ConsentsUiState(
    val marketingConsentTitle: CharSequence,
    val profilingConsentTitle: CharSequence,
) {
    companion object {
        /**
         * find keeps only the first entry of each type, so later duplicates are ignored; a type
         * missing from the list gives an empty title instead of failing.
         */
        fun build(consentContents: List<ConsentContent>): ConsentsUiState = ConsentsUiState(
            marketingConsentTitle = consentContents.find { it.type == ConsentType.MARKETING }?.title ?: "",
            profilingConsentTitle = consentContents.find { it.type == ConsentType.PROFILING }?.title ?: ""
        )

        /**
         * Title and message come straight from the given content; the first button label depends
         * on the screen, and the sheet's request key is the enum's string value.
         */
        fun buildTermsBottomSheetConfig(
            res: Resources,
            screen: ConsentsContentViewModel.Screen,
            consentContent: ConsentContent,
            bottomSheetRequestKey: BottomSheetRequestKey
        ): HeraBottomSheetDialogMessage.Config = HeraBottomSheetDialogMessage.Config(
            topImageResId = null,
            title = consentContent.title,
            message = consentContent.content,
            firstActionLabel = buildFirstActionLabel(res, screen),
            appearance = HeraBottomSheetDialogMessage.Config.Appearance(),
            requestKey = bottomSheetRequestKey.value
        )

        /**
         * Only REGISTRATION gets the read-and-accept label; every other screen value falls to the
         * understand label.
         */
        private fun buildFirstActionLabel(res: Resources, screen: ConsentsContentViewModel.Screen): String = when (screen) {
            ConsentsContentViewModel.Screen.REGISTRATION -> res.getString(R.string.consents_terms_screen_read_and_accept_button)
            else -> res.getString(R.string.consents_terms_screen_understand_button)
        }

        /**
         * Confirm sheet with an image and two actions, accept and skip; requestKey and appearance
         * are omitted, so Config's defaults apply.
         */
        fun buildConsentsConfirmMessage(res: Resources): HeraBottomSheetDialogMessage.Config = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_megaphone,
            title = res.getString(R.string.consents_confirm_screen_title),
            message = res.getString(R.string.consents_confirm_screen_description),
            firstActionLabel = res.getString(R.string.consents_confirm_screen_accept_button),
            secondActionLabel = res.getString(R.string.consents_confirm_screen_skip_button)
        )
    }

    enum class BottomSheetRequestKey(val value: String) {
        GENERAL_CONDITIONS("GENERAL_CONDITIONS"),
        PRIVACY("PRIVACY");

        companion object {
            /**
             * Inverse of value: any string not produced by this enum throws
             * IllegalArgumentException.
             */
            fun fromValue(value: String): BottomSheetRequestKey = when (value) {
                GENERAL_CONDITIONS.value -> GENERAL_CONDITIONS
                PRIVACY.value -> PRIVACY
                else -> throw IllegalArgumentException("Unhandled value $value")
            }
        }
    }
}
