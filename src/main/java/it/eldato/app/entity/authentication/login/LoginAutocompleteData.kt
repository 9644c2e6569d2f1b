package it.eldato.app.entity.authentication.login

/**
 * The username of the last login, offered again on the login screen.
 */
data class LoginAutocompleteData(
    val username: String,
)
