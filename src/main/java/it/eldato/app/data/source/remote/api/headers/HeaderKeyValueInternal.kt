/*
 * Joins each internal header name with a true value into one "name: value" string as const vals,
 * which Kotlin accepts in annotation arguments.
 */
package it.eldato.app.data.source.remote.api.headers

/**
 * Internal headers written as "name: value"
 */
class HeaderKeyValueInternal {
    companion object {
        const val NEEDS_ACCESS_TOKEN = "${HeaderKeyInternal.NEEDS_ACCESS_TOKEN}: true"
        const val NEEDS_REFRESH_TOKEN_ON_401 =
            "${HeaderKeyInternal.NEEDS_REFRESH_TOKEN_ON_401}: true"
    }
}
