/*
 * Sealed set of full-screen states: an unreachable case with no data, a maintenance screen with a
 * title, a body and two contact label/value pairs, and an update screen.
 */
package it.eldato.app.entity.wallScreen

sealed interface WallScreen {
    data object UnreachableSystems : WallScreen

    data class Maintenance(
        val title: CharSequence,
        val body: CharSequence,
        val firstContactLabel: CharSequence,
        val firstContactValue: CharSequence,
        val secondContactLabel: CharSequence,
        val secondContactValue: CharSequence,
    ) : WallScreen

    /**
     * Adds an enabled flag and a label for both a main and a skip button to the maintenance
     * fields.
     */
    data class Update(
        val title: CharSequence,
        val body: CharSequence,
        val firstContactLabel: CharSequence,
        val firstContactValue: CharSequence,
        val secondContactLabel: CharSequence,
        val secondContactValue: CharSequence,
        val isMainCtaEnabled: Boolean,
        val mainCtaLabel: CharSequence,
        val isSkipCtaEnabled: Boolean,
        val skipCtaLabel: CharSequence,
    ) : WallScreen
}
