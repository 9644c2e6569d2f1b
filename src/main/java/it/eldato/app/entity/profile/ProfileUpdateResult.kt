/*
 * Models profile update outcomes, with a nested sealed group for address updates.
 */
package it.eldato.app.entity.profile

/**
 * Sealed, so a when over it can be exhaustive without an else branch.
 */
sealed interface ProfileUpdateResult {

    data object DataUpdated: ProfileUpdateResult

    sealed interface Address: ProfileUpdateResult {
        data object TakenInCharge: Address
        data object NoDataChanged: Address
    }
}
