// Stand-in for MSAL's interactive request parameters (com.microsoft.identity.client), whose sign-in
// service can't be reached here.
package com.microsoft.identity.client

import android.app.Activity

class AcquireTokenParameters private constructor(
    val activity: Activity,
    val authority: String?,
    val scopes: List<String>,
    val prompt: Prompt?,
    val callback: AuthenticationCallback,
    val extraQueryStringParameters: List<Map.Entry<String, String>>,
) {
    class Builder {
        private var activity: Activity? = null
        private var authority: String? = null
        private var scopes: List<String> = emptyList()
        private var prompt: Prompt? = null
        private var callback: AuthenticationCallback? = null
        private var parameters: List<Map.Entry<String, String>> = emptyList()

        fun startAuthorizationFromActivity(activity: Activity) = apply { this.activity = activity }
        fun fromAuthority(authority: String) = apply { this.authority = authority }
        fun withScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun withPrompt(prompt: Prompt) = apply { this.prompt = prompt }
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun withAuthorizationQueryStringParameters(parameters: List<Map.Entry<String, String>>) =
            apply { this.parameters = parameters }

        /**
         * This stub's build throws IllegalArgumentException when no activity or callback was set,
         * unlike MSAL, whose builder does not check them here and leaves that to acquireToken.
         */
        fun build() = AcquireTokenParameters(
            requireNotNull(activity) { "No activity to start the authorization from" },
            authority,
            scopes,
            prompt,
            requireNotNull(callback) { "No callback" },
            parameters,
        )
    }
}
