/*
 * Builds the detail card state shown for a guest account: a placeholder whose text fields are "-",
 * and a filled card. Unlike the registered AccountCard, the title, description and button label
 * come from fixed guest strings, not from account fields.
 */
package it.eldato.app.presentation.profile.main.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class ProfileGuestUiState {

    companion object {
        fun buildEmpty() = HeraDetailCardUiState(
            title = "-",
            description = "-",
            actionButtonLabel = "-",
        )

        /**
         * The account only chooses the header value and icon. The button is set to PRIMARY here,
         * while the placeholder does not set a button style.
         */
        fun build(
            resources: Resources,
            account: Account.Guest,
        ) = HeraDetailCardUiState(
            title = resources.getString(R.string.profile_guest_card_title),
            description = resources.getString(R.string.profile_guest_card_description),
            actionButtonLabel = resources.getString(R.string.profile_guest_card_action_button_label),
            buttonStyle = HeraDetailCardUiState.ButtonStyle.PRIMARY,
            headerUiState = LabelValueUiState(
                label = "",
                value = buildValueHeader(resources, account),
                icon = buildIconHeader(account),
            ),
        )

        /**
         * This when is exhaustive over Company and Private with no else branch, so any new Guest
         * subtype must be added here and in buildIconHeader.
         */
        private fun buildValueHeader(
            resources: Resources,
            guest: Account.Guest,
        ) = when (guest) {
            is Account.Guest.Company -> resources.getString(R.string.profile_account_card_header_company)
            is Account.Guest.Private -> resources.getString(R.string.profile_account_card_header_private)
        }

        private fun buildIconHeader(guest: Account.Guest) = when (guest) {
            is Account.Guest.Company -> R.drawable.ic_business_account
            is Account.Guest.Private -> R.drawable.ic_account
        }
    }
}
