/*
 * Offers token refresh both suspending and blocking, each returning a String Result.
 */
package it.eldato.app.data.repository.session.accessTokenRefresh

interface AccessTokenRefreshRepository {
    suspend fun refreshToken(): Result<String>

    fun refreshTokenSync(): Result<String>
}
