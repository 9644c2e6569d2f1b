/*
 * Builds the state for a profile detail screen from a Profile.Detail and its ProfileManager list,
 * and builds the configs for the related bottom sheets. buildEmpty and buildFrom run the same
 * private card builders. Each builder takes a nullable detail, and a missing detail switches its
 * text to "-" or to an empty value, so the placeholder state has the same cards as a loaded one
 * except the managers card. Every builder reads localized text from the Resources passed in on
 * each call and keeps nothing between calls. The favourite picker, unlink and change-favourite
 * sheet builders are separate entry points that format only the values they receive.
 */
package it.eldato.app.presentation.profile.detail.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContacts
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

/**
 * Immutable snapshot read by the detail screen. profileManagersCard is nullable because that card
 * exists only when the detail allows managing managers. canBeDisassociated copies the detail's
 * flag and is false in the empty state.
 */
data class ProfileDetailUiState(
    val id: String,
    val profileName: String,
    val clientCode: String,
    val isFavourite: Boolean,
    val isFavouriteSwitchEnabled: Boolean,
    val personalDataCard: HeraDetailCardUiState,
    val contactsCard: HeraDetailCardUiState,
    val addressCard: HeraDetailCardUiState,
    val profileManagersCard: HeraDetailCardUiState?,
    val consentsCard: HeraDetailCardUiState,
    val canBeDisassociated: Boolean
) {

    companion object {

        /**
         * Placeholder shown before a detail is available: the id is an empty string, the name and
         * client code show "-", and the favourite switch is enabled. The card builders get no
         * detail, so every value falls back, and the managers card comes out null because no
         * detail can pass the canManageProfileManagers check.
         */
        fun buildEmpty(
            resources: Resources
        ): ProfileDetailUiState {
            return ProfileDetailUiState(
                id = "",
                profileName = "-",
                clientCode = "-",
                isFavourite = false,
                isFavouriteSwitchEnabled = true,
                personalDataCard = buildPersonalDataUiState(resources),
                contactsCard = buildContactsUiState(resources),
                addressCard = buildAddressUiState(resources),
                profileManagersCard = buildProfileManagersUiState(resources),
                consentsCard = buildConsentsUiState(resources),
                canBeDisassociated = false
            )
        }

        /**
         * The client code is inserted into a formatted string resource rather than shown raw, and
         * the favourite switch is enabled only when canUpdateFavourite is true. profileManagers
         * affects the result only when the detail's canManageProfileManagers is true; otherwise
         * the list is ignored and the managers card is null.
         */
        fun buildFrom(
            resources: Resources,
            profileDetail: Profile.Detail,
            profileManagers: List<ProfileManager>
        ): ProfileDetailUiState {
            return ProfileDetailUiState(
                id = profileDetail.id,
                profileName = profileDetail.displayName,
                clientCode = resources.getString(
                    R.string.profile_detail_client_code,
                    profileDetail.clientCode
                ),
                isFavourite = profileDetail.isFavourite,
                isFavouriteSwitchEnabled = profileDetail.canUpdateFavourite,
                personalDataCard = buildPersonalDataUiState(resources, profileDetail),
                contactsCard = buildContactsUiState(resources, profileDetail),
                addressCard = buildAddressUiState(resources, profileDetail),
                profileManagersCard = buildProfileManagersUiState(
                    resources,
                    profileDetail,
                    profileManagers
                ),
                consentsCard = buildConsentsUiState(resources, profileDetail),
                canBeDisassociated = profileDetail.canBeDisassociated
            )
        }

        /**
         * Two fixed rows, name and fiscal code, each showing "-" when the detail, its contacts or
         * the value is null. No action label is passed to this card.
         */
        private fun buildPersonalDataUiState(
            resources: Resources,
            profileDetail: Profile.Detail? = null
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_personal_data,
                title = resources.getString(R.string.profile_detail_personal_data_title),
                description = resources.getString(R.string.profile_detail_personal_data_description),
                subItemList = listOf(
                    LabelValueUiState(
                        label = resources.getString(R.string.profile_detail_personal_data_name_surname),
                        value = profileDetail?.displayName ?: "-"
                    ),
                    LabelValueUiState(
                        label = resources.getString(R.string.profile_detail_personal_data_fiscal_code),
                        value = profileDetail?.contacts?.fiscalCode ?: "-"
                    )
                )
            )
        }

        /**
         * Rows come from buildSubItemList, so the card's length varies with which phone numbers
         * are filled in. The button text depends on canUpdateContacts.
         */
        private fun buildContactsUiState(
            res: Resources,
            profileDetail: Profile.Detail? = null
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_contacts,
                title = res.getString(R.string.profile_detail_contacts_title),
                description = res.getString(R.string.profile_detail_contacts_description),
                subItemList = buildSubItemList(res, profileDetail),
                actionButtonLabel = buildContactsActionLabel(res, profileDetail)
            )
        }

        /**
         * A single address row. The button label is reused from buildContactsActionLabel, so this
         * card's button follows canUpdateContacts exactly like the contacts card.
         */
        private fun buildAddressUiState(
            res: Resources,
            profileDetail: Profile.Detail? = null
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_address,
                title = res.getString(R.string.profile_detail_address_title),
                description = res.getString(R.string.profile_detail_address_description),
                subItemList = listOf(buildAddress(res, profileDetail)),
                actionButtonLabel = buildContactsActionLabel(res, profileDetail)
            )
        }

        /**
         * Rows keep a fixed order: email, primary mobile, secondary mobile, primary fixed,
         * secondary fixed. Example: contacts with mobilePhoneNumber "333", phoneNumber "" and the
         * rest null give two rows, email then primary mobile. A number holding only spaces counts
         * as blank and is skipped.
         */
        private fun buildSubItemList(
            res: Resources,
            profileDetail: Profile.Detail?
        ): List<LabelValueUiState<Any>> {
            return mutableListOf<LabelValueUiState<Any>>().apply {
                // Null either when no detail was given or when the detail has no contacts; in both
                // cases every phone check below is false.
                val contacts: ProfileContacts? = profileDetail?.contacts

                // The email row is always present, even when the email is null or blank. With no
                // detail, it is the only row, with an empty value.
                add(buildEmail(res, profileDetail))

                // The comparison with true is needed because the safe-call chain yields Boolean?,
                // so a null contacts object and a null number are both treated as absent.
                if (contacts?.mobilePhoneNumber?.isNotBlank() == true) {
                    add(buildMobilePhoneNumber(res, profileDetail))
                }
                if (contacts?.mobilePhoneNumberSecondary?.isNotBlank() == true) {
                    add(buildMobilePhoneNumberSecondary(res, profileDetail))
                }

                if (contacts?.phoneNumber?.isNotBlank() == true) {
                    add(buildPhoneNumber(res, profileDetail))
                }
                if (contacts?.phoneNumberSecondary?.isNotBlank() == true) {
                    add(buildPhoneNumberSecondary(res, profileDetail))
                }
            }
        }

        private fun buildEmail(
            res: Resources,
            profileDetail: Profile.Detail?
        ): LabelValueUiState<Any> {
            // Unlike the personal data and address rows, there is no "-" fallback here, so the
            // value can be empty.
            return LabelValueUiState(
                label = res.getString(R.string.profile_detail_contacts_email),
                value = profileDetail?.contacts?.email.orEmpty()
            )
        }

        /**
         * The phone builders are called only after buildSubItemList has checked the number is not
         * blank, so the orEmpty fallback in them never shows in that path.
         */
        private fun buildMobilePhoneNumber(
            res: Resources,
            profileDetail: Profile.Detail?
        ): LabelValueUiState<Any> {
            return LabelValueUiState(
                label = res.getString(R.string.profile_detail_contacts_mobile_phone_primary),
                value = profileDetail?.contacts?.mobilePhoneNumber.orEmpty()
            )
        }

        private fun buildMobilePhoneNumberSecondary(
            res: Resources,
            profileDetail: Profile.Detail?
        ): LabelValueUiState<Any> {
            return LabelValueUiState(
                label = res.getString(R.string.profile_detail_contacts_mobile_phone_secondary),
                value = profileDetail?.contacts?.mobilePhoneNumberSecondary.orEmpty()
            )
        }

        private fun buildPhoneNumber(
            res: Resources,
            profileDetail: Profile.Detail?
        ): LabelValueUiState<Any> {
            return LabelValueUiState(
                label = res.getString(R.string.profile_detail_contacts_fixed_phone_primary),
                value = profileDetail?.contacts?.phoneNumber.orEmpty()
            )
        }

        private fun buildPhoneNumberSecondary(
            res: Resources,
            profileDetail: Profile.Detail?
        ): LabelValueUiState<Any> {
            return LabelValueUiState(
                label = res.getString(R.string.profile_detail_contacts_fixed_phone_secondary),
                value = profileDetail?.contacts?.phoneNumberSecondary.orEmpty()
            )
        }

        /**
         * The "-" fallback covers a null detail, null contacts, null address or null
         * completeAddress. An empty completeAddress is not null, so it passes through as an empty
         * value.
         */
        private fun buildAddress(
            res: Resources,
            profileDetail: Profile.Detail?
        ): LabelValueUiState<Any> {
            return LabelValueUiState(
                label = res.getString(R.string.profile_detail_address_label),
                value = profileDetail?.contacts?.address
                    ?.completeAddress ?: "-"
            )
        }

        /**
         * The when on a Boolean? is exhaustive without else. Null, which happens when no detail is
         * given, yields "-" instead of either button text.
         */
        private fun buildContactsActionLabel(resources: Resources, profileDetail: Profile.Detail?) =
            when (profileDetail?.canUpdateContacts) {
                true -> resources.getString(R.string.profile_detail_contacts_edit_button)
                false -> resources.getString(R.string.profile_detail_contacts_show_button)
                null -> "-"
            }

        /**
         * takeIf turns a false canManageProfileManagers into null, which skips the let block and
         * drops the card. Inside the block the lambda value is unused; the outer parameters are
         * read. With the flag true and an empty or null manager list, the card still appears, with
         * the empty description, no rows and a null action label.
         */
        private fun buildProfileManagersUiState(
            resources: Resources,
            profileDetail: Profile.Detail? = null,
            profileManagers: List<ProfileManager>? = null
        ): HeraDetailCardUiState? {
            return profileDetail
                ?.takeIf { it.canManageProfileManagers }
                ?.let {
                    HeraDetailCardUiState(
                        imageResId = R.drawable.ic_profile_managers,
                        title = resources.getString(R.string.profile_detail_profile_managers_title),
                        description = buildProfileManagersDescription(resources, profileManagers),
                        subItemList = buildSubItemListForProfileManagers(resources, profileManagers),
                        actionButtonLabel = buildProfileManagersActionLabel(resources, profileManagers)
                    )
                }
        }

        /**
         * This card never has rows. Its description and its button are both chosen from
         * canUpdateConsents, so the two always agree on edit versus show mode.
         */
        private fun buildConsentsUiState(
            resources: Resources,
            profileDetail: Profile.Detail? = null
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_consents,
                title = resources.getString(R.string.profile_detail_consents_title),
                description = buildConsentsDescriptionLabel(resources, profileDetail),
                subItemList = emptyList(),
                actionButtonLabel = buildConsentsActionLabel(resources, profileDetail)
            )
        }

        /**
         * Same three-way mapping as the button label below: edit text when true, read-only text
         * when false, "-" when the detail is absent.
         */
        private fun buildConsentsDescriptionLabel(resources: Resources, profileDetail: Profile.Detail?) =
            when (profileDetail?.canUpdateConsents) {
                true -> resources.getString(R.string.profile_detail_consents_edit_description)
                false -> resources.getString(R.string.profile_detail_consents_show_description)
                null -> "-"
            }

        private fun buildConsentsActionLabel(resources: Resources, profileDetail: Profile.Detail?) =
            when (profileDetail?.canUpdateConsents) {
                true -> resources.getString(R.string.profile_detail_consents_edit_button)
                false -> resources.getString(R.string.profile_detail_consents_show_button)
                null -> "-"
            }

        /**
         * isNullOrEmpty treats a null list and an empty list the same, so both get the empty-state
         * description.
         */
        private fun buildProfileManagersDescription(
            resources: Resources,
            profileManagerList: List<ProfileManager>?
        ): String =
            if (!profileManagerList.isNullOrEmpty()) {
                resources.getString(
                    R.string.profile_detail_profile_managers_description
                )
            } else {
                resources.getString(
                    R.string.profile_detail_profile_managers_description_empty
                )
            }

        /**
         * Returns null rather than a placeholder string when there are no managers, so the card
         * gets no button label in that case.
         */
        private fun buildProfileManagersActionLabel(
            resources: Resources,
            profileManagerList: List<ProfileManager>?
        ): String? =
            if (!profileManagerList.isNullOrEmpty()) {
                resources.getString(
                    R.string.profile_detail_profile_managers_edit_button
                )
            } else {
                null
            }


        /**
         * Labels use a 1-based number put into the format resource. For three managers the numbers
         * are 1, 2 and 3, in list order, and each value is that manager's displayName.
         * String.format here uses the default locale. A null list gives no rows.
         */
        private fun buildSubItemListForProfileManagers(
            resources: Resources,
            profileManagerList: List<ProfileManager>?
        ): List<LabelValueUiState<Any>> =
            profileManagerList?.mapIndexed { index, manager ->
                LabelValueUiState(
                    label = String.format(
                        resources.getString(R.string.profile_detail_profile_managers_manager_number),
                        index + 1
                    ),
                    value = manager.displayName
                )
            } ?: emptyList()

        /**
         * Sheet for picking the favourite profile, with save as the first action and cancel as the
         * second. The radio entries come from the full profile list passed in.
         */
        fun buildFavouriteProfileList(
            res: Resources,
            profileList: List<Profile>
        ) =
            BottomSheetRadioGroupUiState(
                title = res.getString(R.string.profile_favourite_profile_set_favourite_title),
                description = res.getString(R.string.profile_favourite_profile_set_favourite_description),
                radioButtonList = buildProfileListUiState(profileList),
                firstActionLabel = res.getString(R.string.profile_favourite_profile_set_favourite_save_button),
                secondActionLabel = res.getString(R.string.profile_favourite_profile_set_favourite_cancel_button)
            )

        /**
         * One radio entry per profile, in input order, keyed by profile id. isChecked copies each
         * profile's isFavourite flag as it is, so the checked entries reflect the current data.
         */
        private fun buildProfileListUiState(profileList: List<Profile>) =
            mutableListOf<HeraRadioButtonListUiState>().apply {
                profileList.forEach { profile ->
                    this.add(
                        HeraRadioButtonListUiState(
                            id = profile.id,
                            title = profile.displayName,
                            isChecked = profile.isFavourite
                        )
                    )
                }
            }

        /**
         * The profile name is inserted into both the title and the message. The first action is
         * cancel and the second is confirm, which is the opposite order to the change-favourite
         * sheet below; callers must map the callbacks to match.
         */
        fun buildUnlinkProfileConfirmationBottomSheetConfig(res: Resources, profileName: String,) =
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_user_deleted,
                title = res.getString(
                    R.string.profile_detail_unlink_confirm_bottomsheet_title,
                    profileName
                ),
                message = res.getString(
                    R.string.profile_detail_unlink_confirm_bottomsheet_message,
                    profileName
                ),
                firstActionLabel = res.getString(R.string.profile_detail_unlink_confirm_bottomsheet_cancel_button),
                secondActionLabel = res.getString(R.string.profile_detail_unlink_confirm_bottomsheet_confirm_button)
            )

        /**
         * The first action is save and the second is cancel. No profile data is inserted; all the
         * text comes from fixed resources.
         */
        fun buildConfirmationChangeFavouriteBottomSheetConfig(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_user_favorite,
                title = res.getString(R.string.profile_favourite_profile_confirm_change_title),
                message = res.getString(R.string.profile_favourite_profile_confirm_change_description),
                firstActionLabel = res.getString(R.string.profile_favourite_profile_confirm_change_save_button),
                secondActionLabel = res.getString(R.string.profile_favourite_profile_confirm_change_cancel_button),
            )
    }
}
