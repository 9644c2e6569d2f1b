/*
 * Turns profiles into dropdown chip items and marks as preselected the profile whose id equals the
 * selected id.
 */
package it.eldato.app.presentation.notifications.uiState.list

import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class NotificationDropdownProfilesUiState(
    val profileId: String,
    val profileName: String,
    override val isPreselected: Boolean,
) : HeraChipDropDown.Item {

    /**
     * Returns only the dotted display name, so any string rendering of the item shows that name
     * and not the id.
     */
    override fun toString(): String = profileName

    companion object {
        /**
         * A null profileIdSelected preselects nothing, because profile.id is a non-null String. If
         * ids repeat, every matching item is preselected.
         */
        fun buildFrom(
            profiles: List<Profile>,
            profileIdSelected: String?,
        ) = profiles.map { profile ->
            NotificationDropdownProfilesUiState(
                profileId = profile.id,
                profileName = profile.displayNameDotted,
                isPreselected = profile.id == profileIdSelected,
            )
        }
    }

}
