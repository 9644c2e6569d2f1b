/*
 * Maps a loyalty consent onto a bottom-sheet dialog config. The consent supplies the title and
 * description, the single action label comes from a string resource, and the sheet is set not to
 * be full screen.
 */
package it.eldato.app.presentation.home.client.loyalty

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class LoyaltyConsentsUiState {
	companion object {

		fun buildConsentUiState(
			res: Resources,
			consent: LoyaltyConsents.Consent,
		) = HeraBottomSheetDialogMessage.Config(
			title = consent.title,
			message = consent.description,
			firstActionLabel = res.getString(R.string.loyalty_consents_bottomsheet_cta),
			appearance = HeraBottomSheetDialogMessage.Config.Appearance(fullScreen = false),
		)
	}
}
