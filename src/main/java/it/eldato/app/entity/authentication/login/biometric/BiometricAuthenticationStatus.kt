/*
 * Lists three biometric states: enrolled, none enrolled, or unavailable.
 */
package it.eldato.app.entity.authentication.login.biometric

enum class BiometricAuthenticationStatus {
    ENROLLED, NONE_ENROLLED, UNAVAILABLE
}
