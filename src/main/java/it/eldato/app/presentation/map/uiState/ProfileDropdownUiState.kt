/*
 * Wraps profiles as dropdown items whose title and text form are the display name and whose
 * subtitle is empty.
 */
package it.eldato.app.presentation.map.uiState

import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem

data class ProfileDropdownUiState(
    val profileId: String,
    val profileName: String
) : HeraTitleSubtitleItem {

    override val title: String
        get() = profileName
    override val subtitle: String
        get() = ""

    override fun toString() = profileName

    companion object {
        /**
         * This companion field is a single mutable value shared by all callers, starting at 0 and
         * changed only through setPreselectedProfile.
         */
        var PRESELECTED_PROFILE_INDEX = 0

        fun buildFrom(profiles: List<Profile>) = profiles.map {
            ProfileDropdownUiState(
                profileId = it.id,
                profileName = it.displayName
            )
        }

        fun setPreselectedProfile(index: Int) {
            PRESELECTED_PROFILE_INDEX = index
        }
    }
}
