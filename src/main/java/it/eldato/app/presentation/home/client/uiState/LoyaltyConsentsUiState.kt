/*
 * Turns a loyalty consent into a bottom-sheet message configuration by copying its title and
 * description and adding a localized call-to-action label.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Builds the ui state of the loyalty consent bottom sheet.
 */
class LoyaltyConsentsUiState {
    companion object {
        /**
         * Lives in the companion object, so callers use it without an instance; each call builds a
         * new Config.
         */
        fun buildConsentUiState(
            res: Resources,
            consent: LoyaltyConsents.Consent
        ): HeraBottomSheetDialogMessage.Config {
            // Only the selectable-text flag is set here; every other appearance option keeps the
            // defaults of Appearance.
            val consentAppearance = HeraBottomSheetDialogMessage.Config.Appearance(
                isTextSelectable = true,
            )
            return HeraBottomSheetDialogMessage.Config(
                title = consent.title,
                description = consent.description,
                ctaText = res.getString(R.string.loyalty_consents_bottomsheet_cta),
                appearance = consentAppearance
            )
        }
    }
}
