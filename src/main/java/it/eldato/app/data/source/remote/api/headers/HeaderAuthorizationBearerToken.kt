/*
 * Builds bearer Authorization values; a null token leaves just the scheme and a space.
 */
package it.eldato.app.data.source.remote.api.headers

class HeaderAuthorizationBearerToken {
    companion object {

        private const val BEARER = "Bearer"

        fun generate(bearerToken: String?) = "$BEARER ${bearerToken.orEmpty()}"

    }
}
