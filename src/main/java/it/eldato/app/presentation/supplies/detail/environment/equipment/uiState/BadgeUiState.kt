/*
 * Turns a list of equipment cards into badge-card UI state. `build` maps each card through
 * `toUiState`, keeping input order. `toUiState` fills the fixed content from `Resources` and asks
 * `buildTagUiState` for the status tag. That method picks one of three tag builders by the card's
 * subtype. `Resources` is only used to resolve strings; styles and colours are passed on as
 * resource ids and are not resolved here.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import it.eldato.app.uikit.components.card.emerald.uiState.HeraEquipmentBadgeCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.R as uikit_R

/**
 * Holds one badge-card state per input card, with the same order and count; an empty input list
 * gives an empty list.
 */
data class BadgeUiState(
    val uiStateList: List<HeraEquipmentBadgeCardUiState>
) {
    companion object {
        fun build(
            res: Resources,
            badges: List<SupplyEnvironmentTcpEquipment.Card>
        ): BadgeUiState {
            // `res` is passed down to every card, so each string is looked up again per badge
            // rather than once for the whole list.
            return BadgeUiState(
                uiStateList = badges.map { toUiState(it, res) }
            )
        }

        /**
         * Every badge shares the image, title, serial prefix and logo. Only the id and the status
         * tag vary, and the card id fills both id and subtitle.
         */
        private fun toUiState(
            card: SupplyEnvironmentTcpEquipment.Card,
            res: Resources
        ): HeraEquipmentBadgeCardUiState {
            return HeraEquipmentBadgeCardUiState(
                id = card.id,
                topLeftImage = ImageUiState.Resource(R.drawable.ic_environment_badge),
                title = res.getString(R.string.supply_equipments_badge_title),
                subtitlePrefix = res.getString(R.string.supply_equipments_badge_subtitle_prefix),
                subtitle = card.id,
                tagUiState = buildTagUiState(res, card),
                bottomRightImage = ImageUiState.Resource(R.drawable.hera_logo_splash_colorful)
            )
        }

        private fun buildTagUiState(
            res: Resources,
            badge: SupplyEnvironmentTcpEquipment.Card
        ): HeraTagUiState {
            // The `when` is used as a value and has no `else`, so a new `Card` subtype will not
            // compile until it gets a branch here. `Active` maps to enabled, `Inactive` to
            // disabled, `Blocked` to blocked.
            return when (badge) {
                is SupplyEnvironmentTcpEquipment.Card.Active -> buildTagEnabledState(res)
                is SupplyEnvironmentTcpEquipment.Card.Inactive -> buildTagDisabledState(res)
                is SupplyEnvironmentTcpEquipment.Card.Blocked -> buildTagBlockedState(res)
            }
        }

        /**
         * The three tag builders share the text style and differ only in the string and the two
         * tints; enabled uses the success colours.
         */
        private fun buildTagEnabledState(res: Resources): HeraTagUiState {
            return HeraTagUiState(
                text = res.getString(R.string.supply_equipments_badge_state_enabled),
                textStyle = uikit_R.style.TextView_Body2_Medium,
                backgroundTint = uikit_R.color.system_success_light,
                iconTint = uikit_R.color.system_success
            )
        }

        /**
         * Disabled uses the error colours; the equipment list's tag for an inactive card uses the
         * same string and tints.
         */
        private fun buildTagDisabledState(res: Resources): HeraTagUiState {
            return HeraTagUiState(
                text = res.getString(R.string.supply_equipments_badge_state_disabled),
                textStyle = uikit_R.style.TextView_Body2_Medium,
                backgroundTint = uikit_R.color.system_error_light,
                iconTint = uikit_R.color.system_error
            )
        }

        /**
         * Blocked uses grey tints rather than a system status colour.
         */
        private fun buildTagBlockedState(res: Resources): HeraTagUiState {
            return HeraTagUiState(
                text = res.getString(R.string.supply_equipments_badge_state_blocked),
                textStyle = uikit_R.style.TextView_Body2_Medium,
                backgroundTint = uikit_R.color.grayscale_gray_3,
                iconTint = uikit_R.color.grayscale_gray_5
            )
        }
    }
}
