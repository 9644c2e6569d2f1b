/*
 * Turns an eligible referral campaign into the state for its bonus section. build copies the
 * section title and description and hands the campaign's bonus list to buildBonusList, which makes
 * one card state per bonus. Active bonuses become cards with the friend's name, a localized
 * activation-date label and the amount formatted as currency. Inactive ones become in-progress
 * cards with a status label.
 */
package it.eldato.app.presentation.referral.uiState

import android.content.res.Resources

import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralBonusCardUiState

data class ReferralBonusUiState(
  val title: CharSequence,
  val description: CharSequence,
  val bonusList: List<HeraReferralBonusCardUiState> = emptyList(),
) {
  companion object {
    fun build(res: Resources, referralCampaign: ReferralCampaign.Eligible): ReferralBonusUiState {
      return ReferralBonusUiState(
        title = referralCampaign.bonusSectionTitle,
        description = referralCampaign.bonusSectionDescription,
        bonusList = buildBonusList(res, referralCampaign.bonusList),
      )
    }

    fun buildBonusList(
      res: Resources,
      bonusList: List<ReferralBonus.Plain>,
    ): List<HeraReferralBonusCardUiState> {
      // map keeps one card per bonus, in input order, and an empty list gives an empty list.
      return bonusList.map { refBonus ->
        when (refBonus.isActive) {
          // The formatted activation date is the format argument of the string resource; if
          // formatting gives null, an empty string is passed instead.
          true ->
            HeraReferralBonusCardUiState.buildActive(
              id = refBonus.id,
              associateCampaignId = refBonus.associateCampaignId,
              profileName = refBonus.friendName,
              contractActivationDate = res.getString(
                R.string.referral_invited_friends_card_activation_date_label,
                refBonus.bonusActivationDate.format(dateFormatter_dd_MM_YYYYSlashSeparator) ?: "",
              ),
              bonusValue = refBonus.bonusAmountEuro.formatAsCurrency(),
            )

          // In-progress cards carry no date or amount, and every one gets the same label.
          false ->
            HeraReferralBonusCardUiState.buildInProgress(
              id = refBonus.id,
              associateCampaignId = refBonus.associateCampaignId,
              profileName = refBonus.friendName,
              activationInfoLabel = res.getString(
                R.string.referral_invited_friends_card_activation_state_label,
              ),
            )
        }
      }
    }
  }
}
