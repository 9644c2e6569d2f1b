/*
 * Builds the guest home's sign-on proposal card from localized strings. Two R classes are mixed
 * here: strings come from the app module by full qualification, while drawables come from the
 * imported uikit R.
 */
package it.eldato.app.presentation.home.guest.uiState

import android.content.res.Resources

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

class WidgetSignOnProposalUiState {

    companion object {

        /**
         * There are four reason items in fixed order, reason_1 to reason_4, each with the same
         * chip_icon. Only the primary action label is set, so the secondary action label keeps the
         * card state's default.
         */
        fun build(res: Resources) = HeraProposalCardUiState(
            title = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_title),
            description = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_subtitle),
            imageResId = R.drawable.ic_user,
            itemList = listOf(
                HeraProposalCardUiState.ItemUiState(
                    label = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_reason_1),
                    icon = R.drawable.chip_icon
                ),
                HeraProposalCardUiState.ItemUiState(
                    label = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_reason_2),
                    icon = R.drawable.chip_icon
                ),
                HeraProposalCardUiState.ItemUiState(
                    label = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_reason_3),
                    icon = R.drawable.chip_icon
                ),
                HeraProposalCardUiState.ItemUiState(
                    label = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_reason_4),
                    icon = R.drawable.chip_icon
                )
            ),
            actionPrimaryLabel = res.getString(it.eldato.app.R.string.home_guest_signon_proposal_cta)
        )
    }

}
