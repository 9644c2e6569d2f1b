/*
 * Names internal headers whose presence marks a request as needing an access token or
 * refresh-on-401 handling.
 */
package it.eldato.app.data.source.remote.api.headers

/**
 * Internal header names
 */
class HeaderKeyInternal {
    companion object {
        const val NEEDS_ACCESS_TOKEN = "Needs-Access-Token"
        const val NEEDS_REFRESH_TOKEN_ON_401 = "Needs-Refresh-Token-On-401"
    }
}
