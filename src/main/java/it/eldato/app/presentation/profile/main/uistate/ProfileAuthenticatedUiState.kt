/*
 * Turns profile and account entities into UI state for the authenticated profile screen, resolving
 * every text through the given Resources. The profile selector config maps each profile to a
 * bottom sheet item and flags the item whose id matches the current profile. The same config adds
 * a footer only when the list has a single profile. ProfileCard and AccountCard each offer a
 * placeholder whose text fields are "-" and a builder that fills it from an entity. None of these
 * builders keeps state, so they can be called in any order.
 */
package it.eldato.app.presentation.profile.main.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.R as CoreUiR
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class ProfileAuthenticatedUiState {
    companion object {
        /**
         * A null currentProfile is turned into a non-null id with orEmpty, so the item builder can
         * compare ids without null checks. Items keep the order of profileList.
         */
        fun buildSelectProfileBottomsheetConfig(
            res: Resources,
            currentProfile: Profile?,
            profileList: List<Profile>,
        ) = HeraBottomSheetItemList.Config(
            title = res.getString(R.string.profile_authenticated_select_profile_bs_title),
            itemList = profileList.map { buildSelectProfileBottomsheet(res, it, currentProfile?.id.orEmpty()) },
            footer = buildFooterOrNull(res, profileList),
        )

        /**
         * isSelected comes from an id comparison, so two profiles sharing the current id would
         * both show as selected. Every item gets the check drawable as rightImage, whether or not
         * it is selected.
         */
        private fun buildSelectProfileBottomsheet(
            res: Resources,
            profile: Profile,
            currentProfileId: String,
        ) = HeraBottomSheetItemList.Item(
            id = profile.id,
            title = profile.displayName,
            description = res.getString(R.string.profile_authenticated_select_profile_bs_client_code, profile.clientCode),
            rightImage = CoreUiR.drawable.ic_check,
            isFavorite = profile.isFavourite,
            isSelected = profile.id == currentProfileId,
        )

        /**
         * Returns the footer text only when the list holds exactly one profile. An empty list or a
         * list of three both give null, and then the config has no footer.
         */
        private fun buildFooterOrNull(
            res: Resources,
            profileList: List<Profile>,
        ): CharSequence? {
            if (profileList.size == 1) {
                return res.getString(R.string.profile_authenticated_select_profile_bs_footer)
            }

            return null
        }
    }

    class ProfileCard {
        companion object {
            /**
             * The placeholder sets the chevron and the stroked background but has no content
             * description and no favourite flag.
             */
            fun buildEmpty() = HeraProfileCardUiState(
                title = "-",
                imageRight = CoreUiR.drawable.ic_chevron_down,
                background = CoreUiR.drawable.bg_white_rounded_stroke_gray,
            )

            /**
             * A null profile yields null rather than the placeholder. Otherwise it copies
             * buildEmpty, so the chevron and background stay as they are, and only the title, the
             * accessibility description and the favourite flag are replaced with the profile's
             * values.
             */
            fun buildOrNull(
                res: Resources,
                profile: Profile?,
            ) = profile?.let {
                buildEmpty().copy(
                    title = profile.displayName,
                    contentDescription = res.getString(R.string.profile_select_profile_card_content_description, profile.displayName),
                    isFavouriteProfile = profile.isFavourite,
                )
            }
        }
    }

    data class AccountCard(
        val cardUiState: HeraDetailCardUiState,
    ) {

        companion object {
            /**
             * All three text fields are "-" and there is no header, unlike the state from
             * buildFrom.
             */
            fun buildEmpty() = AccountCard(
                cardUiState = HeraDetailCardUiState(
                    title = "-",
                    description = "-",
                    actionButtonLabel = "-",
                ),
            )

            /**
             * The header shows only a value and an icon, both picked from the Registered subtype.
             * The title is the display name and the description formats the username.
             */
            fun buildFrom(
                resources: Resources,
                account: Account.Registered,
            ) = AccountCard(
                cardUiState = HeraDetailCardUiState(
                    title = account.displayName,
                    description = resources.getString(R.string.profile_username_label, account.username),
                    actionButtonLabel = resources.getString(R.string.profile_manage_account_label),
                    headerUiState = LabelValueUiState(
                        label = "",
                        value = buildValueHeader(resources, account),
                        icon = buildIconHeader(account),
                    ),
                ),
            )

            /**
             * The when has no else branch, so it relies on Company and Private being the only
             * Registered subtypes. A new subtype would stop this and buildIconHeader from
             * compiling until it is handled.
             */
            private fun buildValueHeader(
                resources: Resources,
                account: Account.Registered,
            ) = when (account) {
                is Account.Registered.Company -> resources.getString(R.string.profile_account_card_header_company)
                is Account.Registered.Private -> resources.getString(R.string.profile_account_card_header_private)
            }

            private fun buildIconHeader(account: Account.Registered) = when (account) {
                is Account.Registered.Company -> R.drawable.ic_business_account
                is Account.Registered.Private -> R.drawable.ic_account
            }
        }
    }
}
