/*
 * Builds the consent-editing screen state in one of three ways: an empty placeholder, from a
 * profile detail, or from a registered account. In the profile path, the profile decides whether
 * consents can be changed and picks the matching description text. The account path is always
 * editable and adds a tracking card. Both non-empty paths copy the marketing and profiling flags
 * straight from the source consents.
 */
package it.eldato.app.presentation.common.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

data class ConsentsUpdateUiState(
    val description: String,
    val isMarketingConsentChecked: Boolean,
    val isProfilingConsentChecked: Boolean,
    val isTrackingOptionVisible: Boolean,
    val trackingSetting: HeraDetailCardUiState? = null,
    val areConsentsEditable: Boolean = true,
) {

    companion object {
        /**
         * Placeholder state with a dash description and both consents unchecked. It stays editable
         * by default and has no tracking card.
         */
        fun buildEmpty() = ConsentsUpdateUiState(
            description = "-",
            isMarketingConsentChecked = false,
            isProfilingConsentChecked = false,
            isTrackingOptionVisible = false,
        )

        fun buildFrom(
            res: Resources,
            profileDetail: Profile.Detail,
        ) = ConsentsUpdateUiState(
            description = res.getString(
                if (profileDetail.canUpdateConsents) {
                    R.string.profile_account_consents_update_edit_description
                } else {
                    R.string.profile_account_consents_update_show_description
                }
            ),
            isMarketingConsentChecked = profileDetail.consents.commercial,
            isProfilingConsentChecked = profileDetail.consents.profiling,
            isTrackingOptionVisible = false,
            areConsentsEditable = profileDetail.canUpdateConsents,
        )

        fun buildFrom(
            res: Resources,
            account: Account.Registered,
        ) = ConsentsUpdateUiState(
            description = res.getString(R.string.profile_account_consents_update_edit_description),
            isMarketingConsentChecked = account.consents.commercial,
            isProfilingConsentChecked = account.consents.profiling,
            isTrackingOptionVisible = true,
            trackingSetting = HeraDetailCardUiState(
                title = res.getString(R.string.profile_account_consents_update_tracking_title),
                description = res.getString(R.string.profile_account_consents_update_tracking_description),
                actionText = res.getString(R.string.profile_account_consents_update_tracking_button),
            )
        )
    }
}
