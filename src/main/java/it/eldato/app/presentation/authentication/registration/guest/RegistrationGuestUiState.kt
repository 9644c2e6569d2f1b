/*
 * Holds the guest registration screen's account-type choices: by default the constructor builds
 * two unselected cards, private and company, with titles from string resources.
 */
package it.eldato.app.presentation.authentication.registration.guest

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

/**
 * res is only used to build the default list, so passing accountTypeList directly needs no
 * resource lookup.
 */
class RegistrationGuestUiState(
    res: Resources,
    val accountTypeList: List<HeraSelectorItemUiState> = buildUserTypeList(res),
) {

    companion object {
        /**
         * These ids let callers tell which card is selected without depending on its localized
         * title.
         */
        const val ID_PRIVATE = "ID_PRIVATE"
        const val ID_COMPANY = "ID_COMPANY"

        fun buildUserTypeList(res: Resources): List<HeraSelectorItemUiState> {
            return listOf(
                HeraSelectorItemUiState.Card(
                    id = ID_PRIVATE,
                    title = res.getString(R.string.registration_anagraphic_user_type_residential),
                    image = R.drawable.ic_person_account,
                    isSelected = false
                ),
                HeraSelectorItemUiState.Card(
                    id = ID_COMPANY,
                    title = res.getString(R.string.registration_anagraphic_user_type_business),
                    image = R.drawable.ic_business_account,
                    isSelected = false
                ),
            )
        }
    }
}
