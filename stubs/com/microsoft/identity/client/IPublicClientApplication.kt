// Stand-in for MSAL's client application interfaces and callbacks (com.microsoft.identity.client),
// whose sign-in service can't be reached here.
package com.microsoft.identity.client

import com.microsoft.identity.client.exception.MsalException

interface IPublicClientApplication {

    interface IMultipleAccountApplicationCreatedListener {
        fun onCreated(application: IMultipleAccountPublicClientApplication)

        fun onError(exception: MsalException)
    }
}

interface IMultipleAccountPublicClientApplication : IPublicClientApplication {
    /** Runs the interactive flow of [parameters]; its callback tells the outcome. */
    fun acquireToken(parameters: AcquireTokenParameters)
}

interface AuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)

    fun onError(exception: MsalException)

    fun onCancel()
}

/** The outcome of a completed flow. */
interface IAuthenticationResult

enum class Prompt {
    LOGIN,
}
