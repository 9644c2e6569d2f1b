/*
 * Immutable state for the home header, holding the greeting text and the profile card state. Each
 * buildUpdating overload returns a copy with exactly one field replaced. Callers start from
 * buildEmpty, which has an empty greeting, and chain updates from there.
 */
package it.eldato.app.presentation.home.uistate

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.account.Account
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState

data class HomeHeaderUiState(
    val accountOwnerName: String,
    val profileCardUiState: HeraProfileCardUiState
) {

    fun buildUpdating(resources: Resources, account: Account): HomeHeaderUiState {
        val accountOwnerName = resources.getString(
            R.string.home_header_greetings,
            buildGreetings(account)
        )
        return copy(accountOwnerName = accountOwnerName)
    }

    /**
     * Only Account.Registered yields a name, its firstName. Guest and any other account type give
     * an empty string, which is still formatted into the greeting.
     */
    private fun buildGreetings(account: Account): String =
        if (account is Account.Registered) account.firstName
        else if (account is Account.Guest) ""
        else ""

    fun buildUpdating(profileCardUiState: HeraProfileCardUiState): HomeHeaderUiState {
        return copy(profileCardUiState = profileCardUiState)
    }

    companion object {
        fun buildEmpty(resources: Resources) = HomeHeaderUiState(
            accountOwnerName = "",
            profileCardUiState = HomeProfileCardUiState.buildEmpty(resources)
        )
    }
}
