/*
 * Declares queries about biometric login: device enrollment status, authentication level, whether
 * the feature is enabled, and whether biometric login is allowed or can be activated.
 */
package it.eldato.app.business.authentication.login.biometric

import it.eldato.app.entity.authentication.login.biometric.BiometricAuthenticationStatus

interface BiometricInteractor {
    val authenticationLevel: Int
    val status: BiometricAuthenticationStatus
    val isFeatureEnabled: Boolean
    suspend fun isBiometricAllowed(): Boolean
    fun canActivateLoginThroughBiometricAuthentication(): Boolean
    fun isBiometricAvailableOnDevice(): Boolean
}
