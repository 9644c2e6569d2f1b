/*
 * Builds the regulation section state from an eligible campaign. The regulation link is passed
 * through unchanged and may be null. The deadline label is a localized string whose two arguments
 * are the campaign's start and end dates, both formatted with the same day, month and year
 * formatter. build only picks these fields out, and buildInternal assembles the state.
 */
package it.eldato.app.presentation.referral.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.referral.ReferralCampaign
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator

import java.time.LocalDate

data class ReferralRegulationUiState(
  val url: String?,
  val deadlineLabel: CharSequence?,
) {
  companion object {
    fun build(res: Resources, referralCampaign: ReferralCampaign.Eligible) =
      buildInternal(
        res,
        referralCampaign.campaignStartDate,
        referralCampaign.campaignEndDate,
        referralCampaign.regulationUrl,
      )

    private fun buildInternal(
      res: Resources,
      deadlineStart: LocalDate,
      deadlineEnd: LocalDate,
      regulationUrl: String?,
    ): ReferralRegulationUiState {
      // deadlineLabel is declared nullable, but this path always sets it to the formatted string.
      return ReferralRegulationUiState(
        url = regulationUrl,
        deadlineLabel = res.getString(
          R.string.referral_detail_page_regulation_deadline_label,
          deadlineStart.format(dateFormatter_dd_MMMM_YYYYSpaceSeparator),
          deadlineEnd.format(dateFormatter_dd_MMMM_YYYYSpaceSeparator),
        ),
      )
    }
  }
}
