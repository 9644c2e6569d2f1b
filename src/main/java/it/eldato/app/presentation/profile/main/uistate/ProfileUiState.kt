/*
 * Builds configs for bottom sheets on the profile screen that do not depend on the signed-in
 * account's details. These cover the guest prompt to manage profiles, the logout confirmation and
 * the referral profile picker. Each builder only reads strings and drawables from Resources and
 * returns a new config.
 */
package it.eldato.app.presentation.profile.main.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.R as CoreUiR
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList

class ProfileUiState {
    class ManageProfiles {
        companion object {
            /**
             * This dialog sets no message. The first action is register and the second is cancel.
             */
            fun buildBottomSheetForGuest(res: Resources) = HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_user_check,
                title = res.getString(R.string.profile_guest_manage_profiles_bottomsheet_title),
                firstActionLabel = res.getString(R.string.profile_guest_manage_profiles_bottomsheet_action_register),
                secondActionLabel = res.getString(R.string.profile_guest_manage_profiles_bottomsheet_action_cancel),
            )
        }
    }

    class Logout {
        companion object {
            /**
             * Cancel is the first action and confirm is the second, so any handler that maps the
             * dialog's actions to logout must keep this order.
             */
            fun buildBottomSheetConfig(res: Resources) = HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exit,
                title = res.getString(R.string.profile_logout_confirmation_bottomsheet_title),
                message = res.getString(R.string.profile_logout_confirmation_bottomsheet_description),
                firstActionLabel = res.getString(R.string.profile_logout_confirmation_bottomsheet_action_cancel),
                secondActionLabel = res.getString(R.string.profile_logout_confirmation_bottomsheet_action_confirm),
            )
        }
    }

    companion object {
        /**
         * Unlike the authenticated selector, the footer and message are always set and no item is
         * marked selected, whatever the size of profileList.
         */
        fun buildSelectProfileForReferralBottomSheetConfig(
            res: Resources,
            profileList: List<Profile>,
        ) = HeraBottomSheetItemList.Config(
            title = res.getString(R.string.referral_bottom_sheet_choose_profile_title),
            message = res.getString(R.string.referral_bottom_sheet_choose_profile_message),
            footer = res.getString(R.string.referral_bottom_sheet_choose_profile_footer),
            itemList = profileList.map { buildSelectProfileBottomSheetItem(res, it) },
        )

        /**
         * bp is set to the profile's client code. The description reuses the client-code
         * string from the authenticated selector.
         */
        private fun buildSelectProfileBottomSheetItem(
            res: Resources,
            profile: Profile,
        ) = HeraBottomSheetItemList.Item(
            id = profile.id,
            title = profile.displayName,
            description = res.getString(R.string.profile_authenticated_select_profile_bs_client_code, profile.clientCode),
            rightImage = CoreUiR.drawable.ic_check,
            isFavorite = profile.isFavourite,
            bp = profile.clientCode,
        )
    }
}
