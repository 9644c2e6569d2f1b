/*
 * Runs the MSAL password recovery and password change flows and turns their callbacks into suspend
 * results. Each public call first creates a multiple-account MSAL client from a raw config
 * resource and returns that failure if creation fails. Otherwise it starts an interactive token
 * request from the given activity. The request data selects the extra query parameters, while
 * authority and scope are built from string resources.
 */
package it.eldato.app.identityProvider

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import it.eldato.app.R
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData.RecoverPassword
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData.UpdatePassword
import it.eldato.app.identityProvider.entity.IdentityProviderResult
import it.eldato.app.identityProvider.entity.IdentityProviderResult.CANCEL
import it.eldato.app.identityProvider.entity.IdentityProviderResult.OK
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stateless singleton: no field keeps the MSAL client, so every call creates a fresh one.
 */
object IdentityProviderManager : IdentityProviderRecoverCredentialsHandler {

    override suspend fun recoverCredentials(
        activity: Activity,
        data: RecoverPassword
    ): Result<IdentityProviderResult> = initB2CApplication(activity.application).run {
        // A failed client creation is returned unchanged and no authorization starts, so
        // getOrThrow below cannot throw.
        exceptionOrNull()?.let {
            return Result.failure(it)
        }
        return startAuthorizationFromActivity(activity, data, getOrThrow())
    }

    /**
     * Same sequence as recoverCredentials; only the UpdatePassword variant changes which query
     * parameters are sent.
     */
    override suspend fun changePassword(
        activity: Activity,
        data: UpdatePassword
    ): Result<IdentityProviderResult> = initB2CApplication(activity.application).run {
        exceptionOrNull()?.let {
            return Result.failure(it)
        }
        return startAuthorizationFromActivity(activity, data, getOrThrow())
    }


    /**
     * Creates the multiple-account MSAL [PublicClientApplication] from the
     * configuration in `res/raw/auth_config_b2c`.
     */
    private suspend fun initB2CApplication(application: Application): Result<IMultipleAccountPublicClientApplication> =
        runCatching {
            // Bridges the listener API to a suspension point; a failure passed to resumeWith is
            // rethrown here and runCatching turns it into a failed Result.
            suspendCancellableCoroutine<IMultipleAccountPublicClientApplication> { cont ->
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    application,
                    R.raw.auth_config_b2c,
                    object :
                        IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                        override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                            cont.resumeWith(Result.success(application))
                        }

                        override fun onError(exception: MsalException) {
                            cont.resumeWith(Result.failure(exception))
                        }
                    }
                )
            }
        }

    private suspend fun startAuthorizationFromActivity(
        activity: Activity,
        data: IdentityProviderManagerData,
        b2cApplication: IMultipleAccountPublicClientApplication
    ): Result<IdentityProviderResult> = runCatching {
        // Suspends until MSAL reports success, error or cancel through the callback, and each of
        // these resumes the coroutine.
        suspendCancellableCoroutine<IdentityProviderResult> { cont ->
            val authCallback: AuthenticationCallback = object : AuthenticationCallback {
                // The token in the result is never read; reaching success alone maps to OK.
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    cont.resumeWith(Result.success(OK))
                }

                override fun onError(exception: MsalException) {
                    cont.resumeWith(Result.failure(exception))
                }

                // A user cancel is a successful Result carrying CANCEL, not a failure.
                override fun onCancel() {
                    cont.resumeWith(Result.success(CANCEL))
                }
            }
            // These entries are appended to the authorization request query string, which is how
            // the flow receives the username.
            val parameters: List<Map.Entry<String, String>> = buildExtraQueryParameters(data)
            // Prompt.LOGIN asks MSAL to show credential entry even if a session exists, and the
            // request runs interactively from the given activity.
            b2cApplication.acquireToken(
                AcquireTokenParameters.Builder()
                    .fromAuthority(getAuthority(activity.resources))
                    .withScopes(getScopeList(activity.resources))
                    .withPrompt(Prompt.LOGIN)
                    .withCallback(authCallback)
                    .withAuthorizationQueryStringParameters(parameters)
                    .startAuthorizationFromActivity(activity)
                    .build()
            )
        }
    }

    /**
     * The when is an expression, so these branches must cover every IdentityProviderManagerData
     * type; RecoverPassword adds no parameters.
     */
    private fun buildExtraQueryParameters(data: IdentityProviderManagerData): List<Map.Entry<String, String>> = when (data) {
        is RecoverPassword -> emptyList()
        is UpdatePassword.Change -> buildExtraQueryParametersForUpdatePassword(data)
        is UpdatePassword.Reset -> buildExtraQueryParametersForResetPassword(data)
    }

    private fun buildExtraQueryParametersForUpdatePassword(data: UpdatePassword.Change): List<Map.Entry<String, String>> =
        mapOf(
            "username" to data.username
        ).entries.toList()

    /**
     * Reset sends the username plus change_username as the string "true", e.g. username=u1 and
     * change_username=true.
     */
    private fun buildExtraQueryParametersForResetPassword(data: UpdatePassword.Reset): List<Map.Entry<String, String>> =
        mapOf(
            "username" to data.username,
            "change_username" to true.toString(),
        ).entries.toList()

    /**
     * Host from azureAdB2CHostName, then the path segments tfp, tenantName and policyName, ending
     * in a slash.
     */
    private fun getAuthority(res: Resources): String = res.run {
        "https://${getString(R.string.azureAdB2CHostName)}/tfp/" +
                "${getString(R.string.tenantName)}/" +
                "${getString(R.string.policyName)}/"
    }

    /**
     * One scope: tenantName as host and clientId as path, with read as the last segment.
     */
    private fun getScopeList(res: Resources): List<String> = listOf(
        "https://${res.getString(R.string.tenantName)}/" +
                "${res.getString(R.string.clientId)}/read"
    )

}
