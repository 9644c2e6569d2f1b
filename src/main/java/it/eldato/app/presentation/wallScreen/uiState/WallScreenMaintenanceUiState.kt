/*
 * Builds the texts for the maintenance wall screen from one of two sources: a
 * WallScreen.Maintenance entity, whose fields are copied as they are, or a
 * WallScreen.UnreachableSystems case, whose texts come from app string resources. Both builders
 * return the same six-field state, so the screen bound to it need not know which case it shows.
 */
package it.eldato.app.presentation.wallScreen.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.wallScreen.WallScreen

/**
 * The fields are CharSequence, so they hold both the plain entity strings and the formatted body
 * from the resource builder.
 */
data class WallScreenMaintenanceUiState (
    val title: CharSequence,
    val body: CharSequence,
    val firstContactLabel: CharSequence,
    val firstContactValue: CharSequence,
    val secondContactLabel: CharSequence,
    val secondContactValue: CharSequence
) {

    companion object {
        fun build(wallScreen: WallScreen.Maintenance): WallScreenMaintenanceUiState {
            return WallScreenMaintenanceUiState(
                title = wallScreen.title,
                body = wallScreen.body,
                firstContactLabel = wallScreen.firstContactLabel,
                firstContactValue = wallScreen.firstContactValue,
                secondContactLabel = wallScreen.secondContactLabel,
                secondContactValue = wallScreen.secondContactValue
            )
        }

        /**
         * The wallScreen argument is never read. Every text comes from res, so it follows the
         * current resource configuration. Only the body goes through the HTML formatting call, and
         * the !! throws if that call returns null.
         */
        fun build(res: Resources, wallScreen: WallScreen.UnreachableSystems): WallScreenMaintenanceUiState {
            return WallScreenMaintenanceUiState(
                title = res.getString(R.string.wall_screen_unreachable_system_title),
                body = res.getString(R.string.wall_screen_unreachable_system_body).fromHtmlToFormattedSpanned()!!,
                firstContactLabel = res.getString(R.string.wall_screen_unreachable_system_first_contact_label),
                firstContactValue = res.getString(R.string.wall_screen_unreachable_system_first_contact_value),
                secondContactLabel = res.getString(R.string.wall_screen_unreachable_system_second_contact_label),
                secondContactValue = res.getString(R.string.wall_screen_unreachable_system_second_contact_value)
            )
        }
    }

}
