/*
 * Maps the session state to two string entries in the injected preferences and back. The token
 * entry holds either a fixed guest marker or an access token, and an access token only counts when
 * a refresh token is also stored. The getter rebuilds the state from storage on every read, and
 * the setter writes or removes entries according to the kind of session passed in.
 */
package it.eldato.app.data.repository.session.storage

import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import javax.inject.Inject
import javax.inject.Named

/**
 * @see SessionStorage
 *
 * @param preferences Le preferenze locali.
 */
internal class SessionStorageImpl @Inject constructor(
    @Named("sessionPreferences") private val preferences: LocalPreferences,
) : SessionStorage {

    override var session: SessionDto
        get() {
            // The guest marker is checked before anything else, so a guest entry never turns into
            // an authenticated session. No token at all means Unauthenticated.
            return when (val token = preferences.getStringOrNull(KEY_TOKEN)) {
                VALUE_GUEST_TOKEN -> SessionDto.Guest
                null -> SessionDto.Unauthenticated
                else -> {
                    // A token stored without its refresh token falls back to Unauthenticated.
                    preferences.getStringOrNull(KEY_REFRESH_TOKEN)
                        ?.let { refreshToken -> SessionDto.Authenticated(SessionTokenDto(token), refreshToken) }
                        ?: SessionDto.Unauthenticated
                }
            }
        }
        set(userSession) {
            when (userSession) {
                is SessionDto.Authenticated -> storeAuthenticatedSession(userSession)
                is SessionDto.Guest -> storeGuestSession()
                is SessionDto.Unauthenticated -> deleteSession()
            }
        }

    /**
     * Both entries go in through one putAllStrings call, so they are written in a single edit.
     */
    private fun storeAuthenticatedSession(userSession: SessionDto.Authenticated) {
        val map = mapOf(
            KEY_TOKEN to userSession.token.value,
            KEY_REFRESH_TOKEN to userSession.refreshToken
        )
        preferences.putAllStrings(map)
    }

    /**
     * Only the token entry is written. A leftover refresh token stays stored, but the getter
     * ignores it because the token equals the guest marker.
     */
    private fun storeGuestSession() {
        val map = mapOf(KEY_TOKEN to VALUE_GUEST_TOKEN)
        preferences.putAllStrings(map)
    }

    /**
     * Both entries are removed in one call, so the getter then finds no token.
     */
    private fun deleteSession() {
        preferences.removeAll(listOf(KEY_TOKEN, KEY_REFRESH_TOKEN))
    }

    companion object {
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_TOKEN = "token"
        const val VALUE_GUEST_TOKEN = "guestToken"
    }
}
