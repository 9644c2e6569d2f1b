package it.eldato.app.presentation.home.prospect.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

class AddProfileProposalUiState {

    companion object {

        /**
         * Only actionSecondaryLabel is set, with no primary label or items, unlike the guest sign-on
         * proposal card.
         */
        fun build(res: Resources) = HeraProposalCardUiState(
            imageResId = R.drawable.ic_profile_managers,
            title = res.getString(R.string.home_prospect_widget_addprofile_title),
            description = res.getString(R.string.home_prospect_widget_addprofile_subtitle),
            actionSecondaryLabel = res.getString(R.string.home_prospect_widget_addprofile_cta)
        )
    }

}
