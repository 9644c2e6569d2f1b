/*
 * Result of a profile link: thank-you page texts plus whether the linked profile is owned.
 */
package it.eldato.app.entity.account

data class ProfileLinkResult(
    val thankYouPageTitle: CharSequence,
    val thankYouPageMessage: CharSequence,
    val isLinkedProfileOwned: Boolean
)
