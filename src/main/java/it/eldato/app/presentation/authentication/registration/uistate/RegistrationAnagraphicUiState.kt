/*
 * Builds the display data for the registration user-data step: the two-card user type selector and
 * the configs for four message bottom sheets. The UserType enum ties each selector card to a
 * string id, and fromId turns a card id back into the enum, so the ids on the cards and the keys
 * of the lookup map must stay the same. Each builder is a stateless companion function that reads
 * its text from the given Resources at every call. The three "already exists" configs share the
 * exclamation icon and two action labels and differ only in string resources.
 */
package it.eldato.app.presentation.authentication.registration.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

/**
 * Has no instance members; it serves only as a namespace for its companion builders and the nested
 * enum.
 */
class RegistrationAnagraphicUiState {
    /**
     * Each id becomes a selector card id in buildUserTypeList and is read back through fromId.
     */
    enum class UserType(val id: String) {
        PRIVATE("ID_PRIVATE"),
        COMPANY("ID_COMPANY");

        companion object {
            /**
             * Built once from all enum values and keyed by id, so ids must be unique; associateBy
             * would keep only the last entry for a duplicate key.
             */
            private val map = values().associateBy(UserType::id)

            /**
             * For example, "ID_COMPANY" gives COMPANY, while any other string, the empty one
             * included, throws IllegalArgumentException, so callers must pass only ids taken from
             * these cards.
             */
            @JvmStatic
            fun fromId(id: String) = map[id] ?: throw IllegalArgumentException("Unknown UserType id: $id")
        }
    }

    companion object {
        /**
         * Cards always come in the order PRIVATE then COMPANY; at most one is marked selected, and
         * a null selection leaves both unselected.
         */
        fun buildUserTypeList(res: Resources, selectedUserType: UserType?): List<HeraSelectorItemUiState> = listOf(
            HeraSelectorItemUiState.Card(
                id = UserType.PRIVATE.id,
                title = res.getString(R.string.registration_anagraphic_user_type_residential),
                image = R.drawable.ic_person_account,
                isSelected = selectedUserType == UserType.PRIVATE
            ),
            HeraSelectorItemUiState.Card(
                id = UserType.COMPANY.id,
                title = res.getString(R.string.registration_anagraphic_user_type_business),
                image = R.drawable.ic_business_account,
                isSelected = selectedUserType == UserType.COMPANY
            )
        )

        /**
         * Same shape as the two fiscal-code configs below: exclamation icon, title, message and
         * two action labels, all from string resources.
         */
        fun buildVatNumberAlreadyExistsBottomSheetConfig(res: Resources) = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_exclamation,
            title = res.getString(R.string.registration_anagraphic_vat_number_already_exists_bottomsheet_title),
            message = res.getString(R.string.registration_anagraphic_vat_number_already_exists_bottomsheet_message),
            firstActionLabel = res.getString(
                R.string.registration_anagraphic_vat_number_already_exists_bottomsheet_action_button
            ),
            secondActionLabel = res.getString(
                R.string.registration_anagraphic_vat_number_already_exists_bottomsheet_recover_credentials_button
            )
        )

        /**
         * Differs from the business variant only in its resource keys.
         */
        fun buildFiscalCodePrivateAlreadyExistsBottomSheetConfig(res: Resources) = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_exclamation,
            title = res.getString(
                R.string.registration_anagraphic_fiscal_code_private_already_exists_bottomsheet_title
            ),
            message = res.getString(
                R.string.registration_anagraphic_fiscal_code_private_already_exists_bottomsheet_message
            ),
            firstActionLabel = res.getString(
                R.string.registration_anagraphic_fiscal_code_private_already_exists_bottomsheet_action_button
            ),
            secondActionLabel = res.getString(
                R.string.registration_anagraphic_fiscal_code_private_already_exists_bottomsheet_recover_credentials_button
            )
        )

        /**
         * Differs from the private variant only in its resource keys.
         */
        fun buildFiscalCodeBusinessAlreadyExistsBottomSheetConfig(res: Resources) = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_exclamation,
            title = res.getString(
                R.string.registration_anagraphic_fiscal_code_business_already_exists_bottomsheet_title
            ),
            message = res.getString(
                R.string.registration_anagraphic_fiscal_code_business_already_exists_bottomsheet_message
            ),
            firstActionLabel = res.getString(
                R.string.registration_anagraphic_fiscal_code_business_already_exists_bottomsheet_action_button
            ),
            secondActionLabel = res.getString(
                R.string.registration_anagraphic_fiscal_code_business_already_exists_bottomsheet_recover_credentials_button
            )
        )

        /**
         * The message resource is parsed as HTML into formatted text. Unlike the other configs,
         * this one has no icon and no secondary button.
         */
        fun buildWhichProfilesBottomSheetConfig(res: Resources) = HeraBottomSheetDialogMessage.Config(
            title = res.getString(R.string.registration_anagraphic_which_profiles_bottomsheet_title),
            message = res.getString(R.string.registration_anagraphic_which_profiles_bottomsheet_message)
                .fromHtmlToFormattedSpanned(),
            firstActionLabel = res.getString(R.string.registration_anagraphic_which_profiles_bottomsheet_action_label),
            appearance = HeraBottomSheetDialogMessage.Config.Appearance()
        )
    }
}
