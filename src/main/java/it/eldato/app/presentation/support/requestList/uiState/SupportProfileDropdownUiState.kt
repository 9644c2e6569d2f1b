/*
 * Adapts a support profile into an item for the chip dropdown. It carries the profile id, the
 * dotted display name as the text, and a flag that is true only when the id equals the preselected
 * one.
 */
package it.eldato.app.presentation.support.requestList.uiState

import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class SupportProfileDropdownUiState(
    val id: String,
    val profileName: String,
    override val isPreselected: Boolean
) : HeraChipDropDown.Item {
    /**
     * Yields just the name, instead of the generated data-class text that lists every field.
     */
    override fun toString(): String {
        return profileName
    }

    companion object {
        fun buildFrom(
            supportProfile: SupportProfile,
            preselectedProfileId: String
        ): SupportProfileDropdownUiState {
            return SupportProfileDropdownUiState(
                id = supportProfile.id,
                profileName = supportProfile.displayNameDotted,
                isPreselected = preselectedProfileId == supportProfile.id
            )
        }
    }
}
