/*
 * Builds the display models for the expired-password screen: the radio list that offers to change
 * or keep the password, and the warning bottom sheet for keeping it. Both functions hold no state
 * and read all of their text from the Resources they are given, so the text follows that object's
 * configuration.
 */
package it.eldato.app.presentation.authentication.expiredPassword.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

class RenewPasswordUiState {
    companion object {
        /**
         * Item ids are the enum constant names, so a selected id can be mapped back with
         * RenewPasswordChoiceEnum.valueOf. The change option is listed first and is the only one
         * with the recommend badge on the right.
         */
        fun buildChoicesList(res: Resources): List<HeraRadioButtonListUiState> {
            val list = mutableListOf<HeraRadioButtonListUiState>()
            list.add(
                HeraRadioButtonListUiState(
                    id = RenewPasswordChoiceEnum.CHANGE_PASSWORD.name,
                    title = res.getString(R.string.renew_password_radio_group_choice_change_password),
                    imageRight = it.eldato.app.uikit.R.drawable.ic_badge_recommend
                )
            )
            list.add(
                HeraRadioButtonListUiState(
                    id = RenewPasswordChoiceEnum.KEEP_PASSWORD.name,
                    title = res.getString(R.string.renew_password_radio_group_choice_keep_password)
                )
            )
            return list
        }

        /**
         * renewPasswordDays is passed as the only format argument of the message string, so the
         * value appears wherever that string places it.
         */
        fun buildKeepPasswordBSConfig(
            res: Resources,
            renewPasswordDays: Int
        ): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = res.getString(R.string.renew_password_keep_password_bs_title),
                message = res.getString(
                    R.string.renew_password_keep_password_bs_message,
                    renewPasswordDays
                ),
                firstActionLabel = res.getString(R.string.renew_password_keep_password_bs_label_first_action),
                secondActionLabel = res.getString(R.string.renew_password_keep_password_bs_label_second_action)
            )
        }
    }
}
