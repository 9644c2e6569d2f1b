/*
 * Names HTTP request headers as constants: the standard Authorization header and three custom
 * X-Bwb headers.
 */
package it.eldato.app.data.source.remote.api.headers

class HeaderKey {
    companion object {
        const val AUTHORIZATION = "Authorization"
        const val X_BWB_USER_AGENT = "X-Bwb-UserAgent"
        const val X_BWB_BUSINESS_CONTINUITY = "X-Bwb-BusinessContinuity"
        const val X_BWB_INSTALLATION_ID = "X-Bwb-InstallationId"
    }
}
