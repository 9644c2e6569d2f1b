/*
 * Assembles the filter state for the support reservation list: the result count becomes a
 * localized plural label and decides whether the filter button, counter or empty state shows,
 * while each profile becomes a dropdown entry checked against the selected profile's id.
 */
package it.eldato.app.presentation.support.requestList.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.support.SupportProfile

data class SupportReservationFilterUiState(
    val selectedFiltersCount: Int,
    val profilesDropdown: List<SupportProfileDropdownUiState>,
    val resultsCount: String,
    val isButtonFilterVisible: Boolean,
    val isResultsCounterVisible: Boolean,
    val isEmptyStateVisible: Boolean

) {
    companion object {
        fun buildFrom(
            res: Resources,
            selectedFiltersCount: Int,
            selectedProfile: SupportProfile?,
            profiles: List<SupportProfile>,
            resultsCount: Int
        ): SupportReservationFilterUiState {
            val profilesDropdown = buildProfilesDropdown(
                profiles = profiles,
                selectedProfile = selectedProfile
            )
            // resultsCount is passed twice to getQuantityString, once to pick the plural form and
            // once as the format argument. Button and counter share the > 0 test while the empty
            // state needs exactly 0, so 5 results show button and counter, and 0 shows only the
            // empty state.
            return SupportReservationFilterUiState(
                selectedFiltersCount = selectedFiltersCount,
                profilesDropdown = profilesDropdown,
                resultsCount = res.getQuantityString(
                    R.plurals.support_reservations_list_results,
                    resultsCount,
                    resultsCount
                ),
                isButtonFilterVisible = resultsCount > 0,
                isResultsCounterVisible = resultsCount > 0,
                isEmptyStateVisible = resultsCount == 0
            )
        }

        private fun buildProfilesDropdown(
            profiles: List<SupportProfile>,
            selectedProfile: SupportProfile?,
        ): List<SupportProfileDropdownUiState> {
            return profiles.map { profile ->
                SupportProfileDropdownUiState.buildFrom(
                    supportProfile = profile,
                    preselectedProfileId = selectedProfile?.id.orEmpty()
                )
            }
        }
    }
}
