/*
 * Marks whether the referral screen shows the eligible or not-eligible mode.
 */
package it.eldato.app.presentation.referral.uiState

sealed interface ReferralModeUiState {
  data object Eligible : ReferralModeUiState
  data object NotEligible : ReferralModeUiState
}
