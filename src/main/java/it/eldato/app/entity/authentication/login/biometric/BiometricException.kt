/*
 * Open base exception for biometric failures, with an optional message defaulting to null.
 */
package it.eldato.app.entity.authentication.login.biometric

open class BiometricException(message: String? = null) : Exception(message)
