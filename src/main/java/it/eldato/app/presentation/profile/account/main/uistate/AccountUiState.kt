/*
 * Builds the display state for the four account cards: email, password, personal data and
 * consents. buildEmpty creates every card from string and drawable resources, with "-" as the
 * value of each label/value row. buildFrom takes that placeholder state and replaces only the row
 * lists with data from a registered account. Titles, icons, descriptions and action buttons
 * therefore always come from buildEmpty, whichever builder the caller uses. Both builders read
 * strings through the Resources they are given, so the result follows that object's locale.
 */
package it.eldato.app.presentation.profile.account.main.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

/**
 * Groups one detail-card state per account section, so a change to one card is made with copy
 * without touching the others.
 */
data class AccountUiState(
    val email: HeraDetailCardUiState,
    val password: HeraDetailCardUiState,
    val personalData: HeraDetailCardUiState,
    val consents: HeraDetailCardUiState,
) {

    /**
     * Both factories need Resources, so the state is built by the caller rather than held as a
     * default value.
     */
    companion object {

        /**
         * Placeholder state shown before account data exists. Only the password card sets an
         * action icon (the external-link drawable from the uikit module) and a content
         * description. The personal-data card sets no action label. The consents card sets no row
         * list at all.
         */
        fun buildEmpty(resources: Resources): AccountUiState =
            AccountUiState(
                email = HeraDetailCardUiState(
                    imageResId = R.drawable.ic_email,
                    title = resources.getString(R.string.profile_account_card_email_title),
                    description = resources.getString(R.string.profile_account_card_email_description),
                    subItemList = listOf(
                        LabelValueUiState(
                            label = resources.getString(R.string.profile_account_card_email_item_email_label),
                            value = "-"
                        )
                    ),
                    actionButtonLabel = resources.getString(R.string.profile_account_card_email_action_button)
                ),
                password = HeraDetailCardUiState(
                    imageResId = R.drawable.ic_key,
                    title = resources.getString(R.string.profile_account_card_password_title),
                    description = resources.getString(R.string.profile_account_card_password_description),
                    subItemList = listOf(
                        LabelValueUiState(
                            label = resources.getString(R.string.profile_account_card_password_item_last_update_label),
                            value = "-"
                        )
                    ),
                    actionButtonLabel = resources.getString(R.string.profile_account_card_password_action_button),
                    actionButtonIcon = it.eldato.app.uikit.R.drawable.ic_external_link,
                    actionButtonContentDescription = resources.getString(R.string.profile_account_card_password_action_button_content_description)
                ),
                personalData = HeraDetailCardUiState(
                    imageResId = R.drawable.ic_personal_data,
                    title = resources.getString(R.string.profile_account_card_personal_data_title),
                    description = resources.getString(R.string.profile_account_card_personal_data_description),
                    subItemList = listOf(
                        LabelValueUiState(
                            label = resources.getString(R.string.profile_account_card_personal_data_item_firstname_lastname_label),
                            value = "-",
                        ),
                        LabelValueUiState(
                            label = resources.getString(R.string.profile_account_card_personal_data_item_fiscalcode_label),
                            value = "-"
                        )
                    )
                ),
                consents = HeraDetailCardUiState(
                    imageResId = R.drawable.ic_consents,
                    title = resources.getString(R.string.profile_account_card_consents_title),
                    description = resources.getString(R.string.profile_account_card_consents_description),
                    actionButtonLabel = resources.getString(R.string.profile_account_card_consents_action_button)
                )
            )

        /**
         * Fills the email row with the username, the password row with the formatted last-update
         * date, and the personal-data rows with the display name and fiscal code. The consents
         * card is left exactly as buildEmpty made it.
         */
        fun buildFrom(
            resources: Resources,
            account: Account.Registered
        ): AccountUiState =
            buildEmpty(resources).run {
                // Inside run, email, password and personalData are the placeholder cards of the
                // empty state. Each copy replaces only subItemList and keeps the card's title,
                // icon and button. Each list is rebuilt in full, so its rows must match the count
                // and order of the empty version.
                copy(
                    email = email.copy(
                        subItemList = listOf(
                            LabelValueUiState(
                                label = resources.getString(R.string.profile_account_card_email_item_email_label),
                                value = account.username
                            )
                        )
                    ),
                    password = password.copy(
                        subItemList = listOf(
                            LabelValueUiState(
                                label = resources.getString(R.string.profile_account_card_password_item_last_update_label),
                                value = account.lastPasswordUpdateDate.format(
                                    dateFormatter_dd_MMM_YYYYSpaceSeparator
                                )
                            )
                        )
                    ),
                    personalData = personalData.copy(
                        subItemList = listOf(
                            LabelValueUiState(
                                label = resources.getString(R.string.profile_detail_personal_data_name_surname),
                                value = account.displayName,
                            ),
                            LabelValueUiState(
                                label = resources.getString(R.string.profile_detail_personal_data_fiscal_code),
                                value = account.fiscalCode
                            ),
                        )
                    )
                )
            }
    }
}
