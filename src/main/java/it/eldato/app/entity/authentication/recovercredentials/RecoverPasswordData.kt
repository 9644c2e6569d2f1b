package it.eldato.app.entity.authentication.recovercredentials

/**
 * The username whose password is changed.
 */
data class RecoverPasswordData(
    val username: String,
)
