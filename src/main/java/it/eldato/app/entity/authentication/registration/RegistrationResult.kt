package it.eldato.app.entity.authentication.registration

/**
 * This data class represents the result of the registration process. It contains the title and
 * message of the thank you page.
 *
 * @property thankYouPageTitle The title of the thank you page.
 * @property thankYouPageMessage The message of the thank you page.
 */
data class RegistrationResult(
    val thankYouPageTitle: CharSequence,
    val thankYouPageMessage: CharSequence
)
