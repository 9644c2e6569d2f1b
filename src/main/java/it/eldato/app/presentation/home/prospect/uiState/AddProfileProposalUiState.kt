package it.eldato.app.presentation.home.prospect.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

class AddProfileProposalUiState {

    companion object {

        /**
         * Only secondaryCta is set, with no primary cta or items, unlike the guest sign-on
         * proposal card.
         */
        fun build(res: Resources) = HeraProposalCardUiState(
            icon = R.drawable.ic_profile_managers,
            title = res.getString(R.string.home_prospect_widget_addprofile_title),
            subtitle = res.getString(R.string.home_prospect_widget_addprofile_subtitle),
            secondaryCta = res.getString(R.string.home_prospect_widget_addprofile_cta)
        )
    }

}
