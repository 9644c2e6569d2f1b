/*
 * Optional title and message for a thank-you page, both null by default.
 */
package it.eldato.app.entity.authentication.recovercredentials

data class RecoverUsernameResult(
    val thankYouPageTitle: CharSequence? = null,
    val thankYouPageMessage: CharSequence? = null,
)
