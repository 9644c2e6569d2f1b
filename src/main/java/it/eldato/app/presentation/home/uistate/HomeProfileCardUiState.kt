/*
 * Builds the profile card state for the home header in three variants: client, prospect and guest.
 * Each public builder starts from buildEmpty and uses copy to replace only the title, description
 * and left image, so every variant keeps the same chevron and elevation. The left icon comes from
 * the Account subtype: company accounts get the company icon, and private or null accounts get the
 * plain account icon. The client and guest descriptions fill the shared "navigating as" string and
 * convert its HTML into formatted spanned text.
 */
package it.eldato.app.presentation.home.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState

/**
 * Holds nothing but a companion object, so callers use the builders without creating an instance.
 */
internal class HomeProfileCardUiState {
    companion object {
        /**
         * Base state that the other builders copy: an empty description, the private account icon, a
         * right chevron and the card elevation.
         */
        fun buildEmpty(resources: Resources) = HeraProfileCardUiState(
            title = resources.getString(R.string.home_header_profile_title),
            description = "",
            imageLeft = R.drawable.ic_rounded_circle_account,
            imageRight = it.eldato.app.uikit.R.drawable.ic_chevron_right,
            elevation = getDefaultElevation(resources),
        )

        /**
         * The title stays the base one. The profile's dotted display name fills the "navigating
         * as" template, and the result is parsed from HTML.
         */
        fun buildForClient(
            resources: Resources,
            profile: Profile,
            account: Account?,
        ): HeraProfileCardUiState = buildEmpty(
            resources = resources,
        ).copy(
            description = resources.getString(
                R.string.home_header_profile_navigating_as,
                profile.displayFirstNameLastNameDotted,
            ).fromHtmlToFormattedSpanned(),
            imageLeft = buildImageLeft(account = account),
        )

        /**
         * Both strings are used as plain text and are not passed through
         * fromHtmlToFormattedSpanned, unlike the client and guest descriptions.
         */
        fun buildForProspect(
            resources: Resources,
            account: Account?,
        ): HeraProfileCardUiState = buildEmpty(
            resources = resources,
        ).copy(
            title = resources.getString(R.string.home_header_profile_title_prospect),
            description = resources.getString(R.string.home_header_profile_subtitle_prospect),
            imageLeft = buildImageLeft(account = account),
        )

        /**
         * Uses the same template as the client, filled with a fixed guest-name string, so no
         * Profile is needed.
         */
        fun buildForGuest(
            resources: Resources,
            account: Account?,
        ): HeraProfileCardUiState = buildEmpty(
            resources = resources,
        ).copy(
            title = resources.getString(R.string.home_header_profile_title_guest),
            description = resources.getString(
                R.string.home_header_profile_navigating_as,
                resources.getString(R.string.home_header_profile_name_for_guest),
            ).fromHtmlToFormattedSpanned(),
            imageLeft = buildImageLeft(account = account),
        )

        /**
         * A null account falls back to the private icon, the same one buildEmpty sets. Because
         * this when is an expression it must cover every Account case, so a new subtype needs a
         * branch here.
         */
        private fun buildImageLeft(account: Account?): Int = when (account) {
            is Account.Guest -> buildImageLeftForGuest(account = account)
            is Account.Registered -> buildImageLeftForRegistered(account = account)
            null -> R.drawable.ic_rounded_circle_account
        }

        /**
         * Guest cases are matched by equality against single instances, while Registered cases use
         * type checks.
         */
        private fun buildImageLeftForGuest(account: Account.Guest): Int =
            when (account) {
                Account.Guest.Private -> R.drawable.ic_rounded_circle_account
                Account.Guest.Company -> R.drawable.ic_rounded_circle_account_company
            }

        private fun buildImageLeftForRegistered(account: Account.Registered): Int =
            when (account) {
                is Account.Registered.Private -> R.drawable.ic_rounded_circle_account
                is Account.Registered.Company -> R.drawable.ic_rounded_circle_account_company
            }

        /**
         * getDimensionPixelSize rounds to whole pixels before the Float conversion; for example,
         * 10.5px becomes 11 and then 11.0f.
         */
        private fun getDefaultElevation(resources: Resources): Float =
            resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.account_card_elevation)
                .toFloat()
    }
}
