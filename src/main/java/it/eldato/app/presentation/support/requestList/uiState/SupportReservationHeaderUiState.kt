/*
 * Builds the header state for the support request list from the filter count, the profiles and the
 * number of results. buildFrom formats the result count and derives visibility flags from it.
 */
package it.eldato.app.presentation.support.requestList.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.support.SupportProfile

data class SupportReservationHeaderUiState(
    val selectedFiltersCount: Int,
    val profilesDropdown: List<SupportProfileDropdownUiState>,
    val resultsCount: String,
    val isButtonFilterVisible: Boolean,
    val isResultsCounterVisible: Boolean,
) {

    companion object {

        fun buildFrom(res: Resources, selectedFiltersCount: Int, selectedProfile: SupportProfile?, profiles: List<SupportProfile>, resultsCount: Int) = SupportReservationHeaderUiState(
            selectedFiltersCount = selectedFiltersCount,
            profilesDropdown = buildProfilesDropdown(profiles, selectedProfile),
            resultsCount = res.getQuantityString(R.plurals.support_reservations_list_results, resultsCount, resultsCount),
            isButtonFilterVisible = resultsCount > 0,
            isResultsCounterVisible = resultsCount > 0,
        )

        private fun buildProfilesDropdown(profiles: List<SupportProfile>, selectedProfile: SupportProfile?) =
            profiles.map { profile -> SupportProfileDropdownUiState.buildFrom(profile, selectedProfile?.id ?: "") }
    }
}
