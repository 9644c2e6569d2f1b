/*
 * Builds the referral page header in two variants, and both show the campaign's remote image. The
 * eligible variant takes its title and description from the campaign. The not-eligible variant
 * ignores the campaign's text and uses fixed localized strings.
 */
package it.eldato.app.presentation.referral.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class ReferralHeaderUiState(
  val imageUiState: ImageUiState,
  val title: CharSequence,
  val description: CharSequence,
) {
  companion object {
    fun buildEligible(referralCampaign: ReferralCampaign.Eligible) = ReferralHeaderUiState(
      imageUiState = ImageUiState.Remote(
        url = referralCampaign.imageCampaignUrl,
      ),
      title = referralCampaign.campaignTitle,
      description = referralCampaign.campaignDescription,
    )

    /**
     * Only this variant needs Resources, because its texts come from string resources.
     */
    fun buildNotEligible(
      res: Resources,
      referralCampaign: ReferralCampaign.NotEligible,
    ) = ReferralHeaderUiState(
      imageUiState = ImageUiState.Remote(
        url = referralCampaign.imageCampaignUrl,
      ),
      title = res.getString(R.string.referral_detail_page_not_eligible_title),
      description = res.getString(R.string.referral_detail_page_not_eligible_description),
    )
  }
}
