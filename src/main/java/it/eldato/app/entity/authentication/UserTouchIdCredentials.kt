package it.eldato.app.entity.authentication

/**
 * The credentials kept encrypted behind the biometric prompt, stored as JSON.
 */
data class UserTouchIdCredentials(
    val username: String,
    val password: String,
)
