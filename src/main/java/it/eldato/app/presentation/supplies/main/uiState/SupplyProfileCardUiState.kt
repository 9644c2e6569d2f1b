/*
 * Builds the profile card for the supplies screen. buildEmpty gives a placeholder card filled with
 * dashes, and buildOrNull copies that placeholder into a filled card only when the user has more
 * than one profile.
 */
package it.eldato.app.presentation.supplies.main.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState

class SupplyProfileCardUiState {
    companion object {
        /**
         * Uses "-" both as title and as the client code, with a white rounded background, gray
         * stroke and zero elevation.
         */
        fun buildEmpty(res: Resources): HeraProfileCardUiState {
            return HeraProfileCardUiState(
                title = "-",
                description = res.getString(R.string.supplies_client_code, "-"),
                background = it.eldato.app.uikit.R.drawable.bg_white_rounded_stroke_gray,
                elevation = 0f,
            )
        }

        /**
         * Returns a card only when profiles has at least two entries; with zero or one it returns
         * null whatever profile is. Example: two profiles and a null profile give title "-",
         * client code "-", a down chevron and isFavouriteProfile false.
         */
        fun buildOrNull(
            res: Resources,
            profile: Profile?,
            profiles: List<Profile>,
        ): HeraProfileCardUiState? {
            // Uses the same dash fallback as buildEmpty, so a missing profile still renders a
            // readable code line.
            val clientCode = profile?.clientCode ?: "-"

            return if (profiles.size > 1) {
                // Copies the empty card to keep its background and blur. The description here is
                // parsed from HTML, while buildEmpty keeps a plain string.
                buildEmpty(res).copy(
                    title = profile?.displayName ?: "-",
                    description = res.getString(R.string.supplies_client_code, clientCode)
                        .fromHtmlToFormattedSpanned(),
                    imageRight = it.eldato.app.uikit.R.drawable.ic_chevron_down,
                    isFavouriteProfile = profile?.isFavourite ?: false,
                )
            } else {
                null
            }
        }
    }
}
