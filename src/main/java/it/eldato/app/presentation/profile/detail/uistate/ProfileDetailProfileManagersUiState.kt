/*
 * Turns ProfileManager records into card states for the profile managers section and builds the
 * config for the revoke confirmation sheet. buildFrom sends the list through
 * buildProfileManagersUiState, which reads every label from Resources, while buildEmpty gives a
 * state with no cards. The card ids copied here are what the adapter's diffing uses to match rows.
 * The companion functions keep no state, so they can be called in any order.
 */
package it.eldato.app.presentation.profile.detail.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYDotSeparator
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

data class ProfileDetailProfileManagersUiState(
    val profileManagers: List<HeraDetailCardUiState>
) {
    companion object {
        /*
            -------------------------------------
            Build methods for UI State
            -------------------------------------
         */
        fun buildEmpty(): ProfileDetailProfileManagersUiState {
            return ProfileDetailProfileManagersUiState(
                profileManagers = listOf()
            )
        }

        /**
         * Leaving out the list, or passing null, gives the same empty result as buildEmpty.
         */
        fun buildFrom(
            resources: Resources,
            profileManagerList: List<ProfileManager>? = null
        ): ProfileDetailProfileManagersUiState {
            return ProfileDetailProfileManagersUiState(
                profileManagers = buildProfileManagersUiState(resources, profileManagerList)
            )
        }

        /*
            -------------------------------------
            Build methods for UI State Components
            -------------------------------------
         */
        private fun buildProfileManagersUiState(
            resources: Resources,
            profileManagers: List<ProfileManager>? = null,
        ): List<HeraDetailCardUiState> {
            // A null list gives no cards, so the section shows nothing instead of failing.
            if(profileManagers == null) {
                return listOf()
            }
            // Makes one card per manager, in the input order. The adapter reports revoke taps by
            // position in this order, so the caller can look the manager up at that same index.
            // Each card has two rows: the email, and the managed-since date formatted with the
            // shared dot-separated day-month-year formatter.
            return profileManagers.map {
                HeraDetailCardUiState(
                    id = it.id,
                    title = it.displayName,
                    actionButtonLabel = resources.getString(R.string.profile_detail_profile_managers_revoke_button),
                    subItemList = listOf(
                        LabelValueUiState(
                            label = resources.getString(R.string.profile_detail_contacts_email),
                            value = it.email
                        ),
                        LabelValueUiState(
                            label = resources.getString(R.string.profile_detail_profile_managers_date),
                            value = it.managedSinceDate.format(dateFormatter_dd_MM_YYYYDotSeparator)
                        )
                    )
                )
            }
        }

        /**
         * The username is passed as the format argument of the title string, so the title names
         * the manager whose access is being revoked.
         */
        fun buildConfirmRevokeManagerBottomSheetConfig(
            res: Resources,
            username: CharSequence
        ): HeraBottomSheetDialogMessage.Config {
            // The first action is the revoke label and the second is the cancel label; the caller
            // has to treat the first action as the confirmation.
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_user_deleted,
                title = res.getString(
                    R.string.profile_detail_profile_managers_revoke_title,
                    username
                ),
                message = res.getString(
                    R.string.profile_detail_profile_managers_revoke_description
                ),
                firstActionLabel = res.getString(R.string.profile_detail_profile_managers_revoke_button_revoke),
                secondActionLabel = res.getString(R.string.profile_detail_profile_managers_revoke_button_cancel),
            )
        }
    }
}
