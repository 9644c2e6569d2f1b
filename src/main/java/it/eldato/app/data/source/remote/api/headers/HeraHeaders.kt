package it.eldato.app.data.source.remote.api.headers

/**
 * Read-only map: Authorization from the given token, then the user emulation header when it is
 * set.
 */
fun buildAuthorizationHeadersForFileDownload(bearerToken: String) = buildMap {
    put(HeaderKey.AUTHORIZATION, HeaderAuthorizationBearerToken.generate(bearerToken))
    putUserEmulationHeadersIfNeeded(this)
}

// Adds the user emulation header only when both its name and value are set
private fun putUserEmulationHeadersIfNeeded(headers: MutableMap<String, String>) {
    val emulationHeaderKey = ""
    val emulationHeaderValue = ""
    if (emulationHeaderKey.isNotBlank() && emulationHeaderValue.isNotBlank()) {
        headers[emulationHeaderKey] = emulationHeaderValue
    }
}
