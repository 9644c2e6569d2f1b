/*
 * Builds the state for the consents update screen: a description, the two consent checkbox values,
 * an optional tracking card and whether the consents can be edited. Three builders fill it.
 * buildEmpty gives a blank, non-editable state. One buildFrom reads a Profile.Detail and leaves
 * out the tracking card. The other reads an Account.Registered and adds the card. Nullable consent
 * flags keep "no value" apart from an explicit false.
 */
package it.eldato.app.presentation.common.viewmodel.consents.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

data class ConsentsUpdateUiState(
    val description: String,
    val isMarketingConsentChecked: Boolean?,
    val isProfilingConsentChecked: Boolean?,
    val trackingSetting: HeraDetailCardUiState?,
    val areConsentsEditable: Boolean,
) {
    companion object {
        /**
         * Both checkbox values and the tracking card are null rather than false, and editing is
         * off.
         */
        fun buildEmpty(): ConsentsUpdateUiState = ConsentsUpdateUiState(
            description = "",
            isMarketingConsentChecked = null,
            isProfilingConsentChecked = null,
            trackingSetting = null,
            areConsentsEditable = false
        )

        /**
         * canUpdateConsents decides both the description (edit text when true, show-only text when
         * false) and editability; the tracking card stays null on this path.
         */
        fun buildFrom(res: Resources, profileDetail: Profile.Detail): ConsentsUpdateUiState = ConsentsUpdateUiState(
            description = res.getString(
                if (profileDetail.canUpdateConsents) R.string.profile_account_consents_update_edit_description
                else R.string.profile_account_consents_update_show_description
            ),
            isMarketingConsentChecked = profileDetail.consents.commercial,
            isProfilingConsentChecked = profileDetail.consents.profiling,
            trackingSetting = null,
            areConsentsEditable = profileDetail.canUpdateConsents
        )

        /**
         * The description is always the edit text, while editability still follows
         * account.canUpdateConsents; this is the only builder that fills the tracking card.
         */
        fun buildFrom(res: Resources, account: Account.Registered): ConsentsUpdateUiState = ConsentsUpdateUiState(
            description = res.getString(R.string.profile_account_consents_update_edit_description),
            isMarketingConsentChecked = account.consents.commercial,
            isProfilingConsentChecked = account.consents.profiling,
            trackingSetting = HeraDetailCardUiState(
                title = res.getString(R.string.profile_account_consents_update_tracking_title),
                description = res.getString(R.string.profile_account_consents_update_tracking_description),
                actionButtonLabel = res.getString(R.string.profile_account_consents_update_tracking_button)
            ),
            areConsentsEditable = account.canUpdateConsents
        )
    }
}
