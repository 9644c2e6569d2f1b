/*
 * Biometric failure subtype whose default message says the user rejected authentication.
 */
package it.eldato.app.entity.authentication.login.biometric

class BiometricRejectedException(
    message: String? = "User rejected biometric authentication"
) : BiometricException(message)
