/*
 * Declares the suspend contract for starting credential recovery or a password change from an
 * activity.
 */
package it.eldato.app.identityProvider

import android.app.Activity
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData.RecoverPassword
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData.UpdatePassword
import it.eldato.app.identityProvider.entity.IdentityProviderResult

interface IdentityProviderRecoverCredentialsHandler {

    suspend fun recoverCredentials(
        activity: Activity,
        data: RecoverPassword
    ): Result<IdentityProviderResult>

    /**
     * Takes any UpdatePassword variant, so this one entry point serves both change and reset.
     */
    suspend fun changePassword(
        activity: Activity,
        data: UpdatePassword
    ): Result<IdentityProviderResult>

}
