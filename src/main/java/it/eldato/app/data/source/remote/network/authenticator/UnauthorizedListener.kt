package it.eldato.app.data.source.remote.network.authenticator

/**
 * Listener that can be implemented to react to an Unauthorized routine.
 */
interface UnauthorizedListener {

    /**
     * Called on Unauthorized (after the token refresh logic).
     */
    fun onUnauthorized()
}
