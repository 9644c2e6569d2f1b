/*
 * Answers biometric availability questions by combining the biometric authentication repository
 * with the account repository. Status and authentication level are read again from the repository
 * on every access, and both device checks derive from that status.
 */
package it.eldato.app.business.authentication.login.biometric

import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.entity.authentication.login.biometric.BiometricAuthenticationStatus

import javax.inject.Inject

class BiometricInteractorImpl @Inject constructor(
    private val biometricRepo: BiometricAuthenticationRepository,
    private val accountRepository: AccountRepository,
) : BiometricInteractor {

    /**
     * Fixed when the interactor is created, whereas isBiometricAllowed rereads the repository flag
     * on every call.
     */
    override val isFeatureEnabled: Boolean = biometricRepo.isFeatureEnabled

    /**
     * Requires both the feature flag and a registered account, and the account lookup is skipped
     * entirely when the feature is off.
     */
    override suspend fun isBiometricAllowed(): Boolean {
        return if (biometricRepo.isFeatureEnabled) {
            accountRepository.isRegisteredAccount()
        } else {
            false
        }
    }

    override val authenticationLevel: Int
        get() = biometricRepo.getDefaultAuthLevel()

    override val status: BiometricAuthenticationStatus
        get() = biometricRepo.getAuthenticationStatus()

    /**
     * True only for an enrolled device with no stored credentials; for example, ENROLLED with
     * credentials already saved yields false.
     */
    override fun canActivateLoginThroughBiometricAuthentication() =
        status == BiometricAuthenticationStatus.ENROLLED &&
            !biometricRepo.hasTouchIdCredentials()

    override fun isBiometricAvailableOnDevice(): Boolean =
        status == BiometricAuthenticationStatus.ENROLLED
}
