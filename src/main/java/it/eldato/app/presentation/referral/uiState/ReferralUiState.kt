/*
 * Turns a referral campaign into screen state for the referral page. There is one shape for the
 * eligible campaign variant and one for the not-eligible variant. Each companion build assembles
 * its child states from that one campaign object and passes Resources on for text lookup.
 */
package it.eldato.app.presentation.referral.uiState

import android.content.res.Resources
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralCardUiState

/**
 * Being sealed, any exhaustive when over this type must handle both variants.
 */
sealed interface ReferralUiState {

    data class Eligible(
        val headerUiState: ReferralHeaderUiState,
        val referralCardUiState: HeraReferralCardUiState,
        val referralBonusUiState: ReferralBonusUiState,
        val regulationUiState: ReferralRegulationUiState
    ) : ReferralUiState {

        companion object {
            /**
             * The card receives the campaign end date already formatted as text by the shared
             * day-month-year formatter, while the bonus and regulation states take the whole
             * campaign.
             */
            fun build(res: Resources, referralCampaign: ReferralCampaign.Eligible): Eligible =
                Eligible(
                    ReferralHeaderUiState.buildEligible(referralCampaign),
                    HeraReferralCardUiState.build(
                        res,
                        referralCampaign.profileName,
                        referralCampaign.invitationCode,
                        referralCampaign.campaignEndDate.format(dateFormatter_dd_MMMM_YYYYSpaceSeparator)
                    ),
                    ReferralBonusUiState.build(res, referralCampaign),
                    ReferralRegulationUiState.build(res, referralCampaign)
                )
        }
    }

    data class NotEligible(
        val headerUiState: ReferralHeaderUiState,
        val regulationLink: String?
    ) : ReferralUiState {

        companion object {
            /**
             * Only the header uses Resources here; the regulation URL is copied across as is, so
             * it stays null when the campaign has none.
             */
            fun build(res: Resources, referralCampaign: ReferralCampaign.NotEligible): NotEligible =
                NotEligible(
                    ReferralHeaderUiState.buildNotEligible(res, referralCampaign),
                    referralCampaign.regulationUrl
                )
        }
    }
}
