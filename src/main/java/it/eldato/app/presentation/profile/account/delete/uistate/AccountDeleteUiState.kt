/*
 * Builds the presentation state for the account deletion screen from string resources: a fixed
 * list of four deletion reasons and the configuration of the bottom sheet that asks the user to
 * confirm deletion. Both builders are companion functions that keep no state and read every text
 * from the Resources passed in.
 */
package it.eldato.app.presentation.profile.account.delete.uistate

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

data class AccountDeleteUiState(
    val reasonList: List<LabelValueUiState<String>>
) {
    companion object {
        fun build(res: Resources): AccountDeleteUiState {
            val reason1 = res.getString(R.string.profile_account_delete_reason_no_longer_client)
            val reason2 = res.getString(R.string.profile_account_delete_reason_rarely_use_reserved_area)
            val reason3 = res.getString(R.string.profile_account_delete_reason_no_statisfied_with_reserved_area)
            val reason4 = res.getString(R.string.profile_account_delete_reason_other_reason)

            // Each entry pairs a fixed identifier, "reason1" to "reason4", with its resource text,
            // so the identifiers stay the same in every language while the text changes.
            val reasonList = listOf(
                LabelValueUiState(
                    "reason1",
                    reason1
                ),
                LabelValueUiState(
                    "reason2",
                    reason2
                ),
                LabelValueUiState(
                    "reason3",
                    reason3
                ),
                LabelValueUiState(
                    "reason4",
                    reason4
                )
            )

            return AccountDeleteUiState(
                reasonList = reasonList
            )
        }

        /**
         * Returns a new config on each call, with the primary and secondary button strings filling
         * the first and second action labels.
         */
        fun buildDeleteConfirmationBottomSheetConfig(res: Resources): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_delete_user,
                title = res.getString(R.string.profile_account_delete_confirm_bs_title),
                message = res.getString(R.string.profile_account_delete_confirm_bs_message),
                firstActionLabel = res.getString(R.string.profile_account_delete_confirm_bs_button_primary),
                secondActionLabel = res.getString(R.string.profile_account_delete_confirm_bs_button_secondary)
            )
        }
    }
}
