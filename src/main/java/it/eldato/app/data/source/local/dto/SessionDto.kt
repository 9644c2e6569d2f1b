/*
 * Stored session state: guest, unauthenticated, or authenticated with an access token and a
 * refresh token.
 */
package it.eldato.app.data.source.local.dto

sealed interface SessionDto {
    data object Guest : SessionDto
    data class Authenticated(
        val token: SessionTokenDto,
        val refreshToken: String,
    ) : SessionDto

    data object Unauthenticated : SessionDto
}
